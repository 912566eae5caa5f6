/*
 * Room entity for one participant row of a saved filter. The profile fields are final and come in
 * through the constructor. rowId and filterId are left out of the constructor and are set through
 * their setters, both by Room when it reads a row and by the caller before an insert.
 */
package com.selrovio.mobileapp.data.reservation.databasemodel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A participant of the saved filter. Guests all have id -1, so rows are keyed by their own
 * generated row_id; filter_id links the row to its saved_filter.
 */
@Entity(tableName = "saved_participants", indices = {@Index("filter_id")})
public class SavedParticipant {

    // With autoGenerate, a rowId of 0 (the default here) lets SQLite assign the next row id on
    // insert. This is what lets several guests that share id -1 sit side by side in the table.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "row_id")
    private long rowId;
    // Set this to the owning SavedFilter id before inserting. If it is left at 0, the row is tied
    // to a filter with id 0, if such a filter exists.
    @ColumnInfo(name = "filter_id")
    private long filterId;
    // This is the participant's profile id, not the row key, so duplicates are allowed; every
    // guest stores -1 here.
    @ColumnInfo(name = "id")
    private final int id;
    @ColumnInfo(name = "name")
    private final String name;
    @ColumnInfo(name = "picture")
    private final String picture;
    @ColumnInfo(name = "home_club")
    private final String homeClub;
    @ColumnInfo(name = "city")
    private final String city;
    @ColumnInfo(name = "state")
    private final String state;
    @ColumnInfo(name = "zip")
    private final String zip;
    @ColumnInfo(name = "status")
    private final String status;

    public SavedParticipant(int id, String name, String picture, String homeClub, String city,
                            String state, String zip, String status) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.homeClub = homeClub;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.status = status;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public long getFilterId() {
        return filterId;
    }

    public void setFilterId(long filterId) {
        this.filterId = filterId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getHomeClub() {
        return homeClub;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getStatus() {
        return status;
    }
}
