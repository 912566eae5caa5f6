/*
 * Implements the favorite-location queries on top of a RoomDatabase. The constructor builds a
 * reusable delete statement and an insert adapter once. Writes run inside explicit transactions,
 * and reads return LiveData that the database's invalidation tracker re-queries whenever
 * favorite_locations changes. Each read binds the userId into a pooled query once, and every later
 * re-run reuses that query.
 */
package com.selrovio.mobileapp.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrovio.mobileapp.data.FavoriteLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of FavoriteLocationDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteLocationDao_Impl implements FavoriteLocationDao {
  private final RoomDatabase __db;

  // Compiled once and shared; each acquire must be matched by a release so later calls can reuse
  // the statement.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<FavoriteLocation> __insertionAdapterOfFavoriteLocation;

  public FavoriteLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_locations WHERE userId = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfFavoriteLocation = new EntityInsertionAdapter<FavoriteLocation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_locations` (`userId`,`locationId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteLocation value) {
        // Bind positions follow the column list in createQuery: 1 is userId, 2 is locationId.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getLocationId());
      }
    };
  }

  @Override
  public void clearTable(final int userId) {
    // Blocking write; the assertion guards against it being called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    // The transaction ends in finally. A failed delete rolls back because setTransactionSuccessful
    // was never reached, and the statement is released back for reuse either way.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void saveFavoriteLocations(final List<FavoriteLocation> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each list element in turn within one transaction, so an exception part-way leaves
      // none of the batch saved; an empty list commits nothing.
      __insertionAdapterOfFavoriteLocation.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FavoriteLocation>> getFavoriteLocations(final int userId) {
    final String _sql = "SELECT * FROM favorite_locations WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The false flag means the callable is not wrapped in a transaction. The tracker reruns it
    // whenever favorite_locations is written and pushes a fresh list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorite_locations"}, false, new Callable<List<FavoriteLocation>>() {
      @Override
      public List<FavoriteLocation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          // Sized from the row count up front; zero matching rows yields an empty list, never
          // null.
          final List<FavoriteLocation> _result = new ArrayList<FavoriteLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteLocation _item;
            _item = new FavoriteLocation();
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpLocationId;
            _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.setLocationId(_tmpLocationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query must outlive a single run, since each invalidation runs it again, so it
        // goes back to the pool only when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Integer>> getFavoriteLocationsIds(final int userId) {
    final String _sql = "SELECT locationId FROM favorite_locations WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorite_locations"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // Reads column 0, the only selected column; a NULL locationId becomes a null element
            // rather than being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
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
