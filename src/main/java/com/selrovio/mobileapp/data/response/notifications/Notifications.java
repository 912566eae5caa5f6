/*
 * Maps a notification to a row of the Room table "notifications", with a title, content, a date
 * string, read and logically deleted flags, a type code and custom data. The isEmpty flag is
 * marked @Ignore, so it lives only in memory and is not stored. Custom data is never handed out as
 * null, because the getter and setter substitute an empty CustomNotificationData.
 */
package com.selrovio.mobileapp.data.response.notifications;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "notifications")
public class Notifications {

    /**
     * With autoGenerate, Room assigns a new id on insert when this int is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "title")
    private String title;
    @ColumnInfo(name = "utcDate")
    private String utcDate;
    @ColumnInfo(name = "lockScreenContent")
    private String lockScreenContent;
    @ColumnInfo(name = "fullContent")
    private String fullContent;
    @ColumnInfo(name = "isRead")
    private boolean isRead;

    /**
     * Not a column, so an object built from a database row starts with this false.
     */
    @Ignore
    private boolean isEmpty;

    //Logical delete
    @ColumnInfo(name = "isDeleted")
    private boolean isDeleted;

    @ColumnInfo(name = "notificationType")
    private int notificationType;

    @ColumnInfo(name = "customData")
    private CustomNotificationData customData;

    public Notifications() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUtcDate() {
        return utcDate;
    }

    public void setUtcDate(String utcDate) {
        this.utcDate = utcDate;
    }

    public String getLockScreenContent() {
        return lockScreenContent;
    }

    public void setLockScreenContent(String lockScreenContent) {
        this.lockScreenContent = lockScreenContent;
    }

    public String getFullContent() {
        return fullContent;
    }

    public void setFullContent(String fullContent) {
        this.fullContent = fullContent;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public CustomNotificationData getCustomData() {
        // A null field yields a fresh empty object on each call without storing it, so changes
        // made to that object are not kept.
        return customData != null ? customData : new CustomNotificationData();
    }

    public void setCustomData(CustomNotificationData customData) {
        // Null is replaced by an empty object, so the field is non-null after any call to this
        // setter.
        if (customData == null) {
            this.customData = new CustomNotificationData();
        } else {
            this.customData = customData;
        }
    }
}
