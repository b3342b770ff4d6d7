/*
 * Leaf node of the catalogue tree: one lesson with its media id, byte size, watch durations,
 * progress and flags. Most numbers arrive as strings, and only a few fields can be changed after
 * parsing.
 */
package com.zk.wangxiao.course.bean;

/** A lesson of a course catalogue; durations and recordTime are milliseconds, progress is a percent. */
public class ChildrenDTO1 {
    private String id;
    private String mediaId;
    private String title;
    /**
     * This is the only numeric-typed field here; durations, progress and ratios are kept as
     * strings and must be parsed by callers.
     */
    private long size;
    private String learning;
    private String learnDuration;
    private String videoDuration;
    private String learnDurationString;
    private String videoDurationString;
    /**
     * setProgress and setLearnDuration replace their values without touching learnRatio or the
     * formatted duration strings, so those related fields can disagree after a local update.
     */
    private String progress;
    private String learnRatio;
    private String preview;
    private String checkType;
    private String chapterId;
    private String recordTime;

    public String getId() { return id; }
    public String getMediaId() { return mediaId; }
    public String getTitle() { return title; }
    public long getSize() { return size; }
    public String getLearning() { return learning; }
    public void setLearning(String learning) { this.learning = learning; }
    public String getLearnDuration() { return learnDuration; }
    public void setLearnDuration(String learnDuration) { this.learnDuration = learnDuration; }
    public String getVideoDuration() { return videoDuration; }
    public String getLearnDurationString() { return learnDurationString; }
    public String getVideoDurationString() { return videoDurationString; }
    public String getProgress() { return progress; }
    public void setProgress(String progress) { this.progress = progress; }
    public String getLearnRatio() { return learnRatio; }
    public String getPreview() { return preview; }
    public String getCheckType() { return checkType; }
    public void setCheckType(String checkType) { this.checkType = checkType; }
    public String getChapterId() { return chapterId; }
    public void setChapterId(String chapterId) { this.chapterId = chapterId; }
    public String getRecordTime() { return recordTime; }
}
