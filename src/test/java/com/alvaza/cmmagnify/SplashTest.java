/*
 * Drives the app's first-launch policy dialog through a ConsoleDriver session. The session takes
 * text commands such as tap, back and wait, and exposes the top activity and a text dump of the
 * screen. One test refuses the policy and still expects the main screen. The other opens both
 * policy links, agrees, then starts again to check that the dialog is gone. The helpers fire a
 * link span directly and read the WebView's last loaded URL, because both links are spans inside
 * the one dialog message TextView.
 */
package com.alvaza.cmmagnify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import app.magnify.UrlConfig;
import com.alvaza.cmmagnify.main.MainActivity;
import com.alvaza.cmmagnify.main.setting.WebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SplashTest {

    @Test
    public void refusingThePolicyStillOpensTheMainScreen() throws Exception {
        ConsoleDriver app = new ConsoleDriver();
        app.start();
        assertTrue(app.screen().contains("欢迎使用放大镜！"));
        app.exec("tap \"不同意\"");
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void policyLinksOpenTheirPagesAndAnAgreedPolicyIsNotAskedAgain() throws Exception {
        ConsoleDriver app = new ConsoleDriver();
        app.start();
        clickLink(app, "《用户协议》");
        assertEquals(UrlConfig.USER_AGREEMENT_URL, url(app));
        app.exec("back");
        clickLink(app, "《隐私政策》");
        assertEquals(UrlConfig.PRIVACY_URL, url(app));
        app.exec("back");
        app.exec("tap \"同意\"");
        // Advances the clock past the timed hand-off after agreeing, so MainActivity is on top
        // before the assertion.
        app.exec("wait 2500");
        assertTrue(app.top() instanceof MainActivity);

        // Next start: no policy dialog; the main screen still alive makes the new one clear the task.
        app.start();
        assertFalse(app.screen().contains("《用户协议》"));
        app.exec("wait 2500");
        assertTrue(app.top() instanceof MainActivity);
        // Tests the flag bit by masking, because the intent can carry other flags as well.
        assertTrue((app.top().getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * Reads what the page activity's WebView was asked to load, from the Robolectric shadow rather
     * than from rendered content.
     */
    static String url(ConsoleDriver app) {
        WebView web = app.top().findViewById(R.id.web_view);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static void clickLink(ConsoleDriver app, String link) throws Exception {
        TextView message = (TextView) app.find("message");
        Spanned text = (Spanned) message.getText();
        // The span lookup uses the link's own character range; if no ClickableSpan covers it, the
        // [0] index throws and the test fails there.
        int at = text.toString().indexOf(link);
        text.getSpans(at, at + link.length(), ClickableSpan.class)[0].onClick(message);
        // A zero wait runs pending work, so the activity started by the span is on top before the
        // check.
        app.exec("wait 0");
        assertTrue(app.top() instanceof WebPageActivity);
    }
}
