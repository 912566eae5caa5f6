/*
 * Stores, per user id, which push notifications were marked read and which were deleted. Each kind
 * lives in its own table. Both tables can be read back for a user and wiped for a user without
 * touching other users' rows.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.notifications.NotificationsDeleteStatus;
import com.selrovio.mobileapp.data.notifications.NotificationsReadStatus;

import java.util.List;

/**
 * Read and deleted notification states not yet sent to the server, per profile.
 */
@Dao
public interface NotificationStatusDao {

    @Query("SELECT * FROM notification_read_status WHERE userId = :userId")
    List<NotificationsReadStatus> getNotificationByUserId(int userId);

    @Query("SELECT * FROM notification_delete_status WHERE userId = :userId")
    List<NotificationsDeleteStatus> getDeletedNotificationByUserId(int userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveNotificationReadStatusData(List<NotificationsReadStatus> statuses);

    /**
     * Takes a single delete record, where the read-status save takes a whole list. Both replace
     * any row with a conflicting key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveNotificationDeleteStatusData(NotificationsDeleteStatus status);

    @Query("DELETE FROM notification_read_status WHERE userId = :userId")
    void clearReadNotificationTable(int userId);

    @Query("DELETE FROM notification_delete_status WHERE userId = :userId")
    void clearDeleteNotificationTable(int userId);
}
