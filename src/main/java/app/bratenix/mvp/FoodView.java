package app.bratenix.mvp;

import com.evvetec.bratenix.bean.FoodCategoriesBean;
import com.evvetec.bratenix.bean.FoodDetailsListBean;

import l.l2.v.f0;

import q.b.a.d_2;

/**
 * Receives FoodApi results as callbacks.
 */
public interface FoodView {
    void onFoodCategories(@d_2 FoodCategoriesBean data);

    void onFoodDetailsList(@d_2 FoodDetailsListBean data);

    /**
     * Static bodies for each callback. They only pass their arguments to f0.p.
     */
    final class DefaultImpls {
        public static void onFoodCategories(@d_2 FoodView $this, @q.b.a.d_2 FoodCategoriesBean data) {
            f0.p($this, "this");
            f0.p(data, "data");
        }

        public static void onFoodDetailsList(@d_2 FoodView $this, @q.b.a.d_2 FoodDetailsListBean data) {
            f0.p($this, "this");
            f0.p(data, "data");
        }
    }
}
