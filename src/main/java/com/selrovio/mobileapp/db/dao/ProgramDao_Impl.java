/*
 * Implements ProgramDao on a RoomDatabase. The constructor builds one insertion adapter per table,
 * each pairing an INSERT OR REPLACE statement with a bind method that copies an object's getters
 * into numbered parameters. Every save method wraps its adapter call in its own transaction. Each
 * find method returns LiveData whose Callable reads one row into a fresh object through setters.
 * The day lists, instructors and classes pass through Converters to and from single text columns,
 * and booleans are stored as 0 or 1.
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

import com.selrovio.mobileapp.data.Program;
import com.selrovio.mobileapp.data.ProgramClassList;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.selrovio.mobileapp.data.ProgramSearched;
import com.selrovio.mobileapp.db.Converters;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of ProgramDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramDao_Impl implements ProgramDao {
  // Supplies statements, transactions and the invalidation tracker that drives the LiveData reads.
  private final RoomDatabase __db;

  // One adapter per table; each reuses its compiled insert statement across calls to the matching
  // save method.
  private final EntityInsertionAdapter<Program> __insertionAdapterOfProgram;

  private final EntityInsertionAdapter<ProgramSearched> __insertionAdapterOfProgramSearched;

  private final EntityInsertionAdapter<ProgramInfo> __insertionAdapterOfProgramInfo;

  private final EntityInsertionAdapter<ProgramClassList> __insertionAdapterOfProgramClassList;

  public ProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes id and name into programs; id is a primitive and always bound, while a null name
    // becomes SQL NULL.
    this.__insertionAdapterOfProgram = new EntityInsertionAdapter<Program>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row clashing on a unique or primary key is deleted first, so saving
        // the same program twice leaves one row holding the newer values.
        return "INSERT OR REPLACE INTO `programs` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Program value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    // Every column here is nullable on the Java side, so each getter is checked and a null value
    // is stored as SQL NULL instead of being unboxed.
    this.__insertionAdapterOfProgramSearched = new EntityInsertionAdapter<ProgramSearched>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `programs_searched` (`itemId`,`itemName`,`locationId`,`status`,`group`,`dayOfWeek`,`startDate`,`endDate`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramSearched value) {
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getItemId());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemName());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLocationId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        final Integer _tmp_4;
        // Maps the nullable Boolean to three states: null to NULL, true to 1, false to 0. An
        // unknown group flag therefore stays distinct from false.
        _tmp_4 = value.getGroup() == null ? null : (value.getGroup() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_4);
        }
        // dayOfWeek is a list that Converters flattens into one text value; if the converter
        // yields null, the column is NULL.
        final String _tmp_5 = Converters.stringsToString(value.getDayOfWeek());
        if (_tmp_5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_5);
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndDate());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndTime());
        }
      }
    };
    // Binds 21 parameters in the order of the column list; adding a column means changing the
    // query text and this bind method together, or values land in the wrong columns.
    this.__insertionAdapterOfProgramInfo = new EntityInsertionAdapter<ProgramInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `program_info` (`itemId`,`itemName`,`programName`,`locationId`,`department`,`description`,`startDate`,`endDate`,`startTime`,`endTime`,`dayOfWeek`,`session`,`ageRange`,`capacity`,`resource`,`memberFee`,`nonMemberFee`,`availableSpots`,`numberOfClasses`,`group`,`instructors`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramInfo value) {
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getItemId());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemName());
        }
        if (value.getProgramName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProgramName());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLocationId());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDepartment());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndDate());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndTime());
        }
        // Parameter 11 is dayOfWeek, which comes after endTime here although programs_searched
        // binds it sixth; each index must follow its own query's column list.
        final String _tmp_10 = Converters.stringsToString(value.getDayOfWeek());
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_10);
        }
        if (value.getSession() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSession());
        }
        if (value.getAgeRange() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAgeRange());
        }
        if (value.getCapacity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCapacity());
        }
        if (value.getResource() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getResource());
        }
        if (value.getMemberFee() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMemberFee());
        }
        if (value.getNonMemberFee() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNonMemberFee());
        }
        if (value.getAvailableSpots() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAvailableSpots());
        }
        // numberOfClasses is a primitive int bound directly, so this column is never written as
        // NULL.
        stmt.bindLong(19, value.getNumberOfClasses());
        final int _tmp_19;
        // Unlike ProgramSearched, the group flag here is a primitive boolean, so only 1 or 0 is
        // stored.
        _tmp_19 = value.isGroup() ? 1 : 0;
        stmt.bindLong(20, _tmp_19);
        // The instructors are serialised to text by Converters; a null result leaves the column
        // NULL.
        final String _tmp_20 = Converters.eventInstructorsToString(value.getInstructors());
        if (_tmp_20 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_20);
        }
      }
    };
    // The whole class list sits in one text column next to itemId, so each save writes it as a
    // single value rather than row by row.
    this.__insertionAdapterOfProgramClassList = new EntityInsertionAdapter<ProgramClassList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `program_class_list` (`itemId`,`classes`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramClassList value) {
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getItemId());
        }
        // Converters turns the class collection into text; a null result is bound as NULL.
        final String _tmp_1 = Converters.programClassesToString(value.getClasses());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
      }
    };
  }

  // Inserts the whole list inside one transaction. Either every program is written or, if any
  // insert throws, none are, because endTransaction rolls back unless setTransactionSuccessful
  // ran.
  @Override
  public void savePrograms(final List<Program> programs) {
    // Room check that throws if this blocking call is made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProgram.insert(programs);
      // Reached only when every insert succeeded; marks the transaction for commit.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike; it commits or rolls back, and afterwards Room's
      // invalidation tracker can notice the changed table.
      __db.endTransaction();
    }
  }

  // Same transactional batch insert as savePrograms, writing to programs_searched.
  @Override
  public void saveProgramsSearched(final List<ProgramSearched> programs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProgramSearched.insert(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one detail record; once the transaction ends, any LiveData from findProgramInfoById
  // that observes program_info re-runs its query.
  @Override
  public void saveProgramInfo(final ProgramInfo programInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProgramInfo.insert(programInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns at once without touching the database; the query runs later on Room's background
  // executor while the LiveData is active, and again after program_info changes.
  @Override
  public LiveData<ProgramInfo> findProgramInfoById(final int itemId) {
    final String _sql = "SELECT * FROM program_info WHERE itemId = ? LIMIT 1";
    // Borrows a pooled query object sized for one argument; it is kept for the LiveData's lifetime
    // because the Callable re-runs it on each refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds itemId to the single placeholder, which is index 1.
    _statement.bindLong(_argIndex, itemId);
    // Observes only program_info and reads outside a transaction (false), so changes to other
    // tables do not trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"program_info"}, false, new Callable<ProgramInfo>() {
      @Override
      public ProgramInfo call() throws Exception {
        // Runs the bound query without first copying the cursor into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so they stay correct whatever order the
          // table's columns have; a missing column throws.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfAgeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRange");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfMemberFee = CursorUtil.getColumnIndexOrThrow(_cursor, "memberFee");
          final int _cursorIndexOfNonMemberFee = CursorUtil.getColumnIndexOrThrow(_cursor, "nonMemberFee");
          final int _cursorIndexOfAvailableSpots = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSpots");
          final int _cursorIndexOfNumberOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfClasses");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfInstructors = CursorUtil.getColumnIndexOrThrow(_cursor, "instructors");
          final ProgramInfo _result;
          // With LIMIT 1 there is at most one row; on an empty result moveToFirst is false, which
          // leads to the null branch.
          if(_cursor.moveToFirst()) {
            _result = new ProgramInfo();
            final Integer _tmpItemId;
            // isNull is checked before getInt because getInt would read NULL as 0, losing the
            // difference between no value and zero.
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            _result.setItemId(_tmpItemId);
            final String _tmpItemName;
            // String columns need no null check, because getString returns null for a NULL column.
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            _result.setItemName(_tmpItemName);
            final String _tmpProgramName;
            _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
            _result.setProgramName(_tmpProgramName);
            final Integer _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            }
            _result.setLocationId(_tmpLocationId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _result.setDepartment(_tmpDepartment);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            _result.setStartDate(_tmpStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            _result.setEndDate(_tmpEndDate);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _result.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _result.setEndTime(_tmpEndTime);
            final String _tmpDayOfWeek;
            _tmpDayOfWeek = _cursor.getString(_cursorIndexOfDayOfWeek);
            // Converters turns the stored text back into the dayOfWeek list, the reverse of the
            // conversion in the insert adapter.
            _result.setDayOfWeek(Converters.stringToStrings(_tmpDayOfWeek));
            final String _tmpSession;
            _tmpSession = _cursor.getString(_cursorIndexOfSession);
            _result.setSession(_tmpSession);
            final String _tmpAgeRange;
            _tmpAgeRange = _cursor.getString(_cursorIndexOfAgeRange);
            _result.setAgeRange(_tmpAgeRange);
            final String _tmpCapacity;
            _tmpCapacity = _cursor.getString(_cursorIndexOfCapacity);
            _result.setCapacity(_tmpCapacity);
            final String _tmpResource;
            _tmpResource = _cursor.getString(_cursorIndexOfResource);
            _result.setResource(_tmpResource);
            final String _tmpMemberFee;
            _tmpMemberFee = _cursor.getString(_cursorIndexOfMemberFee);
            _result.setMemberFee(_tmpMemberFee);
            final String _tmpNonMemberFee;
            _tmpNonMemberFee = _cursor.getString(_cursorIndexOfNonMemberFee);
            _result.setNonMemberFee(_tmpNonMemberFee);
            final Integer _tmpAvailableSpots;
            if (_cursor.isNull(_cursorIndexOfAvailableSpots)) {
              _tmpAvailableSpots = null;
            } else {
              _tmpAvailableSpots = _cursor.getInt(_cursorIndexOfAvailableSpots);
            }
            _result.setAvailableSpots(_tmpAvailableSpots);
            final int _tmpNumberOfClasses;
            // No null check here: a NULL numberOfClasses would read back as 0.
            _tmpNumberOfClasses = _cursor.getInt(_cursorIndexOfNumberOfClasses);
            _result.setNumberOfClasses(_tmpNumberOfClasses);
            final boolean _tmpGroup;
            final int _tmpGroup_1;
            _tmpGroup_1 = _cursor.getInt(_cursorIndexOfGroup);
            // Any non-zero value counts as true; for example, 1 and 2 both give true, and only 0
            // gives false.
            _tmpGroup = _tmpGroup_1 != 0;
            _result.setGroup(_tmpGroup);
            final String _tmpInstructors;
            _tmpInstructors = _cursor.getString(_cursorIndexOfInstructors);
            // Instructors are decoded from text by the Converters method that reverses
            // eventInstructorsToString.
            _result.setInstructors(Converters.stringToEventInstructors(_tmpInstructors));
          } else {
            // No row for this itemId, so the LiveData emits null and observers must handle it.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws. The
          // statement is not released here because later refreshes reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only once the Callable, and the LiveData holding it, is garbage
        // collected.
        _statement.release();
      }
    });
  }

  // Single-record transactional write to program_class_list; after commit it triggers a refresh of
  // LiveData from findProgramClassListById.
  @Override
  public void saveProgramClassList(final ProgramClassList classList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProgramClassList.insert(classList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same deferred LiveData read as findProgramInfoById, over program_class_list and bound to one
  // itemId.
  @Override
  public LiveData<ProgramClassList> findProgramClassListById(final int itemId) {
    final String _sql = "SELECT * FROM program_class_list WHERE itemId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"program_class_list"}, false, new Callable<ProgramClassList>() {
      @Override
      public ProgramClassList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "classes");
          final ProgramClassList _result;
          // An empty result gives null; otherwise the single row is read.
          if(_cursor.moveToFirst()) {
            _result = new ProgramClassList();
            final Integer _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            _result.setItemId(_tmpItemId);
            final String _tmpClasses;
            _tmpClasses = _cursor.getString(_cursorIndexOfClasses);
            // The classes column holds the whole list as text, and Converters decodes it back.
            _result.setClasses(Converters.stringToProgramClasses(_tmpClasses));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in findProgramInfoById, the query is released only when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
