package com.selrovio.mobileapp.data.reservation.adptermodel;

/**
 * The "add more participants" row.
 */
public class ReservationAddMore extends ParticipantListItem {

    @Override
    public int getType() {
        return TYPE_ADD_MORE;
    }
}
