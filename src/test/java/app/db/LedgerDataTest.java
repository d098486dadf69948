/*
 * Checks the ledger's food and account data end to end under Robolectric, with Ledger.newProcess
 * run before each test. The first test goes through the shared FoodApi instance, whose loads
 * answer through FoodView callbacks, so each load is paired with AppState.await on a holder the
 * listener fills. The second calls the AccountDao straight from the database and checks its sums
 * on rows stamped with fixed UTC times.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.bratenix.mvp.BrateNixFactory;
import app.bratenix.mvp.FoodApi;
import app.bratenix.mvp.FoodView;
import app.bratenix.mvp.InstanceCreator;
import app.db.dao.AccountDao;
import app.login.AppState;
import com.evvetec.bratenix.Ledger;
import com.evvetec.bratenix.bean.AccountYearMenuBean;
import com.evvetec.bratenix.bean.FoodCategoriesBean;
import com.evvetec.bratenix.bean.FoodCategoryBean;
import com.evvetec.bratenix.bean.FoodDetails;
import com.evvetec.bratenix.bean.FoodDetailsListBean;
import com.evvetec.bratenix.db.MyDatabase;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ledger's data: the Room database the app builds, its seeding and its queries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LedgerDataTest {

    @Before
    public void newProcess() throws Exception {
        Ledger.newProcess();
    }

    private static List<String> titles(List<FoodDetails> list) {
        List<String> out = new ArrayList<>();
        for (FoodDetails d : list) {
            out.add(d.getTitle());
        }
        return out;
    }

    @Test
    public void seedsOnceFromAssetsAndWritesAreSeenByTheNextLoad() throws Exception {
        // The factory and InstanceCreator must hand back one and the same object, so the listener
        // added here hears loads started through either.
        FoodApi food = BrateNixFactory.instance.createInstance(FoodApi.class);
        assertSame(food, InstanceCreator.createInstance(FoodApi.class));
        AtomicReference<FoodCategoriesBean> categories = new AtomicReference<>();
        AtomicReference<FoodDetailsListBean> details = new AtomicReference<>();
        // Each callback only stores its data; the answers come later, which is why every load
        // below is followed by an await on the matching holder.
        food.addListener(new FoodView() {
            @Override
            public void onFoodCategories(FoodCategoriesBean data) {
                categories.set(data);
            }

            @Override
            public void onFoodDetailsList(FoodDetailsListBean data) {
                details.set(data);
            }
        });
        food.loadFoodCategories();
        AppState.await(() -> categories.get() != null);
        List<String> names = new ArrayList<>();
        for (FoodCategoryBean c : categories.get().getList()) {
            names.add(c.getName());
        }
        assertEquals(List.of("蔬菜", "肉类", "水果"), names);

        food.loadFoodDetailsByCategory(1);
        AppState.await(() -> details.get() != null);
        assertEquals(List.of("白菜", "西红柿", "添加"), titles(details.get().getList()));

        // An add followed at once by a reload (the grid on return) shows the item; the seed is not repeated.
        FoodDetails spinach = new FoodDetails();
        spinach.setTitle("菠菜");
        spinach.setOrder(5);
        spinach.setPid(1);
        food.addFoodDetails(spinach);
        // Clearing the holder first makes the await below wait for the answer to this reload
        // instead of returning at once on the previous list.
        details.set(null);
        food.loadFoodDetailsByCategory(1);
        AppState.await(() -> details.get() != null);
        List<FoodDetails> list = details.get().getList();
        assertEquals(List.of("菠菜", "白菜", "西红柿", "添加"), titles(list));

        FoodDetails changed = list.get(0);
        changed.setTitle("油菜");
        changed.setOrder(0);
        food.updateFoodDetails(changed);
        food.removeFoodDetails(list.get(1));
        details.set(null);
        food.loadFoodDetailsByCategory(1);
        AppState.await(() -> details.get() != null);
        // Compared as sets, so only membership is checked, not the order after the update.
        assertEquals(new HashSet<>(List.of("西红柿", "添加", "油菜")), new HashSet<>(titles(details.get().getList())));
        // Nine rows in the whole table over all categories; with one add and one remove, a
        // repeated seed on any of the reloads would raise this count.
        assertEquals(9, MyDatabase.getDatabase(RuntimeEnvironment.getApplication()).getFoodDetailsDao().getAll().size());
    }

    @Test
    public void sumsByMonthYesterdayAndMonthsOfTheYear() {
        AccountDao dao = MyDatabase.getDatabase(RuntimeEnvironment.getApplication()).getAccountDao();
        long now = System.currentTimeMillis();
        assertNull(dao.getMoneySumByMonth(now));
        assertNull(dao.getYesterdayMoneySum());

        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        // Every fixed time is noon UTC, well away from either midnight of its date; lastYear is
        // the 15th of this month one year back.
        long yesterdayNoon = today.minusDays(1).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        long twoDaysAgo = today.minusDays(2).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        long lastYear = today.minusYears(1).withDayOfMonth(15).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        // Six rows: 7.5 and 20 at now, 3 and 2 yesterday, 100 two days ago and 4 last year, spread
        // over categories 1 and 2.
        dao.insert(Ledger.purchase(1, "白菜", "7.5", now));
        dao.insert(Ledger.purchase(2, "猪肉", "20", now + 1));
        dao.insert(Ledger.purchase(1, "白菜", "3", yesterdayNoon));
        dao.insert(Ledger.purchase(2, "牛肉", "2", yesterdayNoon));
        dao.insert(Ledger.purchase(1, "西红柿", "100", twoDaysAgo));
        dao.insert(Ledger.purchase(1, "西红柿", "4", lastYear));

        // Yesterday's total: only the two rows of the day before today.
        assertEquals(5.0, Double.parseDouble(dao.getYesterdayMoneySum()), 0.001);
        assertEquals(1, dao.getAccountsByPidAndMonth(1, lastYear).size());
        assertEquals(0, dao.getAccountsByPidAndMonth(2, lastYear).size());
        // The row with the latest time comes first in both lists: 7.5 at now leads category 1 this
        // month, and 20 at now plus one leads the whole month.
        assertEquals("7.5", dao.getAccountsByPidAndMonth(1, now).get(0).getMoney());
        assertEquals("20", dao.getAccountsByMonth(now).get(0).getMoney());

        // One summary per month, carrying the month's amount (not its number of rows).
        List<AccountYearMenuBean> months = dao.getYearlyMonthSummaries();
        AccountYearMenuBean last = months.get(months.size() - 1);
        // The last summary is the current month, keyed as the year followed by a two-digit month,
        // so month 3 gives 03.
        assertEquals(today.getYear() + String.format("%02d", today.getMonthValue()), last.getDate());
        assertEquals(4.0, Double.parseDouble(months.get(0).getMoneys()), 0.001);
        double total = 0;
        for (AccountYearMenuBean m : months) {
            total += Double.parseDouble(m.getMoneys());
        }
        // 7.5 + 20 + 3 + 2 + 100 + 4 = 136.5, so every row, the year-old one included, is counted
        // in exactly one summary.
        assertEquals(136.5, total, 0.001);
    }
}
