/*
 * Implements instructor storage over two tables. The constructor prepares a shared delete
 * statement for instructors and one insert adapter per table. The instructor adapter turns
 * categories into text through Converters, and the reads turn it back. Writes run in explicit
 * transactions. Synchronous reads run on the caller's thread and release their pooled query at
 * once, while LiveData reads keep their query for re-runs triggered by changes to the watched
 * table.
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

import com.selrovio.mobileapp.data.Instructor;
import com.selrovio.mobileapp.data.InstructorInfo;
import com.selrovio.mobileapp.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of InstructorDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InstructorDao_Impl implements InstructorDao {
  private final RoomDatabase __db;

  // Shared DELETE with no arguments; each acquire must be matched by a release so the compiled
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<Instructor> __insertionAdapterOfInstructor;

  // Insert adapter for instructor_info; each call binds all six columns of one detail record.
  private final EntityInsertionAdapter<InstructorInfo> __insertionAdapterOfInstructorInfo;

  public InstructorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM instructors";
        return _query;
      }
    };
    this.__insertionAdapterOfInstructor = new EntityInsertionAdapter<Instructor>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `instructors` (`id`,`fullName`,`categories`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Instructor value) {
        // id is a primitive int and is always bound as a number; fullName and the converted
        // categories may be NULL.
        stmt.bindLong(1, value.getId());
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        // Categories are stored as one text column produced by Converters; the matching
        // stringToInstructorCategories call restores them on read.
        final String _tmp_2 = Converters.instructorCategoriesToString(value.getCategories());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfInstructorInfo = new EntityInsertionAdapter<InstructorInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `instructor_info` (`id`,`fullName`,`certifications`,`contactInfo`,`description`,`experience`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstructorInfo value) {
        // Column 1 is the id; columns 2 to 6 are optional text, each bound as NULL when the field
        // is null.
        stmt.bindLong(1, value.getId());
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getCertifications() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCertifications());
        }
        if (value.getContactInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactInfo());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getExperience() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExperience());
        }
      }
    };
  }

  @Override
  public void clearTable() {
    // Blocking call; the assertion guards against it being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    // The transaction commits only if executeUpdateDelete returns normally. The finally block then
    // ends it, rolling back on failure, and returns the statement for reuse.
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
  public void saveInstructors(final List<Instructor> instructors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each instructor is inserted in the same transaction, and one whose key already exists
      // replaces the stored row. Saving alone never removes instructors missing from the list;
      // only clearTable does that.
      __insertionAdapterOfInstructor.insert(instructors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Instructor>> getAll() {
    final String _sql = "SELECT * FROM instructors";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queried by the invalidation tracker whenever the instructors table changes, including
    // through clearTable and saveInstructors.
    return __db.getInvalidationTracker().createLiveData(new String[]{"instructors"}, false, new Callable<List<Instructor>>() {
      @Override
      public List<Instructor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          // Capacity comes from the row count; an empty table yields an empty list.
          final List<Instructor> _result = new ArrayList<Instructor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Instructor _item;
            _item = new Instructor();
            final int _tmpId;
            // id is read with getInt directly, matching the primitive int bound on insert.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _item.setFullName(_tmpFullName);
            final String _tmpCategories;
            _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            // Text from the categories column is converted back through Converters before being
            // set.
            _item.setCategories(Converters.stringToInstructorCategories(_tmpCategories));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is kept for every re-run and handed back only when the callable is
        // garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<Instructor> getAllSync() {
    // Runs on the calling thread, so Room refuses it on the main thread unless the database allows
    // main-thread queries.
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM instructors";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getAll, the query runs once here, and the cursor and statement are both released in
    // finally before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      // Mapping mirrors getAll row for row. Any change to the instructor columns must be made in
      // both readers and in the insert binding.
      final List<Instructor> _result = new ArrayList<Instructor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Instructor _item;
        _item = new Instructor();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpCategories;
        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        _item.setCategories(Converters.stringToInstructorCategories(_tmpCategories));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Instructor findInstructorById(final int id) {
    // Blocking lookup; the assertion guards against a call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM instructors WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id goes into the only placeholder; LIMIT 1 caps the cursor at one row.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final Instructor _result;
      // moveToFirst is false on an empty cursor, which is how a missing id turns into a null
      // return.
      if(_cursor.moveToFirst()) {
        _result = new Instructor();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _result.setFullName(_tmpFullName);
        final String _tmpCategories;
        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        _result.setCategories(Converters.stringToInstructorCategories(_tmpCategories));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement returned in finally, so a mapping exception
      // leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveInstructorInfo(final InstructorInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity insert; an existing record with the same key is replaced, so repeated saves
      // for one instructor keep one row.
      __insertionAdapterOfInstructorInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<InstructorInfo> findInstructorInfoById(final int id) {
    final String _sql = "SELECT * FROM instructor_info WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watches instructor_info only, so saveInstructorInfo for any instructor triggers a re-query
    // for this id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"instructor_info"}, false, new Callable<InstructorInfo>() {
      @Override
      public InstructorInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfCertifications = CursorUtil.getColumnIndexOrThrow(_cursor, "certifications");
          final int _cursorIndexOfContactInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "contactInfo");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final InstructorInfo _result;
          // With no row for the id the callable returns null, and observers receive null until a
          // record is saved.
          if(_cursor.moveToFirst()) {
            _result = new InstructorInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _result.setFullName(_tmpFullName);
            final String _tmpCertifications;
            _tmpCertifications = _cursor.getString(_cursorIndexOfCertifications);
            _result.setCertifications(_tmpCertifications);
            final String _tmpContactInfo;
            _tmpContactInfo = _cursor.getString(_cursorIndexOfContactInfo);
            _result.setContactInfo(_tmpContactInfo);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpExperience;
            _tmpExperience = _cursor.getString(_cursorIndexOfExperience);
            _result.setExperience(_tmpExperience);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released once the callable is finalized, as the bound id is needed for each re-run.
        _statement.release();
      }
    });
  }
}
