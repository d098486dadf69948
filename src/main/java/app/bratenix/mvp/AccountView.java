/*
 * Callbacks through which AccountPresenter reports menus, sums and the saved daily amount. Each
 * default method forwards to DefaultImpls, which only null-checks, so an implementer overrides
 * just the callbacks it uses and the rest do nothing.
 */
package app.bratenix.mvp;

import com.evvetec.bratenix.bean.AccountMenu;
import com.evvetec.bratenix.bean.AccountYearMenu;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface AccountView {
    default void onMenu(@NotNull AccountMenu menu) { DefaultImpls.onMenu(this, menu); }

    default void onYearMenu(@NotNull AccountYearMenu menu) { DefaultImpls.onYearMenu(this, menu); }

    /**
     * Receives the month sum as a string, "0" when none could be read; onYesterdayMoney follows
     * the same rule for yesterday.
     */
    default void onMoney(@NotNull String money) { DefaultImpls.onMoney(this, money); }

    default void onYesterdayMoney(@NotNull String money) { DefaultImpls.onYesterdayMoney(this, money); }

    /**
     * Receives today's amount from MMKV, 0.0 when nothing was saved.
     */
    default void onAmount(double todayAmount) { DefaultImpls.onAmount(this, todayAmount); }


    /**
     * Static bodies for each callback. Apart from passing their arguments to
     * Intrinsics.checkNotNullParameter, they do nothing.
     */
    final class DefaultImpls {
        public static void onMenu(@NotNull AccountView $this, @NotNull AccountMenu data) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(data, "data");
        }


        public static void onYearMenu(@NotNull AccountView $this, @NotNull AccountYearMenu data) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(data, "data");
        }

        public static void onMoney(@NotNull AccountView $this, @NotNull String money) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(money, "money");
        }

        public static void onYesterdayMoney(@NotNull AccountView $this, @NotNull String money) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(money, "money");
        }

        /**
         * The amount is a primitive double, so only the receiver is checked.
         */
        public static void onAmount(@NotNull AccountView $this, double todayAmount) {
            Intrinsics.checkNotNullParameter($this, "this");
        }

    }
}
