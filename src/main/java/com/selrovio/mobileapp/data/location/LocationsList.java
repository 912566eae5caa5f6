/*
 * Wraps a list of Location so the whole list can go into a Bundle as one Parcelable. Each element
 * is written by Location's own writeToParcel and rebuilt through Location.CREATOR.
 */
package com.selrovio.mobileapp.data.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A list of locations passed between the package list and its filter screens in a Bundle.
 */
public class LocationsList implements Parcelable {

    private List<Location> locations;

    public LocationsList() {
    }

    protected LocationsList(Parcel in) {
        // A null list written by writeTypedList comes back as null, not as an empty list.
        locations = in.createTypedArrayList(Location.CREATOR);
    }

    public static final Creator<LocationsList> CREATOR = new Creator<LocationsList>() {
        @Override
        public LocationsList createFromParcel(Parcel in) {
            return new LocationsList(in);
        }

        @Override
        public LocationsList[] newArray(int size) {
            return new LocationsList[size];
        }
    };

    public List<Location> getLocations() {
        return locations;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Location's isChecked byte is written too, so the filter marks survive the trip.
        dest.writeTypedList(locations);
    }
}
