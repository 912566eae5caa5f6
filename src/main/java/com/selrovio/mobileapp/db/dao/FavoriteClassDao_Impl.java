/*
 * Keeps favorite classes per user in favorite_classes. The delete uses a SharedSQLiteStatement
 * compiled once and borrowed per call, and the batch save uses an insertion adapter; each is
 * wrapped in its own transaction. The two reads each bind userId into a query held by LiveData,
 * which the invalidation tracker re-runs when favorite_classes changes. Calling clearTable then
 * saveFavoriteClasses replaces a user's favorites, but as two separate transactions unless the
 * caller wraps them in one, so observers may briefly see the emptied list.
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

import com.selrovio.mobileapp.data.FavoriteClass;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of FavoriteClassDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteClassDao_Impl implements FavoriteClassDao {
  private final RoomDatabase __db;

  // Compiled DELETE reused across calls; acquire hands out the statement and release returns it,
  // so every acquire needs a matching release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<FavoriteClass> __insertionAdapterOfFavoriteClass;

  public FavoriteClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_classes WHERE userId = ?";
        return _query;
      }
    };
    // userId, classId and locationId are bound as plain numbers; name and department may be null
    // and are then bound as SQL NULL.
    this.__insertionAdapterOfFavoriteClass = new EntityInsertionAdapter<FavoriteClass>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_classes` (`userId`,`classId`,`locationId`,`name`,`department`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteClass value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getClassId());
        stmt.bindLong(3, value.getLocationId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDepartment());
        }
      }
    };
  }

  @Override
  public void clearTable(final int userId) {
    __db.assertNotSuspendingTransaction();
    // The userId is bound before the transaction starts; release in finally gives the statement
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Removes every row for this userId and no others; for a user with no favorites this changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void saveFavoriteClasses(final List<FavoriteClass> classes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list commit together or not at all, because endTransaction without the
      // success mark rolls back.
      __insertionAdapterOfFavoriteClass.insert(classes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FavoriteClass>> getFavoriteClasses(final int userId) {
    final String _sql = "SELECT * FROM favorite_classes WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Any write to favorite_classes, for any user, re-runs this query, since the tracker watches
    // the table rather than rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorite_classes"}, false, new Callable<List<FavoriteClass>>() {
      @Override
      public List<FavoriteClass> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final List<FavoriteClass> _result = new ArrayList<FavoriteClass>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteClass _item;
            _item = new FavoriteClass();
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpClassId;
            _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
            _item.setClassId(_tmpClassId);
            final int _tmpLocationId;
            _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.setLocationId(_tmpLocationId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _item.setDepartment(_tmpDepartment);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor after each run frees its rows, while the bound statement stays for
          // the next refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives each run because refreshes reuse it, so it is released only when
        // the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Integer>> getFavoriteClassesIds(final int userId) {
    final String _sql = "SELECT classId FROM favorite_classes WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorite_classes"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only classId is selected, so the value is read from column index 0 without a name
          // lookup.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // NULL is mapped to a null Integer rather than a number, so each entry matches the
            // stored value.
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
