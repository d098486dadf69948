package app.bratenix.mvp;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.evvetec.bratenix.bean.FoodDetails;

/**
 * Food data operations. BrateNixFactory registers FoodMgr as the implementation.
 */
public interface FoodApi extends ICMMgr, ICMObserver<FoodView> {
    void loadFoodCategories();

    void loadFoodDetailsByCategory(int id);

    void addFoodDetails(@q.b.a.d_2 FoodDetails food);

    void updateFoodDetails(@q.b.a.d_2 FoodDetails food);

    void removeFoodDetails(@q.b.a.d_2 FoodDetails food);
}
