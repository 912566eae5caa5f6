/*
 * Room relation result pairing a saved filter with its participant rows. The filter's columns are
 * read flat into the embedded SavedFilter, and Room then fills the list with every
 * saved_participants row whose filter_id equals that filter's id.
 */
package com.selrovio.mobileapp.data.reservation.databasemodel;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A saved filter together with its participants (saved_participants.filter_id = saved_filter.id).
 */
public class SavedFilterWithParticipants {

    @Embedded
    private final SavedFilter savedFilter;

    @Relation(parentColumn = "id", entityColumn = "filter_id")
    private final List<SavedParticipant> savedParticipants;

    public SavedFilterWithParticipants(SavedFilter savedFilter, List<SavedParticipant> savedParticipants) {
        this.savedFilter = savedFilter;
        this.savedParticipants = savedParticipants;
    }

    public SavedFilter getSavedFilter() {
        return savedFilter;
    }

    public List<SavedParticipant> getSavedParticipants() {
        return savedParticipants;
    }
}
