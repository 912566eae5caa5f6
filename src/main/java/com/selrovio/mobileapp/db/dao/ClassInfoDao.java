/*
 * Declares storage for one session record per class and date: the save replaces a conflicting row,
 * and the read observes at most one match for a given classId and date string.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.ClassInfo;

/**
 * Class session details per class and date (class_info table).
 */
@Dao
public interface ClassInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveClassInfo(ClassInfo classInfo);

    @Query("SELECT * FROM class_info WHERE classId = :classId AND date = :date LIMIT 1")
    LiveData<ClassInfo> getClassInfo(int classId, String date);
}
