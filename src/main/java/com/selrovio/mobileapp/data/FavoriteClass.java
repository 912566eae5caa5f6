/*
 * Maps a favorite class between JSON and a Room row keyed on the pair of profile id and class id.
 * The same class can therefore be stored once per profile, and several profiles can each hold it.
 */
package com.selrovio.mobileapp.data;

import androidx.room.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A class a profile marked as favorite. Stored in the favorite_classes table per profile
 * (userId), which the repository stamps before saving.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "favorite_classes", primaryKeys = {"userId", "classId"})
public class FavoriteClass {

    // Part of the composite key. If it is left at the int default of 0, the row is filed under
    // profile 0, so it must be set before the row is saved.
    private int userId;
    private int classId;
    private int locationId;
    private String name;
    private String department;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
