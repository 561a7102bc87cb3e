/*
 * Implements a Room database with a single table, t_location, and one DAO. createOpenHelper wires
 * a RoomOpenHelper at schema version 4 whose delegate creates, drops and validates that table. It
 * also records an identity hash in room_master_table, which Room checks on open to notice schema
 * changes. On open, the live connection is stored and the invalidation tracker started before user
 * callbacks run; the tracker watches t_location, so query observers learn of writes. location()
 * lazily builds one LocationDao_Impl shared by all callers, and clearAllTables empties the table
 * off the main thread.
 */
package com.wellemex.libdatarepository.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.wellemex.libdatarepository.dao.LocationDao;
import com.wellemex.libdatarepository.dao.LocationDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so the double-checked init in location() publishes a fully built DAO to other
  // threads.
  private volatile LocationDao _locationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 4 is the schema version. A file at another version goes through migration, where
    // RoomOpenHelper calls onPreMigrate, then onValidateSchema, then onPostMigrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT, so ids of deleted rows are not reused. checked and visibility are
        // NOT NULL integers, while the four TEXT columns accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_location` (`date` TEXT, `mileage` TEXT, `time` TEXT, `speed` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checked` INTEGER NOT NULL, `visibility` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the identity hash passed to RoomOpenHelper below. If it
        // differs, opening an existing file reports a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1f3c0de5b7e4d2a9c8b6e0f1d2c3b4a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only on a destructive migration. Each callback's onDestructiveMigration sees the
        // database after the table is already gone.
        db.execSQL("DROP TABLE IF EXISTS `t_location`");
        // mCallbacks is read once into a local, so the null check and the loop use the same
        // reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised and before user onOpen
        // callbacks, so both work with an open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears any FTS sync triggers before migration steps run; t_location is not an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of t_location. Three INTEGER columns are non-null, id holds primary-key
        // position 1, and no column has a default. A difference in type, nullability or key
        // position fails the check.
        final HashMap<String, TableInfo.Column> _columnsLocationBean = new HashMap<String, TableInfo.Column>(7);
        _columnsLocationBean.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationBean.put("mileage", new TableInfo.Column("mileage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationBean.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationBean.put("speed", new TableInfo.Column("speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationBean.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationBean.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationBean = new TableInfo("t_location", _columnsLocationBean, _foreignKeysLocationBean, _indicesLocationBean);
        final TableInfo _existingLocationBean = TableInfo.read(db, "t_location");
        // Example: a file whose checked column was created nullable reads back notNull false, so
        // equals fails. The message then carries both the expected and found descriptions.
        if (!_infoLocationBean.equals(_existingLocationBean)) {
          return new RoomOpenHelper.ValidationResult(false, "t_location(com.wellemex.libdatarepository.bean.LocationBean).\n"
                  + " Expected:\n" + _infoLocationBean + "\n"
                  + " Found:\n" + _existingLocationBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1f3c0de5b7e4d2a9c8b6e0f1d2c3b4a", "5f0e8d7c6b5a49382716f5e4d3c2b1a0");
    // The helper takes its file name and the Room callback from config; a null config.name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only t_location is tracked, with no shadow tables or views, so change notifications exist
    // for that table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_location");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running the delete in Room's transaction lets endTransaction notify t_location observers.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_location`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after endTransaction, even when the delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had one open around this call, the
      // file is simply not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO class, this lists the converter classes each DAO needs, so Room can check they
    // were supplied to its builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so this set is empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty whatever specs are passed.
    return new ArrayList<Migration>();
  }

  @Override
  public LocationDao location() {
    // The unsynchronized read serves the common case. The second check inside the lock stops two
    // threads that both saw null from building two DAOs.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }
}
