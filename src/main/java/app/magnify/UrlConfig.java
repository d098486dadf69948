/*
 * Holds web addresses and backend API paths, and builds request URLs and a device id. getDeviceId
 * prefers a value stored under DEVICE_ID_KEY and falls back to the phone id; buildEditorUrl joins
 * the https host, a path and the package name.
 */
package app.magnify;

import android.text.TextUtils;

import cm.lib.utils.UtilsEnv;
import cm.lib.utils.UtilsMMkv;

import app.login.manager.MyFactory;

import org.jetbrains.annotations.NotNull;

public final class UrlConfig {

  @NotNull
  public static final String PRIVACY_URL =
      "http://h5.docs.example/h5/Privacy/app/magnify_privacy_K1.html";

  @NotNull
  public static final String USER_AGREEMENT_URL =
      "http://h5.docs.example/h5/User/app/magnify_use_K1.html";

  @NotNull
  public static final String DEVICE_ID_KEY = "device_id";

  @NotNull
  public static final String CALLER_SHOW_URL =
      "http://h5.docs.example/h5/caller_show/game/index.html";

  @NotNull
  public static final String HOST =  "api.backend.example";

  @NotNull
  public static final String VIDEO_EDITOR_V1_PATH = "/api/v1/reading_news_elder/video_editor/";

  @NotNull
  public static final String VIDEO_EDITOR_V2_PATH = "/api/v2/reading_news_elder/video_editor/";

  @NotNull
  public static final String GOLD_COIN_JOKE_PATH = "/api/v1/reading_news_elder/video_editor/gold_coin/joke";

  @NotNull
  public static final String LOGIN_PATH = "/api/v1/reading_news_elder/video_editor/login";

  /**
   * Shared instance through which the instance methods are called.
   */
  @NotNull
  public static final UrlConfig INSTANCE = new UrlConfig();

  /**
   * 获取设备ID
   */
  @NotNull
  public final String getDeviceId() {
    String phoneID = UtilsEnv.getPhoneID(MyFactory.companion.getApplication());
    String deviceId = UtilsMMkv.getString(DEVICE_ID_KEY);
    // A null or empty stored id falls back to the phone id, so any stored value overrides it.
    return TextUtils.isEmpty(deviceId) ? phoneID : deviceId;
  }

  @NotNull
  public final String buildEditorUrl(@NotNull String path) {
    return getHost() + path + "/com.ht.all.watching.loupe";
  }

  @NotNull
  public final String getHost() {
    // Requests to HOST carry login data and device ids, so they go over https.
    return "https://" + UrlConfig.HOST;
  }
}
