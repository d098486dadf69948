/*
 * Checks that an unparseable config answer leaves RemoteConfig at its defaults, both in the main
 * screen's tabs and in the values read back from the factory's instance.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.login.config.RemoteConfig;
import app.login.manager.MyFactory;
import com.alvaza.cmmagnify.ConsoleDriver;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A config server whose answer is no JSON: the app keeps its defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RemoteConfigBrokenAnswerTest {

    private static HttpServer server;

    @BeforeClass
    public static void serveBrokenConfig() throws Exception {
        // The answer lacks its closing braces, so it is not valid JSON even though it names an
        // "account" tab.
        server = AppState.serveConfig("{\"config\":{\"tab_list\":[\"account\"]");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        AppState.stopConfig(server);
    }

    @Test
    public void brokenAnswerLeavesTheDefaults() throws Exception {
        ConsoleDriver app = new ConsoleDriver();
        app.start();
        app.exec("tap \"同意\"");
        String screen = app.exec("wait 2500");
        assertTrue(screen.contains("\"放大镜\"") && screen.contains("\"我的\""));
        // The "记账" tab, which RemoteConfigTest shows when the list holds "account", is absent
        // here.
        assertFalse(screen.contains("\"记账\""));

        RemoteConfig config = MyFactory.companion.getInstance().createInstance(RemoteConfig.class);
        assertEquals(Arrays.asList("magnifier_main", "my"), config.getTabList());
        // Defaults: five passive page ads, ap enabled and the built-in channel list.
        assertEquals(5, config.getPageAdPassiveCount());
        assertTrue(config.isApEnabled());
        assertEquals(Arrays.asList(1022, 1081, 1012, 1002, 1080, 1007, 1035, 1043, 1042), config.getChannelIds());
    }
}
