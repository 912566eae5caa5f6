/*
 * Declares the Room access to the users table: a bulk delete, insert-or-replace of one or many
 * ProfileInfo rows, LiveData reads of all rows or one by userId, and blocking reads of one row,
 * its primary flag and the row count.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.profile.ProfileInfo;

import java.util.List;

/**
 * Profiles of the signed-in account (users table).
 */
@Dao
public interface UserDao {

    @Query("DELETE FROM users")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveUsers(List<ProfileInfo> users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveUser(ProfileInfo user);

    @Query("SELECT * FROM users")
    LiveData<List<ProfileInfo>> getAllUsers();

    @Query("SELECT * FROM users WHERE userId = :userId LIMIT 1")
    LiveData<ProfileInfo> findUserById(int userId);

    @Query("SELECT * FROM users WHERE userId = :userId LIMIT 1")
    ProfileInfo findUserByIdSync(int userId);

    /**
     * Selects a single column, quoted because primary is an SQL keyword; a missing user reads as
     * false.
     */
    @Query("SELECT `primary` FROM users WHERE userId = :userId LIMIT 1")
    boolean findUserIsPrimary(int userId);

    @Query("SELECT COUNT(*) FROM users")
    int getUserCount();
}
