/*
 * Covers the main screen's tab pager and the rule that decides which configured tab types get a
 * page. The first test agrees to the policy, switches pages only through the tab row, and checks
 * the two-press exit window. The second test rewrites the shared remote tab list in place and asks
 * PageCreatorFactory for a fresh creator. It then restores the list, so later tests see the
 * original tabs.
 */
package com.alvaza.cmmagnify.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.login.config.RemoteConfig;
import app.login.manager.MyFactory;
import app.magnify.core.middle.MainPageCreator;
import app.magnify.core.middle.PageCreatorFactory;
import com.alvaza.cmmagnify.ConsoleDriver;
import com.alvaza.cmmagnify.main.setting.MineFragment;
import com.alvaza.cmmagnify.view.MainTabView;
import com.evvetec.bratenix.ui.BrateNixMainFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * At xhdpi the 360dp by 720dp qualifier gives a 720 by 1440 pixel screen, which is the space the
 * drag coordinates below refer to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MainScreenTest {

    @Test
    public void tabsSwitchPagesAndBackTwiceWithinTwoSecondsCloses() throws Exception {
        ConsoleDriver app = new ConsoleDriver();
        app.start();
        app.exec("tap \"同意\"");
        app.exec("wait 2500");
        MainActivity main = (MainActivity) app.top();
        ViewPager pager = (ViewPager) app.find("view_pager");
        // Swipes right to left from x 650 to x 50 at y 400; the pager stays on page 0, so pages
        // change only through the tabs.
        app.exec("drag view_pager 650 400 50 400");
        assertEquals(0, pager.getCurrentItem());
        String screen = app.exec("tap \"我的\"");
        assertEquals(1, pager.getCurrentItem());
        // The returned screen dump marks the chosen tab as selected and lists views of the mine
        // page, such as view_about_us.
        assertTrue(screen.contains("\"我的\" [selected]") && screen.contains("#view_about_us"));
        app.exec("tap \"放大镜\"");
        assertEquals(0, pager.getCurrentItem());

        // The first back press only shows the exit toast and leaves the activity open.
        assertTrue(app.exec("back").contains("[toast] 再按一次退出应用"));
        // The exit window is measured on the wall clock.
        Thread.sleep(2100);
        // After 2.1 s the window has passed, so this press counts as a first press again: a second
        // toast, and no finish.
        app.exec("back");
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // Called straight away inside the fresh window, this second press finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabTypesWithoutAPageAreLeftOut() {
        // The test changes the live list returned by the config instance, so it saves a copy and
        // puts it back in finally, even when an assertion fails.
        List<String> tabs = MyFactory.companion.getInstance().createInstance(RemoteConfig.class).getTabList();
        List<String> before = new ArrayList<>(tabs);
        try {
            tabs.clear();
            // Of the four types only two yield pages, in list order: MineFragment first, then
            // BrateNixMainFragment; the unknown type is dropped without an error.
            tabs.addAll(Arrays.asList("my", "joke", "no_such_tab", "account"));
            MainPageCreator creator = PageCreatorFactory.INSTANCE.create();
            assertEquals(2, creator.count());
            assertTrue(creator.createPage(0) instanceof MineFragment);
            assertTrue(creator.createPage(1) instanceof BrateNixMainFragment);
            MainTabView tab = creator.createTabView(RuntimeEnvironment.getApplication(), 1);
            // The tab view's second child holds the label text.
            assertEquals("记账", ((TextView) tab.getChildAt(1)).getText().toString());
        } finally {
            tabs.clear();
            tabs.addAll(before);
        }
    }
}
