package com.selrovio.mobileapp.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.selrovio.mobileapp.utils.TextUtil;

/**
 * One booking of a profile on a day: a class ("group"), a program or a reservation (eventType).
 * date is "yyyy-MM-dd" and userId the profile id as text. Stored in the user_activities table.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "user_activities", primaryKeys = {"eventId", "eventType", "date", "userId"})
public class UserActivity {

    private int eventId;
    private String startTime;
    private String department;
    private String entity;
    private String duration;
    private String instructor;
    private String itemName;
    private String lessonTerminology;
    @NonNull
    private String eventType;
    private boolean canBeCanceled;
    private String resourcesInfo;
    @NonNull
    private String date;
    @NonNull
    private String userId;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getLessonTerminology() {
        return lessonTerminology;
    }

    public void setLessonTerminology(String lessonTerminology) {
        this.lessonTerminology = lessonTerminology;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public boolean isCanBeCanceled() {
        return canBeCanceled;
    }

    public void setCanBeCanceled(boolean canBeCanceled) {
        this.canBeCanceled = canBeCanceled;
    }

    public String getResourcesInfo() {
        return resourcesInfo;
    }

    public void setResourcesInfo(String resourcesInfo) {
        this.resourcesInfo = resourcesInfo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean canBeCancelled() {
        return canBeCanceled;
    }

    /**
     * Title line of the activity row: the location (entity) for a reservation, the item name
     * otherwise.
     */
    public String getLine1() {
        return "reservation".equals(eventType) ? entity : itemName;
    }

    /**
     * Detail line: the booked resources for a reservation; otherwise the instructor (or the
     * department when there is none) followed by the duration, joined with " | ".
     */
    public String getLine2() {
        if ("reservation".equals(eventType)) {
            return resourcesInfo;
        }
        String first = !TextUtil.isEmpty(instructor) ? instructor : department;
        if (TextUtil.isEmpty(first)) {
            return duration;
        }
        return TextUtil.isEmpty(duration) ? first : first + " | " + duration;
    }
}
