/*
 * Implements ReservationsDao on a RoomDatabase. The constructor prepares one reusable DELETE
 * statement per cleared table and one INSERT OR REPLACE adapter per entity. Each adapter's bind
 * method copies getters into numbered parameters, storing nulls as SQL NULL, booleans as 0 or 1,
 * and lists or nested objects as text through Converters. Each write and delete runs in its own
 * transaction, and clearTable wraps the five filter deletes in an outer one. Reads map cursor
 * columns back through setters: getReservationFilter returns LiveData that re-queries on change,
 * while the other reads run synchronously and release their pooled query when done.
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

import com.selrovio.mobileapp.data.reservation.ReservationFilter;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.data.reservation.ReservationResource;
import com.selrovio.mobileapp.data.reservation.ReservationResourceType;
import com.selrovio.mobileapp.data.reservation.ReservationServiceLocation;
import com.selrovio.mobileapp.data.response.ReservationData;
import com.selrovio.mobileapp.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of ReservationsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReservationsDao_Impl implements ReservationsDao {
  // Source of statements, transactions and the invalidation tracker behind getReservationFilter's
  // LiveData.
  private final RoomDatabase __db;

  // acquire hands out the cached compiled statement when it is free, and release returns it, so
  // each delete method must release it in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReservationFilter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResourceTypes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResources;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteServiceLocations;

  // Insertion adapters, one per table; each owns its INSERT OR REPLACE statement and executes one
  // insert per bound object.
  private final EntityInsertionAdapter<ReservationFilter> __insertionAdapterOfReservationFilter;

  private final EntityInsertionAdapter<ReservationResourceType> __insertionAdapterOfReservationResourceType;

  private final EntityInsertionAdapter<ReservationResource> __insertionAdapterOfReservationResource;

  private final EntityInsertionAdapter<ReservationLocation> __insertionAdapterOfReservationLocation;

  private final EntityInsertionAdapter<ReservationServiceLocation> __insertionAdapterOfReservationServiceLocation;

  // Reusable DELETE for the home-screen reservation table.
  private final SharedSQLiteStatement __preparedStmtOfClearReservationInfo;

  // Adapter for the single home-screen reservation row in reservation_info.
  private final EntityInsertionAdapter<ReservationData> __insertionAdapterOfReservationData;

  // Only builds the statement holders; nothing is compiled or executed until a method first
  // acquires a statement.
  public ReservationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // None of these DELETEs has a WHERE clause, so each removes every row in its table.
    this.__preparedStmtOfDeleteReservationFilter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reservation_filter";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteResourceTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reservation_resource_types";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteResources = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reservation_resources";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reservation_locations";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteServiceLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reservation_service_locations";
        return _query;
      }
    };
    // The filter is one row whose option lists each sit in a text column; the id is a primitive
    // int and always bound.
    this.__insertionAdapterOfReservationFilter = new EntityInsertionAdapter<ReservationFilter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reservation_filter` (`id`,`services`,`locations`,`hosts`,`resourceTypes`,`resources`,`serviceLocations`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationFilter value) {
        stmt.bindLong(1, value.getId());
        // Each list goes through its own Converters method, and a null result is stored as NULL in
        // that column.
        final String _tmp_1 = Converters.reservationServicesToString(value.getServices());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = Converters.reservationLocationsToString(value.getLocations());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = Converters.reservationHostsToString(value.getHosts());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final String _tmp_4 = Converters.reservationResourceTypesToString(value.getResourceTypes());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
        final String _tmp_5 = Converters.reservationResourcesToString(value.getResources());
        if (_tmp_5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_5);
        }
        final String _tmp_6 = Converters.reservationServiceLocationsToString(value.getServiceLocations());
        if (_tmp_6 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_6);
        }
      }
    };
    // Child row linking a resource type to its service location, location and service ids; only
    // name may be NULL, because the three ids are primitives.
    this.__insertionAdapterOfReservationResourceType = new EntityInsertionAdapter<ReservationResourceType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reservation_resource_types` (`id`,`name`,`serviceLocationId`,`locationId`,`serviceId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationResourceType value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getServiceLocationId());
        stmt.bindLong(4, value.getLocationId());
        stmt.bindLong(5, value.getServiceId());
      }
    };
    // Resources carry resourceTypeId as well as those three ids, and the two court queries filter
    // on these four columns.
    this.__insertionAdapterOfReservationResource = new EntityInsertionAdapter<ReservationResource>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reservation_resources` (`id`,`name`,`resourceTypeId`,`serviceLocationId`,`locationId`,`serviceId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationResource value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getResourceTypeId());
        stmt.bindLong(4, value.getServiceLocationId());
        stmt.bindLong(5, value.getLocationId());
        stmt.bindLong(6, value.getServiceId());
      }
    };
    // A location row mixes a primitive serviceId, two list columns and three flags.
    this.__insertionAdapterOfReservationLocation = new EntityInsertionAdapter<ReservationLocation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reservation_locations` (`id`,`name`,`serviceId`,`durations`,`allowedNumberOfPlayers`,`canBookParticipants`,`canAddGuestPlaceholder`,`viewReservationTimesByResourceType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationLocation value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getServiceId());
        // durations and allowedNumberOfPlayers are lists that Converters stores as text.
        final String _tmp_3 = Converters.reservationDurationsToString(value.getDurations());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final String _tmp_4 = Converters.integersToString(value.getAllowedNumberOfPlayers());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
        // The three flags are primitive booleans stored as 1 or 0, so they are never NULL.
        final int _tmp_5;
        _tmp_5 = value.isCanBookParticipants() ? 1 : 0;
        stmt.bindLong(6, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isCanAddGuestPlaceholder() ? 1 : 0;
        stmt.bindLong(7, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isViewReservationTimesByResourceType() ? 1 : 0;
        stmt.bindLong(8, _tmp_7);
      }
    };
    // resourceTypeIds is a list of ids kept as one text value, and
    // getReservationServiceLocationById reads it back with stringToIntegers.
    this.__insertionAdapterOfReservationServiceLocation = new EntityInsertionAdapter<ReservationServiceLocation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reservation_service_locations` (`id`,`name`,`locationId`,`serviceId`,`resourceTypeIds`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationServiceLocation value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getLocationId());
        stmt.bindLong(4, value.getServiceId());
        final String _tmp_4 = Converters.integersToString(value.getResourceTypeIds());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
      }
    };
    // Reusable DELETE with no WHERE clause; it removes every reservation_info row.
    this.__preparedStmtOfClearReservationInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reservation_info";
        return _query;
      }
    };
    // Binds 12 parameters in the order of the reservation_info column list; the query text and
    // this method must change together.
    this.__insertionAdapterOfReservationData = new EntityInsertionAdapter<ReservationData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reservation_info` (`id`,`location`,`serviceLocation`,`courtType`,`resourceTitle`,`date`,`time`,`host`,`totalFee`,`hostFee`,`participants`,`totalAmount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationData value) {
        stmt.bindLong(1, value.getId());
        if (value.getLocation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocation());
        }
        if (value.getServiceLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceLocation());
        }
        if (value.getCourtType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourtType());
        }
        if (value.getResourceTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResourceTitle());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime());
        }
        if (value.getHost() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHost());
        }
        // totalFee and totalAmount are nullable Doubles bound as REAL; null stays NULL, so it
        // reads back as null rather than 0.0.
        if (value.getTotalFee() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTotalFee());
        }
        // hostFee and participants are flattened to text by Converters, with null results stored
        // as NULL.
        final String _tmp_9 = Converters.reservationFeesToString(value.getHostFee());
        if (_tmp_9 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_9);
        }
        final String _tmp_10 = Converters.preReservationParticipantsToString(value.getParticipants());
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_10);
        }
        if (value.getTotalAmount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getTotalAmount());
        }
      }
    };
  }

  // The statement is acquired before the transaction starts and released after it ends, in
  // finally, so a failed delete still returns it for reuse.
  @Override
  public void deleteReservationFilter() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReservationFilter.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReservationFilter.release(_stmt);
    }
  }

  // Same acquire, transaction and release pattern as deleteReservationFilter, applied to
  // reservation_resource_types.
  @Override
  public void deleteResourceTypes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResourceTypes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResourceTypes.release(_stmt);
    }
  }

  // Same pattern, applied to reservation_resources.
  @Override
  public void deleteResources() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResources.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResources.release(_stmt);
    }
  }

  // Same pattern, applied to reservation_locations.
  @Override
  public void deleteLocations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocations.release(_stmt);
    }
  }

  // Same pattern, applied to reservation_service_locations.
  @Override
  public void deleteServiceLocations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteServiceLocations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteServiceLocations.release(_stmt);
    }
  }

  // Opens an outer transaction around the interface's default clearTable, so each delete's own
  // begin and end nest inside it. If any delete throws, setTransactionSuccessful is skipped and
  // all five tables roll back together.
  @Override
  public void clearTable() {
    __db.beginTransaction();
    try {
      // Calls the interface's default body, which runs the five delete methods in their fixed
      // order.
      ReservationsDao.super.clearTable();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes only reservation_filter; after commit, LiveData from getReservationFilter re-runs its
  // query.
  @Override
  public void saveReservationFilter(final ReservationFilter filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReservationFilter.insert(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insert of resource types in one transaction; a failure on any item rolls the whole list
  // back.
  @Override
  public void saveReservationFilterResourceType(final List<ReservationResourceType> resourceTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReservationResourceType.insert(resourceTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch pattern, writing to reservation_resources.
  @Override
  public void saveReservationFilterResources(final List<ReservationResource> resources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReservationResource.insert(resources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch pattern, writing to reservation_locations.
  @Override
  public void saveReservationFilterLocation(final List<ReservationLocation> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReservationLocation.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch pattern, writing to reservation_service_locations.
  @Override
  public void saveReservationFilterServiceLocations(final List<ReservationServiceLocation> serviceLocations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReservationServiceLocation.insert(serviceLocations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Builds a LiveData instead of querying now; the query runs on Room's executor while observed,
  // and again after each change to reservation_filter.
  @Override
  public LiveData<ReservationFilter> getReservationFilter() {
    final String _sql = "SELECT * FROM reservation_filter LIMIT 1";
    // Zero arguments, because the SQL has no placeholders and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"reservation_filter"}, false, new Callable<ReservationFilter>() {
      @Override
      public ReservationFilter call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
          final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
          final int _cursorIndexOfHosts = CursorUtil.getColumnIndexOrThrow(_cursor, "hosts");
          final int _cursorIndexOfResourceTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTypes");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfServiceLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLocations");
          final ReservationFilter _result;
          // An empty table gives null, so the first emission can be null before any filter is
          // saved.
          if(_cursor.moveToFirst()) {
            _result = new ReservationFilter();
            final int _tmpId;
            // id is read with getInt and no null check, matching the primitive id bound in the
            // adapter.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpServices;
            _tmpServices = _cursor.getString(_cursorIndexOfServices);
            // Each text column is decoded by the Converters method that reverses the one used when
            // binding.
            _result.setServices(Converters.stringToReservationServices(_tmpServices));
            final String _tmpLocations;
            _tmpLocations = _cursor.getString(_cursorIndexOfLocations);
            _result.setLocations(Converters.stringToReservationLocations(_tmpLocations));
            final String _tmpHosts;
            _tmpHosts = _cursor.getString(_cursorIndexOfHosts);
            _result.setHosts(Converters.stringToReservationHosts(_tmpHosts));
            final String _tmpResourceTypes;
            _tmpResourceTypes = _cursor.getString(_cursorIndexOfResourceTypes);
            _result.setResourceTypes(Converters.stringToReservationResourceTypes(_tmpResourceTypes));
            final String _tmpResources;
            _tmpResources = _cursor.getString(_cursorIndexOfResources);
            _result.setResources(Converters.stringToReservationResources(_tmpResources));
            final String _tmpServiceLocations;
            _tmpServiceLocations = _cursor.getString(_cursorIndexOfServiceLocations);
            _result.setServiceLocations(Converters.stringToReservationServiceLocations(_tmpServiceLocations));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor after each run; the query object itself lives on for later
          // refreshes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the Callable is collected, since every refresh
        // reuses it.
        _statement.release();
      }
    });
  }

  // Blocking twin of getReservationFilter with the same column mapping; returns the current row or
  // null.
  @Override
  public ReservationFilter getReservationFilterSync() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM reservation_filter LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
      final int _cursorIndexOfHosts = CursorUtil.getColumnIndexOrThrow(_cursor, "hosts");
      final int _cursorIndexOfResourceTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTypes");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfServiceLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLocations");
      final ReservationFilter _result;
      if(_cursor.moveToFirst()) {
        _result = new ReservationFilter();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpServices;
        _tmpServices = _cursor.getString(_cursorIndexOfServices);
        _result.setServices(Converters.stringToReservationServices(_tmpServices));
        final String _tmpLocations;
        _tmpLocations = _cursor.getString(_cursorIndexOfLocations);
        _result.setLocations(Converters.stringToReservationLocations(_tmpLocations));
        final String _tmpHosts;
        _tmpHosts = _cursor.getString(_cursorIndexOfHosts);
        _result.setHosts(Converters.stringToReservationHosts(_tmpHosts));
        final String _tmpResourceTypes;
        _tmpResourceTypes = _cursor.getString(_cursorIndexOfResourceTypes);
        _result.setResourceTypes(Converters.stringToReservationResourceTypes(_tmpResourceTypes));
        final String _tmpResources;
        _tmpResources = _cursor.getString(_cursorIndexOfResources);
        _result.setResources(Converters.stringToReservationResources(_tmpResources));
        final String _tmpServiceLocations;
        _tmpServiceLocations = _cursor.getString(_cursorIndexOfServiceLocations);
        _result.setServiceLocations(Converters.stringToReservationServiceLocations(_tmpServiceLocations));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // A one-shot read, so the pooled query is released right after the cursor closes; after
      // release, the pool may hand it to another query.
      _statement.release();
    }
  }

  // Looks up one resource type by id and returns null when no row matches.
  @Override
  public ReservationResourceType getReservationResourceTypeById(final int id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM reservation_resource_types WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long at index 1 and widens without loss.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfServiceLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLocationId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final ReservationResourceType _result;
      // At most one row because of LIMIT 1; an empty cursor leads to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new ReservationResourceType();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpServiceLocationId;
        _tmpServiceLocationId = _cursor.getInt(_cursorIndexOfServiceLocationId);
        _result.setServiceLocationId(_tmpServiceLocationId);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _result.setLocationId(_tmpLocationId);
        final int _tmpServiceId;
        _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
        _result.setServiceId(_tmpServiceId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one service location by id, returning null when absent.
  @Override
  public ReservationServiceLocation getReservationServiceLocationById(final int id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM reservation_service_locations WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfResourceTypeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTypeIds");
      final ReservationServiceLocation _result;
      if(_cursor.moveToFirst()) {
        _result = new ReservationServiceLocation();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _result.setLocationId(_tmpLocationId);
        final int _tmpServiceId;
        _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
        _result.setServiceId(_tmpServiceId);
        final String _tmpResourceTypeIds;
        _tmpResourceTypeIds = _cursor.getString(_cursorIndexOfResourceTypeIds);
        // The resourceTypeIds text is decoded back into a list of ids.
        _result.setResourceTypeIds(Converters.stringToIntegers(_tmpResourceTypeIds));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the three ids in placeholder order: serviceLocationId, locationId, serviceId. For
  // example, arguments 7, 2 and 5 give serviceLocationId = 7 AND locationId = 2 AND serviceId = 5.
  @Override
  public List<ReservationResource> getSpecificCourtByServiceLocationId(final int serviceLocationId, final int locationId, final int serviceId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM reservation_resources WHERE serviceLocationId = ? AND locationId = ? AND serviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceLocationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, serviceId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfResourceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTypeId");
      final int _cursorIndexOfServiceLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLocationId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      // Presized to the row count; with no matches the loop never runs, and an empty list is
      // returned, never null.
      final List<ReservationResource> _result = new ArrayList<ReservationResource>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0, and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final ReservationResource _item;
        _item = new ReservationResource();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpResourceTypeId;
        _tmpResourceTypeId = _cursor.getInt(_cursorIndexOfResourceTypeId);
        _item.setResourceTypeId(_tmpResourceTypeId);
        final int _tmpServiceLocationId;
        _tmpServiceLocationId = _cursor.getInt(_cursorIndexOfServiceLocationId);
        _item.setServiceLocationId(_tmpServiceLocationId);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item.setLocationId(_tmpLocationId);
        final int _tmpServiceId;
        _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
        _item.setServiceId(_tmpServiceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getSpecificCourtByServiceLocationId with resourceTypeId bound first. Arguments 3, 7, 2
  // and 5 match only rows with resourceTypeId 3, serviceLocationId 7, locationId 2 and serviceId
  // 5.
  @Override
  public List<ReservationResource> getSpecificCourt(final int resourceTypeId, final int serviceLocationId, final int locationId, final int serviceId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM reservation_resources WHERE resourceTypeId = ? AND serviceLocationId = ? AND locationId = ? AND serviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, resourceTypeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serviceLocationId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, serviceId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfResourceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTypeId");
      final int _cursorIndexOfServiceLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLocationId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      // As in the other court query, no matches give an empty list.
      final List<ReservationResource> _result = new ArrayList<ReservationResource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReservationResource _item;
        _item = new ReservationResource();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpResourceTypeId;
        _tmpResourceTypeId = _cursor.getInt(_cursorIndexOfResourceTypeId);
        _item.setResourceTypeId(_tmpResourceTypeId);
        final int _tmpServiceLocationId;
        _tmpServiceLocationId = _cursor.getInt(_cursorIndexOfServiceLocationId);
        _item.setServiceLocationId(_tmpServiceLocationId);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item.setLocationId(_tmpLocationId);
        final int _tmpServiceId;
        _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
        _item.setServiceId(_tmpServiceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empties reservation_info in its own transaction and leaves the filter tables untouched.
  @Override
  public void clearReservationInfo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReservationInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearReservationInfo.release(_stmt);
    }
  }

  // Inserts the home-screen reservation, replacing any row it clashes with on a key; if
  // clearReservationInfo ran first, this row is the only one.
  @Override
  public void saveReservationInfoOnHome(final ReservationData reservation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReservationData.insert(reservation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Synchronous read of the first reservation_info row, or null when the table is empty.
  @Override
  public ReservationData getReservationInfoSync() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM reservation_info LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfServiceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLocation");
      final int _cursorIndexOfCourtType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtType");
      final int _cursorIndexOfResourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTitle");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfTotalFee = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFee");
      final int _cursorIndexOfHostFee = CursorUtil.getColumnIndexOrThrow(_cursor, "hostFee");
      final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "participants");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
      final ReservationData _result;
      // moveToFirst is false on an empty table, which yields the null result.
      if(_cursor.moveToFirst()) {
        _result = new ReservationData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _result.setLocation(_tmpLocation);
        final String _tmpServiceLocation;
        _tmpServiceLocation = _cursor.getString(_cursorIndexOfServiceLocation);
        _result.setServiceLocation(_tmpServiceLocation);
        final String _tmpCourtType;
        _tmpCourtType = _cursor.getString(_cursorIndexOfCourtType);
        _result.setCourtType(_tmpCourtType);
        final String _tmpResourceTitle;
        _tmpResourceTitle = _cursor.getString(_cursorIndexOfResourceTitle);
        _result.setResourceTitle(_tmpResourceTitle);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _result.setHost(_tmpHost);
        final Double _tmpTotalFee;
        // Checked with isNull so a stored NULL fee stays null instead of becoming 0.0 through
        // getDouble.
        if (_cursor.isNull(_cursorIndexOfTotalFee)) {
          _tmpTotalFee = null;
        } else {
          _tmpTotalFee = _cursor.getDouble(_cursorIndexOfTotalFee);
        }
        _result.setTotalFee(_tmpTotalFee);
        final String _tmpHostFee;
        _tmpHostFee = _cursor.getString(_cursorIndexOfHostFee);
        // hostFee and participants come back as objects through the matching Converters decoders.
        _result.setHostFee(Converters.stringToReservationFees(_tmpHostFee));
        final String _tmpParticipants;
        _tmpParticipants = _cursor.getString(_cursorIndexOfParticipants);
        _result.setParticipants(Converters.stringToPreReservationParticipants(_tmpParticipants));
        final Double _tmpTotalAmount;
        // Same null-preserving read as totalFee.
        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        _result.setTotalAmount(_tmpTotalAmount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
