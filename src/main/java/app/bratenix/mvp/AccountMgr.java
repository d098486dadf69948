package app.bratenix.mvp;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.evvetec.bratenix.bean.AccountMenuBean;

import l.l2.u.a;
import l.u1;

import q.b.a.d_2;

/**
 * Account operations implemented by AccountPresenter. Results come back through AccountView
 * callbacks, not return values.
 */
public interface AccountMgr extends ICMMgr, ICMObserver<AccountView> {

    void loadYearMenu();

    void loadMenu();

    void loadMenuByType(int id);

    void loadTodayMoney();

    void loadBalance();

    void insertMenu(@d_2 AccountMenuBean menuBean);

    void saveDailyAmount(double amount, @d_2 a<u1> block);

    void loadSavedAmount();

}
