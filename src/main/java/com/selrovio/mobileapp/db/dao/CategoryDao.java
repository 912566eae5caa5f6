/*
 * Declares the database access for two small lookup tables, categories and calendars, each with a
 * clear, a bulk save and an observable read.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.EventCalendars;
import com.selrovio.mobileapp.data.EventCategory;

import java.util.List;

/**
 * Class and program categories (categories table) and package calendars (calendars table).
 */
@Dao
public interface CategoryDao {

    @Query("DELETE FROM categories")
    void clearTable();

    /**
     * Rows whose id already exists are overwritten, so saving a list again updates it in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveCategories(List<EventCategory> categories);

    @Query("SELECT * FROM categories")
    LiveData<List<EventCategory>> getAll();

    /**
     * Blocking read for callers that need the rows at once rather than through LiveData.
     */
    @Query("SELECT * FROM categories")
    List<EventCategory> getAllSync();

    @Query("DELETE FROM calendars")
    void clearCalendarTable();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveCalendars(List<EventCalendars> calendars);

    @Query("SELECT * FROM calendars")
    LiveData<List<EventCalendars>> getAllCalendars();
}
