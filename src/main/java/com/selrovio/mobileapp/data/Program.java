/*
 * Maps a program name between JSON and a Room row keyed by id, and orders programs by name for the
 * search list.
 */
package com.selrovio.mobileapp.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A program name of the program search list. Stored in the programs table; sorts by name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "programs")
public class Program implements Comparable<Program> {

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

    /**
     * Compares names ignoring case and treats a null name as empty, so it never throws on a null
     * name and unnamed programs sort first; for example, "yoga" comes before "Zumba". equals is
     * not overridden, so two programs that compare as 0 are not necessarily equal.
     */
    @Override
    public int compareTo(@NonNull Program other) {
        String a = name == null ? "" : name;
        String b = other.name == null ? "" : other.name;
        return a.compareToIgnoreCase(b);
    }
}
