/*
 * Jackson fills src from the server. The Parcelable methods let an image travel inside a
 * Location's parcel as an element of a typed list.
 */
package com.selrovio.mobileapp.data.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One photo of a club location; src is the image URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationImage implements Parcelable {

    private String src;

    /**
     * Jackson needs this no-arg constructor and then calls setSrc.
     */
    public LocationImage() {
    }

    /**
     * Reads the single string that writeToParcel writes. A null src comes back as null.
     */
    protected LocationImage(Parcel in) {
        src = in.readString();
    }

    public static final Creator<LocationImage> CREATOR = new Creator<LocationImage>() {
        @Override
        public LocationImage createFromParcel(Parcel in) {
            return new LocationImage(in);
        }

        @Override
        public LocationImage[] newArray(int size) {
            return new LocationImage[size];
        }
    };

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(src);
    }
}
