/*
 * Opens the SQLite database behind MyDatabase with the three tables foodCategory, foodDetails and
 * account at schema version 1. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates the tables, then opens the file through the factory from the
 * DatabaseConfiguration. createInvalidationTracker names the same three tables so observers hear
 * of writes, clearAllTables empties them, and each DAO getter creates its DAO once and afterwards
 * returns that instance. Table definitions appear in createAllTables, in onValidateSchema and in
 * the entity classes, and all three must agree.
 */
package com.evvetec.bratenix.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.AccountDao;
import app.db.dao.AccountDaoImpl;
import app.db.dao.FoodCategoryDao;
import app.db.dao.FoodCategoryDaoImpl;
import app.db.dao.FoodDetailsDao;
import app.db.dao.FoodDetailsDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder(...).build() loads for MyDatabase, written in the shape
 * room-compiler 2.3 gives it. It hands out the DAO implementations in app.db.dao.
 */
public final class MyDatabase_Impl extends MyDatabase {
  /**
   * volatile makes a DAO written under the lock visible to threads that read it on the unlocked
   * fast path.
   */
  private volatile AccountDao _accountDao;

  private volatile FoodCategoryDao _foodCategoryDao;

  private volatile FoodDetailsDao _foodDetailsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The same hash string is passed below as identity and
    // legacy hash and must equal the value createAllTables writes to room_master_table; Room
    // compares the stored one on open to notice a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT means SQLite never reuses the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `foodCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `res` TEXT, `res1` TEXT, `title` TEXT, `name` TEXT)");
        // Backticks quote every name, which matters for the keyword column order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `foodDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `res` TEXT, `title` TEXT, `order` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `local_img` TEXT)");
        // NOT NULL appears only on columns backed by Java int fields, aId and pid; every String
        // field becomes a nullable TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`aId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `res` TEXT, `title` TEXT, `typeDetail` TEXT, `money` TEXT, `time` TEXT, `buyUnitPrice` TEXT, `buyNumber` TEXT, `descContent` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id when the tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6df209b54b8d0a566f72698dd877568e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration; the callbacks are told only after all three tables are
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `foodCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `foodDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `account`");
        // Callbacks are optional on the builder, hence the null check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is set up and before the callbacks run, so an onOpen callback
        // already finds the database in place.
        mDatabase = _db;
        // Sets up the tracking that feeds the InvalidationTracker on this connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops full-text search sync triggers before a migration; with no FTS tables here it
        // finds none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No FTS tables or views exist, so nothing is rebuilt after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity equals the column count. Column arguments are name, type affinity,
        // not-null, position in the primary key (0 when not part of it), default value and the
        // origin of the definition.
        final HashMap<String, TableInfo.Column> _columnsFoodCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsFoodCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodCategory.put("res", new TableInfo.Column("res", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodCategory.put("res1", new TableInfo.Column("res1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFoodCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFoodCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoodCategory = new TableInfo("foodCategory", _columnsFoodCategory, _foreignKeysFoodCategory, _indicesFoodCategory);
        // Reads the live table's columns, foreign keys and indices from SQLite.
        final TableInfo _existingFoodCategory = TableInfo.read(_db, "foodCategory");
        // Any difference, such as a missing column or a changed NOT NULL, fails validation, and
        // Room refuses the database with this expected-versus-found message.
        if (! _infoFoodCategory.equals(_existingFoodCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "foodCategory(com.evvetec.bratenix.bean.FoodCategoryBean).\n"
                  + " Expected:\n" + _infoFoodCategory + "\n"
                  + " Found:\n" + _existingFoodCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsFoodDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsFoodDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodDetails.put("res", new TableInfo.Column("res", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL because FoodDetails.order is an int.
        _columnsFoodDetails.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodDetails.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodDetails.put("local_img", new TableInfo.Column("local_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFoodDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFoodDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoodDetails = new TableInfo("foodDetails", _columnsFoodDetails, _foreignKeysFoodDetails, _indicesFoodDetails);
        final TableInfo _existingFoodDetails = TableInfo.read(_db, "foodDetails");
        if (! _infoFoodDetails.equals(_existingFoodDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "foodDetails(com.evvetec.bratenix.bean.FoodDetails).\n"
                  + " Expected:\n" + _infoFoodDetails + "\n"
                  + " Found:\n" + _existingFoodDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(10);
        _columnsAccount.put("aId", new TableInfo.Column("aId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("res", new TableInfo.Column("res", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("typeDetail", new TableInfo.Column("typeDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("money", new TableInfo.Column("money", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column is buyUnitPrice although the field is unitPrice, because of @ColumnInfo on
        // AccountMenuBean.
        _columnsAccount.put("buyUnitPrice", new TableInfo.Column("buyUnitPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("buyNumber", new TableInfo.Column("buyNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("descContent", new TableInfo.Column("descContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "account");
        if (! _infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(com.evvetec.bratenix.bean.AccountMenuBean).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // Reached only when all three tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6df209b54b8d0a566f72698dd877568e", "6df209b54b8d0a566f72698dd877568e");
    // The file name comes from the builder; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration opens the file, so a factory set on the builder takes
    // effect here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these three tables notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "foodCategory","foodDetails","account");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together; an exception before setTransactionSuccessful makes
      // endTransaction roll them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `foodCategory`");
      _db.execSQL("DELETE FROM `foodDetails`");
      _db.execSQL("DELETE FROM `account`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before VACUUM rewrites it; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this is skipped while an outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountDao getAccountDao() {
    // Lock-free return once the DAO exists.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null create only one DAO.
        if(_accountDao == null) {
          _accountDao = new AccountDaoImpl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public FoodCategoryDao getFoodCategoryDao() {
    if (_foodCategoryDao != null) {
      return _foodCategoryDao;
    } else {
      synchronized(this) {
        // Same double-checked creation as getAccountDao.
        if(_foodCategoryDao == null) {
          _foodCategoryDao = new FoodCategoryDaoImpl(this);
        }
        return _foodCategoryDao;
      }
    }
  }

  @Override
  public FoodDetailsDao getFoodDetailsDao() {
    if (_foodDetailsDao != null) {
      return _foodDetailsDao;
    } else {
      synchronized(this) {
        if(_foodDetailsDao == null) {
          _foodDetailsDao = new FoodDetailsDaoImpl(this);
        }
        return _foodDetailsDao;
      }
    }
  }
}
