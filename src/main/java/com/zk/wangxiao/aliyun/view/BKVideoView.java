/*
 * Builds the whole player UI in code on top of one Aliyun player. The host hands in a source with
 * setPlayInfo or setLocalSource, which call prepare() but never start. Playback begins through
 * changePlay, the cover or a double tap, either at once or, via startWhenPrepared, when the
 * prepared callback arrives. The player's state callback keeps playerState, the play label, the
 * cover and the bars in step, and the info callback feeds the position shown in the time label.
 * Taps, buttons and drags are forwarded to listeners the host sets, and changeScreenMode rotates
 * the hosting activity.
 */
package com.zk.wangxiao.aliyun.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.TimeUtils;

/**
 * The app's course player on the Aliyun player: plays a lesson by media id and play auth
 * (setPlayInfo) or a local/URL source, starting at the saved position. Cover, watermark and title
 * overlays, a top bar (back, title, share, catalogue, rating) and a bottom bar (play, time, speed,
 * next, full screen), the replay view, tap/double tap and brightness/volume drags. Screen mode 1
 * is small (portrait), 2 full (landscape).
 */
public class BKVideoView extends RelativeLayout {

    /**
     * Order the speed button steps through, wrapping from 0.75 back to 1.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f, 0.75f};

    private final AliPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a field so showBars can remove exactly this pending hide before posting a new one.
     */
    private final Runnable hideBars = this::updateCtrlBarHide;
    private final ImageView coverIv, watermarkIv, titlesIv;
    private final LinearLayout topBar, bottomBar;
    private final TextView titleTv, shareTv, menuTv, scoreTv, playTv, timeTv, speedTv, nextTv, fullTv, replayTv, tipsTv;
    private int playerState = IPlayer.idle;
    /**
     * hasSource: a source was given; startWhenPrepared: start as soon as prepare finishes;
     * backSave: the back button always goes to backListener; menuShow, scoreShow and nextShow: the
     * host's wishes, applied subject to screen mode and qbMode.
     */
    private boolean hasSource, autoPlay, startWhenPrepared, backSave, menuShow, scoreShow, nextShow, qbMode;
    /**
     * startPosition is the saved position in ms to seek to on prepare; currentPosition is the last
     * position the player reported.
     */
    private long currentPosition, startPosition;
    private int speedIndex;
    private int screenMode = 1;

    private ScreenChangeListener screenChangeListener;
    private InnerViewClickListener innerViewClickListener;
    private InnerViewGestureListener innerViewGestureListener;
    private InfoMsgListener infoMsgListener;
    private OnClickListener backListener;

    public BKVideoView(Context context) {
        this(context, null);
    }

