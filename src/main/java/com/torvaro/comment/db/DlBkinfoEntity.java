/*
 * Room entity for down_bk_zj, keyed by bkId. Both DlBkinfoDao_Impl and the app build it through
 * the five-argument constructor. The counts, sizes and times are held as text, and the other
 * fields stay null or 0 until their setters run.
 */
package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached course (课程班). The counts, sizes, savePress and dlState are worked out again by the
 * download center on every refresh; dlState: 1 finished, 2 downloading, 3 all paused, 4 all failed.
 */
@Entity(tableName = "down_bk_zj")
public class DlBkinfoEntity {
    @PrimaryKey
    @NonNull
    String bkId;
    String userId;
    String bkCover;
    String bkName;
    String bkDlNum;
    String bkDlSize;
    /**
     * Boxed so that a stored NULL stays null; callers of getDlState must check for null before
     * unboxing it.
     */
    Integer dlState;
    String endTime;
    String hasSaveSize;
    /**
     * A plain int, so a course that was never given a value reads back as 0.
     */
    int savePress;
    String hasComSize;
    String bkDlComNum;

    /**
     * This is the only constructor, so rows read from the table go through it as well. Note that
     * userId comes before bkId.
     */
    public DlBkinfoEntity(String userId, @NonNull String bkId, String bkCover, String bkName, String endTime) {
        this.userId = userId;
        this.bkId = bkId;
        this.bkCover = bkCover;
        this.bkName = bkName;
        this.endTime = endTime;
    }

    public String getBkId() {
        return bkId;
    }

    public String getBkCover() {
        return bkCover;
    }

    public String getBkName() {
        return bkName;
    }

    public String getBkDlNum() {
        return bkDlNum;
    }

    public void setBkDlNum(String bkDlNum) {
        this.bkDlNum = bkDlNum;
    }

    public String getBkDlSize() {
        return bkDlSize;
    }

    public void setBkDlSize(String bkDlSize) {
        this.bkDlSize = bkDlSize;
    }

    public Integer getDlState() {
        return dlState;
    }

    /**
     * Takes an int, so this setter can't clear the state back to null.
     */
    public void setDlState(int dlState) {
        this.dlState = dlState;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHasSaveSize() {
        return hasSaveSize;
    }

    public void setHasSaveSize(String hasSaveSize) {
        this.hasSaveSize = hasSaveSize;
    }

    public int getSavePress() {
        return savePress;
    }

    public void setSavePress(int savePress) {
        this.savePress = savePress;
    }

    public String getHasComSize() {
        return hasComSize;
    }

    public void setHasComSize(String hasComSize) {
        this.hasComSize = hasComSize;
    }

    public String getBkDlComNum() {
        return bkDlComNum;
    }

    public void setBkDlComNum(String bkDlComNum) {
        this.bkDlComNum = bkDlComNum;
    }
}
