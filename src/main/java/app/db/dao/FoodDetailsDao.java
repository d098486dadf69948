package app.db.dao;

import com.evvetec.bratenix.bean.FoodDetails;

import e.z.g_2;
import e.z.r0;
import e.z.s;
import e.z.z;

import java.util.List;

import q.b.a.d_2;

@e.z.c
public interface FoodDetailsDao {
    @z("SELECT * FROM foodDetails")
    @d_2
    List<FoodDetails> getAll();

    @r0(onConflict = 1)
    void update(@d_2 FoodDetails foodCategory);

    @s(onConflict = 1)
    void insert(@d_2 FoodDetails foodDetails);

    @g_2
    void delete(@d_2 FoodDetails foodDetails);

    /**
     * `order` stays back-quoted because ORDER is an SQL keyword. Rows come highest order first,
     * and :pid is filled from the argument.
     */
    @z("SELECT * FROM foodDetails Where `pid`= :pid ORDER BY `order` DESC")
    @d_2
    List<FoodDetails> getByPid(int pid);
}
