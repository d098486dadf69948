/*
 * Checks the settings screens reached from the mine tab: about, feedback, the policy web pages,
 * cache cleaning, the log switch and the reusable SettingItemView row. Most tests start through
 * onMineTab, which agrees to the policy, waits past the hand-off and taps the mine tab. assertPage
 * checks that the top activity is a WebPageActivity with a given title and loaded URL. Feedback
 * and the row view are driven by direct clicks, so the tests can read started intents and toasts
 * through the Robolectric shadows.
 */
package com.alvaza.cmmagnify.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.magnify.AppConfig;
import app.magnify.AppConstants;
import app.magnify.UrlConfig;
import com.alvaza.cmmagnify.ConsoleDriver;
import com.alvaza.cmmagnify.R;
import com.alvaza.cmmagnify.main.MainActivity;
import com.cm.video.view.SettingItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SettingScreensTest {

    /**
     * Each call builds a new driver, so tests share no navigation state; the 2500 wait must come
     * before the tap or the mine tab is not on screen yet.
     */
    private static ConsoleDriver onMineTab() throws Exception {
        ConsoleDriver app = new ConsoleDriver();
        app.start();
        app.exec("tap \"同意\"");
        app.exec("wait 2500");
        app.exec("tap \"我的\"");
        return app;
    }

    private static void assertPage(ConsoleDriver app, String title, String url) {
        Activity top = app.top();
        assertTrue(top instanceof WebPageActivity);
        assertEquals(title, ((TextView) top.findViewById(R.id.tv_center_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) top.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void mineTabRowsOpenTheirScreensAndCleanTheCache() throws Exception {
        ConsoleDriver app = onMineTab();
        app.exec("tap \"关于我们\"");
        assertTrue(app.top() instanceof AboutActivity);
        app.exec("back");
        app.exec("tap \"意见反馈\"");
        assertTrue(app.top() instanceof FeedbackActivity);
        app.exec("back");
        app.exec("tap \"隐私政策\"");
        assertPage(app, "隐私政策", UrlConfig.PRIVACY_URL);
        // Leaves through the title bar's back icon rather than the system back, so both ways out
        // of the page are exercised.
        app.exec("tap iv_back");
        app.exec("tap \"服务条款\"");
        // The terms row opens the user agreement, so the page title differs from the row label.
        assertPage(app, "用户协议", UrlConfig.USER_AGREEMENT_URL);
        app.exec("back");

        File dir = new File(app.app().getCacheDir(), "pictures");
        // mkdirs returns false if the directory already exists, so the assertion also requires a
        // fresh directory holding one file.
        assertTrue(dir.mkdirs() && new File(dir, "a.jpg").createNewFile());
        String screen = app.exec("tap \"清理缓存\"");
        // Cleaning stays on the main screen; the toast shows in the returned dump, and the
        // directory itself is removed, not only its file.
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(screen.contains("[toast] 缓存已清理"));
        assertFalse(dir.exists());
    }

    @Test
    public void settingActivityShowsTheMineFragment() {
        // setup runs the create, start and resume steps, so the fragment is attached and its views
        // are laid out when checked.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof MineFragment);
        assertTrue(activity.findViewById(R.id.view_about_us).isShown());
    }

    @Test
    public void aboutShowsTheVersionOpensThePoliciesAndFiveTapsSwitchTheLog() throws Exception {
        ConsoleDriver app = onMineTab();
        app.exec("tap \"关于我们\"");
        assertEquals(AppConfig.VERSION_NAME, ((TextView) app.find("tv_version")).getText().toString());
        app.exec("tap \"用户协议\"");
        assertPage(app, "用户协议", UrlConfig.USER_AGREEMENT_URL);
        app.exec("back");
        app.exec("tap \"隐私政策\"");
        assertPage(app, "隐私政策", UrlConfig.PRIVACY_URL);
        app.exec("back");

        // The count is taken here because earlier steps may have shown toasts; taps one to four
        // must add none.
        int toasts = ShadowToast.shownToastCount();
        for (int i = 0; i < 4; i++) {
            app.exec("tap iv_icon");
        }
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Logged under the switch state from before the fifth tap.
        cm.lib.utils.UtilsLog.logI("log_switch", "before");
        app.exec("tap iv_icon");
        // The expected toast depends on the state after the tap, so the test holds whichever way
        // the switch started.
        String expected = app.app().getString(com.alvaza.cmmagnify.utils.LogSwitchListener.isLogOn()
                ? R.string.log_switch_on : R.string.log_switch_off);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        // The switch decides whether the app's debug logs are written: one of the two, on its side.
        cm.lib.utils.UtilsLog.logI("log_switch", "after");
        // Exactly one line passes the switch: if logging is now on, only "after" was written; if
        // now off, only "before", written while it was on.
        assertEquals(1, ShadowLog.getLogsForTag("log_switch").size());
        assertEquals(com.alvaza.cmmagnify.utils.LogSwitchListener.isLogOn() ? "after" : "before",
                ShadowLog.getLogsForTag("log_switch").get(0).msg);
    }

    @Test
    public void feedbackNeedsADescriptionThenHandsItToAMailApp() throws Exception {
        ConsoleDriver app = onMineTab();
        app.exec("tap \"意见反馈\"");
        Activity feedback = app.top();
        // Empties the queue of activity starts, so the null check below sees only what the submit
        // click starts.
        while (shadowOf(feedback).getNextStartedActivity() != null) {
            // drops the starts the driver has already handled
        }
        // An empty description shows a toast, starts nothing and keeps the screen open.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());

        ((TextView) feedback.findViewById(R.id.edt_describe)).setText(" 字太小 ");
        ((TextView) feedback.findViewById(R.id.edt_connect)).setText("13800000000");
        feedback.findViewById(R.id.btn_submit).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + AppConstants.FEEDBACK_EMAIL, mail.getDataString());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The description is trimmed of its spaces and followed by a newline, and the contact text
        // appears further in the body.
        assertTrue(text.startsWith("字太小\n") && text.contains("13800000000"));
        // The activity finishes once it has handed the mail intent on.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingRowShowsItsAttributesAndASwitchRowToggles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attribute values are given as strings and resolved as the inflated view reads them,
        // including the drawable reference.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.item_describe, "说明")
                .addAttribute(R.attr.item_icon, "@drawable/ic_launcher")
                .addAttribute(R.attr.item_show_enter, "false")
                .addAttribute(R.attr.item_show_line, "true")
                .addAttribute(R.attr.item_show_switch, "true")
                .addAttribute(R.attr.item_title, "标题")
                .build();
        SettingItemView row = new SettingItemView(activity, attrs, 0);
        assertEquals("标题", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("说明", ((TextView) row.findViewById(R.id.tv_describe)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_enter).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_line).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.rb_switch).getVisibility());

        List<Boolean> switched = new ArrayList<>();
        // Java implements the Kotlin function type, so the lambda must return Unit.INSTANCE.
        row.onSwitchClick = on -> {
            switched.add(on);
            return kotlin.Unit.INSTANCE;
        };
        // A click anywhere on the row flips the switch and passes the new state: true, then false.
        row.findViewById(R.id.rl_item).performClick();
        row.findViewById(R.id.rl_item).performClick();
        assertEquals(List.of(true, false), switched);

        // With no attributes the enter arrow shows, the line and switch stay hidden, and a click
        // leaves the switch unselected.
        SettingItemView plain = new SettingItemView(activity, Robolectric.buildAttributeSet().build(), 0);
        assertEquals(View.VISIBLE, plain.findViewById(R.id.iv_enter).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.iv_line).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.rb_switch).getVisibility());
        plain.findViewById(R.id.rl_item).performClick();
        assertFalse(plain.findViewById(R.id.rb_switch).isSelected());
    }
}
