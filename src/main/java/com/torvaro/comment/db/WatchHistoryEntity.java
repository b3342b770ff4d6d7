/*
 * Room entity mapped to watch_bk_zj. Each row is keyed by sectionId and holds string-valued watch
 * data plus the account it belongs to. Room's generated reader fills four fields through the
 * constructor and the rest through setters.
 */
package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "watch_bk_zj")
public class WatchHistoryEntity {

    /**
     * 账户
     */
    @ColumnInfo(name = "account")
    private String account;
    /**
     * 课程Section的id
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "sectionId")
    private String sectionId;
    /**
     * 课程BK的id
     */
    @ColumnInfo(name = "bkId")
    private String bkId;
    /**
     * 课程Chapter的id
     */
    @ColumnInfo(name = "chapterId")
    private String chapterId;
    /**
     * 观看时间
     */
    @ColumnInfo(name = "recordTime")
    private String recordTime;
    /**
     * 观看进度
     */
    @ColumnInfo(name = "progress")
    private String progress;
    @ColumnInfo(name = "isPray")
    private String isPray;
    /**
     * 学习的时长
     */
    @ColumnInfo(name = "leanDuration")
    private String leanDuration;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getBkId() {
        return bkId;
    }

    public void setBkId(String bkId) {
        this.bkId = bkId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getIsPray() {
        return isPray;
    }

    public void setIsPray(String isPray) {
        this.isPray = isPray;
    }

    public String getLeanDuration() {
        return leanDuration;
    }

    public void setLeanDuration(String leanDuration) {
        this.leanDuration = leanDuration;
    }

    /**
     * Room matches these parameter names to fields when reading rows. sectionId is not checked
     * here, but the column is NOT NULL, so inserting an entity whose sectionId is null fails.
     */
    public WatchHistoryEntity(String sectionId, String recordTime,String leanDuration,String account) {
        this.sectionId = sectionId;
        this.recordTime = recordTime;
        this.leanDuration = leanDuration;
        this.account = account;
    }
}
