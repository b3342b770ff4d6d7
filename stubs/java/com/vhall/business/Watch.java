// Part of the Vhall SDK stand-in (vh-saas-sdk, not served): what WatchLive and WatchPlayback share.
// No stream is decoded; a webinar whose state has a stream (hasStream) offers one definition, "same"
// (original), which is announced (Constants.EVENT_DPI_LIST) before the first START; any other state
// plays nothing and sends neither. Callbacks come on the main looper.
package com.vhall.business;

import android.os.Handler;
import android.os.Looper;

import com.vhall.business.data.WebinarInfo;
import com.vhall.player.Constants;
import com.vhall.player.VHPlayerListener;

abstract class Watch {
    static final int ERROR_NO_WEBINAR = 20001;
    final Handler main = new Handler(Looper.getMainLooper());
    VHPlayerListener listener;
    WebinarInfo webinarInfo;
    boolean playing;
    private boolean useDoc, useBoard, dpiSent;

    public void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Nothing is drawn, so there is nothing to scale. */
    public void setScaleType(int scaleType) {
    }

    public void setDefinition(String dpi) {
        main.post(() -> listener.onEvent(Constants.EVENT_DPI_CHANGED, dpi));
    }

    public boolean isUseDoc() {
        return useDoc;
    }

    public boolean isUseBoard() {
        return useBoard;
    }

    public void setIsUseDoc(int watchType) {
        useDoc = watchType == 1;
    }

    public void setIsUseBoard(int showType) {
        useBoard = showType == 1;
    }

    /** Whether a webinar in this state (WebinarInfo.status) has a stream to watch. */
    abstract boolean hasStream(int status);

    /** Marks the stream playing and reports START; false (and an error) if no webinar was set, false if it has no stream. */
    boolean beginPlay() {
        if (playing) return false;
        if (webinarInfo == null) {
            main.post(() -> listener.onError(ERROR_NO_WEBINAR, 0, "活动信息未加载"));
            return false;
        }
        if (!hasStream(webinarInfo.status)) return false;
        playing = true;
        main.post(() -> {
            if (!dpiSent) {
                dpiSent = true;
                listener.onEvent(Constants.EVENT_DPI_LIST, "[\"same\"]");
            }
            listener.onStateChanged(Constants.State.START);
        });
        return true;
    }

    boolean endPlay(Constants.State state) {
        if (!playing) return false;
        playing = false;
        main.post(() -> listener.onStateChanged(state));
        return true;
    }

    public void destroy() {
        playing = false;
        main.removeCallbacksAndMessages(null);
    }
}
