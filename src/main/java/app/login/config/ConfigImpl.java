/*
 * Holds remotely delivered app settings: ad switches and rates, tab order, news channel ids,
 * preload types and per-scene configs. Each query gets a default until the settings are parsed.
 * init seeds the preload types. parseConfig reads the "config" object of a server response into
 * the public fields. The getters and the two shouldShow methods then read those fields. Several
 * getters return the field's own list object, so callers share that state with this class.
 */
package app.login.config;

import cm.lib.utils.UtilsJson;
import cm.logic.utils.UtilsLogic;

import com.alvaza.cmmagnify.core.config.ISceneConfig;
import com.alvaza.cmmagnify.middle.TabType;

import app.login.manager.MyFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ConfigImpl implements RemoteConfig {

    /**
     * 是否允许展示广告
     */
    public boolean adEnabled = true;

    /**
     * Starts true; parseConfig overwrites it from the "ks_video_enable" key.
     */
    public boolean ksVideoEnabled = true;
    /**
     * Maps a scene name to its parsed config. parseConfig fills it from every object-valued key
     * under "config". Entries are only added or replaced, so a scene dropped from a later response
     * stays here.
     */
    @NotNull
    public Map<String, ISceneConfig> sceneConfigs = new HashMap<String, ISceneConfig>();
    /**
     * Filled only by init, and each init call appends the two names again. getPreloadTypes returns
     * this same list.
     */
    @NotNull
    public List<String> preloadTypes = new ArrayList<String>();

    /**
     * 频道 id
     */
    @NotNull
    public ArrayList<Integer> bdnewsChannelIds = new ArrayList<Integer>();

    /**
     * 主页广告展示概率
     */
    public double mainPageAdRate;
    /**
     * tab 页广告展示概率
     */
    public double tabPageAdRate;
    /**
     * tab 页广告次数上限
     */
    public int pageAdPassiveCount = 5;
    /**
     * Starts true and is read back from the "a_p" key by parseConfig.
     */
    public boolean apEnabled = true;
    /**
     * tab 列表
     */
    @NotNull
    public final List<String> tabList = new ArrayList<String>();


    @Override
    public void init() {
        preloadTypes.add("cool");
        preloadTypes.add("battery");
    }

    @Override
    public void parseConfig(@NotNull JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Without a "config" object nothing changes, so every field keeps its default or its value
        // from an earlier parse.
        if (jsonObject.has("config")) {
            try {
                JSONObject config = jsonObject.getJSONObject("config");
                // Each inner try contains its own failure: a bad channel list, scene or tab list
                // leaves that one setting as it was, and parsing goes on. A failure in the
                // unguarded steps below jumps to the outer catch and skips every step after it.
                try {
                    List<String> noAdChannels = new ArrayList<String>();
                    UtilsJson.JsonUnserialization(config, "no_ad_channel_list", noAdChannels, String.class, null, null);
                    // Ads are off only when the app's channel is known and named in the list. For
                    // a list of "a" and "b", channel "b" gives false, while channel "c" or a null
                    // channel gives true.
                    adEnabled = UtilsLogic.sChannel == null || !noAdChannels.contains(UtilsLogic.sChannel);
                } catch (Exception ignored) {
                }
                try {
                    // Each key whose value is an object is read as a scene; other keys are skipped.
                    Iterator<String> sceneConfigKeys = config.keys();
                    while (sceneConfigKeys.hasNext()) {
                        String key = sceneConfigKeys.next();
                        JSONObject sceneConfig = config.optJSONObject(key);
                        if (sceneConfig == null) continue;
                        // The instance comes from MyFactory, which registers SceneConfig for
                        // ISceneConfig, and it reads its own values from the scene object.
                        ISceneConfig iSceneConfig = MyFactory.companion.getInstance().createInstance(ISceneConfig.class);
                        iSceneConfig.Deserialization(sceneConfig);
                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        Intrinsics.checkNotNullExpressionValue(iSceneConfig, "iSceneConfig");
                        sceneConfigs.put(key, iSceneConfig);
                    }
                } catch (Exception ignored) {
                }
                ksVideoEnabled = (Boolean) UtilsJson.JsonUnserialization(config, "ks_video_enable", ksVideoEnabled);

                // A fresh list is made before filling, so a response without this key leaves it
                // empty and getChannelIds falls back to its built-in ids.
                bdnewsChannelIds = new ArrayList<Integer>();
                UtilsJson.JsonUnserialization(config, "bdnews_channel_id", bdnewsChannelIds, Integer.class, null, null);

                // Casting to Number lets any numeric result be converted here. ad_tab_limit goes
                // through intValue, so a numeric result of 5.7 would give 5.
                mainPageAdRate = ((Number) UtilsJson.JsonUnserialization(config, "ad_main", mainPageAdRate)).doubleValue();
                tabPageAdRate = ((Number) UtilsJson.JsonUnserialization(config, "ad_tab", tabPageAdRate)).doubleValue();
                pageAdPassiveCount = ((Number) UtilsJson.JsonUnserialization(config, "ad_tab_limit", pageAdPassiveCount)).intValue();
                try {
                    // The server's list is the tab list, in its order. It replaces what tabList
                    // held, the defaults getTabList put in before or an earlier parse's list.
                    tabList.clear();
                    UtilsJson.JsonUnserialization(config, "tab_list", tabList, String.class, null, null);
                } catch (Exception ignored) {
                }
                apEnabled = (Boolean) UtilsJson.JsonUnserialization(config, "a_p", apEnabled);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    @NotNull
    public List<String> getTabList() {
        // The defaults are written into tabList itself, so they persist until a parse replaces them.
        if (tabList.isEmpty()) {
            tabList.addAll(CollectionsKt.arrayListOf(new String[]{TabType.magnifier_main.name(), TabType.my.name()}));
        }
        return tabList;
    }

    @Override
    public boolean shouldShowMainPageAd() {
        // Each call draws afresh from [0,1). With a rate of 0.3, about three calls in ten return
        // true, and a rate of 1 or more always does. The unset rate of 0 gives true only on a draw
        // of exactly 0.
        return Math.random() <= mainPageAdRate;
    }

    @Override
    public boolean shouldShowTabAd() {
        // Same draw as the main page, compared against the "ad_tab" rate.
        return Math.random() <= tabPageAdRate;
    }

    @Override
    public int getPageAdPassiveCount() {
        return this.pageAdPassiveCount;
    }

    @Override
    public boolean isApEnabled() {
        return this.apEnabled;
    }

    @Override
    @NotNull
    public List<String> getPreloadTypes() {
        return this.preloadTypes;
    }

    @Override
    @NotNull
    public ArrayList<Integer> getChannelIds() {
        // Unlike getTabList, this fallback is a new list built on each call and never stored, so
        // the field stays empty until a parse fills it.
        if (bdnewsChannelIds.isEmpty()) {
            return CollectionsKt.arrayListOf(new Integer[]{
                    1022, 1081, 1012, 1002, 1080, 1007, 1035, 1043, 1042
            });
        } else {
            return this.bdnewsChannelIds;
        }
    }

    @Override
    public boolean isAdEnable() {
        return adEnabled;
    }

    @Override
    @Nullable
    public ISceneConfig getSceneConfig(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        // Gives null for any scene name that no parse has stored.
        return sceneConfigs.get(scene);
    }
}
