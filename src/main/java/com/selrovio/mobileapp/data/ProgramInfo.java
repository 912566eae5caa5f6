/*
 * Carries one program's details from the server's JSON into a Room row, and between screens as a
 * Parcelable. The Parcel form writes every field in a fixed order that the Parcel constructor
 * reads back in the same order. The nested instructor list goes through EventInstructor's own
 * Parcel code. Boxed Integer fields keep null as a value distinct from 0 in all three forms.
 */
package com.selrovio.mobileapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Details of one program. Dates and times are display text as the server formats them (startTime
 * and endTime read "Multiple" when meetings differ); dayOfWeek holds short day names such as "Mon";
 * fees are prices such as "$10.00"; a null availableSpots means unlimited. Stored in the
 * program_info table by itemId; the day and instructor lists are stored as JSON text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "program_info")
public class ProgramInfo implements Parcelable {

    @PrimaryKey
    @NonNull
    private Integer itemId;
    private String itemName;
    private String programName;
    /**
     * Boxed so that a missing location stays null instead of becoming 0.
     */
    private Integer locationId;
    private String department;
    private String description;
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    private List<String> dayOfWeek;
    private String session;
    private String ageRange;
    /**
     * Capacity is display text while availableSpots is a number, and nothing here ties the two
     * together.
     */
    private String capacity;
    private String resource;
    private String memberFee;
    private String nonMemberFee;
    /**
     * Must stay boxed, because unboxing to int would turn the unlimited case into 0 spots.
     */
    private Integer availableSpots;
    /**
     * Primitive, so a missing key parses as 0.
     */
    private int numberOfClasses;
    private boolean group;
    private List<EventInstructor> instructors;

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(List<String> dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getMemberFee() {
        return memberFee;
    }

    public void setMemberFee(String memberFee) {
        this.memberFee = memberFee;
    }

    public String getNonMemberFee() {
        return nonMemberFee;
    }

    public void setNonMemberFee(String nonMemberFee) {
        this.nonMemberFee = nonMemberFee;
    }

    public Integer getAvailableSpots() {
        return availableSpots;
    }

    public void setAvailableSpots(Integer availableSpots) {
        this.availableSpots = availableSpots;
    }

    public int getNumberOfClasses() {
        return numberOfClasses;
    }

    public void setNumberOfClasses(int numberOfClasses) {
        this.numberOfClasses = numberOfClasses;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public List<EventInstructor> getInstructors() {
        return instructors;
    }

    public void setInstructors(List<EventInstructor> instructors) {
        this.instructors = instructors;
    }

    public ProgramInfo() {
    }

    protected ProgramInfo(Parcel in) {
        // readValue pairs with writeValue, which tags the value's type and can carry null. Plain
        // readInt could not restore a null itemId.
        itemId = (Integer) in.readValue(Integer.class.getClassLoader());
        itemName = in.readString();
        programName = in.readString();
        // Same boxed handling as itemId, so a null location survives the round trip.
        locationId = (Integer) in.readValue(Integer.class.getClassLoader());
        department = in.readString();
        description = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // Pairs with writeStringList. A null list comes back null and an empty list comes back
        // empty.
        dayOfWeek = in.createStringArrayList();
        session = in.readString();
        ageRange = in.readString();
        capacity = in.readString();
        resource = in.readString();
        memberFee = in.readString();
        nonMemberFee = in.readString();
        // Keeps null, meaning unlimited, across the Parcel, matching the writeValue call on the
        // writing side.
        availableSpots = (Integer) in.readValue(Integer.class.getClassLoader());
        numberOfClasses = in.readInt();
        // One byte for the boolean, with any nonzero value read as true.
        group = in.readByte() != 0;
        // Needs EventInstructor.CREATOR to build each element, and pairs with writeTypedList on
        // the writing side.
        instructors = in.createTypedArrayList(EventInstructor.CREATOR);
    }

    /**
     * Used by the platform to rebuild a ProgramInfo from a Parcel and to allocate arrays of them.
     */
    public static final Creator<ProgramInfo> CREATOR = new Creator<ProgramInfo>() {
        @Override
        public ProgramInfo createFromParcel(Parcel in) {
            return new ProgramInfo(in);
        }

        @Override
        public ProgramInfo[] newArray(int size) {
            return new ProgramInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor field for field across all 21 fields. Boxed
     * Integers go through writeValue, and lists go through their list writers. Adding a field to
     * only one of the two methods shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(itemId);
        dest.writeString(itemName);
        dest.writeString(programName);
        dest.writeValue(locationId);
        dest.writeString(department);
        dest.writeString(description);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(startTime);
        dest.writeString(endTime);
        // Writes the count and then each day string, or a marker for null that the reader turns
        // back into null.
        dest.writeStringList(dayOfWeek);
        dest.writeString(session);
        dest.writeString(ageRange);
        dest.writeString(capacity);
        dest.writeString(resource);
        dest.writeString(memberFee);
        dest.writeString(nonMemberFee);
        // writeValue rather than writeInt, so a null here, meaning unlimited spots, is kept.
        dest.writeValue(availableSpots);
        dest.writeInt(numberOfClasses);
        dest.writeByte((byte) (group ? 1 : 0));
        // Writes the count and then each instructor through its own writeToParcel. A null list is
        // written as a marker that reads back as null.
        dest.writeTypedList(instructors);
    }
}
