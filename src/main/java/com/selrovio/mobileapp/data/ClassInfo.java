/*
 * Carries one class session both as a Room row keyed by class id and date and as a Parcelable that
 * is passed between screens. Jackson fills it from the server, with unknown fields skipped. The
 * parcel constructor reads the fields in exactly the order that writeToParcel writes them, so a
 * new field must be written and read at the same place in both.
 */
package com.selrovio.mobileapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One session of a class. date is "yyyy-MM-dd" (the repository stamps the requested date);
 * timeBegin and timeUntil are "yyyy-MM-dd HH:mm:ss"; memberFee is a price such as "$10.00";
 * availableSpots and waitlistSpots are a number as text or "Unlimited". Stored in the class_info
 * table per class and date; the instructors are stored as JSON text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "class_info", primaryKeys = {"classId", "date"})
public class ClassInfo implements Parcelable {

    // Part of the primary key with date; Room needs both key fields to be non-null, so they must
    // be set before the row is stored.
    @NonNull
    private Integer classId;
    @NonNull
    private String date;
    private String className;
    private String timeBegin;
    private String timeUntil;
    // Boxed, so a missing id stays null rather than 0, and writeValue and readValue carry that
    // null through the parcel.
    private Integer locationId;
    private String memberFee;
    private String availableSpots;
    private String waitlistSpots;
    // In the parcel this goes through writeTypedList, and a null list comes back as null.
    private List<EventInstructor> instructors;

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTimeBegin() {
        return timeBegin;
    }

    public void setTimeBegin(String timeBegin) {
        this.timeBegin = timeBegin;
    }

    public String getTimeUntil() {
        return timeUntil;
    }

    public void setTimeUntil(String timeUntil) {
        this.timeUntil = timeUntil;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getMemberFee() {
        return memberFee;
    }

    public void setMemberFee(String memberFee) {
        this.memberFee = memberFee;
    }

    public String getAvailableSpots() {
        return availableSpots;
    }

    public void setAvailableSpots(String availableSpots) {
        this.availableSpots = availableSpots;
    }

    public String getWaitlistSpots() {
        return waitlistSpots;
    }

    public void setWaitlistSpots(String waitlistSpots) {
        this.waitlistSpots = waitlistSpots;
    }

    public List<EventInstructor> getInstructors() {
        return instructors;
    }

    public void setInstructors(List<EventInstructor> instructors) {
        this.instructors = instructors;
    }

    // Needed because another constructor exists; Jackson builds objects with it and then fills
    // them through the setters.
    public ClassInfo() {
    }

    protected ClassInfo(Parcel in) {
        // readValue returns the Integer or the null that writeValue wrote.
        classId = (Integer) in.readValue(Integer.class.getClassLoader());
        date = in.readString();
        className = in.readString();
        timeBegin = in.readString();
        timeUntil = in.readString();
        locationId = (Integer) in.readValue(Integer.class.getClassLoader());
        memberFee = in.readString();
        availableSpots = in.readString();
        waitlistSpots = in.readString();
        // Each instructor is rebuilt by EventInstructor's own CREATOR, so its parcel format must
        // match how EventInstructor writes itself.
        instructors = in.createTypedArrayList(EventInstructor.CREATOR);
    }

    // Android finds this public static field by the name CREATOR when it unparcels a ClassInfo.
    public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel in) {
            return new ClassInfo(in);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the parcel constructor, or every later field
        // would be read into the wrong one.
        dest.writeValue(classId);
        dest.writeString(date);
        dest.writeString(className);
        dest.writeString(timeBegin);
        dest.writeString(timeUntil);
        dest.writeValue(locationId);
        dest.writeString(memberFee);
        dest.writeString(availableSpots);
        dest.writeString(waitlistSpots);
        dest.writeTypedList(instructors);
    }
}