    public BKVideoView(Context context, AttributeSet attrs) {
        // Children are added in drawing order, so video, cover, overlays, bars, the replay text
        // and the tips each lie above the ones before them.
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // The player gets the application context, so it does not hold the activity.
        player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverIv = new ImageView(context);
        coverIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        watermarkIv = overlay(context, ALIGN_PARENT_RIGHT);
        titlesIv = overlay(context, ALIGN_PARENT_LEFT);

        topBar = bar(context, ALIGN_PARENT_TOP);
        TextView backTv = button(context, topBar, "返回");
        titleTv = button(context, topBar, "");
        // Weight 1 with zero width makes the title take all space the buttons leave; the time
        // label below does the same in the bottom bar.
        titleTv.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        shareTv = button(context, topBar, "分享");
        menuTv = button(context, topBar, "目录");
        scoreTv = button(context, topBar, "评价");
        menuTv.setVisibility(GONE);
        scoreTv.setVisibility(GONE);

        bottomBar = bar(context, ALIGN_PARENT_BOTTOM);
        playTv = button(context, bottomBar, "播放");
        timeTv = button(context, bottomBar, "00:00/00:00");
        timeTv.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        speedTv = button(context, bottomBar, "1.0X");
        nextTv = button(context, bottomBar, "下一节");
        fullTv = button(context, bottomBar, "全屏");
        nextTv.setVisibility(GONE);

        replayTv = new TextView(context);
        replayTv.setText("重新播放");
        replayTv.setTextColor(Color.WHITE);
        replayTv.setVisibility(GONE);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(replayTv, center);
        tipsTv = new TextView(context);
        tipsTv.setTextColor(Color.WHITE);
        tipsTv.setVisibility(GONE);
        LayoutParams tips = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tips.addRule(CENTER_HORIZONTAL);
        tips.addRule(ALIGN_PARENT_TOP);
        tips.topMargin = 120;
        addView(tipsTv, tips);

        backTv.setOnClickListener(v -> {
            // With backSave set, back goes to the host even in full screen; otherwise full screen
            // drops to small, then the host's listener, then the activity's own back.
            if (backSave && backListener != null) {
                backListener.onClick(v);
            } else if (screenMode == 2) {
                changeScreenMode(1, false);
            } else if (backListener != null) {
                backListener.onClick(v);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        shareTv.setOnClickListener(v -> {
            if (innerViewClickListener != null) innerViewClickListener.onShareClickListener();
        });
        menuTv.setOnClickListener(v -> {
            if (innerViewClickListener != null) innerViewClickListener.onMenuClickListener();
        });
        scoreTv.setOnClickListener(v -> {
            if (innerViewClickListener != null) innerViewClickListener.onScore();
        });
        coverIv.setOnClickListener(v -> {
            if (innerViewClickListener != null) innerViewClickListener.onCoverClickListener();
            changePlay();
        });
        playTv.setOnClickListener(v -> changePlay());
        speedTv.setOnClickListener(v -> {
            // Speed steps one place and wraps, e.g. index 4 (0.75) goes to 0 (1); the label reads
            // "1.25X" or "2.0X" because floats print with a decimal.
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            player.setSpeed(SPEEDS[speedIndex]);
            speedTv.setText(SPEEDS[speedIndex] + "X");
        });
        nextTv.setOnClickListener(v -> {
            if (innerViewClickListener != null) innerViewClickListener.onNext();
        });
        fullTv.setOnClickListener(v -> changeScreenMode(screenMode == 1 ? 2 : 1, false));
        replayTv.setOnClickListener(v -> {
            showReplayView(false);
            if (innerViewClickListener != null) innerViewClickListener.onRestart();
            // a source set at once by the host (a local file) starts when ready
            if (playerState == IPlayer.initalized) startWhenPrepared = true;
        });

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws only while a surface exists; it is detached when the surface
                // goes, as when the view is hidden.
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        player.setOnStateChangedListener(state -> {
            playerState = state;
            // Any state other than started shows the play label, including prepared, paused and
            // completion.
            playTv.setText(state == IPlayer.started ? "暂停" : "播放");
            if (state == IPlayer.started) {
                coverIv.setVisibility(GONE);
                showReplayView(false);
                showBars();
                if (innerViewClickListener != null) innerViewClickListener.onStart();
            }
        });
        player.setOnPreparedListener(() -> {
            // The saved position is used only if it falls inside the media, e.g. 30000 ms of a
            // 600000 ms lesson; 0 or a value at or past the end starts from the beginning.
            if (startPosition > 0 && startPosition < player.getDuration()) {
                player.seekTo(startPosition);
            }
            updateTime();
            if (startWhenPrepared) player.start();
        });
        player.setOnInfoListener(infoBean -> {
            // Only CurrentPosition events move the stored position; it feeds getCurrentPosition
            // and the time label.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                currentPosition = infoBean.getExtraValue();
                updateTime();
            }
        });
        player.setOnCompletionListener(() -> {
            // Position is set to the duration so a host reading it at the end sees the full
            // length.
            currentPosition = player.getDuration();
            showReplayView(true);
            // The next lesson is asked for only when auto play was on for this lesson and the next
            // button is wanted.
            if (autoPlay && nextShow && innerViewClickListener != null) innerViewClickListener.onNext();
        });
        player.setOnErrorListener(this::onPlayerError);

        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Drag side for the current gesture: 0 until the first scroll, then 1 left half, 2
            // right half, kept until the next press.
            private int mode;

            @Override
            public boolean onDown(MotionEvent e) {
                mode = 0;
                // Returning true on down is what lets the detector go on to report taps, double
                // taps and scrolls.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (bottomBar.getVisibility() == VISIBLE) updateCtrlBarHide();
                else showBars();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                changePlay();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The side is fixed by where the first scroll lands, e.g. at x 300 on a 1080 px
                // wide view it is 1 (left).
                if (mode == 0) mode = e2.getX() < getWidth() / 2f ? 1 : 2;
                if (innerViewGestureListener != null)
                    innerViewGestureListener.onMoving(mode, (int) distanceX, (int) distanceY);
                return true;
            }
        });
        surfaceView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    private ImageView overlay(Context context, int side) {
        ImageView iv = new ImageView(context);
        iv.setVisibility(GONE);
        // Overlays are 60 px high with natural width, 80 px below the top, on the given side.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, 60);
        lp.addRule(side);
        lp.topMargin = 80;
        addView(iv, lp);
        return iv;
    }

    private LinearLayout bar(Context context, int side) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Translucent black behind the bar buttons.
        bar.setBackgroundColor(0x66000000);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(side);
        addView(bar, lp);
        return bar;
    }

