/*
 * Checks the ledger tab end to end: the header figures for the current month, the category strip
 * and its pages, and the add and edit screens for grid items. Each test starts the app with
 * Ledger.startOnLedgerTab after Ledger.newProcess has cleared cached state. The shared tab list is
 * restored after each test. Items are found by their shown text and screens by the activity on
 * top, so the checks depend on the seeded item names such as "白菜" and "西红柿".
 */
package com.evvetec.bratenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.db.dao.FoodDetailsDao;
import com.alvaza.cmmagnify.ConsoleDriver;
import com.evvetec.bratenix.bean.FoodDetails;
import com.evvetec.bratenix.db.MyDatabase;
import com.evvetec.bratenix.ui.AddMoneyInputActivity;
import com.evvetec.bratenix.ui.AddTypeInputActivity;
import com.evvetec.bratenix.ui.CurrentMonthAccountActivity;
import com.evvetec.bratenix.ui.YearOfAccountListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The ledger tab, its item grid and the add/edit item screen, driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class LedgerTabTest {

    @Before
    public void newProcess() throws Exception {
        Ledger.newProcess();
    }

    @After
    public void dropTab() {
        // Removing "account" returns the shared remote-config tab list to how it was before this
        // test.
        Ledger.tabs().remove("account");
    }

    @Test
    public void tabShowsTheMonthAndOpensTheBills() throws Exception {
        // A single 12.5 purchase made now is the only spending the header should count.
        MyDatabase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).getAccountDao()
                .insert(Ledger.purchase(1, "白菜", "12.5", System.currentTimeMillis()));
        ConsoleDriver app = Ledger.startOnLedgerTab();
        Calendar now = Calendar.getInstance();
        String screen = app.screen();
        assertTrue(screen, screen.contains("#current_year AppCompatTextView \"" + now.get(Calendar.YEAR) + "年\""));
        // Calendar.MONTH counts from 0, so 1 is added to match the month the tab shows.
        assertTrue(screen, screen.contains("#current_month AppCompatTextView \"" + (now.get(Calendar.MONTH) + 1) + "月\""));
        assertTrue(screen, screen.contains("#spending_during_month AppCompatTextView \"12.50\""));
        // With no budget set, remaining is 0 − 12.50 = −12.50.
        assertTrue(screen, screen.contains("#remaining_amount AppCompatTextView \"-12.50\""));
        assertTrue(screen, screen.contains("\"蔬菜\"") && screen.contains("\"肉类\"") && screen.contains("\"水果\""));

        // The strip and the pages move together.
        app.exec("tap \"肉类\"");
        Ledger.waitFor(app, "\"猪肉\"");
        // Page index 1 is the second category, so tapping "肉类" in the strip moved the pager to the
        // matching page.
        assertEquals(1, ((ViewPager2) app.find("view_pager2")).getCurrentItem());
        // Every category's add tile (a negative id) only adds: no edit screen on a long press.
        app.exec("longtap \"添加\"");
        // The long press on the add tile must not open AddTypeInputActivity, which is the edit
        // screen here.
        assertFalse(app.top() instanceof AddTypeInputActivity);

        app.exec("tap look_at_the_bill");
        assertTrue(app.top() instanceof CurrentMonthAccountActivity);
        app.exec("back");
        app.exec("tap current_year");
        assertTrue(app.top() instanceof YearOfAccountListActivity);
    }

    @Test
    public void gridOpensAddOrPurchaseAndSurvivesRecreation() throws Exception {
        ConsoleDriver app = Ledger.startOnLedgerTab();
        app.exec("tap \"添加\"");
        assertTrue(app.top() instanceof AddTypeInputActivity);
        // The add tile on the first page opens the add screen already set to that page's category,
        // "蔬菜".
        assertTrue(app.screen().contains("#add_type_text AppCompatTextView \"蔬菜\""));
        app.exec("back");
        app.exec("tap \"西红柿\"");
        assertTrue(app.top() instanceof AddMoneyInputActivity);
        app.exec("back");

        // A finger held on an item opens it for editing, and no purchase when it lifts.
        app.exec("longtap \"西红柿\"");
        // The short wait lets the long press finish before the top activity is checked.
        app.exec("wait 100");
        assertTrue(app.top() instanceof AddTypeInputActivity);
        app.exec("back");
        // Once the edit screen closes, no purchase form is left behind, so the long press did not
        // also count as a tap.
        assertFalse(app.top() instanceof AddMoneyInputActivity);

        // Android rebuilds the pages from their saved state.
        FragmentActivity main = (FragmentActivity) app.top();
        // recreate destroys and rebuilds the activity. The tap that follows must still reach the
        // purchase form through the restored pages.
        main.recreate();
        app.exec("wait 500");
        Ledger.waitFor(app, "\"西红柿\"");
        app.exec("tap \"西红柿\"");
        assertTrue(app.top() instanceof AddMoneyInputActivity);
    }

    @Test
    public void addsWithAPictureEditsAndDeletesItems() throws Exception {
        ConsoleDriver app = Ledger.startOnLedgerTab();
        // A blank 40×40 PNG written to the cache directory is the file the picker hands back.
        File picture = new File(app.app().getCacheDir(), "spinach.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.exec("tap \"添加\"");
        // With no name entered, saving shows the toast and the add screen stays open.
        assertTrue(app.exec("tap add_type_btn").contains("[toast] 请输入名称！"));
        assertTrue(app.top() instanceof AddTypeInputActivity);

        app.exec("tap add_type_image");
        app.exec("tap tv_select_photo");
        app.exec("pick " + picture);
        app.exec("allow");
        // After allow, the same file is picked a second time. The check only needs the image view
        // to end up holding a drawable.
        app.exec("pick " + picture);
        assertNotNull(((ImageView) app.find("add_type_image")).getDrawable());
        app.exec("type add_type_type_name_text 菠菜");
        app.exec("type add_type_order_edit 5");
        app.exec("tap add_type_btn");
        Ledger.waitFor(app, "\"菠菜\"");

        FoodDetailsDao dao = MyDatabase.instance.getFoodDetailsDao();
        // The test expects the new item to be the first row under pid 1.
        FoodDetails added = dao.getByPid(1).get(0);
        assertEquals("菠菜", added.getTitle());
        File kept = new File(added.getLocal_img());
        // The picture is stored as a file under the app's external files directory, not as a
        // reference to the cache file that was picked.
        assertTrue(kept.exists() && kept.getPath().startsWith(app.app().getExternalFilesDir(null).getPath()));

        app.exec("longtap \"菠菜\"");
        // A long press on an item that was added by the user opens the edit screen with a delete
        // button.
        assertTrue(app.screen().contains("#del_type_btn"));
        app.exec("type add_type_type_name_text 油菜");
        app.exec("tap add_type_btn");
        Ledger.waitFor(app, "\"油菜\"");
        // Renaming the item keeps the same stored image path.
        assertEquals(added.getLocal_img(), dao.getByPid(1).get(0).getLocal_img());

        app.exec("longtap \"白菜\"");
        app.exec("tap del_type_btn");
        app.exec("wait 500");
        String screen = app.screen();
        // "白菜" is gone because it was deleted, and "菠菜" is gone because it was renamed to "油菜".
        // The other items are still there.
        assertFalse(screen, screen.contains("\"白菜\"") || screen.contains("\"菠菜\""));
        assertTrue(screen, screen.contains("\"油菜\"") && screen.contains("\"西红柿\""));
    }
}
