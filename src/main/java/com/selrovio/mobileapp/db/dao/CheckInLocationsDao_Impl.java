/*
 * Backs CheckInLocationsDao with the check_in_locations table through RoomDatabase. saveLocations
 * pushes each CheckInLocation through one reusable insertion adapter inside a transaction.
 * getAllLocations wraps a stored query in LiveData that the invalidation tracker re-runs whenever
 * check_in_locations changes, so a committed save refreshes observers. The nullable Boolean
 * enabled travels as an integer column in both directions.
 */
package com.selrovio.mobileapp.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrovio.mobileapp.data.CheckInLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of CheckInLocationsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInLocationsDao_Impl implements CheckInLocationsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CheckInLocation> __insertionAdapterOfCheckInLocation;

  public CheckInLocationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO; the adapter compiles the INSERT OR REPLACE once and binds each entity
    // into it, so a row clashing on the table's key is deleted and rewritten rather than failing.
    this.__insertionAdapterOfCheckInLocation = new EntityInsertionAdapter<CheckInLocation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `check_in_locations` (`id`,`name`,`enabled`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckInLocation value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Integer _tmp_2;
        // Three-way mapping: true becomes 1, false becomes 0 and null stays SQL NULL, so an unset
        // flag stays distinct from a disabled one.
        _tmp_2 = value.getEnabled() == null ? null : (value.getEnabled() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
      }
    };
  }

  @Override
  public void saveLocations(final List<CheckInLocation> locations) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if any insert throws, endTransaction in finally runs without
    // the success mark and rolls the whole list back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckInLocation.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CheckInLocation>> getAllLocations() {
    final String _sql = "SELECT * FROM check_in_locations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is kept for the LiveData's lifetime and re-executed on every change to the
    // named table, so it is released in finalize rather than after the first run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_locations"}, false, new Callable<List<CheckInLocation>>() {
      @Override
      public List<CheckInLocation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final List<CheckInLocation> _result = new ArrayList<CheckInLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckInLocation _item;
            _item = new CheckInLocation();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Boolean _tmpEnabled;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmpEnabled = null;
            } else {
              // Any nonzero value reads as true; for example, a stored 2 gives true, while NULL
              // gives null.
              _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
            }
            _item.setEnabled(_tmpEnabled);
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
}
