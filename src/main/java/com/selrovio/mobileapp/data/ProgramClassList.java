package com.selrovio.mobileapp.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The meetings of one program (itemId is the program id). Stored in the program_class_list table;
 * the meetings are stored as JSON text.
 */
@Entity(tableName = "program_class_list")
public class ProgramClassList {

    @PrimaryKey
    @NonNull
    private Integer itemId;
    private List<ProgramClass> classes;

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public List<ProgramClass> getClasses() {
        return classes;
    }

    public void setClasses(List<ProgramClass> classes) {
        this.classes = classes;
    }
}
