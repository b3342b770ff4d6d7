// Stand-in for the Vhall SDK's WatchPlayback (vh-saas-sdk, not served): watching a webinar replay.
// Nothing is decoded: every replay is STANDIN_DURATION ms long (the stand-in's choice). The position
// advances with time times the speed while playing; start/stop report START/STOP, and reaching the
// end stops playing and reports END (a later start() begins again at 0). No document events are sent.
package com.vhall.business;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.vhall.player.Constants;
import com.vhall.player.VHPlayerListener;
import com.vhall.player.vod.VodPlayerView;

import java.util.List;

public class WatchPlayback extends Watch {
    public static final long STANDIN_DURATION = 30 * 60 * 1000L;
    private final Runnable end = this::end;
    private float speed = 1f;
    private long position, startedAt;

    public interface DocumentEventCallback {
        void onEvent(String eventKey, List<MessageServer.MsgInfo> msgInfos);

        void onEvent(MessageServer.MsgInfo msgInfo);

        void onEvent(String event, String code, View view);

        void onError(int code, int inner, String message);
    }

    private WatchPlayback(VHPlayerListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private VHPlayerListener callback;

        public Builder context(Context context) {
            return this;
        }

        /** The stand-in draws no video, so the view is left as it is. */
        public Builder vodPlayView(VodPlayerView view) {
            return this;
        }

        public Builder callback(VHPlayerListener callback) {
            this.callback = callback;
            return this;
        }

        /** There is no document stream, so the callback is never called. */
        public Builder docCallback(DocumentEventCallback callback) {
            return this;
        }

        public WatchPlayback build() {
            return new WatchPlayback(callback);
        }
    }

    public void start() {
        if (position >= STANDIN_DURATION) position = 0;
        if (beginPlay()) {
            startedAt = SystemClock.uptimeMillis();
            scheduleEnd();
        }
    }

    /** Only a webinar with a replay (4 or 5) can be played back. */
    @Override
    boolean hasStream(int status) {
        return status == 4 || status == 5;
    }

    public void stop() {
        position = getCurrentPosition();
        main.removeCallbacks(end);
        endPlay(Constants.State.STOP);
    }

    private void end() {
        position = STANDIN_DURATION;
        endPlay(Constants.State.END);
    }

    private void scheduleEnd() {
        main.removeCallbacks(end);
        main.postDelayed(end, (long) ((STANDIN_DURATION - position) / speed));
    }

    public void seekTo(long ms) {
        position = Math.max(0, Math.min(ms, STANDIN_DURATION));
        startedAt = SystemClock.uptimeMillis();
        if (playing) scheduleEnd();
    }

    public long getCurrentPosition() {
        if (!playing) return position;
        return Math.min(STANDIN_DURATION, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    public long getDuration() {
        return STANDIN_DURATION;
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        if (playing) scheduleEnd();
    }
}
