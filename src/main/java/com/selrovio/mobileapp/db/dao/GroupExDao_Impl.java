/*
 * Maps GroupEx objects to and from rows of group_ex. The constructor builds one insert adapter
 * that binds ten columns, turning the location-id list into text through Converters, and
 * saveGroups pushes a list through it in one transaction. Both getGroups variants bind their
 * filter values into a pooled query and return LiveData that re-reads group_ex on every change.
 * They decode rows back through the same converter.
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

import com.selrovio.mobileapp.data.response.GroupEx;
import com.selrovio.mobileapp.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of GroupExDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupExDao_Impl implements GroupExDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement; each bind call fills it for one GroupEx before
  // it executes.
  private final EntityInsertionAdapter<GroupEx> __insertionAdapterOfGroupEx;

  public GroupExDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupEx = new EntityInsertionAdapter<GroupEx>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `group_ex` (`classId`,`date`,`locationsIds`,`name`,`locationName`,`instructorName`,`startTime`,`endTime`,`status`,`waitlist`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEx value) {
        // classId is a boxed Integer, so a null value is stored as SQL NULL rather than being
        // unboxed, which would throw.
        if (value.getClassId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getClassId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        // The list is flattened to text by Converters before binding; whatever that returns, null
        // included, decides between NULL and a string in column 3.
        final String _tmp_2 = Converters.integersToString(value.getLocationsIds());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // Every remaining column is optional text: a null field is bound as NULL, otherwise as the
        // string itself. This keeps positions 4 to 10 aligned with the column list in the query.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocationName());
        }
        if (value.getInstructorName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInstructorName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndTime());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getWaitlist() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWaitlist());
        }
      }
    };
  }

  @Override
  public void saveGroups(final List<GroupEx> groups) {
    // Blocking call; the assertion guards against it being made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so either the whole list is saved or, on an
      // exception, none of it is; rows clashing with existing keys are replaced.
      __insertionAdapterOfGroupEx.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<GroupEx>> getGroups(final String date) {
    final String _sql = "SELECT * FROM group_ex WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as NULL, and since date = NULL is never true in SQL, the LiveData then
    // emits an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Watching group_ex means any saveGroups call, for any date, makes the tracker re-run this
    // query and deliver a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_ex"}, false, new Callable<List<GroupEx>>() {
      @Override
      public List<GroupEx> call() throws Exception {
        // Runs the same bound statement on each invalidation; the cursor is closed in finally even
        // if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run, so the SELECT * column order doesn't
          // matter; a missing column makes the lookup throw.
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLocationsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "locationsIds");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfInstructorName = CursorUtil.getColumnIndexOrThrow(_cursor, "instructorName");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfWaitlist = CursorUtil.getColumnIndexOrThrow(_cursor, "waitlist");
          // Starts at the row count so the list never grows while filling; an empty result gives
          // an empty list.
          final List<GroupEx> _result = new ArrayList<GroupEx>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEx _item;
            _item = new GroupEx();
            // classId is read as nullable: the isNull check keeps getInt from turning a stored
            // NULL into 0.
            final Integer _tmpClassId;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClassId = null;
            } else {
              _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
            }
            _item.setClassId(_tmpClassId);
            final String _tmpDate;
            // getString returns null for a NULL column, so text fields pass nulls straight to the
            // setters.
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpLocationsIds;
            _tmpLocationsIds = _cursor.getString(_cursorIndexOfLocationsIds);
            // Reverses the converter used on insert, turning the stored text back into the list of
            // location ids.
            _item.setLocationsIds(Converters.stringToIntegers(_tmpLocationsIds));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.setLocationName(_tmpLocationName);
            final String _tmpInstructorName;
            _tmpInstructorName = _cursor.getString(_cursorIndexOfInstructorName);
            _item.setInstructorName(_tmpInstructorName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpWaitlist;
            _tmpWaitlist = _cursor.getString(_cursorIndexOfWaitlist);
            _item.setWaitlist(_tmpWaitlist);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only once the callable itself is collected, since every re-run
        // reuses its bindings.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GroupEx>> getGroups(final String date, final String locationsIds) {
    // Both filters are ANDed; a null for either one binds NULL and matches no rows.
    final String _sql = "SELECT * FROM group_ex WHERE date = ? AND locationsIds = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Second placeholder; the explicit index ties the binding order to the order of the ? marks in
    // the SQL.
    _argIndex = 2;
    if (locationsIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationsIds);
    }
    // Same observation setup as the single-filter variant: writes to group_ex trigger a re-query
    // with these two bindings.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_ex"}, false, new Callable<List<GroupEx>>() {
      @Override
      public List<GroupEx> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column mapping matches the date-only query exactly. A change to the GroupEx columns
          // has to be made in both readers and in the insert binding.
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLocationsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "locationsIds");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfInstructorName = CursorUtil.getColumnIndexOrThrow(_cursor, "instructorName");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfWaitlist = CursorUtil.getColumnIndexOrThrow(_cursor, "waitlist");
          final List<GroupEx> _result = new ArrayList<GroupEx>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEx _item;
            _item = new GroupEx();
            final Integer _tmpClassId;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClassId = null;
            } else {
              _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
            }
            _item.setClassId(_tmpClassId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpLocationsIds;
            _tmpLocationsIds = _cursor.getString(_cursorIndexOfLocationsIds);
            // Decodes locationsIds back into a list; the row only matched if this text equalled
            // the argument string character for character.
            _item.setLocationsIds(Converters.stringToIntegers(_tmpLocationsIds));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.setLocationName(_tmpLocationName);
            final String _tmpInstructorName;
            _tmpInstructorName = _cursor.getString(_cursorIndexOfInstructorName);
            _item.setInstructorName(_tmpInstructorName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpWaitlist;
            _tmpWaitlist = _cursor.getString(_cursorIndexOfWaitlist);
            _item.setWaitlist(_tmpWaitlist);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the observing callable is finalized, not after each query run.
        _statement.release();
      }
    });
  }
}
