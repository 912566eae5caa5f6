/*
 * Carries a location from the server (Jackson) into Room and between screens (Parcelable). The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them: id, six
 * strings, images, worktime, then the isChecked byte. isChecked is the only field kept out of both
 * Room and JSON, yet it is written to the parcel, so the mark survives a trip through a Bundle.
 * equals and hashCode use only id, so a list's contains or indexOf matches two copies with
 * different text or marks.
 */
package com.selrovio.mobileapp.data.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Objects;

/**
 * A club location with its contacts, description, photos and opening hours. Stored in the
 * locations table; the photo and hour lists are stored as JSON text through Converters.
 * Locations are equal when their ids are.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "locations")
public class Location implements Parcelable {

    /**
     * id is a primitive int, so a missing JSON key leaves 0. All such locations would share one
     * key and compare equal.
     */
    @PrimaryKey
    private int id;
    private String title;
    private String address1;
    private String address2;
    private String phone;
    private String email;
    private String description;
    private List<LocationImage> images;
    private List<LocationWorktime> worktime;

    /**
     * Selection mark of the package location filter; not stored and not sent.
     */
    @Ignore
    @JsonIgnore
    private boolean isChecked;

    /**
     * Jackson and Room use this no-arg constructor and then fill the fields through the setters.
     */
    public Location() {
    }

    /**
     * Reads in the same order that writeToParcel writes. A new field must be added at the same
     * position in both, or every later value is read into the wrong field.
     */
    protected Location(Parcel in) {
        id = in.readInt();
        title = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        phone = in.readString();
        email = in.readString();
        description = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so images and
        // worktime can come back null rather than empty.
        images = in.createTypedArrayList(LocationImage.CREATOR);
        worktime = in.createTypedArrayList(LocationWorktime.CREATOR);
        // The boolean travels as one byte: 1 when checked, 0 otherwise.
        isChecked = in.readByte() != 0;
    }

    /**
     * The framework uses CREATOR to rebuild a Location, including each element of a typed list
     * such as the one in LocationsList.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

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

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<LocationImage> getImages() {
        return images;
    }

    public void setImages(List<LocationImage> images) {
        this.images = images;
    }

    public List<LocationWorktime> getWorktime() {
        return worktime;
    }

    public void setWorktime(List<LocationWorktime> worktime) {
        this.worktime = worktime;
    }

    /**
     * The JsonIgnore marks on both accessors match the field's, so Jackson neither writes nor
     * reads the mark through them.
     */
    @JsonIgnore
    public boolean isChecked() {
        return isChecked;
    }

    @JsonIgnore
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Only id is compared, so a reloaded Location with changed text or a different isChecked
        // still equals the old one.
        return id == ((Location) o).id;
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals.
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
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(description);
        dest.writeTypedList(images);
        dest.writeTypedList(worktime);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
