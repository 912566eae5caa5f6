/*
 * Keeps one favorite location as a Room row keyed by profile id and location id, so each location
 * appears at most once per profile.
 */
package com.selrovio.mobileapp.data;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.location.Location;

/**
 * A location a profile marked as favorite. Stored in the favorite_locations table per profile.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "favorite_locations", primaryKeys = {"userId", "locationId"})
public class FavoriteLocation {

    private int userId;
    private int locationId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    // Room builds rows through this no-argument constructor. The other constructor is marked
    // @Ignore so Room does not try to use it.
    public FavoriteLocation() {
    }

    // Copies only the id of the given location, so location must not be null.
    @Ignore
    public FavoriteLocation(Location location, int userId) {
        this.locationId = location.getId();
        this.userId = userId;
    }
}
