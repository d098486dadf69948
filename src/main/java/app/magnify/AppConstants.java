package app.magnify;

import android.Manifest;
import android.text.SpannableString;

import cm.lib.utils.ExtKt;
import cm.lib.utils.UtilsApp;
import cm.lib.utils.UtilsSpan;

import app.login.manager.MyFactory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.magnify.core.util.PolicyNavigator;

/**
 * Source and scene keys share values in several places: PAGE_CHARGE equals PAGE_CHARGE_KEY, and
 * IMPRESSION_SCENE equals IMPRESSION_ACTION. TAB_CHANGE_SCENE also equals TAB_CHANGE_ACTION, so
 * code comparing strings cannot tell each pair apart.
 */
public final class AppConstants {

  /**
   * Network page
   */
  @NotNull
  public static final String PAGE_NETWORK = "page_network";

  /**
   * WiFi page
   */
  @NotNull
  public static final String PAGE_WIFI = "page_wifi";

  /**
   * Main page tab index value
   */
  @NotNull
  public static final String MAIN_TAB_INDEX_KEY = "main_tab_index";

  /**
   * Pull up mobile network acceleration
   */
  @NotNull
  public static final String PULL_MOBILE_BOOST = "pull_mobile_boost";

  /**
   * Source page
   */
  @NotNull
  public static final String FROM_KEY = "from";

  /**
   * First launch
   */
  @NotNull
  public static final String FIRST_OPEN = "first_open";

  /**
   * First time entry
   */
  @NotNull
  public static final String FIRST_TIME = "first_time";

  /**
   * Was it the first cleanup
   */
  @NotNull
  public static final String FIRST_CLEAN = "first_clean";

  /**
   * Cleanup count
   */
  @NotNull
  public static final String CLEAN_COUNT = "clean_count";

  /**
   * Size of the first cleanup
   */
  @NotNull
  public static final String FIRST_CLEAN_SIZE = "first_clean_size";

  /**
   * Whether to conduct virus screening for the first time
   */
  @NotNull
  public static final String FIRST_SECURITY = "first_security";

  /**
   * Network Status
   */
  @NotNull
  public static final String NETWORK_STATE = "network_state";

  public static final int MAX_COUNT = 100;

  /**
   * Startup page
   */
  @NotNull
  public static final String SPLASH_SCENE = "splash";

  /**
   * Application initialization
   */
  @NotNull
  public static final String APPLICATION_SCENE = "application";

  /**
   * Scene key
   */
  @NotNull
  public static final String SCENE_KEY = "scene";

  /**
   * Action: Status Bar Animation
   */
  @NotNull
  public static final String ANIMATION_CREATE = "animation_create";

  /**
   * Scenario: Main page creation
   */
  @NotNull
  public static final String MAIN_CREATE_SCENE = "main_create";

  /**
   * Scenario: Main page Tab switch
   */
  @NotNull
  public static final String TAB_CHANGE_SCENE = "tab_change";

  /**
   * Scene: Expose
   */
  @NotNull
  public static final String IMPRESSION_SCENE = "impression";

  /**
   * Action, animation completed
   */
  @NotNull
  public static final String COMPLETE = "complete";

  /**
   * Action: Scene exposure
   */
  @NotNull
  public static final String IMPRESSION_ACTION = "impression";

  /**
   * Action: Cancel
   */
  @NotNull
  public static final String CANCEL = "cancel";

  /**
   * Main page back
   */
  @NotNull
  public static final String MAIN_BACK = "main_back";

  /**
   * Scene: Main page
   */
  @NotNull
  public static final String MAIN_SCENE = "main";

  /**
   * Tab switching
   */
  @NotNull
  public static final String TAB_CHANGE_ACTION = "tab_change";

  /**
   * Feedback email
   */
  @NotNull
  public static final String FEEDBACK_EMAIL = "feedback@mail.example";

