/*
 * Holds one program both as an object that Jackson reads from the server and as a Room row.
 * Jackson fills the fields through the setters and skips keys the class does not declare. Room
 * reads and writes the same fields through the getter and setter pairs. Most fields are boxed or
 * plain strings, so a key missing from the answer leaves null rather than zero or false.
 */
package com.selrovio.mobileapp.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One program of a program search result; status is an EventStatus name. Stored in the
 * programs_searched table; the day list is stored as JSON text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "programs_searched")
public class ProgramSearched {

    @PrimaryKey
    @NonNull
    private Integer itemId;
    private String itemName;
    private Integer locationId;
    private String status;
    /**
     * group is a boxed Boolean, so a missing key leaves it null. Unboxing it without a null check
     * throws a NullPointerException.
     */
    private Boolean group;
    private List<String> dayOfWeek;
    /**
     * The dates and times are kept as plain strings. No format is checked here, so whatever text
     * arrives is stored as it is.
     */
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getGroup() {
        return group;
    }

    public void setGroup(Boolean group) {
        this.group = group;
    }

    public List<String> getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(List<String> dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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
}
