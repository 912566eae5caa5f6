/*
 * Carries an instructor from the server's JSON into the class and program screens, and between
 * screens as a Parcelable. ProgramInfo writes its instructor list into its own Parcel through this
 * class's writeToParcel and reads it back through CREATOR.
 */
package com.selrovio.mobileapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An instructor of a class or program; hasInfo tells whether a details screen exists for them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventInstructor implements Parcelable {

    private int id;
    private String name;
    private boolean hasInfo;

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

    public boolean isHasInfo() {
        return hasInfo;
    }

    public void setHasInfo(boolean hasInfo) {
        this.hasInfo = hasInfo;
    }

    public EventInstructor() {
    }

    /**
     * Reads in the order writeToParcel writes: an int id, a string name, then one byte for
     * hasInfo. The two methods must change together, or later values are read from the wrong
     * position.
     */
    protected EventInstructor(Parcel in) {
        id = in.readInt();
        name = in.readString();
        hasInfo = in.readByte() != 0;
    }

    public static final Creator<EventInstructor> CREATOR = new Creator<EventInstructor>() {
        @Override
        public EventInstructor createFromParcel(Parcel in) {
            return new EventInstructor(in);
        }

        @Override
        public EventInstructor[] newArray(int size) {
            return new EventInstructor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // hasInfo is written as one byte, 1 or 0, and read back as true for any nonzero value.
        dest.writeByte((byte) (hasInfo ? 1 : 0));
    }
}
