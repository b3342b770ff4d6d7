// Stand-in for the Aliyun player's TrackInfo (AliyunPlayer, not served): one downloadable rendition.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    private final int index;
    private final String vodDefinition;
    private final long vodFileSize;

    public TrackInfo(int index, String vodDefinition, long vodFileSize) {
        this.index = index;
        this.vodDefinition = vodDefinition;
        this.vodFileSize = vodFileSize;
    }

    public int getIndex() {
        return index;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public long getVodFileSize() {
        return vodFileSize;
    }
}
