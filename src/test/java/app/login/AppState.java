package app.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cm.lib.core.im.CMFactory;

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
        Map<Class<?>, CMFactory.CMFactoryImplementMap> map = (Map<Class<?>, CMFactory.CMFactoryImplementMap>) field.get(factory);
        for (Class<?> type : types) {
            Arrays.fill(map.get(type).mInstances, null);
        }
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
