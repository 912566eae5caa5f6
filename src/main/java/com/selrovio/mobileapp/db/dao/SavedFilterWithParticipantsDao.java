/*
 * Saves, loads and deletes a filter together with its participants as one unit, linking
 * participant rows to their filter through filter_id. Saving writes the filter, clears that
 * filter's old participants and inserts the current ones, all in one transaction.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.selrovio.mobileapp.data.reservation.databasemodel.SavedFilter;
import com.selrovio.mobileapp.data.reservation.databasemodel.SavedFilterWithParticipants;
import com.selrovio.mobileapp.data.reservation.databasemodel.SavedParticipant;

import java.util.List;

@Dao
public abstract class SavedFilterWithParticipantsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract long insertSavedFilter(@NonNull SavedFilter filter);

    @Query("DELETE FROM saved_participants WHERE filter_id = :filterId")
    abstract void deleteParticipantsByFilterId(long filterId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertSavedParticipant(@NonNull SavedParticipant savedParticipant);

    @Transaction
    public void insert(@NonNull SavedFilterWithParticipants filterWithParticipants) {
        // The row id returned by the insert becomes the filter_id of every participant below.
        long filterId = insertSavedFilter(filterWithParticipants.getSavedFilter());
        // Replace the filter's stored participants with the current ones
        deleteParticipantsByFilterId(filterId);
        List<SavedParticipant> savedParticipants = filterWithParticipants.getSavedParticipants();

        // A null list leaves the filter with no participants, because the old ones are already
        // gone.
        if (savedParticipants != null) {
            for (SavedParticipant savedParticipant : savedParticipants) {
                // The link is set on the caller's own participant objects before each insert.
                savedParticipant.setFilterId(filterId);
                insertSavedParticipant(savedParticipant);
            }
        }
    }

    /**
     * The LiveData version re-runs when the tables change, while the Temp version reads once on
     * the calling thread.
     */
    @Transaction
    @Query("SELECT * FROM saved_filter")
    public abstract LiveData<List<SavedFilterWithParticipants>> getSavedFilterWithParticipants();

    @Transaction
    @Query("SELECT * FROM saved_filter")
    public abstract List<SavedFilterWithParticipants> getSavedFilterWithParticipantsTemp();

    @Delete
    abstract void deleteSavedFilter(@NonNull SavedFilter filter);

    @Transaction
    public void delete(@NonNull SavedFilterWithParticipants filterWithParticipants) {
        SavedFilter filter = filterWithParticipants.getSavedFilter();
        // Participants are removed first, so none is left pointing at a removed filter.
        deleteParticipantsByFilterId(filter.getId());
        deleteSavedFilter(filter);
    }
}
