/*
 * Declares Room access for program data held in four tables. The name list and search results are
 * written in batches with replace-on-conflict. Details and class lists are written one record at a
 * time and read back by itemId as LiveData that re-emits when its table changes.
 */
package com.selrovio.mobileapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrovio.mobileapp.data.Program;
import com.selrovio.mobileapp.data.ProgramClassList;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.selrovio.mobileapp.data.ProgramSearched;

import java.util.List;

/**
 * Programs: the name list, search results, details and meeting lists.
 */
@Dao
public interface ProgramDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void savePrograms(List<Program> programs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveProgramsSearched(List<ProgramSearched> programs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveProgramInfo(ProgramInfo programInfo);

    /**
     * Emits null while no program_info row has this itemId, then the row once it is saved.
     */
    @Query("SELECT * FROM program_info WHERE itemId = :itemId LIMIT 1")
    LiveData<ProgramInfo> findProgramInfoById(int itemId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveProgramClassList(ProgramClassList classList);

    /**
     * Emits null until a row with this itemId exists, and re-emits after each change to
     * program_class_list.
     */
    @Query("SELECT * FROM program_class_list WHERE itemId = :itemId LIMIT 1")
    LiveData<ProgramClassList> findProgramClassListById(int itemId);
}
