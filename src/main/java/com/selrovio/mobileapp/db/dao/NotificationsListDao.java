/*
 * Declares the Room queries for cached notifications. saveNotificationListData upserts a batch,
 * and updateNotificationStatus rewrites one existing row by its primary key. Every read except
 * getAllDeletedNotification filters on isDeleted = 0, and all list reads order by id descending,
 * so the highest ids come first.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.selrovio.mobileapp.data.response.notifications.Notifications;

import java.util.List;

/**
 * The notifications list (notifications table). Deleted notifications stay as rows marked
 * isDeleted; the list reads skip them.
 */
@Dao
public interface NotificationsListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveNotificationListData(List<Notifications> listData);

    @Update
    void updateNotificationStatus(Notifications listData);

    @Query("DELETE FROM notifications")
    void clearNotificationListTable();

    @Query("SELECT * FROM notifications WHERE isDeleted = 0 ORDER BY id DESC")
    List<Notifications> getAllNotificationList();

    /**
     * A negative limit makes SQLite return every matching row.
     */
    @Query("SELECT * FROM notifications WHERE isDeleted = 0 ORDER BY id DESC LIMIT:limit")
    List<Notifications> getNotifications(int limit);

    /**
     * Returns null when no row has this id or when the row is flagged deleted.
     */
    @Query("SELECT * FROM notifications WHERE id = :id AND isDeleted= 0 LIMIT 1")
    Notifications getNotificationById(int id);

    /**
     * Reads only flagged rows, newest id first, bounded by limit in the same way as
     * getNotifications.
     */
    @Query("SELECT * FROM notifications WHERE isDeleted = 1 ORDER BY id DESC LIMIT:limit")
    List<Notifications> getAllDeletedNotification(int limit);
}
