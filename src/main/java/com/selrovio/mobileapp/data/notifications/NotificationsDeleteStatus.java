package com.selrovio.mobileapp.data.notifications;

import androidx.room.Entity;

/**
 * A notification the profile has deleted while its deleted state was not yet sent to the server.
 */
@Entity(tableName = "notification_delete_status", primaryKeys = {"userId", "pushNotificationDeleteId"})
public class NotificationsDeleteStatus {

    private int userId;
    private int pushNotificationDeleteId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPushNotificationDeleteId() {
        return pushNotificationDeleteId;
    }

    public void setPushNotificationDeleteId(int pushNotificationDeleteId) {
        this.pushNotificationDeleteId = pushNotificationDeleteId;
    }
}
