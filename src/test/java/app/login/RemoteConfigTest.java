/*
 * Checks a well-formed config answer end to end: the server is started and the managers forgotten
 * before the Application exists, the app is driven past the policy screen, and then the tab bar's
 * order and the values RemoteConfig took from each JSON key are compared with what was served.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.login.config.RemoteConfig;
import app.login.manager.MyFactory;
import app.login.manager.ObjectFactoryKt;
import app.weather.config.ConfigLoader;
import cm.logic.CMLogicFactory;
import cm.logic.core.config.in.IConfigMgr;
import com.alvaza.cmmagnify.ConsoleDriver;
import com.alvaza.cmmagnify.core.config.SceneConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The config the app fetches at start from the config server (set up before the Application starts). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RemoteConfigTest {

    private static HttpServer server;

    @BeforeClass
    public static void serveConfig() throws Exception {
        // Read back below: tab_list as the tab list, ad_tab_limit 3 as the passive page-ad count,
        // a_p false as isApEnabled, bdnews_channel_id as the channel ids, and splash, an object,
        // as a scene config.
        server = AppState.serveConfig("{\"config\":{\"tab_list\":[\"magnifier_main\",\"account\",\"my\",\"magnifier_pure\"],\"ad_main\":1,\"ad_tab_limit\":3,\"a_p\":false,"
                + "\"no_ad_channel_list\":[\"XIAOMI\"],\"bdnews_channel_id\":[7,8],\"splash\":{\"enable\":true}}}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        AppState.stopConfig(server);
    }

    @Test
    public void configFromServerGivesTheTabListAndSetsTheValuesTheAppReads() throws Exception {
        ConsoleDriver app = new ConsoleDriver();
        app.start();
        app.exec("tap \"同意\"");
        String screen = app.exec("wait 2500");
        int magnifier = screen.indexOf("\"放大镜\"");
        int ledger = screen.indexOf("\"记账\"");
        int mine = screen.indexOf("\"我的\"");
        int home = screen.indexOf("\"首页\"");
        // The labels' positions in the screen text give the tab order; magnifier > 0 also proves
        // the label was found, past the header line at index 0.
        assertTrue(screen, magnifier > 0 && magnifier < ledger && ledger < mine && mine < home);
        // The "放大镜" label appears exactly once on screen, although the list holds two magnifier
        // entries.
        assertEquals(screen, magnifier, screen.lastIndexOf("\"放大镜\""));

        RemoteConfig config = MyFactory.companion.getInstance().createInstance(RemoteConfig.class);
        assertEquals(Arrays.asList("magnifier_main", "account", "my", "magnifier_pure"), config.getTabList());
        assertFalse(config.isAdEnable());
        assertTrue(config.shouldShowMainPageAd());
        assertEquals(3, config.getPageAdPassiveCount());
        assertFalse(config.isApEnabled());
        assertEquals(Arrays.asList(7, 8), config.getChannelIds());
        assertTrue(((SceneConfig) config.getSceneConfig("splash")).config.getBoolean("enable"));
        // ad_tab_limit holds a number, not an object, and yields no scene config.
        assertNull(config.getSceneConfig("ad_tab_limit"));
        assertSame(config, ObjectFactoryKt.createObject(RemoteConfig.class));

        // Asked again once loaded, the config is ready at once; parsed again, it gives the same tabs.
        boolean[] ready = {false};
        // With the config already loaded the callback runs before requestConfig returns, which the
        // check right after proves.
        ConfigLoader.getInstance().requestConfig(() -> ready[0] = true);
        assertTrue(ready[0]);
        config.parseConfig(CMLogicFactory.getInstance().createInstance(IConfigMgr.class).getConfig());
        assertEquals(Arrays.asList("magnifier_main", "account", "my", "magnifier_pure"), config.getTabList());
    }
}