  /**
   * Source: Pull up acceleration
   */
  @NotNull
  public static final String PULL_BOOST = "pull_boost";
  /**
   * Source: Pull up battery saver
   */
  @NotNull
  public static final String PULL_BATTERY = "pull_battery";
  /**
   * Source: Pull up cooling
   */
  @NotNull
  public static final String PULL_COOL = "pull_cool";
  /**
   * Source: Pull up cleanup
   */
  @NotNull
  public static final String PULL_CLEAN = "pull_clean";
  /**
   * Source: Pull application uninstallation
   */
  @NotNull
  public static final String PULL_UNINSTALL = "pull_uninstall";
  /**
   * Source: Pull application installation
   */
  @NotNull
  public static final String PULL_INSTALL = "pull_install";
  /**
   * Source: Pull charging security
   */
  @NotNull
  public static final String PAGE_CHARGE = "page_charge";
  /**
   * Source: Baidu pull up
   */
  @NotNull
  public static final String PULL_BAIDU = "pull_baidu";
  /**
   * Source: Pull up flashlight
   */
  @NotNull
  public static final String PULL_FLASHLIGHT = "pull_flashlight";
  /**
   * Source: Pull up and watch videos
   */
  @NotNull
  public static final String PULL_VIDEO = "pull_video";
  /**
   * Source: WiFi Waking up WiFi acceleration
   */
  @NotNull
  public static final String PULL_WIFI_BOOST = "pull_wifi_boost";
  /**
   * Source: Network Pull Network Acceleration
   */
  @NotNull
  public static final String PULL_NETWORK = "pull_network";

  /**
   * WiFi Wake Up
   */
  @NotNull
  public static final String PULL_WIFI = "pull_wifi";

  /**
   * Source: Acceleration Display
   */
  @NotNull
  public static final String PAGE_BOOST = "page_boost";
  /**
   * Source: Battery saver display
   */
  @NotNull
  public static final String PAGE_BATTERY = "page_battery";
  /**
   * Source: Cooling display
   */
  @NotNull
  public static final String PAGE_COOL = "page_cool";
  /**
   * Source: Cleanup Display
   */
  @NotNull
  public static final String PAGE_CLEAN = "page_clean";
  /**
   * Source: Application uninstallation display
   */
  @NotNull
  public static final String PAGE_UNINSTALL = "page_uninstall";
  /**
   * Source: Display after application installation
   */
  @NotNull
  public static final String PAGE_INSTALL = "page_install";
  /**
   * Source: Charging security display
   */
  @NotNull
  public static final String PAGE_CHARGE_KEY = "page_charge";
  /**
   * Source: Baidu Display
   */
  @NotNull
  public static final String PAGE_BAIDU = "page_baidu";
  /**
   * Source: Display after turning on the flashlight
   */
  @NotNull
  public static final String PAGE_FLASHLIGHT = "page_flashlight";
  /**
   * Source: Display after watching video
   */
  @NotNull
  public static final String PAGE_VIDEO = "page_video";
  /**
   * Source: WiFi acceleration display
   */
  @NotNull
  public static final String PAGE_WIFI_BOOST = "page_wifi_boost";

  /**
   * Permissions, phone permissions
   */
  @NotNull
  public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

  /**
   * Permissions, storage permissions
   */
  @NotNull
  public static final String PERMISSION_WRITE_STORAGE =
      Manifest.permission.WRITE_EXTERNAL_STORAGE;

  /**
   * Permissions, location permissions
   */
  @NotNull
  public static final String PERMISSION_FINE_LOCATION =
      Manifest.permission.ACCESS_FINE_LOCATION;

  /**
   * Permissions, camera permissions
   */
  @NotNull
  public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;

  /**
   * People's Daily Online Official Website
   */
  @NotNull
  public static final String PEOPLE_URL = "http://www.people.com.cn/";
  /**
   * CCTV China Central Television
   */
  @NotNull
  public static final String CCTV_URL = "https://www.cctv.com/";
  /**
   * Taobao
   */
  @NotNull
  public static final String TAOBAO_URL = "https://www.taobao.com/";

  /**
   * JD.com
   */
  @NotNull
  public static final String JD_URL = "https://m.jd.com/?cu=true&utm_source=click.linktech.cn"
      + "&utm_medium=tuiguang&utm_campaign=t_4_A100217286&utm_term"
      + "=f770a035437047c3beec20d7808af6f3\u00a0";
  /**
   * Sohu
   */
  @NotNull
  public static final String SOHU_URL = "https://www.sohu.com/";

