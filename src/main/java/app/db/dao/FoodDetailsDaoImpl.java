/*
 * Maps FoodDetails objects to and from the foodDetails table with Room. The constructor prepares
 * insert-or-replace, delete-by-id and update-or-replace statements on the shared database, and
 * insert, update and delete each run one of them in a transaction of its own. getAll and getByPid
 * read rows through a pooled query and fill each FoodDetails through its setters; they differ only
 * in the pid filter and the descending sort on order. Every method first asserts it is not inside
 * a suspending Room transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvetec.bratenix.bean.FoodDetails;

import java.util.ArrayList;
import java.util.List;

public final class FoodDetailsDaoImpl implements FoodDetailsDao {
  /**
   * Database shared by the three adapters and both queries.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FoodDetails> __insertAdapterOfFoodDetails;

  public final EntityDeletionOrUpdateAdapter<FoodDetails> __deleteAdapterOfFoodDetails;

  public final EntityDeletionOrUpdateAdapter<FoodDetails> __updateAdapterOfFoodDetails;

  public FoodDetailsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFoodDetails = new EntityInsertionAdapter<FoodDetails>(__db) {
      @Override
      public String createQuery() {
        // As for categories, nullif sends an id of 0 as NULL instead of 0.
        return "INSERT OR REPLACE INTO `foodDetails` (`id`,`res`,`title`,`order`,`pid`,`local_img`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodDetails value) {
        // order and pid are ints and always bound. res, title and local_img bind SQL NULL when the
        // bean value is null.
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
      }
    };
    this.__deleteAdapterOfFoodDetails = new EntityDeletionOrUpdateAdapter<FoodDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `foodDetails` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodDetails value) {
        // Delete matches on id alone.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFoodDetails = new EntityDeletionOrUpdateAdapter<FoodDetails>(__db) {
      @Override
      public String createQuery() {
        // Unlike the category update, OR REPLACE is used here. If the new values clash with a
        // unique constraint held by another row, SQLite deletes that row and the update goes
        // through instead of failing.
        return "UPDATE OR REPLACE `foodDetails` SET `id` = ?,`res` = ?,`title` = ?,`order` = ?,`pid` = ?,`local_img` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodDetails value) {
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
        // The seventh placeholder is the WHERE id; the same id is written to SET id, so the row
        // keeps its key.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public List<FoodDetails> getAll() {
    final String _sql = "SELECT * FROM foodDetails";
    // Pooled zero-argument query, released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfLocalImg = CursorUtil.getColumnIndexOrThrow(_cursor, "local_img");
      final List<FoodDetails> _result = new ArrayList<FoodDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FoodDetails _item;
        // Each row builds an empty FoodDetails and fills it field by field. Null text columns
        // become null fields.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final FoodDetails foodDetails) {
    __db.assertNotSuspendingTransaction();
    // Reaching setTransactionSuccessful commits the update. An exception from the adapter skips
    // that step, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      __updateAdapterOfFoodDetails.handle(foodDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final FoodDetails foodDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, inserting a bean whose id already exists overwrites that row instead of
      // throwing.
      __insertAdapterOfFoodDetails.insert(foodDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FoodDetails foodDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapterOfFoodDetails.handle(foodDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FoodDetails> getByPid(final int pid) {
    final String _sql = "SELECT * FROM foodDetails Where `pid`= ? ORDER BY `order` DESC";
    // One argument slot for pid. Placeholders are 1-based, so pid binds at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfLocalImg = CursorUtil.getColumnIndexOrThrow(_cursor, "local_img");
      // Rows keep the ORDER BY: with order values 3, 1 and 2 under one pid, the list holds them as
      // 3, 2, 1. A pid with no rows gives an empty list.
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
      // Closing the cursor before releasing the statement returns the query object to the pool
      // even if a getter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
