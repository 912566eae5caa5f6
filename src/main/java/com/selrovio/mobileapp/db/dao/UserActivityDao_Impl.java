/*
 * Keeps a user's activity rows in the user_activities table, kept apart by date and userId.
 * saveActivities writes a whole list at once, clearActivities deletes one (date, userId) slice,
 * and getUserActivities returns a LiveData for that same slice. The LiveData reruns its query
 * whenever user_activities changes. A caller that wants to replace a day's data calls
 * clearActivities and then saveActivities; observers then see the new rows.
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

import com.selrovio.mobileapp.data.UserActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserActivityDao_Impl implements UserActivityDao {
  private final RoomDatabase __db;

  /**
   * Writes one UserActivity per row with INSERT OR REPLACE, so a row that collides with an
   * existing row on a primary or unique key replaces that row instead of failing the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserActivity;

  /**
   * A single DELETE statement shared across calls to clearActivities; every acquire must be paired
   * with a release so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearActivities;

  public UserActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserActivity = new EntityInsertionAdapter<UserActivity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the indexes used in bind: eventId is 1 and userId is 13, so
        // adding or moving a column means renumbering every bind call below.
        return "INSERT OR REPLACE INTO `user_activities`(`eventId`,`startTime`,`department`,`entity`,`duration`,`instructor`,`itemName`,`lessonTerminology`,`eventType`,`canBeCanceled`,`resourcesInfo`,`date`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserActivity value) {
        stmt.bindLong(1, value.getEventId());
        // Each nullable String field is bound as SQL NULL when absent, rather than being handed to
        // bindString.
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartTime());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDepartment());
        }
        if (value.getEntity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntity());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDuration());
        }
        if (value.getInstructor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInstructor());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemName());
        }
        if (value.getLessonTerminology() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLessonTerminology());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventType());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; getUserActivities reads any
        // non-zero value back as true.
        _tmp = value.isCanBeCanceled() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getResourcesInfo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getResourcesInfo());
        }
        if (value.getDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfClearActivities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_activities WHERE date =? AND userId =?";
        return _query;
      }
    };
  }

  @Override
  public void saveActivities(final List<UserActivity> activityList) {
    // The transaction makes the list land all at once: if any insert throws, endTransaction runs
    // without setTransactionSuccessful and every row from this call is rolled back. An empty list
    // commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserActivity.insert(activityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearActivities(String date, String userId) {
    // The shared statement is taken before the transaction and released only in the finally block,
    // so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearActivities.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null date or userId is bound as NULL, and in SQL "date = NULL" is never true, so a null
      // argument deletes no rows.
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, date);
      }
      _argIndex = 2;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearActivities.release(_stmt);
    }
  }

  @Override
  public LiveData<List<UserActivity>> getUserActivities(String date, String userId) {
    final String _sql = "SELECT * FROM user_activities WHERE date =? AND userId =?";
    // The query is acquired with room for 2 arguments, matching the two placeholders; both are
    // bound once here and reused on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The callable runs when the LiveData is observed, and again each time user_activities is
    // invalidated, for example after saveActivities or clearActivities on this database.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_activities"}, new Callable<List<UserActivity>>() {
      @Override
      public List<UserActivity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run because SELECT * gives no fixed
          // order; a missing column throws before any row is read.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "entity");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInstructor = CursorUtil.getColumnIndexOrThrow(_cursor, "instructor");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfLessonTerminology = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonTerminology");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfCanBeCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeCanceled");
          final int _cursorIndexOfResourcesInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "resourcesInfo");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The list is sized from the row count up front; an empty result gives an empty list,
          // never null.
          final List<UserActivity> _result = new ArrayList<UserActivity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserActivity _item;
            _item = new UserActivity();
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            _item.setEventId(_tmpEventId);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _item.setDepartment(_tmpDepartment);
            final String _tmpEntity;
            _tmpEntity = _cursor.getString(_cursorIndexOfEntity);
            _item.setEntity(_tmpEntity);
            final String _tmpDuration;
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpInstructor;
            _tmpInstructor = _cursor.getString(_cursorIndexOfInstructor);
            _item.setInstructor(_tmpInstructor);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            _item.setItemName(_tmpItemName);
            final String _tmpLessonTerminology;
            _tmpLessonTerminology = _cursor.getString(_cursorIndexOfLessonTerminology);
            _item.setLessonTerminology(_tmpLessonTerminology);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            _item.setEventType(_tmpEventType);
            final boolean _tmpCanBeCanceled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanBeCanceled);
            // Reverses the write in bind: a stored 1 becomes true and a stored 0 becomes false.
            _tmpCanBeCanceled = _tmp != 0;
            _item.setCanBeCanceled(_tmpCanBeCanceled);
            final String _tmpResourcesInfo;
            _tmpResourcesInfo = _cursor.getString(_cursorIndexOfResourcesInfo);
            _item.setResourcesInfo(_tmpResourcesInfo);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or a setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every rerun of call, so it can only be released once the
        // callable itself is collected.
        _statement.release();
      }
    });
  }
}
