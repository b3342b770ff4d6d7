/*
 * Declares no queries; MyDatabase_Impl supplies it as an empty anonymous class.
 */
package com.torvaro.comment.db;

import androidx.room.Dao;

@Dao
public interface ElDataDao {
}
