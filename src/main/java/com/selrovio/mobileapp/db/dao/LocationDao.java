/*
 * Declares the queries on the locations table: clearing it, saving a batch of Location rows that
 * overwrite conflicting ones, and reading all rows or one row by id. Each read comes as observable
 * LiveData or as a blocking call.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.location.Location;

import java.util.List;

/**
 * Club locations (locations table).
 */
@Dao
public interface LocationDao {

    @Query("DELETE FROM locations")
    void clearTable();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveLocations(List<Location> locations);

    @Query("SELECT * FROM locations")
    LiveData<List<Location>> getAll();

    @Query("SELECT * FROM locations")
    List<Location> getAllSync();

    /**
     * Yields null when no row has the id. LIMIT 1 keeps only the first row if more than one
     * matches.
     */
    @Query("SELECT * FROM locations WHERE id = :id LIMIT 1")
    LiveData<Location> findLocationById(int id);

    @Query("SELECT * FROM locations WHERE id = :id LIMIT 1")
    Location findLocationByIdSync(int id);
}
