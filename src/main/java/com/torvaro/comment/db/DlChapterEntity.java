package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chapter of a cached course (bkId), listed in sort order.
 */
@Entity(tableName = "down_chapter_zj")
public class DlChapterEntity {
    @PrimaryKey
    @NonNull
    String chapterId = "";
    String bkId;
    String chapterName;
    int sort;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }
}
