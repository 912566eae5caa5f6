/*
 * Declares per-user storage of favorite classes: clearTable deletes one user's rows,
 * saveFavoriteClasses writes a batch replacing conflicting rows, and two observable reads return
 * either the full records or only their classId values for a user.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.FavoriteClass;

import java.util.List;

/**
 * Favorite classes per profile (favorite_classes table).
 */
@Dao
public interface FavoriteClassDao {

    @Query("DELETE FROM favorite_classes WHERE userId = :userId")
    void clearTable(int userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveFavoriteClasses(List<FavoriteClass> classes);

    @Query("SELECT * FROM favorite_classes WHERE userId = :userId")
    LiveData<List<FavoriteClass>> getFavoriteClasses(int userId);

    @Query("SELECT classId FROM favorite_classes WHERE userId = :userId")
    LiveData<List<Integer>> getFavoriteClassesIds(int userId);
}
