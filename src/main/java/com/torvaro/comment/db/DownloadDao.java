/*
 * Room queries over cached video rows, by chapter, by chapter and status, or by stopNetState, plus
 * replace-insert and delete by vid.
 */
package com.torvaro.comment.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The cached videos (down_info_zj).
 */
@Dao
public interface DownloadDao {

    @Query("SELECT * FROM down_info_zj WHERE chapterId = :chapterId ORDER BY sort")
    List<AliyunDownloadMediaInfo> getAllDlInfoByChapter(String chapterId);

    /**
     * status is matched as the constant name that DownloadDao_Impl stores.
     */
    @Query("SELECT * FROM down_info_zj WHERE chapterId = :chapterId AND status = :status ORDER BY sort")
    List<AliyunDownloadMediaInfo> getAllDlInfoByChapterStatus(String chapterId, AliyunDownloadMediaInfo.Status status);

    /**
     * Spans every chapter and course and has no ORDER BY.
     */
    @Query("SELECT * FROM down_info_zj WHERE stopNetState = :stopNetState")
    List<AliyunDownloadMediaInfo> getAllDlInfoByNetState(int stopNetState);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDl(AliyunDownloadMediaInfo info);

    @Delete
    void delOneDl(AliyunDownloadMediaInfo info);
}
