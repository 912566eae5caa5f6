package com.selrovio.mobileapp.data.profile;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Locale;

/**
 * A group a profile belongs to, as listed with the profile's contact information. Stored in the
 * user_group table, keyed by user and group.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "user_group", primaryKeys = {"user_id", "group_id"})
public class UserGroup {

    /**
     * Kind of group. The server sends the lower-case name; an unknown or missing value reads as
     * OTHER.
     */
    public enum Category {
        FAMILY, CORPORATE, OTHER;

        @JsonCreator
        public static Category fromName(String name) {
            if (name != null) {
                for (Category category : values()) {
                    if (category.name().equalsIgnoreCase(name.trim())) {
                        return category;
                    }
                }
            }
            return OTHER;
        }

        @JsonValue
        @NonNull
        @Override
        public String toString() {
            return name().toLowerCase(Locale.ENGLISH);
        }
    }

    @ColumnInfo(name = "user_id")
    private int userId;
    @ColumnInfo(name = "group_id")
    private int groupId;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "category")
    private Category category;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
