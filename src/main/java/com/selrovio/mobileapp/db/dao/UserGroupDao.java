/*
 * Room generates this interface's implementation; its one query returns the rows as observable
 * data.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.selrovio.mobileapp.data.profile.UserGroup;

import java.util.List;

/**
 * Read access to the user_group table.
 */
@Dao
public interface UserGroupDao {

    /**
     * Room runs this query off the main thread and emits the whole list again whenever user_group
     * changes.
     */
    @Query("SELECT * FROM user_group")
    LiveData<List<UserGroup>> getAllUserGroups();
}
