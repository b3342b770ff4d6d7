/*
 * Room entity holding a chapter's key, its owning course, its name and its sort position.
 */
package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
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

    public DlChapterEntity() {
    }

    /**
     * Room ignores this constructor and uses the no-argument one; the app uses this one.
     */
    @Ignore
    public DlChapterEntity(String chapterId, String bkId, String chapterName, int sort) {
        this.chapterId = chapterId;
        this.bkId = bkId;
        this.chapterName = chapterName;
        this.sort = sort;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }
}
