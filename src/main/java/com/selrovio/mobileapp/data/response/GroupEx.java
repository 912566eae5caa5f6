package com.selrovio.mobileapp.data.response;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One class session of the schedule. Rows are cached per requested date and location ids (both
 * stamped by the repository), keyed by class id and date. Sessions sort by start time.
 */
@Entity(tableName = "group_ex", primaryKeys = {"classId", "date"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupEx implements Comparable<GroupEx> {

    /** Start and end times come as e.g. "9:30 AM". */
    private static final String TIME_PATTERN = "h:mm a";

    @NonNull
    private Integer classId = 0;
    /** "yyyy-MM-dd". */
    @NonNull
    private String date = "";
    private List<Integer> locationsIds;
    private String name;
    private String locationName;
    private String instructorName;
    private String startTime;
    private String endTime;
    /** An EventStatus name, e.g. "full" or "registered". */
    private String status;
    /** "Available", "Full", "Closed" or "On Waitlist". */
    private String waitlist;

    @NonNull
    public Integer getClassId() {
        return classId;
    }

    public void setClassId(@NonNull Integer classId) {
        this.classId = classId;
    }

    @NonNull
    public String getDate() {
        return date;
    }

    public void setDate(@NonNull String date) {
        this.date = date;
    }

    public List<Integer> getLocationsIds() {
        return locationsIds;
    }

    public void setLocationsIds(List<Integer> locationsIds) {
        this.locationsIds = locationsIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public void setInstructorName(String instructorName) {
        this.instructorName = instructorName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWaitlist() {
        return waitlist;
    }

    public void setWaitlist(String waitlist) {
        this.waitlist = waitlist;
    }

    /**
     * Earlier start time first. A start time that is missing or cannot be parsed sorts last.
     */
    @Override
    public int compareTo(@NonNull GroupEx other) {
        Date start = parseTime(startTime);
        Date otherStart = parseTime(other.startTime);
        if (start == null || otherStart == null) {
            return start == null ? (otherStart == null ? 0 : 1) : -1;
        }
        return start.compareTo(otherStart);
    }

    private static Date parseTime(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.ENGLISH).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
