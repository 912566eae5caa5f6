package com.selrovio.mobileapp.data.reservation.adptermodel;

/**
 * A section title of the participants list; the recent participants' title is drawn without top
 * padding.
 */
public class ReservationHeader extends ParticipantListItem {

    private final String title;
    private final boolean recent;

    public ReservationHeader(String title, boolean recent) {
        this.title = title;
        this.recent = recent;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRecent() {
        return recent;
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}
