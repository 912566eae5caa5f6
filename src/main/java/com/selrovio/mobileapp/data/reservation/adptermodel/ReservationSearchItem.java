package com.selrovio.mobileapp.data.reservation.adptermodel;

/**
 * The search input row. bound is false until its input has been cleared once for this row.
 */
public class ReservationSearchItem extends ParticipantListItem {

    private boolean addGuestVisible;
    private boolean bound;

    public boolean isAddGuestVisible() {
        return addGuestVisible;
    }

    public void setAddGuestVisible(boolean addGuestVisible) {
        this.addGuestVisible = addGuestVisible;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    @Override
    public int getType() {
        return TYPE_SEARCH;
    }
}
