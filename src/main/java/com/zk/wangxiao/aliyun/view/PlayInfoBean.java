package com.zk.wangxiao.aliyun.view;

/**
 * What BKVideoView needs to play one lesson: media id and play auth (api 57), the watermark and
 * title overlays, the title, the position to start from (ms) and whether to start at once.
 */
public class PlayInfoBean {
    private String playAuth;
    private String watermarkState;
    private String watermarkUrl;
    private String titlesState;
    private String titlesUrl;
    private String mediaId;
    private String title;
    private String progress;
    private boolean autoPlay;

    public String getPlayAuth() { return playAuth; }
    public void setPlayAuth(String playAuth) { this.playAuth = playAuth; }
    public String getWatermarkState() { return watermarkState; }
    public void setWatermarkState(String watermarkState) { this.watermarkState = watermarkState; }
    public String getWatermarkUrl() { return watermarkUrl; }
    public void setWatermarkUrl(String watermarkUrl) { this.watermarkUrl = watermarkUrl; }
    public String getTitlesState() { return titlesState; }
    public void setTitlesState(String titlesState) { this.titlesState = titlesState; }
    public String getTitlesUrl() { return titlesUrl; }
    public void setTitlesUrl(String titlesUrl) { this.titlesUrl = titlesUrl; }
    public String getMediaId() { return mediaId; }
    public void setMediaId(String mediaId) { this.mediaId = mediaId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getProgress() { return progress; }
    public void setProgress(String progress) { this.progress = progress; }
    public boolean isAutoPlay() { return autoPlay; }
    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
}
