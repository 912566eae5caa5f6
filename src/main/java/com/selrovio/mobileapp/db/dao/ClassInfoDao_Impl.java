/*
 * Persists ClassInfo records in class_info and serves them back as observable single rows.
 * saveClassInfo binds all ten fields into a reusable INSERT OR REPLACE inside a transaction.
 * getClassInfo binds classId and date into a query held by a LiveData, which the invalidation
 * tracker re-runs on any class_info change. Both directions keep nulls: nullable integers and
 * strings are written as SQL NULL and read back as null, and the instructors list crosses over
 * through the Converters pair, one call each way.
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

import com.selrovio.mobileapp.data.ClassInfo;
import com.selrovio.mobileapp.db.Converters;

import java.util.concurrent.Callable;

/**
 * Room-style implementation of ClassInfoDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassInfoDao_Impl implements ClassInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClassInfo> __insertionAdapterOfClassInfo;

  public ClassInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding order must match the column list in the query: positions 1 to 10 are classId, date,
    // className, timeBegin, timeUntil, locationId, memberFee, availableSpots, waitlistSpots,
    // instructors.
    this.__insertionAdapterOfClassInfo = new EntityInsertionAdapter<ClassInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `class_info` (`classId`,`date`,`className`,`timeBegin`,`timeUntil`,`locationId`,`memberFee`,`availableSpots`,`waitlistSpots`,`instructors`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassInfo value) {
        // A null field is bound as SQL NULL, because passing a null Integer to bindLong would
        // unbox it and throw.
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
        if (value.getClassName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClassName());
        }
        if (value.getTimeBegin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeBegin());
        }
        if (value.getTimeUntil() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeUntil());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLocationId());
        }
        if (value.getMemberFee() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMemberFee());
        }
        if (value.getAvailableSpots() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvailableSpots());
        }
        if (value.getWaitlistSpots() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWaitlistSpots());
        }
        // The instructors collection is flattened to one string by Converters; a null result from
        // the converter is stored as NULL.
        final String _tmp_9 = Converters.eventInstructorsToString(value.getInstructors());
        if (_tmp_9 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_9);
        }
      }
    };
  }

  @Override
  public void saveClassInfo(final ClassInfo classInfo) {
    __db.assertNotSuspendingTransaction();
    // Single-row write in its own transaction; on an exception the finally block ends it without
    // the success mark and nothing is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassInfo.insert(classInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<ClassInfo> getClassInfo(final int classId, final String date) {
    final String _sql = "SELECT * FROM class_info WHERE classId = ? AND date = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    _argIndex = 2;
    // A null date is bound as NULL, and since date = NULL is never true in SQL, the query then
    // finds no row and observers receive null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Only class_info is watched, so saveClassInfo for any class or date triggers a re-query and a
    // fresh value for this observer, even if its own row is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"class_info"}, false, new Callable<ClassInfo>() {
      @Override
      public ClassInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than by position, so a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
          final int _cursorIndexOfTimeBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "timeBegin");
          final int _cursorIndexOfTimeUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUntil");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfMemberFee = CursorUtil.getColumnIndexOrThrow(_cursor, "memberFee");
          final int _cursorIndexOfAvailableSpots = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSpots");
          final int _cursorIndexOfWaitlistSpots = CursorUtil.getColumnIndexOrThrow(_cursor, "waitlistSpots");
          final int _cursorIndexOfInstructors = CursorUtil.getColumnIndexOrThrow(_cursor, "instructors");
          final ClassInfo _result;
          // LIMIT 1 plus moveToFirst yields one ClassInfo when a row matches and null otherwise,
          // so observers see null when nothing is stored for that class and date.
          if(_cursor.moveToFirst()) {
            _result = new ClassInfo();
            final Integer _tmpClassId;
            // classId and locationId are nullable Integers, so NULL is checked first and stays
            // null instead of becoming a number.
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClassId = null;
            } else {
              _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
            }
            _result.setClassId(_tmpClassId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _result.setDate(_tmpDate);
            final String _tmpClassName;
            _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            _result.setClassName(_tmpClassName);
            final String _tmpTimeBegin;
            _tmpTimeBegin = _cursor.getString(_cursorIndexOfTimeBegin);
            _result.setTimeBegin(_tmpTimeBegin);
            final String _tmpTimeUntil;
            _tmpTimeUntil = _cursor.getString(_cursorIndexOfTimeUntil);
            _result.setTimeUntil(_tmpTimeUntil);
            final Integer _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            }
            _result.setLocationId(_tmpLocationId);
            final String _tmpMemberFee;
            _tmpMemberFee = _cursor.getString(_cursorIndexOfMemberFee);
            _result.setMemberFee(_tmpMemberFee);
            final String _tmpAvailableSpots;
            _tmpAvailableSpots = _cursor.getString(_cursorIndexOfAvailableSpots);
            _result.setAvailableSpots(_tmpAvailableSpots);
            final String _tmpWaitlistSpots;
            _tmpWaitlistSpots = _cursor.getString(_cursorIndexOfWaitlistSpots);
            _result.setWaitlistSpots(_tmpWaitlistSpots);
            final String _tmpInstructors;
            _tmpInstructors = _cursor.getString(_cursorIndexOfInstructors);
            // The stored text is turned back into the instructors list by the inverse converter.
            _result.setInstructors(Converters.stringToEventInstructors(_tmpInstructors));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here ties the pooled query to the LiveData's lifetime: the callable may run many
      // times, so the statement has to outlive each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
