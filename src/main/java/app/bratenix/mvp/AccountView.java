package app.bratenix.mvp;

import com.evvetec.bratenix.bean.AccountMenu;
import com.evvetec.bratenix.bean.AccountYearMenu;

import l.l2.v.f0;

import q.b.a.d_2;

/**
 * Callbacks for AccountPresenter results. Money totals arrive as strings, while the saved daily
 * amount arrives as a double.
 */
public interface AccountView {
    void onMenu(@d_2 AccountMenu menu);

    void onYearMenu(@d_2 AccountYearMenu menu);

    void onMoney(@d_2 String money);

    void onBalance(@d_2 String money);

    void onAmount(double todayAmount);


    /**
     * Static bodies for each callback. Apart from passing their arguments to f0.p, they do
     * nothing.
     */
    final class DefaultImpls {
        public static void onMenu(@d_2 AccountView $this, @q.b.a.d_2 AccountMenu data) {
            f0.p($this, "this");
            f0.p(data, "data");
        }


        public static void onYearMenu(@d_2 AccountView $this, @q.b.a.d_2 AccountYearMenu data) {
            f0.p($this, "this");
            f0.p(data, "data");
        }

        public static void onMoney(@d_2 AccountView $this, @q.b.a.d_2 String money) {
            f0.p($this, "this");
            f0.p(money, "money");
        }

        public static void onBalance(@d_2 AccountView $this, @q.b.a.d_2 String money) {
            f0.p($this, "this");
            f0.p(money, "money");
        }

        public static void onAmount(@d_2 AccountView $this, double todayAmount) {
            f0.p($this, "this");
        }

    }
}
