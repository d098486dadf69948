/*
 * Gives the tests shared helpers for resetting app singletons and for waiting on asynchronous
 * work. forget reaches by reflection into a factory's private instance map; serveConfig and
 * stopConfig pair a local config server with the cm.config.url property and clear the config
 * manager's and RemoteConfig's instances on both sides of the server's life; await pumps the main
 * looper until a condition holds.
 */
package app.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.login.config.RemoteConfig;
import app.login.manager.MyFactory;
import cm.lib.core.im.CMFactory;
import cm.logic.CMLogicFactory;
import cm.logic.core.config.in.IConfigMgr;
import com.sun.net.httpserver.HttpServer;

import server.ConfigServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test support for the app's services: factories keep one instance of each manager in static
 * fields that outlive a test's Application, so a test forgets them as a new process would.
 */
public final class AppState {

    private AppState() {
    }

    /** Drops the instances the factory keeps for these manager types; the next call creates new ones. */
    @SuppressWarnings("unchecked")
    public static void forget(CMFactory factory, Class<?>... types) throws Exception {
        Field field = CMFactory.class.getDeclaredField("mCMFactoryInterfaceMap");
        field.setAccessible(true);
        // Each manager type maps to an entry whose mInstances array holds the created objects; a
        // type the factory has no entry for makes map.get return null and the call throw.
        Map<Class<?>, CMFactory.CMFactoryImplementMap> map = (Map<Class<?>, CMFactory.CMFactoryImplementMap>) field.get(factory);
        for (Class<?> type : types) {
            Arrays.fill(map.get(type).mInstances, null);
        }
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is tested before any sleep, so one already true returns at once; otherwise
        // it is polled about every ten milliseconds.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            // Idling runs whatever was posted to the main looper since the last pass, so results
            // handed over there can reach the condition.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Serves this config text on a free port and points the app at it, with the config manager and
     * RemoteConfig forgotten, before the Application starts.
     */
    public static HttpServer serveConfig(String json) throws Exception {
        Path file = Files.createTempFile("config", ".json");
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        HttpServer server = ConfigServer.start(0, file.toString());
        // The port the server got is read back from its address, since it was asked for with 0.
        System.setProperty("cm.config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
        forget(CMLogicFactory.getInstance(), IConfigMgr.class);
        forget(MyFactory.getInstance(), RemoteConfig.class);
        return server;
    }

    /** Stops the config server and forgets what it set, so that later tests keep the defaults. */
    public static void stopConfig(HttpServer server) throws Exception {
        System.clearProperty("cm.config.url");
        server.stop(0);
        forget(CMLogicFactory.getInstance(), IConfigMgr.class);
        forget(MyFactory.getInstance(), RemoteConfig.class);
    }
}
