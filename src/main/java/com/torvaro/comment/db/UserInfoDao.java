/*
 * Room DAO over user_info_zj that reads one row, inserts or replaces by id, updates the row with
 * the same id and deletes every row; UserInfoDao_Impl implements it.
 */
package com.torvaro.comment.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface UserInfoDao {

    @Query("SELECT * FROM user_info_zj LIMIT 1")
    UserInfoEntity getUser();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserInfo(UserInfoEntity entity);

    @Update
    void updateUserInfo(UserInfoEntity entity);

    @Query("DELETE FROM user_info_zj")
    void delUserInfo();
}
