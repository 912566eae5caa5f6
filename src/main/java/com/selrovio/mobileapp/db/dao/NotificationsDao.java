/*
 * Reads and writes one notification-counter row per user id in the notification_count table.
 * Saving replaces the row, updating changes only an existing row, and the delete wipes rows for
 * every user.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.selrovio.mobileapp.data.response.notifications.NotificationCountInfo;

/**
 * Notification counters, one row per profile (notification_count table).
 */
@Dao
public interface NotificationsDao {

    @Query("SELECT * FROM notification_count WHERE userId = :userId LIMIT 1")
    NotificationCountInfo getNotificationCountData(int userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveNotificationData(NotificationCountInfo info);

    /**
     * Matches the row by userId. If no row exists it changes nothing and adds nothing.
     */
    @Update
    void updateNotificationData(NotificationCountInfo info);

    @Query("DELETE FROM notification_count")
    void deleteNotificationTable();
}
