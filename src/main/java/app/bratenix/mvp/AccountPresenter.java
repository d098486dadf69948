/*
 * Serves account data to AccountView observers. It reads and writes records through the AccountDao
 * of MyDatabase, and it keeps one daily amount in MMKV under today's formatted date. Each load
 * method builds its value on the calling thread, then passes a callback to postNotifyListener to
 * reach the observing views. The database field is filled at construction from BrateNixFactory's
 * application, so SdkInitializer.init must run first. A missing database or DAO does not throw
 * here: loads fall back to "0" or a null list, and inserts are skipped.
 */
package app.bratenix.mvp;

import cm.lib.core.im.CMObserver;

import com.evvetec.bratenix.bean.AccountMenu;
import com.evvetec.bratenix.bean.AccountMenuBean;
import com.evvetec.bratenix.bean.AccountYearMenu;
import com.evvetec.bratenix.bean.AccountYearMenuBean;
import com.evvetec.bratenix.db.MyDatabase;
import com.tencent.mmkv.MMKV;

import app.db.dao.AccountDao;

import app.bratenix.boot.util.DateUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountPresenter extends CMObserver<AccountView> implements AccountMgr {

    /**
     * Local database
     */
    @Nullable
    public final MyDatabase database = MyDatabase.Companion.getDatabase(BrateNixFactory.Companion.getInstance().getApplication());

    @Override
    public void saveDailyAmount(double amount, @NotNull Function0<Unit> block) {
        MMKV kv = MMKV.defaultMMKV();
        if (kv != null) {
            // The key comes from the current time, so a second save on the same day overwrites the
            // first, and loadSavedAmount reads it back with the same key.
            kv.encode(DateUtils.formatDate(String.valueOf(System.currentTimeMillis())), amount);
        }
        // The block runs even when MMKV is unavailable and nothing was stored.
        block.invoke();
    }

    @Override
    public void loadSavedAmount() {
        double sum = 0.00;
        MMKV kv = MMKV.defaultMMKV();
        if (kv != null) {
            // With no value saved today, or no MMKV, the sum stays 0.00.
            sum = kv.decodeDouble(DateUtils.formatDate(String.valueOf(System.currentTimeMillis())), 0.00);
        }
        // Copied into an effectively final local so the lambda can capture it; the money locals
        // below follow the same rule.
        double result = sum;
        postNotifyListener(accountView -> accountView.onAmount(result));
    }

    @Override
    public void loadMonthMoney() {
        // Used when the database, the DAO or the query result is null, so onMoney always gets a
        // non-null string.
        String monthMoneySum = "0";
        if (database != null) {
            AccountDao accountDao = database.getAccountDao();
            if (accountDao != null) {
                // The DAO receives the current time and decides which month it covers.
                String sum = accountDao.getMoneySumByMonth(System.currentTimeMillis());
                if (sum != null) {
                    monthMoneySum = sum;
                }
            }
        }
        String money = monthMoneySum;
        postNotifyListener(accountView -> accountView.onMoney(money));
    }

    @Override
    public void loadYesterdayMoney() {
        String yesterdayMoneySum = "0";
        if (database != null) {
            AccountDao accountDao = database.getAccountDao();
            if (accountDao != null) {
                String sum = accountDao.getYesterdayMoneySum();
                if (sum != null) {
                    yesterdayMoneySum = sum;
                }
            }
        }
        String money = yesterdayMoneySum;
        postNotifyListener(accountView -> accountView.onYesterdayMoney(money));
    }

    @Override
    public void loadYearMenu() {
        List<AccountYearMenuBean> list = null;
        if (database != null) {
            AccountDao accountDao = database.getAccountDao();
            if (accountDao != null) {
                list = accountDao.getYearlyMonthSummaries();
            }
        }
        // A null list is passed through unchanged when the database or DAO is missing.
        AccountYearMenu menu = new AccountYearMenu(list);
        postNotifyListener(accountView -> accountView.onYearMenu(menu));
    }

    @Override
    public void loadMenu() {
        List<AccountMenuBean> list = null;
        if (database != null) {
            AccountDao accountDao = database.getAccountDao();
            if (accountDao != null) {
                list = accountDao.getAccountsByMonth(System.currentTimeMillis());
            }
        }
        AccountMenu menu = new AccountMenu(list);
        postNotifyListener(accountView -> accountView.onMenu(menu));
    }

    @Override
    public void loadMenuByType(int type) {
        List<AccountMenuBean> list = null;
        if (database != null) {
            AccountDao accountDao = database.getAccountDao();
            if (accountDao != null) {
                // The type argument is passed as the pid filter, alongside the current time.
                list = accountDao.getAccountsByPidAndMonth(type, System.currentTimeMillis());
            }
        }
        AccountMenu menu = new AccountMenu(list);
        postNotifyListener(accountView -> accountView.onMenu(menu));
    }

    @Override
    public void insertMenu(@NotNull AccountMenuBean accountMenuBean) {
        Intrinsics.checkNotNullParameter(accountMenuBean, "accountMenuBean");
        if (database != null) {
            AccountDao accountDao = database.getAccountDao();
            if (accountDao != null) {
                accountDao.insert(accountMenuBean);
            }
        }

    }
}
