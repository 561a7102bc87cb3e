/*
 * Stores LocationBean rows in the SQLite table t_location through Room. One adapter inserts or
 * replaces a row, another deletes a row by id, and a shared statement empties the table. Each
 * write runs in its own transaction on the calling thread. getLocationHistory returns a LiveData
 * that reloads the whole table, highest id first, whenever Room sees t_location change. Booleans
 * are stored as integers and null strings as SQL NULL, and the read path reverses both mappings.
 */
package com.wellemex.libdatarepository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellemex.libdatarepository.bean.LocationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LocationDao_Impl implements LocationDao {
  /**
   * The one database that every statement, transaction and invalidation tracker here belongs to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationBean> __insertionAdapterOfLocationBean;

  private final EntityDeletionOrUpdateAdapter<LocationBean> __deletionAdapterOfLocationBean;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  /**
   * Only builds the statement holders; no SQL runs until a DAO method is called.
   */
  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationBean = new EntityInsertionAdapter<LocationBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, and any other id is inserted as given. OR REPLACE
        // makes a row with the same id take the place of the old one.
        return "INSERT OR REPLACE INTO `t_location` (`date`,`mileage`,`time`,`speed`,`id`,`checked`,`visibility`) VALUES (?,?,?,?,nullif(?, 0),?,?)";
      }

      // Positions 1 to 7 follow the column list of the INSERT. For example, date "a", mileage
      // null, id 5, checked true and visibility false bind "a", NULL, …, 5, 1, 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, LocationBean value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getMileage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMileage());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpeed());
        }
        // The id is bound without a null check, since it is read as a number; an id of 0 reaches
        // the nullif in the query.
        stmt.bindLong(5, value.getId());
        final int _tmp;
        // true is stored as 1 and false as 0; the read path maps any non-zero value back to true.
        _tmp = value.getChecked() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVisibility() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__deletionAdapterOfLocationBean = new EntityDeletionOrUpdateAdapter<LocationBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_location` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationBean value) {
        // Only the id is bound, so the bean's other fields play no part, and an id that matches no
        // row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of t_location is deleted.
        final String _query = "DELETE FROM t_location";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocationBean locationBean) {
    // Room rejects this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationBean.insert(locationBean);
      // Marking success before endTransaction commits the insert; if the insert throws,
      // endTransaction runs without it and rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(LocationBean locationBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationBean.handle(locationBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so later calls can
    // reuse the same compiled statement even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LocationBean>> getLocationHistory() {
    final String _sql = "SELECT * FROM t_location ORDER BY id DESC";
    // The query has no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the query whenever Room reports a change to the t_location table. The false flag
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_location"}, false, new Callable<List<LocationBean>>() {
      @Override
      public List<LocationBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, and a missing column throws, so renaming a
          // column breaks this read.
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          // An empty table gives an empty list, never null.
          final List<LocationBean> _result = new ArrayList<LocationBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationBean _item;
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMileage;
            if (_cursor.isNull(_cursorIndexOfMileage)) {
              _tmpMileage = null;
            } else {
              _tmpMileage = _cursor.getString(_cursorIndexOfMileage);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChecked);
            // Any non-zero integer counts as true; for example, 2 reads as true.
            _tmpChecked = _tmp != 0;
            final boolean _tmpVisibility;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisibility);
            _tmpVisibility = _tmp_1 != 0;
            // The arguments must stay in the order of LocationBean's constructor: date, mileage,
            // time, speed, id, checked, visibility.
            _item = new LocationBean(_tmpDate,_tmpMileage,_tmpTime,_tmpSpeed,_tmpId,_tmpChecked,_tmpVisibility);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, since every column maps to a string, int or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
