/*
 * Declares the Room access methods for the foodDetails table: read all rows, write one row with
 * conflicts resolved by replacing, delete one row, and list the rows of one pid.
 */
package app.db.dao;

import com.evvetec.bratenix.bean.FoodDetails;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface FoodDetailsDao {
    @Query("SELECT * FROM foodDetails")
    @NotNull
    List<FoodDetails> getAll();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(@NotNull FoodDetails foodDetails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull FoodDetails foodDetails);

    @Delete
    void delete(@NotNull FoodDetails foodDetails);

    /**
     * Rows come back with the highest order value first.
     */
    @Query("SELECT * FROM foodDetails Where `pid`= :pid ORDER BY `order` DESC")
    @NotNull
    List<FoodDetails> getByPid(int pid);
}
