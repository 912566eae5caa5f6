/*
 * Describes a location as one service offers it: the durations, player counts and booking options
 * that apply there, read from JSON and saved by Room.
 */
package com.selrovio.mobileapp.data.reservation;

import androidx.room.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A club location as offered for one service. The same location appears once per service, so a
 * row is keyed by location id and service id.
 */
@Entity(tableName = "reservation_locations", primaryKeys = {"id", "serviceId"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationLocation extends BaseReservationItem {

    // Together with the inherited id this forms the composite key, so the same location under two
    // services gives two rows; location 5 under services 1 and 2 is stored as (5, 1) and (5, 2).
    private int serviceId;
    // These are the durations this service offers at this location. Room can store this list and
    // allowedNumberOfPlayers only through a registered type converter.
    private List<ReservationDuration> durations;
    /** Allowed player counts (booking user included); null or empty means no limit. */
    private List<Integer> allowedNumberOfPlayers;
    // The three booking flags default to false when the JSON leaves them out.
    private boolean canBookParticipants;
    private boolean canAddGuestPlaceholder;
    private boolean viewReservationTimesByResourceType;

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public List<ReservationDuration> getDurations() {
        return durations;
    }

    public void setDurations(List<ReservationDuration> durations) {
        this.durations = durations;
    }

    public List<Integer> getAllowedNumberOfPlayers() {
        return allowedNumberOfPlayers;
    }

    public void setAllowedNumberOfPlayers(List<Integer> allowedNumberOfPlayers) {
        this.allowedNumberOfPlayers = allowedNumberOfPlayers;
    }

    public boolean isCanBookParticipants() {
        return canBookParticipants;
    }

    public void setCanBookParticipants(boolean canBookParticipants) {
        this.canBookParticipants = canBookParticipants;
    }

    public boolean isCanAddGuestPlaceholder() {
        return canAddGuestPlaceholder;
    }

    public void setCanAddGuestPlaceholder(boolean canAddGuestPlaceholder) {
        this.canAddGuestPlaceholder = canAddGuestPlaceholder;
    }

    public boolean isViewReservationTimesByResourceType() {
        return viewReservationTimesByResourceType;
    }

    public void setViewReservationTimesByResourceType(boolean viewReservationTimesByResourceType) {
        this.viewReservationTimesByResourceType = viewReservationTimesByResourceType;
    }
}
