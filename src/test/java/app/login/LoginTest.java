/*
 * Checks the login the Application performs at start against a local sign-in server answering with
 * a fixed token and device id. The host is redirected through the cm.http.redirect property in
 * @BeforeClass, ahead of the Application each test gets, and both tests first wait until the saved
 * device id matches, which marks that start-up login as done.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.common.net.http.HttpHelper;
import app.login.manager.LoginManager;
import app.magnify.UrlConfig;
import cm.lib.utils.UtilsMMkv;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.LoginServer;

/** The device login that the Application starts, against the sign-in server (set up before it starts). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LoginTest {

    private static HttpServer server;

    @BeforeClass
    public static void serveLogin() throws Exception {
        server = LoginServer.start(0, "token-1", "device-1");
        redirectTo(server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("cm.http.redirect");
        server.stop(0);
    }

    private static void redirectTo(int port) {
        // The value pairs UrlConfig.HOST with the local address and port, joined by an equals
        // sign.
        System.setProperty("cm.http.redirect", UrlConfig.HOST + "=127.0.0.1:" + port);
    }

    private static void awaitStartLogin() throws InterruptedException {
        AppState.await(() -> "device-1".equals(UtilsMMkv.getString(UrlConfig.DEVICE_ID_KEY)));
    }

    @Test
    public void loginAtStartSavesTokenAndDeviceId() throws Exception {
        awaitStartLogin();
        assertEquals("token-1", UtilsMMkv.getString(HttpHelper.ACCESS_TOKEN_KEY));
        assertEquals("device-1", UrlConfig.INSTANCE.getDeviceId());
        // URLs built by UrlConfig still use https and the real host; the redirect does not show in
        // them.
        assertTrue(UrlConfig.INSTANCE.buildEditorUrl(UrlConfig.LOGIN_PATH).startsWith("https://" + UrlConfig.HOST + "/"));
    }

    @Test
    public void emptyOrFailedAnswerKeepsTheSavedValues() throws Exception {
        awaitStartLogin();
        HttpServer empty = LoginServer.start(0, "", "");
        try {
            redirectTo(empty.getAddress().getPort());
            // This server answers with an empty token and device id; the saved values must survive
            // it.
            LoginManager.performLogin();
            assertEquals("token-1", UtilsMMkv.getString(HttpHelper.ACCESS_TOKEN_KEY));
            assertEquals("device-1", UtilsMMkv.getString(UrlConfig.DEVICE_ID_KEY));
        } finally {
            empty.stop(0);
        }
        // The empty server is stopped by now and the redirect still points at it, so this login
        // fails outright, and again nothing saved may change.
        LoginManager.performLogin();
        assertEquals("token-1", UtilsMMkv.getString(HttpHelper.ACCESS_TOKEN_KEY));
        assertEquals("device-1", UtilsMMkv.getString(UrlConfig.DEVICE_ID_KEY));
        // Points back at the class's own server so that later tests in this class get the normal
        // answer.
        redirectTo(server.getAddress().getPort());
    }
}
