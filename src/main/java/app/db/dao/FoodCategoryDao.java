/*
 * Declares the Room operations on foodCategory rows: update, insert-or-replace, delete, and
 * reading the whole table.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evvetec.bratenix.bean.FoodCategoryBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 餐饮种类
 */
@Dao
public interface FoodCategoryDao {
    //====================================菜品 start================================================
    @Update
    void update(@NotNull FoodCategoryBean foodCategory);

    /**
     * REPLACE replaces an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replace(@NotNull FoodCategoryBean foodCategory);

    /**
     * Room matches the row to remove by the bean's primary key; a bean with no matching row
     * removes nothing.
     */
    @Delete
    void delete(@NotNull FoodCategoryBean foodCategory);

    /**
     * Returns every row, in no specified order.
     */
    @NotNull
    @Query("SELECT * FROM foodCategory")
    List<FoodCategoryBean> getAllFoodCategories();
}
