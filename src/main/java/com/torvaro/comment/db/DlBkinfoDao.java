package com.torvaro.comment.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DlBkinfoDao {

    @Query("SELECT * FROM down_bk_zj")
    List<DlBkinfoEntity> getAllDlBkInfo();

    /**
     * A course is stored again each time its cache list is opened; the row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBkInfo(DlBkinfoEntity entity);

    @Update
    void updateBkInfo(DlBkinfoEntity entity);

    @Delete
    void delBKInfo(DlBkinfoEntity entity);
}
