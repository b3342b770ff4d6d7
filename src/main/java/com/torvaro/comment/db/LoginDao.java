/*
 * Room DAO over login_info_zj that reads the first row, inserts or replaces a row, updates a row
 * by its key and deletes every row; LoginDao_Impl implements each method.
 */
package com.torvaro.comment.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface LoginDao {

    @Query("SELECT * FROM login_info_zj LIMIT 1")
    LoginEntity getLogin();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLogin(LoginEntity entity);

    @Update
    void updateLogin(LoginEntity entity);

    @Query("DELETE FROM login_info_zj")
    void delLogin();
}
