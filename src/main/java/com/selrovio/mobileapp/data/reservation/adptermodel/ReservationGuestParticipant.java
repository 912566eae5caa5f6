package com.selrovio.mobileapp.data.reservation.adptermodel;

/**
 * A guest typed in by name. Guests have no profile, so their id is -1 and they are told apart by
 * name.
 */
public class ReservationGuestParticipant extends ReservationParticipant {

    public ReservationGuestParticipant(String name) {
        super(-1, name, null, null, null, null, null, null);
    }
}
