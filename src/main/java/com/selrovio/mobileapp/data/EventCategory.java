/*
 * Maps one category between the server's JSON and a Room row keyed by the server's own id, with no
 * generated key. Unknown JSON keys are dropped.
 */
package com.selrovio.mobileapp.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A category of classes and programs. Stored in the categories table.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "categories")
public class EventCategory {

    @PrimaryKey
    private int id;
    private String name;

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
}
