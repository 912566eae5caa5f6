package com.selrovio.mobileapp.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

/**
 * A class (a kind of group exercise) offered at a location in a category. Stored in the classes
 * table. Classes are equal when their ids are, so a set keeps each class once.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "classes")
public class Class {

    @PrimaryKey
    private int id;
    private String name;
    private int locationId;
    private int categoryId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((Class) o).id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
