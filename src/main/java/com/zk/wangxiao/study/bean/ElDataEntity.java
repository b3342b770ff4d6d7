/*
 * Mixes server fields with state the client keeps: most fields are read-only, while title,
 * scoreTradeState, downType and progress have setters so a list can update rows in place.
 */
package com.zk.wangxiao.study.bean;

/**
 * One course material row. downType (0-2 not done, 3 done, 4 running) and progress are kept on
 * the client from the local download state.
 */
public class ElDataEntity {
    private String id;
    private String title;
    private String filename;
    private String fileUrl;
    private String fileFormat;
    /** Size in bytes. */
    private Long fileSize;
    /**
     * Ready-made size text from the reply, held apart from fileSize.
     */
    private String fileSizeFormat;
    private String downloadCount;
    /** "2" paid by points. */
    private String open;
    private String scoreTrade;
    private String scoreTradeState;
    /**
     * Primitives default to 0, so a new row reads as not done with 0 progress until the setters
     * run.
     */
    private int downType;
    private int progress;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getFilename() { return filename; }
    public String getFileUrl() { return fileUrl; }
    public String getFileFormat() { return fileFormat; }
    /**
     * A boxed Long, so it may be null, and unboxing a null into a long throws; for example 1048576
     * bytes is 1024 × 1024.
     */
    public Long getFileSize() { return fileSize; }
    public String getFileSizeFormat() { return fileSizeFormat; }
    public String getDownloadCount() { return downloadCount; }
    public String getOpen() { return open; }
    public String getScoreTrade() { return scoreTrade; }
    public String getScoreTradeState() { return scoreTradeState; }
    public void setScoreTradeState(String scoreTradeState) { this.scoreTradeState = scoreTradeState; }
    public int getDownType() { return downType; }
    public void setDownType(int downType) { this.downType = downType; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
}
