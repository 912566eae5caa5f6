/*
 * Holds two strings that Jackson reads and that travel in parcels inside a Location's worktime
 * list. Nothing here parses the day or the time.
 */
package com.selrovio.mobileapp.data.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Opening hours of a club location for one day or range of days, e.g. "Mon - Fri" and
 * "6:00 AM - 10:00 PM", as the server formats them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationWorktime implements Parcelable {

    private String day;
    private String time;

    public LocationWorktime() {
    }

    /**
     * Reads day and then time, the same order in which writeToParcel writes them. Swapping either
     * side would silently swap the two values.
     */
    protected LocationWorktime(Parcel in) {
        day = in.readString();
        time = in.readString();
    }

    /**
     * Location rebuilds its worktime list through this CREATOR with createTypedArrayList.
     */
    public static final Creator<LocationWorktime> CREATOR = new Creator<LocationWorktime>() {
        @Override
        public LocationWorktime createFromParcel(Parcel in) {
            return new LocationWorktime(in);
        }

        @Override
        public LocationWorktime[] newArray(int size) {
            return new LocationWorktime[size];
        }
    };

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(day);
        dest.writeString(time);
    }
}
