/*
 * Declares Room access to cached group exercise sessions. It bulk-saves with replace-on-conflict
 * and observes the sessions for a date, optionally narrowed by the stored location-id string.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.response.GroupEx;

import java.util.List;

/**
 * Group exercise sessions cached per requested date and location ids (group_ex table).
 */
@Dao
public interface GroupExDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveGroups(List<GroupEx> groups);

    @Query("SELECT * FROM group_ex WHERE date = :date")
    LiveData<List<GroupEx>> getGroups(String date);

    /**
     * locationsIds is compared as text, so the argument must match the string the entity's
     * converter wrote.
     */
    @Query("SELECT * FROM group_ex WHERE date = :date AND locationsIds = :locationsIds")
    LiveData<List<GroupEx>> getGroups(String date, String locationsIds);
}