  /**
   * Notification bar WiFi status
   */
  @NotNull
  public static final String NOTIFICATION_WIFI_STATUS = "notification_wifi_status";

  /**
   * The builders are instance methods reached through INSTANCE. The two open methods are static so
   * they can be passed as method references.
   */
  @NotNull
  public static final AppConstants INSTANCE = new AppConstants();

  /**
   * Appends one resource string per recognized permission, in list order. Other entries add
   * nothing, PERMISSION_CAMERA among them. Duplicates are appended again, and an empty list gives
   * "". A null element throws NullPointerException, because a switch on a null String does.
   */
  private final String buildPermissionText(List<String> permissions) {
    StringBuffer stringBuffer = new StringBuffer();
    for (String permission : permissions) {
      // Case labels must be compile-time constants. The PERMISSION_* fields are assigned straight
      // from Manifest.permission constants, which keeps them valid here.
      switch (permission) {
        case PERMISSION_READ_PHONE_STATE: {
          stringBuffer.append(ExtKt.getResString(com.alvaza.cmmagnify.R.string.dialog_permission_phone));
          break;
        }
        case PERMISSION_WRITE_STORAGE: {
          stringBuffer.append(ExtKt.getResString(com.alvaza.cmmagnify.R.string.dialog_permission_storage));
          break;
        }
        case PERMISSION_FINE_LOCATION: {
          stringBuffer.append(ExtKt.getResString(com.alvaza.cmmagnify.R.string.dialog_permission_location));
          break;
        }
      }
    }
    return stringBuffer.toString();
  }

  @NotNull
  public final SpannableString buildPermissionSpannable(@NotNull List<String> permissions) {
    // The result is the head text followed directly by the permission lines, with no separator
    // added between them.
    StringBuffer stringBuffer = new StringBuffer()
        .append(ExtKt.getResString(com.alvaza.cmmagnify.R.string.dialog_permission_head))
        .append(buildPermissionText(permissions));

    SpannableString spannableString = new SpannableString(stringBuffer);
    int color = ExtKt.getResColor(cm.lib.R.color.colorMain);
    // These literals locate the text to color in the built string. They need to match the wording
    // of the permission resource strings, or that part stays uncolored.
    UtilsSpan.setColorSpan(spannableString, "· 位置权限", color);
    UtilsSpan.setColorSpan(spannableString, "· 存储权限", color);
    UtilsSpan.setColorSpan(spannableString, "· 电话/设备权限", color);
    return spannableString;
  }

  @NotNull
  public final SpannableString buildPolicyContent(@NotNull List<String> permissions) {
    // The head resource is a format string that takes the app name as its argument.
    String format = ExtKt.getResString(com.alvaza.cmmagnify.R.string.dialog_policy_content_head);
    StringBuffer stringBuffer = new StringBuffer(format)
        .append(buildPermissionText(permissions));
    // The permission text is appended before formatting, so it passes through String.format as
    // well. A '%' in any permission string would be read as a format specifier.
    String result = String.format(stringBuffer.toString(),
        UtilsApp.getMyAppName(MyFactory.companion.getApplication()));

    SpannableString spannableString = new SpannableString(result);
    int color = ExtKt.getResColor(cm.lib.R.color.colorMain);
    // Tapping the agreement or policy title runs the static openers below. The titles must appear
    // literally in the formatted head text.
    UtilsSpan.setClickSpan(spannableString, color, "《用户协议》",
                           AppConstants::openUserAgreement);
    UtilsSpan.setClickSpan(spannableString, color, "《隐私政策》",
                           AppConstants::openPrivacyPolicy);
    UtilsSpan.setColorSpan(spannableString, "· 存储权限", color);
    return spannableString;
  }

  /**
   * Uses the application object from MyFactory, so the spans work without an activity at hand.
   */
  public static final void openUserAgreement() {
    PolicyNavigator.INSTANCE.showUserAgreement(MyFactory.companion.getApplication());
  }

  /**
   * Uses the same application object as openUserAgreement.
   */
  public static final void openPrivacyPolicy() {
    PolicyNavigator.INSTANCE.showPrivacyPolicy(MyFactory.companion.getApplication());
  }
}
