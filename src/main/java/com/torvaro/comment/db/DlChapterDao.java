/*
 * Room access to down_chapter_zj: lists a course's chapters by sort, stores a chapter over any row
 * with its chapterId, and deletes one by chapterId.
 */
package com.torvaro.comment.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DlChapterDao {

    @Query("SELECT * FROM down_chapter_zj WHERE bkId = :bkId ORDER BY sort")
    List<DlChapterEntity> getAllChapterByBk(String bkId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChapter(DlChapterEntity entity);

    @Delete
    void delChapter(DlChapterEntity entity);
}
