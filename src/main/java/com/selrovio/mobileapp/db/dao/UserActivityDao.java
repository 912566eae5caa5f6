package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.UserActivity;

import java.util.List;

/**
 * Bookings of a profile per day (user_activities table), keyed on the date and userId strings.
 */
@Dao
public interface UserActivityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveActivities(List<UserActivity> activityList);

    @Query("DELETE FROM user_activities WHERE date =:date AND userId =:userId")
    void clearActivities(String date, String userId);

    @Query("SELECT * FROM user_activities WHERE date =:date AND userId =:userId")
    LiveData<List<UserActivity>> getUserActivities(String date, String userId);
}
