/*
 * Runs each account query by hand against a RoomDatabase: it acquires a pooled statement, binds
 * arguments in placeholder order, walks the cursor into beans, and closes the cursor and releases
 * the statement in finally blocks. Inserts go through an insertion adapter inside a transaction.
 * The monthly summary reads the grouped rows twice: the first pass collects each year-month key
 * into a map of empty lists, fillAccountsByTime fills those lists from a second query, and the
 * second pass builds one AccountYearMenuBean per row. The summary and the yesterday total run
 * inside a transaction; the other reads do not.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvetec.bratenix.bean.AccountMenuBean;
import com.evvetec.bratenix.bean.AccountYearMenuBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AccountDaoImpl implements AccountDao {
  /**
   * Every statement and transaction in this class runs on this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert; it supplies the SQL and binds one bean per
   * call.
   */
  private final EntityInsertionAdapter<AccountMenuBean> __insertionAdapterOfAccountMenuBean;

  public AccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountMenuBean = new EntityInsertionAdapter<AccountMenuBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an aId of 0, so a bean that was never given an id
        // does not insert a literal 0 key; OR REPLACE makes SQLite delete any row that conflicts
        // on a unique key before inserting.
        return "INSERT OR REPLACE INTO `account` (`aId`,`pid`,`res`,`title`,`typeDetail`,`money`,`time`,`buyUnitPrice`,`buyNumber`,`descContent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountMenuBean value) {
        // Indexes are 1-based and follow the column order in createQuery above, so adding a column
        // means shifting every index after it.
        stmt.bindLong(1, value.getAId());
        stmt.bindLong(2, value.getPid());
        // bindString does not accept null, so each nullable string field is bound with bindNull
        // when absent; the same pattern repeats for indexes 3 to 10.
        if (value.getRes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRes());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getTypeDetail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeDetail());
        }
        if (value.getMoney() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMoney());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnitPrice());
        }
        if (value.getBuyNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBuyNumber());
        }
        if (value.getDescContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescContent());
        }
      }
    };
  }

  @Override
  public void insert(AccountMenuBean accountMenu) {
    // Refuses to run while this thread is inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if it returns normally: setTransactionSuccessful is skipped on an
    // exception, and endTransaction in finally then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountMenuBean.insert(accountMenu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AccountYearMenuBean> getYearlyMonthSummaries() {
    final String _sql = "SELECT STRFTIME('%Y%m', datetime(`time`/1000, 'unixepoch'))  as times ,sum(money) as moneys FROM account group by STRFTIME('%Y%m', datetime(time/1000, 'unixepoch'))";
    // No bind arguments; the pooled statement goes back via release in the inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Holds one transaction across the grouped query and the follow-up lookup in
    // fillAccountsByTime, so both read the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
        final int _cursorIndexOfMoneys = CursorUtil.getColumnIndexOrThrow(_cursor, "moneys");
        // Keyed by the grouped year-month string from the times column; each value starts empty
        // and is filled in place by fillAccountsByTime.
        final ArrayMap<String, ArrayList<AccountMenuBean>> _collectionMAccounts = new ArrayMap<String, ArrayList<AccountMenuBean>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfTimes);
          // GROUP BY already yields one row per key; the check just keeps a single list per key.
          if (_collectionMAccounts.get(_tmpKey) == null) {
            _collectionMAccounts.put(_tmpKey, new ArrayList<AccountMenuBean>());
          }
        }
        // Rewinds to before the first row so the second loop reads every row again; without it the
        // cursor stays past the end and the result is empty.
        _cursor.moveToPosition(-1);
        // Must run before the second pass, because each summary bean is built with the list found
        // in the map at that point.
        fillAccountsByTime(_collectionMAccounts);
        final List<AccountYearMenuBean> _result = new ArrayList<AccountYearMenuBean>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AccountYearMenuBean _item;
          final String _tmpTimes;
          _tmpTimes = _cursor.getString(_cursorIndexOfTimes);
          final String _tmpMoneys;
          _tmpMoneys = _cursor.getString(_cursorIndexOfMoneys);
          ArrayList<AccountMenuBean> _tmpMAccountsCollection;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfTimes);
          _tmpMAccountsCollection = _collectionMAccounts.get(_tmpKey_1);
          // A key missing from the map gets a fresh empty list, so every summary holds a non-null
          // list.
          if (_tmpMAccountsCollection == null) {
            _tmpMAccountsCollection = new ArrayList<>();
          }
          _item = new AccountYearMenuBean(_tmpTimes,_tmpMoneys,_tmpMAccountsCollection);
          _result.add(_item);
        }
        // Marked successful only after every row is read; the transaction ends in the outer
        // finally, after the cursor is closed and the statement released.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AccountMenuBean> getAccountsByPidAndMonth(int pid, long time) {
    final String _sql = "SELECT * FROM account Where `pid`=? and  datetime(`time`/1000,'unixepoch','start of month') = datetime(?/1000,'unixepoch','start of month') order by time DESC";
    // Two arguments, bound in placeholder order: pid first, then the millisecond time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, pid);
    _statement.bindLong(2, time);
    __db.assertNotSuspendingTransaction();
    // A single query, so no transaction is opened here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is required here; getColumnIndexOrThrow throws if the result lacks it.
      final int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDetail");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The buyUnitPrice column feeds setUnitPrice, so the column name and the bean's property
      // name differ.
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyUnitPrice");
      final int _cursorIndexOfBuyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "buyNumber");
      final int _cursorIndexOfDescContent = CursorUtil.getColumnIndexOrThrow(_cursor, "descContent");
      final List<AccountMenuBean> _result = new ArrayList<AccountMenuBean>(_cursor.getCount());
      // One new bean per row, filled column by column; the list keeps the query's newest-first
      // order.
      while (_cursor.moveToNext()) {
        final AccountMenuBean _item;
        _item = new AccountMenuBean();
        final int _tmpAId;
        _tmpAId = _cursor.getInt(_cursorIndexOfAId);
        _item.setAId(_tmpAId);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final String _tmpRes;
        _tmpRes = _cursor.getString(_cursorIndexOfRes);
        _item.setRes(_tmpRes);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpTypeDetail;
        _tmpTypeDetail = _cursor.getString(_cursorIndexOfTypeDetail);
        _item.setTypeDetail(_tmpTypeDetail);
        final String _tmpMoney;
        _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final String _tmpBuyNumber;
        _tmpBuyNumber = _cursor.getString(_cursorIndexOfBuyNumber);
        _item.setBuyNumber(_tmpBuyNumber);
        final String _tmpDescContent;
        _tmpDescContent = _cursor.getString(_cursorIndexOfDescContent);
        _item.setDescContent(_tmpDescContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AccountMenuBean> getAccountsByMonth(long time) {
    final String _sql = "SELECT * FROM account Where datetime(`time`/1000,'unixepoch','start of month') = datetime(?/1000,'unixepoch','start of month') order by time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDetail");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyUnitPrice");
      final int _cursorIndexOfBuyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "buyNumber");
      final int _cursorIndexOfDescContent = CursorUtil.getColumnIndexOrThrow(_cursor, "descContent");
      final List<AccountMenuBean> _result = new ArrayList<AccountMenuBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AccountMenuBean _item;
        _item = new AccountMenuBean();
        final int _tmpAId;
        _tmpAId = _cursor.getInt(_cursorIndexOfAId);
        _item.setAId(_tmpAId);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final String _tmpRes;
        _tmpRes = _cursor.getString(_cursorIndexOfRes);
        _item.setRes(_tmpRes);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpTypeDetail;
        _tmpTypeDetail = _cursor.getString(_cursorIndexOfTypeDetail);
        _item.setTypeDetail(_tmpTypeDetail);
        final String _tmpMoney;
        _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final String _tmpBuyNumber;
        _tmpBuyNumber = _cursor.getString(_cursorIndexOfBuyNumber);
        _item.setBuyNumber(_tmpBuyNumber);
        final String _tmpDescContent;
        _tmpDescContent = _cursor.getString(_cursorIndexOfDescContent);
        _item.setDescContent(_tmpDescContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getMoneySumByMonth(long time) {
    final String _sql = "SELECT sum(money) FROM account Where datetime(`time`/1000,'unixepoch','start of month') = datetime(?/1000,'unixepoch','start of month')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getYesterdayMoneySum() {
    // The window runs from one second after the start of yesterday to one second before the start
    // of today, both taken from 'now' in UTC; for a current time anywhere on day D, it covers D-1
    // 00:00:01 through D-1 23:59:59.
    final String _sql = "SELECT sum(money) FROM account Where datetime(`time`/1000,'unixepoch') between datetime('now','start of day','-1 days','+1 seconds') and  datetime('now','start of day','-1 seconds')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The value is read before setTransactionSuccessful; on an exception the transaction ends
    // without it.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final String _result;
        if(_cursor.moveToFirst()) {
          final String _tmp;
          _tmp = _cursor.getString(0);
          _result = _tmp;
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Appends to each list in the map every account row whose time equals that list's key, querying
   * at most 999 keys at a time.
   */
  private void fillAccountsByTime(final ArrayMap<String, ArrayList<AccountMenuBean>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to look up, and no statement is built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 bind arguments
    if (_map.size() > 999) {
      // 999 matches SQLite's long-standing default limit on bound parameters per statement.
      // Example: 2,500 keys recurse as batches of 999, 999 and 502; each batch map shares the
      // caller's list objects, so rows added in a batch appear in the original map.
      ArrayMap<String, ArrayList<AccountMenuBean>> _tmpInnerMap = new ArrayMap<String, ArrayList<AccountMenuBean>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fillAccountsByTime(_tmpInnerMap);
          // A fresh map for the next batch; the full one was already processed by the recursive
          // call.
          _tmpInnerMap = new ArrayMap<String, ArrayList<AccountMenuBean>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch, which is empty only when the size is an exact multiple of
      // 999.
      if(_tmpIndex > 0) {
        fillAccountsByTime(_tmpInnerMap);
      }
      // Returns so the oversized map is never queried as a whole.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `aId`,`pid`,`res`,`title`,`typeDetail`,`money`,`time`,`buyUnitPrice`,`buyNumber`,`descContent` FROM `account` WHERE `time` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated placeholder per key, so three keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order; an IN list does not depend on order.
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, which never equals any value in SQL, so that key's list stays
      // empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here; when called from getYearlyMonthSummaries, that method's
    // transaction covers this query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for an absent column; without the key column no row can be
      // matched, so nothing is filled.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "time");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAId = CursorUtil.getColumnIndex(_cursor, "aId");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndex(_cursor, "pid");
      final int _cursorIndexOfRes = CursorUtil.getColumnIndex(_cursor, "res");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfTypeDetail = CursorUtil.getColumnIndex(_cursor, "typeDetail");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndex(_cursor, "money");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndex(_cursor, "buyUnitPrice");
      final int _cursorIndexOfBuyNumber = CursorUtil.getColumnIndex(_cursor, "buyNumber");
      final int _cursorIndexOfDescContent = CursorUtil.getColumnIndex(_cursor, "descContent");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose time string is not one of the requested keys are skipped.
        final ArrayList<AccountMenuBean> _tmpMAccountsCollection = _map.get(_tmpKey);
        if (_tmpMAccountsCollection != null) {
          final AccountMenuBean _item_1;
          _item_1 = new AccountMenuBean();
          final int _tmpAId;
          // Each column is optional here: a field whose column is absent keeps the bean's default
          // value.
          if(_cursorIndexOfAId != -1) {
            _tmpAId = _cursor.getInt(_cursorIndexOfAId);
            _item_1.setAId(_tmpAId);
          }
          final int _tmpPid;
          if(_cursorIndexOfPid != -1) {
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            _item_1.setPid(_tmpPid);
          }
          final String _tmpRes;
          if(_cursorIndexOfRes != -1) {
            _tmpRes = _cursor.getString(_cursorIndexOfRes);
            _item_1.setRes(_tmpRes);
          }
          final String _tmpTitle;
          if(_cursorIndexOfTitle != -1) {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item_1.setTitle(_tmpTitle);
          }
          final String _tmpTypeDetail;
          if(_cursorIndexOfTypeDetail != -1) {
            _tmpTypeDetail = _cursor.getString(_cursorIndexOfTypeDetail);
            _item_1.setTypeDetail(_tmpTypeDetail);
          }
          final String _tmpMoney;
          if(_cursorIndexOfMoney != -1) {
            _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
            _item_1.setMoney(_tmpMoney);
          }
          final String _tmpTime;
          if(_cursorIndexOfTime != -1) {
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item_1.setTime(_tmpTime);
          }
          final String _tmpUnitPrice;
          if(_cursorIndexOfUnitPrice != -1) {
            _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
            _item_1.setUnitPrice(_tmpUnitPrice);
          }
          final String _tmpBuyNumber;
          if(_cursorIndexOfBuyNumber != -1) {
            _tmpBuyNumber = _cursor.getString(_cursorIndexOfBuyNumber);
            _item_1.setBuyNumber(_tmpBuyNumber);
          }
          final String _tmpDescContent;
          if(_cursorIndexOfDescContent != -1) {
            _tmpDescContent = _cursor.getString(_cursorIndexOfDescContent);
            _item_1.setDescContent(_tmpDescContent);
          }
          // Added straight into the caller's list, which is how results reach
          // getYearlyMonthSummaries.
          _tmpMAccountsCollection.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return above.
      _cursor.close();
    }
  }
}
