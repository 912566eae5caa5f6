/*
 * Saves reservation filters and their participant lists in SQLite through Room, and reads them
 * back as combined objects. The constructor prepares reusable statements over one RoomDatabase:
 * upserts for both tables, a delete of a filter by id and a delete of participants by filter id.
 * Single-statement writes each get their own transaction, while insert and delete run the parent
 * class's logic inside one outer transaction so its steps commit or roll back together. Both
 * readers pass a SELECT over saved_filter to querySavedFilters, which builds a per-filter map that
 * __fetchRelationshipsavedParticipants fills. The LiveData reader reruns this read on table
 * changes; the Temp reader runs it once on the calling thread.
 */
package com.selrovio.mobileapp.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrovio.mobileapp.data.reservation.databasemodel.SavedFilter;
import com.selrovio.mobileapp.data.reservation.databasemodel.SavedFilterWithParticipants;
import com.selrovio.mobileapp.data.reservation.databasemodel.SavedParticipant;
import com.selrovio.mobileapp.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the saved_filter and saved_participants tables. Writes run in a transaction;
 * reads load the filters first and then their participants, one query for all filters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedFilterWithParticipantsDao_Impl extends SavedFilterWithParticipantsDao {
  // Every adapter and statement below is bound to this database, and all transactions begin and
  // end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SavedFilter> __insertionAdapterOfSavedFilter;

  private final EntityInsertionAdapter<SavedParticipant> __insertionAdapterOfSavedParticipant;

  private final EntityDeletionOrUpdateAdapter<SavedFilter> __deletionAdapterOfSavedFilter;

  // Reused across calls to deleteParticipantsByFilterId through acquire and release, so the SQL is
  // compiled once rather than on every delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteParticipantsByFilterId;

  public SavedFilterWithParticipantsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedFilter = new EntityInsertionAdapter<SavedFilter>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: saving the filter with an existing id overwrites that row.
        return "INSERT OR REPLACE INTO `saved_filter` (`id`,`service_id`,`location_ids`,`duration_id`,`duration_name`,`host_id`,`room_type_ids`,`service_location_ids`,`specific_room_ids`,`ball_machine`,`interval_start`,`interval_end`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedFilter value) {
        // Bind indexes 1 to 12 must follow the column order in createQuery; moving a column in
        // either place without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Boxed values are checked before binding because unboxing a null Integer for bindLong
        // would throw a NullPointerException.
        if (value.getServiceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServiceId());
        }
        // Id lists go through Converters as "1,2,3"; a null list stays NULL, an empty one is "".
        final String _tmp = Converters.integersToString(value.getLocationIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDurationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDurationId());
        }
        if (value.getDurationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDurationName());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getHostId());
        }
        final String _tmp_1 = Converters.integersToString(value.getRoomTypeIds());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = Converters.integersToString(value.getServiceLocationIds());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = Converters.integersToString(value.getSpecificRoomIds());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        // The ball machine flag is stored as 1/0, or NULL when it was never chosen.
        final Integer _tmp_4 = value.getBallMachine() == null ? null : (value.getBallMachine() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        if (value.getIntervalStart() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIntervalStart());
        }
        if (value.getIntervalEnd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIntervalEnd());
        }
      }
    };
    this.__insertionAdapterOfSavedParticipant = new EntityInsertionAdapter<SavedParticipant>(__db) {
      @Override
      public String createQuery() {
        // A row_id of 0 is sent as NULL, so SQLite assigns a new one.
        return "INSERT OR REPLACE INTO `saved_participants` (`row_id`,`filter_id`,`id`,`name`,`picture`,`home_club`,`city`,`state`,`zip`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedParticipant value) {
        // Indexes 1 to 10 follow the column list above, with index 1 feeding the nullif(?, 0)
        // expression.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getFilterId());
        stmt.bindLong(3, value.getId());
        bindStringOrNull(stmt, 4, value.getName());
        bindStringOrNull(stmt, 5, value.getPicture());
        bindStringOrNull(stmt, 6, value.getHomeClub());
        bindStringOrNull(stmt, 7, value.getCity());
        bindStringOrNull(stmt, 8, value.getState());
        bindStringOrNull(stmt, 9, value.getZip());
        bindStringOrNull(stmt, 10, value.getStatus());
      }
    };
    // Only the id is bound, so the other fields of the passed filter have no effect on which row
    // is removed.
    this.__deletionAdapterOfSavedFilter = new EntityDeletionOrUpdateAdapter<SavedFilter>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `saved_filter` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedFilter value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteParticipantsByFilterId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM saved_participants WHERE filter_id = ?";
        return _query;
      }
    };
  }

  // Binds SQL NULL for a null string; bindString itself does not accept null.
  private static void bindStringOrNull(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  long insertSavedFilter(final SavedFilter filter) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written, including when OR REPLACE overwrote an
      // existing row.
      long _result = __insertionAdapterOfSavedFilter.insertAndReturnId(filter);
      // Marking success is what makes endTransaction commit; if the insert throws, this is skipped
      // and the finally block rolls back before the exception propagates.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertSavedParticipant(final SavedParticipant savedParticipant) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavedParticipant.insert(savedParticipant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteSavedFilter(final SavedFilter filter) {
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting a filter whose id is not stored simply
      // changes nothing.
      __deletionAdapterOfSavedFilter.handle(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole replace (filter, old participants out, new ones in) is one outer transaction; the
   * nested ones above only join it.
   */
  @Override
  public void insert(final SavedFilterWithParticipants filterWithParticipants) {
    __db.beginTransaction();
    try {
      // If the parent logic throws at any step, setTransactionSuccessful is never reached and
      // every write it made is rolled back together.
      SavedFilterWithParticipantsDao_Impl.super.insert(filterWithParticipants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SavedFilterWithParticipants filterWithParticipants) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing wrapping as insert, applied to the parent's delete steps.
      SavedFilterWithParticipantsDao_Impl.super.delete(filterWithParticipants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteParticipantsByFilterId(final long filterId) {
    // The statement is acquired before the transaction and released in finally only after
    // endTransaction, so it returns to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticipantsByFilterId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, filterId);
      // The row count is ignored; a filter id with no participants deletes zero rows without
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteParticipantsByFilterId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SavedFilterWithParticipants>> getSavedFilterWithParticipants() {
    final String _sql = "SELECT * FROM saved_filter";
    // This one statement is reused for every emission of the LiveData and is not released here; it
    // is released only when the callable below is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits again whenever either table changes; each emission is read in one transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"saved_participants","saved_filter"}, true, new Callable<List<SavedFilterWithParticipants>>() {
      @Override
      public List<SavedFilterWithParticipants> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<SavedFilterWithParticipants> _result = querySavedFilters(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SavedFilterWithParticipants> getSavedFilterWithParticipantsTemp() {
    final String _sql = "SELECT * FROM saved_filter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously and blocks the calling thread until the filter query and the participant
    // query have both finished.
    __db.beginTransaction();
    try {
      final List<SavedFilterWithParticipants> _result = querySavedFilters(_statement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement outlives every use of it in
      // querySavedFilters.
      _statement.release();
    }
  }

  /**
   * Reads every filter row, then attaches the participants of each (an empty list when it has
   * none). Must run inside a transaction so both reads see the same data.
   */
  private List<SavedFilterWithParticipants> querySavedFilters(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each lookup throws if the column is absent from the result, so a schema change that drops
      // or renames a column fails here rather than returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfLocationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "location_ids");
      final int _cursorIndexOfDurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_id");
      final int _cursorIndexOfDurationName = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_name");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_id");
      final int _cursorIndexOfRoomTypeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "room_type_ids");
      final int _cursorIndexOfServiceLocationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "service_location_ids");
      final int _cursorIndexOfSpecificRoomIds = CursorUtil.getColumnIndexOrThrow(_cursor, "specific_room_ids");
      final int _cursorIndexOfBallMachine = CursorUtil.getColumnIndexOrThrow(_cursor, "ball_machine");
      final int _cursorIndexOfIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_start");
      final int _cursorIndexOfIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_end");
      // Maps each filter id to its participant list; lists are created empty here and filled in
      // the relationship query.
      final LongSparseArray<ArrayList<SavedParticipant>> _collectionSavedParticipants = new LongSparseArray<ArrayList<SavedParticipant>>();
      final List<SavedFilter> _filters = new ArrayList<SavedFilter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        // getInt returns 0 for a NULL column, so the isNull check is what keeps an unset service
        // id as null instead of 0.
        final Integer _tmpServiceId = _cursor.isNull(_cursorIndexOfServiceId) ? null : _cursor.getInt(_cursorIndexOfServiceId);
        // getString yields null for a NULL column, and that null is passed to the converter
        // unchanged.
        final List<Integer> _tmpLocationIds = Converters.stringToIntegers(_cursor.getString(_cursorIndexOfLocationIds));
        final Integer _tmpDurationId = _cursor.isNull(_cursorIndexOfDurationId) ? null : _cursor.getInt(_cursorIndexOfDurationId);
        final String _tmpDurationName = _cursor.getString(_cursorIndexOfDurationName);
        final Integer _tmpHostId = _cursor.isNull(_cursorIndexOfHostId) ? null : _cursor.getInt(_cursorIndexOfHostId);
        final List<Integer> _tmpRoomTypeIds = Converters.stringToIntegers(_cursor.getString(_cursorIndexOfRoomTypeIds));
        final List<Integer> _tmpServiceLocationIds = Converters.stringToIntegers(_cursor.getString(_cursorIndexOfServiceLocationIds));
        final List<Integer> _tmpSpecificRoomIds = Converters.stringToIntegers(_cursor.getString(_cursorIndexOfSpecificRoomIds));
        // Any nonzero stored value reads as true; for example, 1 gives true, 0 gives false and
        // NULL stays null.
        final Boolean _tmpBallMachine = _cursor.isNull(_cursorIndexOfBallMachine) ? null : _cursor.getInt(_cursorIndexOfBallMachine) != 0;
        final String _tmpIntervalStart = _cursor.getString(_cursorIndexOfIntervalStart);
        final String _tmpIntervalEnd = _cursor.getString(_cursorIndexOfIntervalEnd);
        _filters.add(new SavedFilter(_tmpId, _tmpServiceId, _tmpLocationIds, _tmpDurationId, _tmpDurationName,
            _tmpHostId, _tmpRoomTypeIds, _tmpServiceLocationIds, _tmpSpecificRoomIds, _tmpBallMachine,
            _tmpIntervalStart, _tmpIntervalEnd));
        // When an id appears again, the existing list is kept, so both filters with that id would
        // end up sharing one list.
        if (_collectionSavedParticipants.get(_tmpId) == null) {
          _collectionSavedParticipants.put(_tmpId, new ArrayList<SavedParticipant>());
        }
      }
      // The map now holds one empty list per distinct filter id, and this call adds the
      // participants to those lists in place.
      __fetchRelationshipsavedParticipants(_collectionSavedParticipants);
      final List<SavedFilterWithParticipants> _result = new ArrayList<SavedFilterWithParticipants>(_filters.size());
      for (SavedFilter _filter : _filters) {
        // The lookup cannot return null here because every filter id was given a list during the
        // loop above.
        _result.add(new SavedFilterWithParticipants(_filter, _collectionSavedParticipants.get(_filter.getId())));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each filter id's list with its participant rows, in row order. The ids are bound as
   * parameters of one IN (...) query.
   */
  private void __fetchRelationshipsavedParticipants(final LongSparseArray<ArrayList<SavedParticipant>> _map) {
    // With no filters there are no keys, so the participant query is skipped and no statement is
    // acquired.
    if (_map.isEmpty()) {
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `row_id`,`filter_id`,`id`,`name`,`picture`,`home_club`,`city`,`state`,`zip`,`status` FROM `saved_participants` WHERE `filter_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key; for example, three filters produce IN (?,?,?) with three bound
    // arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY `row_id`");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // keyAt walks the keys in ascending order, and the arguments are bound in that order starting
    // at index 1.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfHomeClub = CursorUtil.getColumnIndexOrThrow(_cursor, "home_club");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfFilterId);
        // Rows are routed to their filter's list by filter_id; a row whose id is not a key is
        // skipped by the null check below.
        final ArrayList<SavedParticipant> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          // The constructor takes only the participant id and the text columns, so row_id and
          // filter_id are set separately right after.
          final SavedParticipant _item = new SavedParticipant(
              _cursor.getInt(_cursorIndexOfId),
              _cursor.getString(_cursorIndexOfName),
              _cursor.getString(_cursorIndexOfPicture),
              _cursor.getString(_cursorIndexOfHomeClub),
              _cursor.getString(_cursorIndexOfCity),
              _cursor.getString(_cursorIndexOfState),
              _cursor.getString(_cursorIndexOfZip),
              _cursor.getString(_cursorIndexOfStatus));
          _item.setRowId(_cursor.getLong(_cursorIndexOfRowId));
          _item.setFilterId(_tmpKey);
          // Because the query orders by row_id, each list receives its participants in the order
          // their rows were inserted.
          _tmpRelation.add(_item);
        }
      }
    } finally {
      // The cursor is closed before the statement is released, and both happen even when reading a
      // row throws.
      _cursor.close();
      _stmt.release();
    }
  }
}
