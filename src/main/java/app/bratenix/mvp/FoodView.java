/*
 * Callbacks that deliver food categories and food detail lists. The default methods forward to
 * DefaultImpls, so an implementer may override just one of them while the other only null-checks
 * its arguments.
 */
package app.bratenix.mvp;

import com.evvetec.bratenix.bean.FoodCategoriesBean;
import com.evvetec.bratenix.bean.FoodDetailsListBean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface FoodView {
    default void onFoodCategories(@NotNull FoodCategoriesBean data) { DefaultImpls.onFoodCategories(this, data); }

    default void onFoodDetailsList(@NotNull FoodDetailsListBean data) { DefaultImpls.onFoodDetailsList(this, data); }

    /**
     * Static bodies for each callback. They only pass their arguments to
     * Intrinsics.checkNotNullParameter.
     */
    final class DefaultImpls {
        /**
         * Throws through Intrinsics when a null receiver or null data reaches a default callback.
         */
        public static void onFoodCategories(@NotNull FoodView $this, @NotNull FoodCategoriesBean data) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(data, "data");
        }

        public static void onFoodDetailsList(@NotNull FoodView $this, @NotNull FoodDetailsListBean data) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(data, "data");
        }
    }
}
