package com.selrovio.mobileapp.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * An instructor of the search filters, with the class and program category ids they teach in.
 * Stored in the instructors table; the category ids are stored as JSON text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "instructors")
public class Instructor {

    @PrimaryKey
    private int id;
    private String fullName;
    private Categories categories;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Categories getCategories() {
        return categories;
    }

    public void setCategories(Categories categories) {
        this.categories = categories;
    }

    /**
     * Ids of the class categories and of the program categories an instructor teaches in.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Categories {

        private List<Integer> classes;
        private List<Integer> programs;

        public List<Integer> getClasses() {
            return classes;
        }

        public void setClasses(List<Integer> classes) {
            this.classes = classes;
        }

        public List<Integer> getPrograms() {
            return programs;
        }

        public void setPrograms(List<Integer> programs) {
            this.programs = programs;
        }
    }
}
