/*
 * Room entity holding the saved reservation search filter as plain ids plus a duration name, so a
 * filter can be stored and later matched against options loaded again. Every column is final and
 * has no setter, so Room builds rows through the single constructor, whose parameter names match
 * the field names; renaming a parameter without its field breaks that mapping. Every column except
 * id is nullable and is written as SQL NULL when absent. SavedFilterWithParticipants embeds this
 * row and joins its participants by id.
 */
package com.selrovio.mobileapp.data.reservation.databasemodel;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The saved reservation search filter, reduced to ids (and the duration name) so it can be matched
 * against freshly loaded options. Id lists are stored as text through db.Converters.
 */
@Entity(tableName = "saved_filter")
public class SavedFilter {

    /**
     * Primary key without autoGenerate, so the caller picks the id; saved_participants.filter_id
     * must carry this same value for the relation to find those rows.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    private final long id;
    @ColumnInfo(name = "service_id")
    private final Integer serviceId;
    @ColumnInfo(name = "location_ids")
    private final List<Integer> locationIds;
    @ColumnInfo(name = "duration_id")
    private final Integer durationId;
    @ColumnInfo(name = "duration_name")
    private final String durationName;
    @ColumnInfo(name = "host_id")
    private final Integer hostId;
    @ColumnInfo(name = "room_type_ids")
    private final List<Integer> roomTypeIds;
    @ColumnInfo(name = "service_location_ids")
    private final List<Integer> serviceLocationIds;
    @ColumnInfo(name = "specific_room_ids")
    private final List<Integer> specificRoomIds;
    /**
     * A boxed Boolean keeps three states: null, true and false. Unboxing a null value into a plain
     * boolean throws a NullPointerException.
     */
    @ColumnInfo(name = "ball_machine")
    private final Boolean ballMachine;
    /**
     * Kept as the text it was given; nothing here parses the two interval bounds or checks that
     * start comes before end.
     */
    @ColumnInfo(name = "interval_start")
    private final String intervalStart;
    @ColumnInfo(name = "interval_end")
    private final String intervalEnd;

    public SavedFilter(long id, @Nullable Integer serviceId, @Nullable List<Integer> locationIds,
                       @Nullable Integer durationId, @Nullable String durationName, @Nullable Integer hostId,
                       @Nullable List<Integer> roomTypeIds, @Nullable List<Integer> serviceLocationIds,
                       @Nullable List<Integer> specificRoomIds, @Nullable Boolean ballMachine,
                       @Nullable String intervalStart, @Nullable String intervalEnd) {
        this.id = id;
        this.serviceId = serviceId;
        this.locationIds = locationIds;
        this.durationId = durationId;
        this.durationName = durationName;
        this.hostId = hostId;
        this.roomTypeIds = roomTypeIds;
        this.serviceLocationIds = serviceLocationIds;
        this.specificRoomIds = specificRoomIds;
        this.ballMachine = ballMachine;
        this.intervalStart = intervalStart;
        this.intervalEnd = intervalEnd;
    }

    public long getId() {
        return id;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public List<Integer> getLocationIds() {
        return locationIds;
    }

    public Integer getDurationId() {
        return durationId;
    }

    public String getDurationName() {
        return durationName;
    }

    public Integer getHostId() {
        return hostId;
    }

    public List<Integer> getRoomTypeIds() {
        return roomTypeIds;
    }

    public List<Integer> getServiceLocationIds() {
        return serviceLocationIds;
    }

    public List<Integer> getSpecificRoomIds() {
        return specificRoomIds;
    }

    public Boolean getBallMachine() {
        return ballMachine;
    }

    public String getIntervalStart() {
        return intervalStart;
    }

    public String getIntervalEnd() {
        return intervalEnd;
    }
}
