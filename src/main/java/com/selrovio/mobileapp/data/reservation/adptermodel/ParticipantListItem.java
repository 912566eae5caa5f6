package com.selrovio.mobileapp.data.reservation.adptermodel;

/**
 * A row of the participants list. The type tells the adapter which view the row uses.
 */
public abstract class ParticipantListItem {

    /** Section title ("Selected", "Recent"). */
    public static final int TYPE_HEADER = 0;
    /** The "add more" row. */
    public static final int TYPE_ADD_MORE = 1;
    /** The search input row. */
    public static final int TYPE_SEARCH = 2;
    /** A selected participant, which can only be removed. */
    public static final int TYPE_SELECTED_PARTICIPANT = 3;
    /** A recent or searched participant, which can be picked. */
    public static final int TYPE_OFFERED_PARTICIPANT = 4;

    public abstract int getType();
}
