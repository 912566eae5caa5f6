/*
 * Holds one package calendar in three forms: a Room row, an object mapped from JSON and a
 * Parcelable passed between screens. The selection mark travels only through the Parcel, because
 * Room and Jackson both skip it. Equality and hashing look at id alone, so a calendar held in a
 * set or list still matches after its title or mark changes.
 */
package com.selrovio.mobileapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

/**
 * A package calendar (category of packages). Stored in the calendars table; isChecked is the
 * selection mark of the package filter and is neither stored nor sent. Calendars are equal when
 * their ids are.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "calendars")
public class EventCalendars implements Parcelable {

    @PrimaryKey
    private int id;
    private String title;
    @Ignore
    @JsonIgnore
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @JsonIgnore
    public boolean isChecked() {
        return isChecked;
    }

    @JsonIgnore
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public EventCalendars() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: an int id, a string title, then one byte
     * for the mark. Any change on one side must be made on the other, or every later field is read
     * from the wrong place.
     */
    protected EventCalendars(Parcel in) {
        id = in.readInt();
        title = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<EventCalendars> CREATOR = new Creator<EventCalendars>() {
        @Override
        public EventCalendars createFromParcel(Parcel in) {
            return new EventCalendars(in);
        }

        @Override
        public EventCalendars[] newArray(int size) {
            return new EventCalendars[size];
        }
    };

    /**
     * Checks the exact class rather than instanceof, so a subclass instance with the same id is
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((EventCalendars) o).id;
    }

    /**
     * Hashes only id to stay consistent with equals. For example, two calendars with id 7 and
     * different titles fall into the same HashSet bucket and count once.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        // The boolean goes out as one byte, 1 or 0, and the reader takes any nonzero byte as true.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