    private TextView button(Context context, LinearLayout parent, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(20, 20, 20, 20);
        parent.addView(tv);
        return tv;
    }

    private void onPlayerError(ErrorInfo info) {
        tipsTv.setText("播放出错：" + info.getMsg());
        tipsTv.setVisibility(VISIBLE);
        if (infoMsgListener != null) infoMsgListener.onInfoMsg(playerState, info);
    }

    private void updateTime() {
        // TimeUtils formats both the last reported position and the player's duration.
        timeTv.setText(TimeUtils.formatMs(currentPosition) + "/" + TimeUtils.formatMs(player.getDuration()));
    }

    private void showBars() {
        bottomBar.setVisibility(VISIBLE);
        topBar.setVisibility(VISIBLE);
        // The earlier pending hide is removed so the 5 s count restarts; when not playing the bars
        // stay up.
        handler.removeCallbacks(hideBars);
        if (isPlaying()) handler.postDelayed(hideBars, 5000);
    }

    /**
     * Prepares a lesson: media id + play auth, overlays, title, start position (ms); with auto
     * play the next lesson follows at the end. changePlay starts it.
     */
    public void setPlayInfo(PlayInfoBean bean) {
        titleTv.setText(AppUtils.getInstance().nullToEmpty(bean.getTitle()));
        showOverlay(watermarkIv, bean.getWatermarkState(), bean.getWatermarkUrl());
        showOverlay(titlesIv, bean.getTitlesState(), bean.getTitlesUrl());
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(bean.getMediaId());
        vidAuth.setPlayAuth(bean.getPlayAuth());
        // Saved progress arrives as a string and is turned into ms; it also seeds the position
        // shown before playback.
        startPosition = AppUtils.getInstance().stToNum(bean.getProgress());
        currentPosition = startPosition;
        player.setDataSource(vidAuth);
        prepare(bean.isAutoPlay());
    }

    private void showOverlay(ImageView iv, String state, String url) {
        // An overlay is shown only when its state is "1" and it has a URL; anything else hides it.
        boolean show = "1".equals(state) && !TextUtils.isEmpty(url);
        iv.setVisibility(show ? VISIBLE : GONE);
        if (show) GlideEngine.getInstance().loadImage(getContext(), url, iv);
    }

    /**
     * Prepares a local file or URL from its start; changePlay starts it.
     */
    public void setLocalSource(UrlSource source) {
        // Both positions reset so no seek from an earlier lesson carries over.
        startPosition = 0;
        currentPosition = 0;
        player.setDataSource(source);
        prepare(true);
    }

    private void prepare(boolean autoPlay) {
        this.autoPlay = autoPlay;
        hasSource = true;
        // Clearing the flag keeps a play request for the previous source from starting this one.
        startWhenPrepared = false;
        tipsTv.setVisibility(GONE);
        showReplayView(false);
        // The player's own auto play stays off; starting is left to changePlay and
        // startWhenPrepared.
        player.setAutoPlay(false);
        player.prepare();
    }

    /**
     * Play/pause: starts a prepared or paused lesson (or once it is prepared), pauses a playing
     * one; with no source yet the host is asked to load one (onRestart).
     */
    public void changePlay() {
        if (playerState == IPlayer.started) {
            player.pause();
            if (innerViewClickListener != null) innerViewClickListener.onStop();
        } else if (playerState == IPlayer.prepared || playerState == IPlayer.paused || playerState == IPlayer.completion) {
            player.start();
        } else if (hasSource) {
            // With a source set but the player in some other state (e.g. stopped or after an
            // error), it is prepared again and starts when ready; in initalized prepare is already
            // pending, so only the flag is set.
            if (playerState != IPlayer.initalized) prepare(autoPlay);
            startWhenPrepared = true;
        } else if (innerViewClickListener != null) {
            innerViewClickListener.onRestart();
        }
    }

    public void setCover(String url) {
        coverIv.setVisibility(VISIBLE);
        GlideEngine.getInstance().loadImage(getContext(), url, coverIv);
    }

