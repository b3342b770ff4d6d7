package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Listed in MyDatabase only; no screen reads or writes this table.
 */
@Entity(tableName = "el_data_zj")
public class ElDataBean {
    @PrimaryKey
    @NonNull
    String id = "";
}
