/*
 * Checks the search history kept by the factory's SearchHistoryManager: newest first, no
 * duplicates, at most ten terms, and the same list read back by a fresh instance after the cached
 * one is forgotten.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import app.login.AppState;
import app.login.manager.MyFactory;
import app.search.history.SearchHistoryManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The search history that the app's factory creates, after the Application started. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchHistoryTest {

    @Before
    public void newProcess() throws Exception {
        // Without this, an instance left by an earlier test would carry its history in memory into
        // this one.
        AppState.forget(MyFactory.getInstance(), SearchHistoryManager.class);
    }

    @Test
    public void keepsNewestTenDistinctTermsAcrossRestarts() throws Exception {
        SearchHistoryManager history = MyFactory.companion.getInstance().createInstance(SearchHistoryManager.class);
        for (int i = 1; i <= 12; i++) {
            history.addHistory("t" + i);
        }
        history.addHistory("t5");
        // Twelve adds then "t5" again: "t5" moves to the front instead of appearing twice, and
        // with ten kept, "t1" and "t2" fall off the end.
        assertEquals(Arrays.asList("t5", "t12", "t11", "t10", "t9", "t8", "t7", "t6", "t4", "t3"), history.getSearchHistory());

        AppState.forget(MyFactory.getInstance(), SearchHistoryManager.class);
        SearchHistoryManager restarted = MyFactory.companion.getInstance().createInstance(SearchHistoryManager.class);
        assertNotSame(history, restarted);
        assertEquals(Arrays.asList("t5", "t12", "t11", "t10", "t9", "t8", "t7", "t6", "t4", "t3"), restarted.getSearchHistory());
    }
}