    public boolean isPlaying() {
        return playerState == IPlayer.started;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public float getCurrentSpeed() {
        return SPEEDS[speedIndex];
    }

    public long getmSourceDuration() {
        return player.getDuration();
    }

    /**
     * The stand-in plays one original-definition rendition.
     */
    public String getCurrentVodDefinition() {
        return "OD";
    }

    public int getCurrentScreenMode() {
        return screenMode;
    }

    /**
     * 1 small (portrait), 2 full (landscape); reverse turns the landscape the other way.
     */
    public void changeScreenMode(int mode, boolean reverse) {
        screenMode = mode;
        // The full screen label flips, and the catalogue shows only in full screen when the host
        // wants it.
        fullTv.setText(mode == 2 ? "退出全屏" : "全屏");
        menuTv.setVisibility(mode == 2 && menuShow ? VISIBLE : GONE);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(mode == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : reverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (screenChangeListener != null) screenChangeListener.onScreenChange(mode);
    }

    public void changeBrightness(float current, float max) {
        // The percentage is current times max, rounded, e.g. 0.5 and 100 give "50%".
        showTips("亮度：" + Math.round(current * max) + "%");
    }

    public void changeVoiceVolume(int current, int max) {
        // Integer percentage of max, e.g. 7 of 15 gives 46; a max of 0 shows 0 instead of dividing
        // by zero.
        showTips("音量：" + (max > 0 ? current * 100 / max : 0) + "%");
    }

    private void showTips(String text) {
        tipsTv.setText(text);
        tipsTv.setVisibility(VISIBLE);
        // Each tip hides itself 1 s after it is posted.
        handler.postDelayed(() -> tipsTv.setVisibility(GONE), 1000);
    }

    public void showReplayView(boolean show) {
        replayTv.setVisibility(show ? VISIBLE : GONE);
    }

    public void showNext(boolean show) {
        nextShow = show;
        // The next button needs both the host's wish and qbMode off.
        nextTv.setVisibility(show && !qbMode ? VISIBLE : GONE);
    }

    /**
     * The catalogue button (shown in full screen only).
     */
    public void ctrlMenu(boolean show) {
        menuShow = show;
        // The wish is stored even in small screen, so changeScreenMode can show the button on
        // entering full screen.
        menuTv.setVisibility(show && screenMode == 2 ? VISIBLE : GONE);
    }

    public void ctrlByScoreView(boolean show) {
        scoreShow = show;
        scoreTv.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Question-bank videos: false hides share, catalogue, rating and next.
     */
    public void ctrlByQB(boolean show) {
        // qbMode is the reverse of show; it blocks the next button through showNext.
        qbMode = !show;
        shareTv.setVisibility(show ? VISIBLE : GONE);
        ctrlMenu(show && menuShow);
        ctrlByScoreView(show && scoreShow);
        // Re-applies the stored next wish under the new qbMode.
        showNext(nextShow);
    }

    public void ctrlByQBChapter(boolean show) {
        // Same effect as ctrlByQB.
        ctrlByQB(show);
    }

    /**
     * true: the back button always goes to setBackListener (the host saves progress first).
     */
    public void setBackSave(boolean backSave) {
        this.backSave = backSave;
    }

    public void updateCtrlBarShowTop(boolean show) {
        // Affects only the top bar; the bottom bar keeps its state.
        topBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void updateCtrlBarHide() {
        topBar.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
    }

    public void onStop() {
        // Only a playing lesson is paused; other states are left as they are.
        if (playerState == IPlayer.started) player.pause();
    }

    public void release() {
        // Pending bar hides and tip hides are dropped first so none runs against the released
        // player.
        handler.removeCallbacksAndMessages(null);
        player.stop();
        player.release();
    }

    public void setScreenChangeListener(ScreenChangeListener screenChangeListener) {
        this.screenChangeListener = screenChangeListener;
    }

    public void setInnerViewClickListener(InnerViewClickListener innerViewClickListener) {
        this.innerViewClickListener = innerViewClickListener;
    }

    public void setInnerViewGestureListener(InnerViewGestureListener innerViewGestureListener) {
        this.innerViewGestureListener = innerViewGestureListener;
    }

    public void setInfoMsgListener(InfoMsgListener infoMsgListener) {
        this.infoMsgListener = infoMsgListener;
    }

    public void setBackListener(OnClickListener backListener) {
        this.backListener = backListener;
    }

    public interface ScreenChangeListener {
        /**
         * mode is 1 for small (portrait) or 2 for full (landscape).
         */
        void onScreenChange(int mode);
    }

    public interface InnerViewClickListener {
        void onCoverClickListener();

        void onShareClickListener();

        void onStart();

        void onStop();

        void onRestart();

        void onNext();

        void onScore();

        void onMenuClickListener();
    }

    public interface InnerViewGestureListener {
        /**
         * mode is 1 for a drag begun on the left half and 2 for one on the right; x and y are the
         * scroll distances of this step in pixels, cut to int.
         */
        void onMoving(int mode, int x, int y);
    }

    /**
     * event: the player state when the error came; info: the Aliyun error.
     */
    public interface InfoMsgListener {
        void onInfoMsg(int event, ErrorInfo info);
    }
}
