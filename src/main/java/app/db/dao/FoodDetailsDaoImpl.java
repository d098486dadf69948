package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evvetec.bratenix.bean.FoodDetails;

import e.b0.a.g_2;
import e.z.f0;
import e.z.j_2;
import e.z.k_2;
import e.z.u0.b;
import e.z.u0.c;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the foodDetails table. The SQL strings, bind indexes and cursor lookups all follow the
 * column list id, res, title, order, pid, local_img, and must change together.
 */
public final class FoodDetailsDaoImpl implements FoodDetailsDao {
  public final RoomDatabase __db;

  public final k_2<FoodDetails> __insertAdapterOfFoodDetails;

  public final j_2<FoodDetails> __deleteAdapterOfFoodDetails;

  public final j_2<FoodDetails> __updateAdapterOfFoodDetails;

  public FoodDetailsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFoodDetails = new k_2<FoodDetails>(__db) {
      @Override
      public String d() {
        // nullif(?, 0) stores an id of 0 as NULL, so an unsaved item with id 0 does not write key
        // 0. A non-zero id that already exists has its row replaced.
        return "INSERT OR REPLACE INTO `foodDetails` (`id`,`res`,`title`,`order`,`pid`,`local_img`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void g(g_2 stmt, FoodDetails value) {
        stmt.bindLong(1, value.getId());
        if (value.getRes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRes());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // order and pid are ints and are always bound as numbers, so those columns never get NULL
        // from here.
        stmt.bindLong(4, value.getOrder());
        stmt.bindLong(5, value.getPid());
        if (value.getLocal_img() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocal_img());
        }
      }
    };
    this.__deleteAdapterOfFoodDetails = new j_2<FoodDetails>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `foodDetails` WHERE `id` = ?";
      }

      @Override
      public void g(g_2 stmt, FoodDetails value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFoodDetails = new j_2<FoodDetails>(__db) {
      @Override
      public String d() {
        // Unlike the category update, a constraint conflict here deletes the clashing row and goes
        // on instead of aborting. Placeholder 7 picks the row by the same id bound at 1, so the
        // key never moves.
        return "UPDATE OR REPLACE `foodDetails` SET `id` = ?,`res` = ?,`title` = ?,`order` = ?,`pid` = ?,`local_img` = ? WHERE `id` = ?";
      }

      @Override
      public void g(g_2 stmt, FoodDetails value) {
        stmt.bindLong(1, value.getId());
        if (value.getRes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRes());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getOrder());
        stmt.bindLong(5, value.getPid());
        if (value.getLocal_img() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocal_img());
        }
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public List<FoodDetails> getAll() {
    final String _sql = "SELECT * FROM foodDetails";
    final f0 _statement = f0.d(_sql, 0);
    __db.b();
    final Cursor _cursor = c.d(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once per query, so the loop reads each column from a fixed
      // slot whatever order SELECT * uses.
      final int _cursorIndexOfId = b.c(_cursor, "id");
      final int _cursorIndexOfRes = b.c(_cursor, "res");
      final int _cursorIndexOfTitle = b.c(_cursor, "title");
      final int _cursorIndexOfOrder = b.c(_cursor, "order");
      final int _cursorIndexOfPid = b.c(_cursor, "pid");
      final int _cursorIndexOfLocalImg = b.c(_cursor, "local_img");
      final List<FoodDetails> _result = new ArrayList<FoodDetails>(_cursor.getCount());
      // Each row builds a fresh FoodDetails through its setters. String columns holding NULL come
      // back as null.
      while(_cursor.moveToNext()) {
        final FoodDetails _item;
        _item = new FoodDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRes;
        _tmpRes = _cursor.getString(_cursorIndexOfRes);
        _item.setRes(_tmpRes);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final String _tmpLocal_img;
        _tmpLocal_img = _cursor.getString(_cursorIndexOfLocalImg);
        _item.setLocal_img(_tmpLocal_img);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a read throws.
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public void update(final FoodDetails foodCategory) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfFoodDetails.h(foodCategory);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void insert(final FoodDetails foodDetails) {
    __db.b();
    __db.c();
    try {
      __insertAdapterOfFoodDetails.i(foodDetails);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void delete(final FoodDetails foodDetails) {
    __db.b();
    __db.c();
    try {
      __deleteAdapterOfFoodDetails.h(foodDetails);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public List<FoodDetails> getByPid(final int pid) {
    // The single ? is filled from pid at index 1, and results are ordered by `order` descending. A
    // pid with no rows gives an empty list.
    final String _sql = "SELECT * FROM foodDetails Where `pid`= ? ORDER BY `order` DESC";
    final f0 _statement = f0.d(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    __db.b();
    final Cursor _cursor = c.d(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.c(_cursor, "id");
      final int _cursorIndexOfRes = b.c(_cursor, "res");
      final int _cursorIndexOfTitle = b.c(_cursor, "title");
      final int _cursorIndexOfOrder = b.c(_cursor, "order");
      final int _cursorIndexOfPid = b.c(_cursor, "pid");
      final int _cursorIndexOfLocalImg = b.c(_cursor, "local_img");
      final List<FoodDetails> _result = new ArrayList<FoodDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FoodDetails _item;
        _item = new FoodDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRes;
        _tmpRes = _cursor.getString(_cursorIndexOfRes);
        _item.setRes(_tmpRes);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final String _tmpLocal_img;
        _tmpLocal_img = _cursor.getString(_cursorIndexOfLocalImg);
        _item.setLocal_img(_tmpLocal_img);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a read throws.
      _cursor.close();
      _statement.l();
    }
  }
}
