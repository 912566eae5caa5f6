package com.selrovio.mobileapp.data.notifications;

import androidx.room.Entity;

/**
 * A notification the profile has read while its read state was not yet sent to the server.
 */
@Entity(tableName = "notification_read_status", primaryKeys = {"userId", "pushNotificationId"})
public class NotificationsReadStatus {

    private int userId;
    private int pushNotificationId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPushNotificationId() {
        return pushNotificationId;
    }

    public void setPushNotificationId(int pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }
}
