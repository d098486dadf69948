/*
 * Checks a cold launch: the launcher shows the policy screen with the user agreement link, tapping
 * "同意" leads on to MainActivity, and there the "放大镜" tab starts selected beside "我的".
 */
package com.alvaza.cmmagnify;

import static org.junit.Assert.assertTrue;

import com.alvaza.cmmagnify.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherGoesThroughPolicyToMainScreenWithItsTabs() throws Exception {
        ConsoleDriver app = new ConsoleDriver();
        app.start();
        assertTrue(app.screen().contains("《用户协议》"));
        app.exec("tap \"同意\"");
        // Runs 2500 ms of the main looper before the screen is read.
        String screen = app.exec("wait 2500");
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(screen.contains("\"放大镜\" [selected]"));
        assertTrue(screen.contains("\"我的\""));
    }
}
