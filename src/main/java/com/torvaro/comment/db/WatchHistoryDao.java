/*
 * Room data-access interface for watch_bk_zj: reads rows by account, upserts by sectionId, and
 * deletes one row, all rows, or the rows with no account.
 */
package com.torvaro.comment.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WatchHistoryDao {

    @Query("SELECT *  from watch_bk_zj where watch_bk_zj.account = :mAccount")
    List<WatchHistoryEntity> getAllWatchHistory(String mAccount);

    /**
     * REPLACE means a row with the same sectionId is overwritten whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistory(WatchHistoryEntity... info);

    @Delete
    void deleteHistory(WatchHistoryEntity info);

    @Query("DELETE FROM watch_bk_zj")
    void deleteAllHistory();

    @Query("DELETE FROM watch_bk_zj WHERE account IS NULL")
    void deleteHistoryNoAccount();
}
