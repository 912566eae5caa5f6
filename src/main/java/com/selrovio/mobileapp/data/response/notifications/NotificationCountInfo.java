/*
 * Serves both as the JSON body of a notification count answer and as a Room row in the
 * notification_count table, keyed by userId. Jackson fills the counters through the setters and
 * skips unknown keys. Room stores every field, including the two sync flags, through the same
 * getters and setters. Nothing in this class ties the fields to one another.
 */
package com.selrovio.mobileapp.data.response.notifications;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Notification counters of one profile, as the server sends them, plus two local flags telling
 * whether read or deleted states still have to be sent to the server. One row per profile.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "notification_count")
public class NotificationCountInfo {

    /**
     * Room primary key, so the table holds at most one row per userId.
     */
    @PrimaryKey
    private int userId;
    /**
     * The four counters and lastNotificationId are copied from the JSON as sent; no relation
     * between them, such as read plus unread equalling total, is enforced here.
     */
    private int newNotifications;
    private int readNotifications;
    private int unreadNotifications;
    private int totalNotifications;
    private int lastNotificationId;
    private boolean notificationReadStatusSyncRequired;
    private boolean notificationDeleteStatusSyncRequired;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getNewNotifications() {
        return newNotifications;
    }

    public void setNewNotifications(int newNotifications) {
        this.newNotifications = newNotifications;
    }

    public int getReadNotifications() {
        return readNotifications;
    }

    public void setReadNotifications(int readNotifications) {
        this.readNotifications = readNotifications;
    }

    public int getUnreadNotifications() {
        return unreadNotifications;
    }

    public void setUnreadNotifications(int unreadNotifications) {
        this.unreadNotifications = unreadNotifications;
    }

    public int getTotalNotifications() {
        return totalNotifications;
    }

    public void setTotalNotifications(int totalNotifications) {
        this.totalNotifications = totalNotifications;
    }

    public int getLastNotificationId() {
        return lastNotificationId;
    }

    public void setLastNotificationId(int lastNotificationId) {
        this.lastNotificationId = lastNotificationId;
    }

    public boolean isNotificationReadStatusSyncRequired() {
        return notificationReadStatusSyncRequired;
    }

    public void setNotificationReadStatusSyncRequired(boolean notificationReadStatusSyncRequired) {
        this.notificationReadStatusSyncRequired = notificationReadStatusSyncRequired;
    }

    public boolean isNotificationDeleteStatusSyncRequired() {
        return notificationDeleteStatusSyncRequired;
    }

    public void setNotificationDeleteStatusSyncRequired(boolean notificationDeleteStatusSyncRequired) {
        this.notificationDeleteStatusSyncRequired = notificationDeleteStatusSyncRequired;
    }
}
