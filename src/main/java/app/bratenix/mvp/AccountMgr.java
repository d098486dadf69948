/*
 * Declares the account operations that BrateNixFactory maps to AccountPresenter. Every method
 * returns void; as an ICMObserver of AccountView, the load results reach registered views, and
 * saveDailyAmount runs its block when it finishes.
 */
package app.bratenix.mvp;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.evvetec.bratenix.bean.AccountMenuBean;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface AccountMgr extends ICMMgr, ICMObserver<AccountView> {

    void loadYearMenu();

    void loadMenu();

    void loadMenuByType(int id);

    void loadMonthMoney();

    void loadYesterdayMoney();

    void insertMenu(@NotNull AccountMenuBean menuBean);

    void saveDailyAmount(double amount, @NotNull Function0<Unit> block);

    void loadSavedAmount();

}
