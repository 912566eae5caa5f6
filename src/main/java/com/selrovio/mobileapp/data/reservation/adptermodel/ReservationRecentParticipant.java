package com.selrovio.mobileapp.data.reservation.adptermodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A participant offered for picking, from the recent list or a search. Picking it adds a selected
 * copy (type 3) to the reservation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationRecentParticipant extends ReservationParticipant {

    @Override
    public int getType() {
        return TYPE_OFFERED_PARTICIPANT;
    }

    @Override
    public ReservationParticipant toSelectedReservationParticipant() {
        return new ReservationParticipant(getId(), getName(), getPictureUrl(), getHomeClub(), getCity(),
                getState(), getZip(), getStatus());
    }
}
