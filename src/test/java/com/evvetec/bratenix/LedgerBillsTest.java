/*
 * Checks recording purchases, the current month's bill with its budget, and the per-month bill
 * list. Each test seeds the account table either through the purchase form or by inserting
 * Ledger.purchase rows directly. It then reads screen dumps from ConsoleDriver, where a fragment
 * like '#id Class "text"' names a view and what it shows. Ledger.newProcess runs before each test
 * and drops the cached database and managers. After each test the shared tab list gets "account"
 * removed again, so other tests start from the list as it was.
 */
package com.evvetec.bratenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.db.dao.AccountDao;
import com.alvaza.cmmagnify.ConsoleDriver;
import com.evvetec.bratenix.bean.AccountMenuBean;
import com.evvetec.bratenix.db.MyDatabase;
import com.evvetec.bratenix.ui.AddMoneyInputActivity;
import com.evvetec.bratenix.ui.CurrentMonthAccountActivity;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Recording a purchase, this month's bill with its budget, and the monthly bills, from the ledger tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class LedgerBillsTest {

    @Before
    public void newProcess() throws Exception {
        Ledger.newProcess();
    }

    @After
    public void dropTab() {
        // The tab list outlives a single test, so without this removal the next test would already
        // find "account" in it.
        Ledger.tabs().remove("account");
    }

    private static AccountDao accounts() {
        // The DAO comes from MyDatabase.getDatabase, so the test reads and writes the same
        // database the app is using in this test.
        return MyDatabase.getDatabase(RuntimeEnvironment.getApplication()).getAccountDao();
    }

    @Test
    public void recordsOnePurchaseFromPriceTimesWeight() throws Exception {
        ConsoleDriver app = Ledger.startOnLedgerTab();
        app.exec("tap \"白菜\"");
        String screen = app.screen();
        // Tapping a grid item opens the purchase form with both its category and its item name
        // filled in.
        assertTrue(screen, screen.contains("\"蔬菜\"") && screen.contains("#add_money_type_detail_text AppCompatTextView \"白菜\""));
        // Saving with no amount shows the toast, and the next line checks that nothing was stored.
        assertTrue(app.exec("tap add_money_save_btn").contains("[toast] 请输入金额！"));
        assertTrue(accounts().getAccountsByMonth(System.currentTimeMillis()).isEmpty());

        app.exec("type add_money_price_unit_edit 3.5");
        // The total is price times weight, 3.5 × 2 = 7, and it is shown with two decimals as
        // "7.00".
        assertTrue(app.exec("type add_money_weight_unit_edit 2").contains("#add_money_total_1_text AppCompatTextView \"7.00\""));
        app.exec("type add_input_content_text 早市");
        app.exec("tap add_money_save_btn");
        assertTrue(app.top() instanceof com.alvaza.cmmagnify.main.MainActivity);
        List<AccountMenuBean> rows = accounts().getAccountsByMonth(System.currentTimeMillis());
        assertEquals(1, rows.size());
        AccountMenuBean row = rows.get(0);
        assertEquals(1, row.getPid());
        assertEquals("ic_food_cabbage", row.getRes());
        assertEquals("蔬菜", row.getTitle());
        assertEquals("白菜", row.getTypeDetail());
        // The money string is parsed rather than compared directly, so only its value is pinned.
        // Unit price and quantity are kept exactly as typed.
        assertEquals(7.0, Double.parseDouble(row.getMoney()), 0.001);
        assertEquals("3.5", row.getUnitPrice());
        assertEquals("2", row.getBuyNumber());
        assertEquals("早市", row.getDescContent());
        // After the save, the tab's monthly spending shows the new 7.00.
        Ledger.waitFor(app, "\"7.00\"");
    }

    @Test
    public void monthBillFiltersByCategoryAndKeepsTheBudget() throws Exception {
        long now = System.currentTimeMillis();
        accounts().insert(Ledger.purchase(1, "白菜", "8", now - 2000));
        accounts().insert(Ledger.purchase(2, "猪肉", "30", now - 1000));
        ConsoleDriver app = Ledger.startOnLedgerTab();
        app.exec("tap look_at_the_bill");
        Ledger.waitFor(app, "\"猪肉\"");
        String screen = app.screen();
        assertTrue(screen, screen.indexOf("\"猪肉\"") < screen.indexOf("\"白菜\""));
        // The month's total is 8 + 30 = 38, shown with one decimal as "38.0".
        assertTrue(screen, screen.contains("#account_money_text DigitTextView \"38.0\""));

        app.exec("tap account_list_type_layout");
        // "水果" appears only when the category list is open, so waiting for it makes sure the list
        // is showing before "肉类" is tapped.
        Ledger.waitFor(app, "\"水果\"");
        app.exec("tap \"肉类\"");
        screen = app.screen();
        assertTrue(screen, screen.contains("#type_text AppCompatTextView \"肉类\"") && screen.contains("\"猪肉\"") && !screen.contains("\"白菜\""));
        app.exec("tap account_list_type_layout");
        Ledger.waitFor(app, "\"水果\"");
        // A category with no rows this month shows the empty layout instead of a list.
        assertTrue(app.exec("tap \"水果\"").contains("#empty_layout"));

        // An entry that is no number leaves the budget as it is.
        app.exec("tap edit_plan_text");
        app.exec("type money_edit .");
        // "." does not parse as a number, so the plan stays at its unset "0.0".
        assertTrue(app.exec("tap pop_confirm_text").contains("#current_month_plan_text DigitTextView \"0.0\""));
        app.exec("tap edit_plan_text");
        app.exec("type money_edit 500");
        screen = app.exec("tap pop_confirm_text");
        assertTrue(screen, screen.contains("#current_month_plan_text DigitTextView \"500\""));
        // Remaining is plan minus spending, 500 − 38 = 462, shown with two decimals.
        assertTrue(screen, screen.contains("#current_month_leave_text DigitTextView \"462.00\""));

        // Shown again when the bill is opened anew, and on the tab.
        app.exec("back");
        // The tab shows the same budget with two decimals.
        assertTrue(app.screen().contains("#budget_of_this_month AppCompatTextView \"500.00\""));
        app.exec("tap look_at_the_bill");
        Ledger.waitFor(app, "\"猪肉\"");
        assertTrue(app.top() instanceof CurrentMonthAccountActivity);
        // Reopened from storage, the plan reads "500.0", not the "500" shown right after it was
        // typed.
        assertTrue(app.screen().contains("#current_month_plan_text DigitTextView \"500.0\""));
    }

    @Test
    public void yearListHasOneRowPerMonthWithItsTotal() throws Exception {
        // Noon UTC on the 15th stays on the 15th in every time zone. So thisMonth always falls in
        // the current month, and lastYear falls in the same month a year back.
        LocalDate month = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(15);
        long thisMonth = month.atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        long lastYear = month.minusYears(1).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        accounts().insert(Ledger.purchase(1, "白菜", "8", thisMonth));
        accounts().insert(Ledger.purchase(2, "猪肉", "30.5", thisMonth));
        accounts().insert(Ledger.purchase(2, "牛肉", "12", lastYear));
        ConsoleDriver app = Ledger.startOnLedgerTab();
        app.exec("tap current_year");
        // This month's rows add up to 8 + 30.5 = 38.5. The single 12 from a year earlier gets its
        // own row under the previous year.
        Ledger.waitFor(app, "\"38.5\"");
        String screen = app.screen();
        int year = month.getYear();
        assertTrue(screen, screen.contains("\"" + (year - 1) + "年\"") && screen.contains("\"" + year + "年\""));
        assertTrue(screen, screen.contains("\"12\"") && screen.contains("\"38.5\""));
        // The month label is zero-padded, so for example month 3 must read "03月账单".
        assertTrue(screen, screen.contains(String.format("\"%02d月账单\"", month.getMonthValue())));
    }
}
