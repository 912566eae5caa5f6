/*
 * Declares storage for the check-in filter locations: a batch save that overwrites rows on a key
 * conflict, and an observable read of every stored location.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.CheckInLocation;

import java.util.List;

/**
 * Locations of the check-in history filter (check_in_locations table).
 */
@Dao
public interface CheckInLocationsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveLocations(List<CheckInLocation> locations);

    @Query("SELECT * FROM check_in_locations")
    LiveData<List<CheckInLocation>> getAllLocations();
}
