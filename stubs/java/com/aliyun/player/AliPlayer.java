// Stand-in for the Aliyun player's AliPlayer (com.aliyun.sdk.android:AliyunPlayer, not served).
// It decodes and draws nothing: a valid source (a URL, an existing local file, or a VidAuth with vid
// and playAuth) plays as a silent stream of STANDIN_DURATION ms. It keeps the player state and calls
// its listeners on the main looper: prepared after prepare(), the position every 500 ms while
// playing (advancing with time times speed), completion at the end, errors for a bad source.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.io.File;

/**
 * Plays nothing: each valid source only counts time up to a fixed ten minutes, while the Aliyun
 * player decodes the media and reports its real length.
 */
public class AliPlayer implements IPlayer {
    /** The stand-in's choice: every source is 10 minutes long. */
    public static final long STANDIN_DURATION = 10 * 60 * 1000L;
    private static final long TICK = 500;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private Object source;
    private int state = idle;
    private boolean autoPlay;
    private float speed = 1f;
    private long position, startedAt;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnRenderingStartListener renderingStartListener;
    private OnStateChangedListener stateChangedListener;

    AliPlayer() {
    }

    public void setDataSource(UrlSource urlSource) {
        setSource(urlSource);
    }

    public void setDataSource(VidAuth vidAuth) {
        setSource(vidAuth);
    }

    private void setSource(Object newSource) {
        main.removeCallbacks(tick);
        source = newSource;
        position = 0;
        setState(initalized);
    }

    /**
     * Ignores the holder, since this stub draws no frames; the Aliyun player renders the video
     * onto it.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * Ignores the surface for the same reason; the Aliyun player renders onto it.
     */
    public void setSurface(Surface surface) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void prepare() {
        main.post(() -> {
            ErrorInfo err = checkSource();
            if (err != null) {
                setState(error);
                if (errorListener != null) errorListener.onError(err);
                return;
            }
            position = 0;
            setState(prepared);
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoPlay) start();
        });
    }

    private ErrorInfo checkSource() {
        if (source instanceof UrlSource) {
            String uri = ((UrlSource) source).getUri();
            if (TextUtils.isEmpty(uri)) return new ErrorInfo(ErrorCode.ERROR_DATASOURCE_EMPTY, "empty url", null);
            String path = uri.startsWith("file://") ? uri.substring(7) : uri;
            if (path.startsWith("/") && !new File(path).exists())
                return new ErrorInfo(ErrorCode.ERROR_FILE_NOT_FOUND, "file not found: " + path, path);
            return null;
        }
        // Any non-empty vid and playAuth pass here without contacting the VOD service, whereas the
        // Aliyun player fetches the play info and reports an error if the auth is rejected.
        if (source instanceof VidAuth && !TextUtils.isEmpty(((VidAuth) source).getVid())
                && !TextUtils.isEmpty(((VidAuth) source).getPlayAuth())) return null;
        return new ErrorInfo(ErrorCode.ERROR_DATASOURCE_EMPTY, "no data source", null);
    }

    public void start() {
        if (state != prepared && state != paused && state != completion) return;
        boolean first = state == prepared;
        if (position >= STANDIN_DURATION) position = 0;
        startedAt = SystemClock.uptimeMillis();
        setState(started);
        if (first && renderingStartListener != null) renderingStartListener.onRenderingStart();
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK);
    }

    private void tick() {
        position = currentPosition();
        startedAt = SystemClock.uptimeMillis();
        reportPosition();
        if (position >= STANDIN_DURATION) {
            setState(completion);
            if (completionListener != null) completionListener.onCompletion();
        } else {
            main.postDelayed(tick, TICK);
        }
    }

    private long currentPosition() {
        if (state != started) return position;
        return Math.min(STANDIN_DURATION, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    private void reportPosition() {
        if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
    }

    public void pause() {
        if (state != started) return;
        position = currentPosition();
        main.removeCallbacks(tick);
        setState(paused);
    }

    public void stop() {
        if (state < prepared || state > completion) return;
        main.removeCallbacks(tick);
        position = 0;
        setState(stopped);
    }

    public void seekTo(long ms) {
        position = Math.max(0, Math.min(ms, STANDIN_DURATION));
        startedAt = SystemClock.uptimeMillis();
        reportPosition();
    }

    public long getDuration() {
        return state >= prepared && state <= completion ? STANDIN_DURATION : 0;
    }

    public void setSpeed(float speed) {
        position = currentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        source = null;
        state = idle;
        preparedListener = null; completionListener = null; errorListener = null;
        infoListener = null; renderingStartListener = null; stateChangedListener = null;
    }

    private void setState(int newState) {
        state = newState;
        if (stateChangedListener != null) stateChangedListener.onStateChanged(newState);
    }

    public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
    public void setOnInfoListener(OnInfoListener l) { infoListener = l; }
    public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingStartListener = l; }
    public void setOnStateChangedListener(OnStateChangedListener l) { stateChangedListener = l; }
}
