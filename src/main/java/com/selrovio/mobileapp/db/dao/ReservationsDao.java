/*
 * Declares Room access for two groups of cached reservation data. The search options live in
 * reservation_filter plus four child tables for resource types, resources, locations and service
 * locations. Each table is written by replace-on-conflict inserts, and clearTable empties all five
 * together. Lookups fetch one child row by id or filter resources by several ids. The home-screen
 * reservation sits in reservation_info, which is cleared, saved and read synchronously.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.selrovio.mobileapp.data.reservation.ReservationFilter;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.data.reservation.ReservationResource;
import com.selrovio.mobileapp.data.reservation.ReservationResourceType;
import com.selrovio.mobileapp.data.reservation.ReservationServiceLocation;
import com.selrovio.mobileapp.data.response.ReservationData;

import java.util.List;

/**
 * The reservation search options (reservation_filter and its child tables) and the next reservation shown on the home screen (reservation_info table).
 */
@Dao
public interface ReservationsDao {

    /**
     * Each delete empties its whole table; callers who want all filter data gone should use
     * clearTable so the five deletes succeed or fail together.
     */
    @Query("DELETE FROM reservation_filter")
    void deleteReservationFilter();

    @Query("DELETE FROM reservation_resource_types")
    void deleteResourceTypes();

    @Query("DELETE FROM reservation_resources")
    void deleteResources();

    @Query("DELETE FROM reservation_locations")
    void deleteLocations();

    @Query("DELETE FROM reservation_service_locations")
    void deleteServiceLocations();

    /**
     * Empties the filter row and all of its child tables in one transaction.
     */
    @Transaction
    default void clearTable() {
        // The filter row is removed first, then the child tables; all five run inside the single
        // transaction from @Transaction, so a failure partway through restores every table.
        deleteReservationFilter();
        deleteResourceTypes();
        deleteResources();
        deleteLocations();
        deleteServiceLocations();
    }

    /**
     * Writes only the filter's own row; the child lists are saved by the separate methods below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveReservationFilter(ReservationFilter filter);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveReservationFilterResourceType(List<ReservationResourceType> resourceTypes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveReservationFilterResources(List<ReservationResource> resources);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveReservationFilterLocation(List<ReservationLocation> locations);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveReservationFilterServiceLocations(List<ReservationServiceLocation> serviceLocations);

    /**
     * The LiveData version re-emits when reservation_filter changes, and emits null while the
     * table is empty.
     */
    @Query("SELECT * FROM reservation_filter LIMIT 1")
    LiveData<ReservationFilter> getReservationFilter();

    /**
     * Blocking read of the same single row; returns null when the table is empty.
     */
    @Query("SELECT * FROM reservation_filter LIMIT 1")
    ReservationFilter getReservationFilterSync();

    @Query("SELECT * FROM reservation_resource_types WHERE id = :id LIMIT 1")
    ReservationResourceType getReservationResourceTypeById(int id);

    @Query("SELECT * FROM reservation_service_locations WHERE id = :id LIMIT 1")
    ReservationServiceLocation getReservationServiceLocationById(int id);

    /**
     * Returns every resource that matches all three ids, across all resource types;
     * getSpecificCourt adds resourceTypeId to narrow the match. An empty list, not null, means no
     * match.
     */
    @Query("SELECT * FROM reservation_resources WHERE serviceLocationId = :serviceLocationId AND locationId = :locationId AND serviceId = :serviceId")
    List<ReservationResource> getSpecificCourtByServiceLocationId(int serviceLocationId, int locationId, int serviceId);

    @Query("SELECT * FROM reservation_resources WHERE resourceTypeId = :resourceTypeId AND serviceLocationId = :serviceLocationId AND locationId = :locationId AND serviceId = :serviceId")
    List<ReservationResource> getSpecificCourt(int resourceTypeId, int serviceLocationId, int locationId, int serviceId);

    /**
     * clearReservationInfo and saveReservationInfoOnHome are separate calls with no shared
     * transaction, so a reader between them sees an empty table.
     */
    @Query("DELETE FROM reservation_info")
    void clearReservationInfo();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveReservationInfoOnHome(ReservationData reservation);

    /**
     * Returns the first row or null; with LIMIT 1 and no ORDER BY, SQLite picks the row if several
     * exist.
     */
    @Query("SELECT * FROM reservation_info LIMIT 1")
    ReservationData getReservationInfoSync();
}
