/*
 * Wraps the chosen EventCalendars list for a Bundle. Unlike LocationsList, it uses writeList and
 * readArrayList, which write each element with its runtime type and read the elements back through
 * the class loader of EventCalendars.
 */
package com.selrovio.mobileapp.data.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrovio.mobileapp.data.EventCalendars;

import java.util.List;

/**
 * The chosen package categories, passed between the package list and its filter screens.
 */
public class EventCategoryList implements Parcelable {

    private List<EventCalendars> categories;

    public EventCategoryList() {
    }

    /**
     * readArrayList returns a raw ArrayList, hence the unchecked suppression. The elements are not
     * checked to be EventCalendars.
     */
    @SuppressWarnings("unchecked")
    protected EventCategoryList(Parcel in) {
        // This class loader lets the parcel find and rebuild the element classes when they are
        // read back.
        categories = in.readArrayList(EventCalendars.class.getClassLoader());
    }

    public static final Creator<EventCategoryList> CREATOR = new Creator<EventCategoryList>() {
        @Override
        public EventCategoryList createFromParcel(Parcel in) {
            return new EventCategoryList(in);
        }

        @Override
        public EventCategoryList[] newArray(int size) {
            return new EventCategoryList[size];
        }
    };

    public List<EventCalendars> getCategories() {
        return categories;
    }

    public void setCategories(List<EventCalendars> categories) {
        this.categories = categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null list is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(categories);
    }
}
