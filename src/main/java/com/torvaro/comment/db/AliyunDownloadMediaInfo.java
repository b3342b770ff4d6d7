/*
 * Room entity for the down_info_zj table, one row per vid. DownloadDao_Impl reads rows back by
 * filling the package-private fields directly, and insertDl writes a row over any row with the
 * same vid. The app builds a new record with the six-argument constructor and then updates it
 * through the setters as the download moves along.
 */
package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.aliyun.player.source.VidAuth;

/**
 * The app's record of one cached video (vid) of a chapter. size is the file size, backSize the
 * size the server gave (0 when unknown), progress 0..100. stopNetState tells why it is not
 * running: 0 waiting, 2 stopped off Wi-Fi, 3 failed / offline. vidAuth lives in memory only.
 */
@Entity(tableName = "down_info_zj")
public class AliyunDownloadMediaInfo {

    /**
     * Stored in the status column by constant name, so renaming or removing a constant makes rows
     * already saved under the old name fail to load.
     */
    public enum Status {Idle, Wait, Start, Stop, Complete, Error}

    /**
     * Defaults to an empty string so a record made with the no-argument constructor has a non-null
     * key before the row's value is assigned.
     */
    @PrimaryKey
    @NonNull
    String vid = "";
    String chapterId;
    String courseSeriesId;
    String title;
    String savePath;
    long size;
    long backSize;
    long duration;
    int progress;
    Status status;
    int stopNetState;
    int sort;
    /**
     * Not a column, so a record loaded from the database has no VidAuth until setVidAuth is called
     * again.
     */
    @Ignore
    VidAuth vidAuth;

    /**
     * Used when rows are read back; every column field is then assigned from the cursor.
     */
    public AliyunDownloadMediaInfo() {
    }

    /**
     * Starts a new record as Idle, with size, progress, backSize and stopNetState at zero and no
     * savePath.
     */
    @Ignore
    public AliyunDownloadMediaInfo(String vid, String chapterId, String courseSeriesId, String title, long duration, int sort) {
        this.vid = vid;
        this.chapterId = chapterId;
        this.courseSeriesId = courseSeriesId;
        this.title = title;
        this.duration = duration;
        this.sort = sort;
        this.status = Status.Idle;
    }

    public String getVid() {
        return vid;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getCourseSeriesId() {
        return courseSeriesId;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setStopNetState(int stopNetState) {
        this.stopNetState = stopNetState;
    }

    public void setVidAuth(VidAuth vidAuth) {
        this.vidAuth = vidAuth;
    }

    public String getTitle() {
        return title;
    }

    public long getSize() {
        return size;
    }

    public long getBackSize() {
        return backSize;
    }

    public long getDuration() {
        return duration;
    }

    public int getProgress() {
        return progress;
    }

    public Status getStatus() {
        return status;
    }

    public int getStopNetState() {
        return stopNetState;
    }

    public VidAuth getVidAuth() {
        return vidAuth;
    }
}
