// Stand-in for the Aliyun player's MediaInfo (AliyunPlayer, not served): what a prepared download offers.
package com.aliyun.player.nativeclass;

import java.util.List;

public class MediaInfo {
    private final String videoId;
    private final long duration;
    private final List<TrackInfo> trackInfos;

    public MediaInfo(String videoId, long duration, List<TrackInfo> trackInfos) {
        this.videoId = videoId;
        this.duration = duration;
        this.trackInfos = trackInfos;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getDuration() {
        return duration;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
