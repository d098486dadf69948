/*
 * Stores and reads food category rows in the foodCategory table through Room. The constructor
 * builds three statement adapters on the shared RoomDatabase: insert-or-replace, delete by id and
 * update by id. Each write method runs one adapter inside its own transaction.
 * getAllFoodCategories runs a plain SELECT and maps each row into a FoodCategoryBean by column
 * name. Every method first asserts that it is not called inside a suspending Room transaction.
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

import com.evvetec.bratenix.bean.FoodCategoryBean;

import java.util.ArrayList;
import java.util.List;

public final class FoodCategoryDaoImpl implements FoodCategoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FoodCategoryBean> __insertAdapterOfFoodCategoryBean;

  public final EntityDeletionOrUpdateAdapter<FoodCategoryBean> __deleteAdapterOfFoodCategoryBean;

  public final EntityDeletionOrUpdateAdapter<FoodCategoryBean> __updateAdapterOfFoodCategoryBean;

  public FoodCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFoodCategoryBean = new EntityInsertionAdapter<FoodCategoryBean>(__db) {
      @Override
      public String createQuery() {
        // nullif passes an id of 0 to SQLite as NULL rather than 0, so 0 acts as "no id yet". Any
        // other id replaces an existing row with that id.
        return "INSERT OR REPLACE INTO `foodCategory` (`id`,`res`,`res1`,`title`,`name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodCategoryBean value) {
        // Placeholders are 1-based and follow the column order of the INSERT. The id is always
        // bound as a number, while each string field binds SQL NULL when the bean value is null.
        stmt.bindLong(1, value.getId());
        if (value.getRes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRes());
        }
        if (value.getRes1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRes1());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
      }
    };
    this.__deleteAdapterOfFoodCategoryBean = new EntityDeletionOrUpdateAdapter<FoodCategoryBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `foodCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodCategoryBean value) {
        // Only the id is bound, so the bean's other fields play no part in choosing the row. A
        // bean whose id matches no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFoodCategoryBean = new EntityDeletionOrUpdateAdapter<FoodCategoryBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful in
        // update, so the change is rolled back.
        return "UPDATE OR ABORT `foodCategory` SET `id` = ?,`res` = ?,`res1` = ?,`title` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodCategoryBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getRes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRes());
        }
        if (value.getRes1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRes1());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // The sixth placeholder is the WHERE id, bound again from the same getter. The row is
        // matched by its current id, and that id is rewritten to the same value.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void update(final FoodCategoryBean foodCategory) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the adapter returns normally. If it throws,
    // endTransaction in the finally block rolls the write back and the exception reaches the
    // caller.
    __db.beginTransaction();
    try {
      __updateAdapterOfFoodCategoryBean.handle(foodCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final FoodCategoryBean foodCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfFoodCategoryBean.insert(foodCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FoodCategoryBean foodCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapterOfFoodCategoryBean.handle(foodCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FoodCategoryBean> getAllFoodCategories() {
    final String _sql = "SELECT * FROM foodCategory";
    // Takes a pooled query object with zero arguments. It must be released after the cursor
    // closes, which the finally block does even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop, and a missing column throws instead of
      // reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
      final int _cursorIndexOfRes1 = CursorUtil.getColumnIndexOrThrow(_cursor, "res1");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is presized to the row count. An empty table yields an empty list, not null.
      final List<FoodCategoryBean> _result = new ArrayList<FoodCategoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FoodCategoryBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRes;
        _tmpRes = _cursor.getString(_cursorIndexOfRes);
        final String _tmpRes1;
        _tmpRes1 = _cursor.getString(_cursorIndexOfRes1);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        // Text columns holding SQL NULL come back as null. The constructor takes the values in the
        // order id, res, res1, title, name.
        _item = new FoodCategoryBean(_tmpId,_tmpRes,_tmpRes1,_tmpTitle,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
