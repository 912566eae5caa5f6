/*
 * Declares the Room queries for a profile's favorite locations. Each one is scoped to a single
 * userId: it clears or bulk-saves rows, or observes either the full rows or just their location
 * ids.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.FavoriteLocation;

import java.util.List;

/**
 * Favorite locations per profile (favorite_locations table).
 */
@Dao
public interface FavoriteLocationDao {

    @Query("DELETE FROM favorite_locations WHERE userId = :userId")
    void clearTable(int userId);

    /**
     * A row that clashes with an existing key or unique constraint replaces the stored one instead
     * of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveFavoriteLocations(List<FavoriteLocation> locations);

    @Query("SELECT * FROM favorite_locations WHERE userId = :userId")
    LiveData<List<FavoriteLocation>> getFavoriteLocations(int userId);

    @Query("SELECT locationId FROM favorite_locations WHERE userId = :userId")
    LiveData<List<Integer>> getFavoriteLocationsIds(int userId);
}
