/*
 * Declares Room access to the instructors used by search filters and to per-instructor detail
 * records. It clears and saves the instructor list wholesale and reads it either observed or
 * synchronously. It also looks up one instructor by id and saves and observes one detail record by
 * id.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.Instructor;
import com.selrovio.mobileapp.data.InstructorInfo;

import java.util.List;

/**
 * Instructors of the search filters (instructors table) and instructor details (instructor_info table).
 */
@Dao
public interface InstructorDao {

    @Query("DELETE FROM instructors")
    void clearTable();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveInstructors(List<Instructor> instructors);

    @Query("SELECT * FROM instructors")
    LiveData<List<Instructor>> getAll();

    @Query("SELECT * FROM instructors")
    List<Instructor> getAllSync();

    /**
     * Returns null when no instructor has this id.
     */
    @Query("SELECT * FROM instructors WHERE id = :id LIMIT 1")
    Instructor findInstructorById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveInstructorInfo(InstructorInfo info);

    @Query("SELECT * FROM instructor_info WHERE id = :id LIMIT 1")
    LiveData<InstructorInfo> findInstructorInfoById(int id);
}
