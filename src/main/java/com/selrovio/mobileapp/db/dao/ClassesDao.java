/*
 * Declares storage for classes keyed by id and filtered by location, category or both. Only
 * getClassesWithCategory is observable; the other reads and findClassByIdSync return results
 * directly and so block the calling thread until the query finishes.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.Class;

import java.util.List;

/**
 * Classes by location and category (classes table).
 */
@Dao
public interface ClassesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveClasses(List<Class> classes);

    @Query("SELECT * FROM classes")
    List<Class> getClasses();

    @Query("SELECT * FROM classes WHERE categoryId = :categoryId")
    LiveData<List<Class>> getClassesWithCategory(int categoryId);

    @Query("SELECT * FROM classes WHERE locationId = :locationId")
    List<Class> getClassesWithLocation(int locationId);

    @Query("SELECT * FROM classes WHERE locationId = :locationId AND categoryId = :categoryId")
    List<Class> getClasses(int locationId, int categoryId);

    @Query("SELECT * FROM classes WHERE id = :id LIMIT 1")
    Class findClassByIdSync(int id);
}
