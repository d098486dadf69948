/*
 * Declares the food category and food detail operations whose observers are FoodView instances.
 * Every method returns void, and the add, update and remove methods each take one non-null
 * FoodDetails.
 */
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

    void addFoodDetails(@org.jetbrains.annotations.NotNull FoodDetails food);

    void updateFoodDetails(@org.jetbrains.annotations.NotNull FoodDetails food);

    void removeFoodDetails(@org.jetbrains.annotations.NotNull FoodDetails food);
}
