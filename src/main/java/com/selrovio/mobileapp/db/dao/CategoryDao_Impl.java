/*
 * Implements CategoryDao over a RoomDatabase. The constructor builds reusable delete statements
 * and insertion adapters for both tables, writes run in explicit transactions on the calling
 * thread, and reads map cursor rows onto EventCategory and EventCalendars by column name. The
 * LiveData reads re-run their query whenever the invalidation tracker reports a change to their
 * table. A clear followed by a save runs as two transactions, so an observer may briefly see an
 * empty table between them.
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

import com.selrovio.mobileapp.data.EventCalendars;
import com.selrovio.mobileapp.data.EventCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of CategoryDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // Every statement, transaction and query in this class goes through this one database.
  private final RoomDatabase __db;

  // Built once and reused. Acquire hands out a compiled statement, and release must give it back,
  // as clearTable does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Turns each EventCategory into one bound INSERT OR REPLACE row; calendars use the same pattern
  // below.
  private final EntityInsertionAdapter<EventCategory> __insertionAdapterOfEventCategory;

  private final SharedSQLiteStatement __preparedStmtOfClearCalendarTable;

  private final EntityInsertionAdapter<EventCalendars> __insertionAdapterOfEventCalendars;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
    this.__insertionAdapterOfEventCategory = new EntityInsertionAdapter<EventCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventCategory value) {
        // Parameters are 1-based and follow the column order in createQuery: id first, then name.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so a missing name is written as SQL NULL instead.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfClearCalendarTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calendars";
        return _query;
      }
    };
    this.__insertionAdapterOfEventCalendars = new EntityInsertionAdapter<EventCalendars>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `calendars` (`id`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventCalendars value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
      }
    };
  }

  @Override
  public void clearTable() {
    // Throws if the thread is inside a suspending Room transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    // The finally block ends the transaction before releasing the statement. If
    // executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction rolls
    // the delete back.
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
  public void saveCategories(final List<EventCategory> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure part way through saves none of it.
      // When ids repeat within a list, the later row wins: saving (1,"A") then (1,"B") leaves only
      // (1,"B").
      __insertionAdapterOfEventCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<EventCategory>> getAll() {
    final String _sql = "SELECT * FROM categories";
    // Takes zero bind arguments. The query object lives as long as the LiveData, because every
    // re-run of call reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the categories table. The callable runs when the LiveData becomes active and again
    // after each change to that table; false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"categories"}, false, new Callable<List<EventCategory>>() {
      @Override
      public List<EventCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on SELECT * column order; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<EventCategory> _result = new ArrayList<EventCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventCategory _item;
            _item = new EventCategory();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage-collected, since until
        // then the LiveData may still re-run it.
        _statement.release();
      }
    });
  }

  @Override
  public List<EventCategory> getAllSync() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<EventCategory> _result = new ArrayList<EventCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventCategory _item;
        _item = new EventCategory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike getAll, this query runs once, so it is released in the same finally block as the
      // cursor.
      _statement.release();
    }
  }

  @Override
  public void clearCalendarTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCalendarTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCalendarTable.release(_stmt);
    }
  }

  @Override
  public void saveCalendars(final List<EventCalendars> calendars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventCalendars.insert(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<EventCalendars>> getAllCalendars() {
    final String _sql = "SELECT * FROM calendars";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendars"}, false, new Callable<List<EventCalendars>>() {
      @Override
      public List<EventCalendars> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Calendars read the title column where categories read name; otherwise this read
          // mirrors getAll.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<EventCalendars> _result = new ArrayList<EventCalendars>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventCalendars _item;
            _item = new EventCalendars();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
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
