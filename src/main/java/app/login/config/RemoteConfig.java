/*
 * Declares the remote-settings contract that ConfigImpl fulfils. init seeds defaults, parseConfig
 * loads a server JSON response, and the other methods answer ad, tab, channel, preload and scene
 * queries.
 */
package app.login.config;

import cm.lib.core.in.ICMMgr;

import com.alvaza.cmmagnify.core.config.ISceneConfig;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 配置
 */
public interface RemoteConfig extends ICMMgr {
    boolean shouldShowMainPageAd();

    boolean shouldShowTabAd();

    ArrayList<Integer> getChannelIds();

    boolean isAdEnable();

    List<String> getTabList();

    boolean isApEnabled();

    int getPageAdPassiveCount();

    List<String> getPreloadTypes();

    ISceneConfig getSceneConfig(String scene);

    void init();

    void parseConfig(@NotNull JSONObject jsonObject);
}
