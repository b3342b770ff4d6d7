package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Listed in MyDatabase only; no screen reads or writes this table.
 */
@Entity(tableName = "download_zj")
public class DownloadEntity {
    @PrimaryKey
    @NonNull
    String id = "";
}
