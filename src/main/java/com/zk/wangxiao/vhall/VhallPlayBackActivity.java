/*
 * Plays back a recorded webinar through the Vhall SDK, with the course document, whiteboard or H5
 * document shown beside the video, plus a control bar, touch gestures and tabs for intro, handouts
 * and Q&A. initView reads the LiveBean extra, requests the course details (api 66) for the texts
 * and resume position, and starts initWatch to load the webinar info. A WatchPlayback is built
 * lazily on playView and is the one player every path uses. It sends player events to
 * WatchCallback, which drives the progress timer, control bar and definition list. It sends
 * document events to DocCallback, which picks a display type and swaps the video and document
 * views between the large area and the draggable small view. onStop pauses and reports the watched
 * position, and SDK errors go to the server through a de-duplicating upErrorMsg.
 */
package com.zk.wangxiao.vhall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.vhall.business.MessageServer;
import com.vhall.business.VhallSDK;
import com.vhall.business.WatchPlayback;
import com.vhall.business.data.WebinarInfo;
import com.vhall.business.data.source.WebinarInfoDataSource;
import com.vhall.business.widget.PPTView;
import com.vhall.business.widget.WhiteBoardView;
import com.vhall.ops.VHOPS;
import com.vhall.player.Constants;
import com.vhall.player.VHPlayerListener;
import com.vhall.player.vod.VodPlayerView;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.OSUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.utils.TimeUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.VideoGestureView;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.CourseCurrentQaFragment;
import com.zk.wangxiao.course.CourseHandoutFragment;
import com.zk.wangxiao.course.CourseOneFragment;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.course.bean.LiveDetailsBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.my.FeedbackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class VhallPlayBackActivity extends BaseActivity<NetPresenter, CourseModel> implements WatchContract.DocumentView {

    /**
     * Event key DocCallback compares against to tell a document/whiteboard switch list apart from
     * a list of drawing steps.
     */
    public static final String SHOW_DOC_KEY = "showDoc";
    /**
     * Popup item positions index this table directly, e.g. setSpeed(3) picks 1.5f and shows
     * "1.5x".
     */
    private static final Float[] SPEED = {0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f};
    private WatchPlayback watchPlayback;
    /**
     * Resume position: first parsed from the details response, then refreshed each second while
     * playing, set to 0 at END and used by the big play button.
     */
    private long playerCurrentPosition = 0;
    /**
     * Starts as the total from the details response and is replaced by the player's own duration
     * at START.
     */
    private long playerDuration = 0;
    /**
     * Speed picked from the popup; a long press plays at 3x and touchUp restores this value.
     */
    private float currentSpeed = 1.0f;
    @BindView(R.id.ctrl_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.cut_line)
    TextView cutLine;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.speed_tv)
    TextView speedTv;
    @BindView(R.id.fluency_tv)
    TextView fluencyTv;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private CourseCurrentQaFragment qaFragment;   // 答疑

    private View videoView;
    private View docView;

    private PPTView iv_doc;
    private WhiteBoardView board;
    private FrameLayout h5FrameLayout;
    RelativeLayout docRl;

    private int realW, realH;
    private LiveBean re_data;
    @BindView(R.id.cover_rl)
    RelativeLayout coverRl;

    private final List<Fragment> fragments = new ArrayList<>();// fragment集合
    private CourseOneFragment courseOneFragment = new CourseOneFragment();
    private final List<String> titles = Arrays.asList("简介", "资料", "答疑");

    /**
     * True while the user drags the seek bar, so the timer update does not move the thumb under
     * the finger.
     */
    private boolean mInSeek = false;
    /**
     * Course id from the details response; empty until it arrives, and used by feedback, error
     * reports and progress reports.
     */
    private String re_id = "";
    private boolean isFullScreen = false;
    /**
     * True while the video sits in bigRl; changeViewBigByType flips it each time it swaps the
     * views.
     */
    private boolean videoIsBig = true;
    /**
     * Last type passed to showType; -1 until the first document event.
     */
    private int showType = -1;
    OrientationEventListener mOrientationListener;

    private int errorType = 0;    // 错误类型
    private int errorValue = 0;    // 错误code
    private String errorSeId = "";    // 错误id
    private String re_studentId = "";

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vhall_play_back_2;
    }

    public static void actionStart(Context context, LiveBean bean, int type) {
        Intent intent = new Intent(context, VhallPlayBackActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, LiveBean bean, int type, String studentId) {
        Intent intent = new Intent(context, VhallPlayBackActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("type", type);
        intent.putExtra("studentId", studentId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtils.setPaddingSmart(this, rootRl);
        // Read once here; the landscape layout takes max and min of the two, so it does not matter
        // which one is the longer side.
        realW = SysUtils.getRealScreenWidth(this);
        realH = SysUtils.getRealScreenHeight(this);
        initAddView();
        if (getIntent() != null) {
            re_data = getIntent().getParcelableExtra("data");
            re_studentId = getIntent().getStringExtra("studentId");
        }

        // Without a LiveBean nothing can load, so the screen closes.
        if (null != re_data) {
            initFragment(re_data.getId());
            // Answered in onResponse with whichApi 66.
            mPresenter.getData(66, re_data.getId());// 获取课程介绍

            initVhall();
        } else {
            finish();
        }
        // Set after the player setup; the volume gesture reads it, so it must exist before any
        // touch arrives.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    private void initAddView() {
        // The video and document layouts are inflated without a parent so changeViewBigByType can
        // move them between bigRl and smallView.
        videoView = LayoutInflater.from(this).inflate(R.layout.include_vhall_back_video, null);
        playView = videoView.findViewById(R.id.play_view);
        bigRl.addView(playView);
        docView = LayoutInflater.from(this).inflate(R.layout.include_vhall_doc, null);
        iv_doc = docView.findViewById(R.id.iv_doc);
        board = docView.findViewById(R.id.board);
        h5FrameLayout = docView.findViewById(R.id.fl_h5_doc);
        docRl = docView.findViewById(R.id.doc_rl);
        smallView.addView(docRl);
    }

    /**
     * Page order must match titles: intro, handouts, Q&A.
     */
    private void initFragment(String liveId) {
        fragments.add(courseOneFragment);
        fragments.add(CourseHandoutFragment.newInstance(liveId, 3));
        qaFragment = CourseCurrentQaFragment.newInstance(liveId);
        // After a process restore the pager shows the pages it restored, so the fields take those.
        courseOneFragment = shownPage(CourseOneFragment.class, courseOneFragment);
        qaFragment = shownPage(CourseCurrentQaFragment.class, qaFragment);
        fragments.add(qaFragment); // 答疑
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The adapter hands out the same instances held in fragments, and after a process
                // restore the fields take the restored pages, so courseOneFragment and qaFragment
                // stay the ones shown.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Each tab takes the title at the same position as its page.
        new TabLayoutMediator(tabLayout, vp2,
                (tab, i) -> tab.setText(titles.get(i))).attach();
    }

    /**
     * Starts the SDK watch session for this webinar, using the user's phone and nickname as
     * identity.
     */
    protected void initVhall() {
        //初始化SDk
        VhallSDK.initWatch(re_data.getWebinarId(), DBManager.getPhone(this) + "@learner.example", DBManager.getNickName(this),
                re_data.getCurrKi(), 4, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
                    @Override
                    public void onWebinarInfoLoaded(String jsonStr, WebinarInfo webinarInfo) {
                        // The player exists here because initAddView set playView before this
                        // call.
                        if (null != getWatchPlayback())
                            getWatchPlayback().setWebinarInfo(webinarInfo);
                        mWebinarInfo = webinarInfo;
                        // A layout mode of 1 makes showType ignore every document event.
                        speakerAndShowLayout = mWebinarInfo.speakerAndShowLayout;
                        // The small view stays hidden until a document event asks for it.
                        if (smallView != null) {
                            smallView.setVisibility(View.GONE);
                        }
                        LogUtils.getInstance().d("----speakerAndShowLayout----" + webinarInfo.speakerAndShowLayout);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showLongToast(msg);
                        // Type 1 marks initialisation failures for upErrorMsg's duplicate check.
                        upErrorMsg(1, code, "initWatch：", msg);
                    }
                });
    }

    @Override
    protected void initListener() {
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags set the flag; the timer's own setProgress calls pass fromUser
                // false.
                if (fromUser) {
                    mInSeek = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mInSeek = false;
                // START set the bar's max to the duration in milliseconds, so the thumb value is a
                // position, e.g. 90000 seeks to 1:30.
                long seek = seekBar.getProgress();
                LogUtils.getInstance().d("---seek---" + seek);
                getWatchPlayback().seekTo(seek);
            }
        });

        // Follows the device tilt only in full screen; changeToFull enables it and changeToSmall
        // disables it.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                int currentScreenOrientation = getRequestedOrientation();
                //注：返回的rotation是纵向的0~359，而屏幕方向只有横屏和竖屏。需要根据rotation的范围来判断具体的方向
                if (rotation > 225 && rotation < 315) {
                    // Example: rotation 270 requests landscape and 90 requests reverse landscape;
                    // 0–45, 135–225 and 315–359 leave the orientation as it is.
                    if (isFullScreen) {
                        if (currentScreenOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                } else if (rotation > 45 && rotation < 135) {
                    if (isFullScreen) {
                        if (currentScreenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        }
                    }
                }
            }
        };

        viewGesture.setVideoGestureListener(new VideoGestureView.VideoGestureListener() {
            @Override
            public void doubleClick() {
                // Double tap toggles play and pause.
                if (getWatchPlayback().isPlaying()) {
                    getWatchPlayback().stop();
                } else {
                    getWatchPlayback().start();
                }
            }

            @Override
            public void click() {
                // Removing the pending message first means fast repeated taps show the control bar
                // once, 200 ms after the last tap.
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 200);
            }

            @Override
            public void longClick() {
                LogUtils.getInstance().d("longClick");
                if (getWatchPlayback().isPlaying()) {
                    // Message 3 shows the fast-forward tip while the long press plays at 3x.
                    handler.sendEmptyMessage(3);
                    getWatchPlayback().setSpeed(3.0f);
                }
            }

            @Override
            public void touchUp() {
                // 手指抬起，隐藏手势
                gestureTipsRl.setVisibility(View.GONE);
                gestureTips1.setVisibility(View.GONE);
                gestureTips2.setVisibility(View.GONE);
                gesture_tips3.setVisibility(View.GONE);
                // Speed is restored only while playing, matching longClick, which only changes it
                // while playing.
                if (getWatchPlayback().isPlaying()) {
                    // 恢复原来的倍速
                    getWatchPlayback().setSpeed(currentSpeed);
                }
                LogUtils.getInstance().d("touchUp");
            }

            @Override
            public void onMoving(int direction, int startX, int startY,
                                 int moveX, int moveY) {
                // Gestures act only during playback; direction 1 sets brightness, 2 sets volume
                // and 3 seeks.
                if (getWatchPlayback().isPlaying()) {
                    // 手指在屏幕上的每一次移动都会到这里
                    if (direction == 1) {
                        // The sign of startY picks the step: positive gives -5, below zero gives
                        // +5, and zero does nothing; the volume and seek branches follow the same
                        // pattern.
                        if (startY > 0.5 && Math.abs(startY) > 0.5) {
                            setBrightness(-5);
                        }
                        if (startY < 0.5 && Math.abs(startY) > 0.5) {
                            setBrightness(+5);
                        }
                    } else if (direction == 2) {
                        if (startY > 1 && Math.abs(startY) > 1) {
                            setVoiceVolume(+1);
                        }
                        if (startY < 1 && Math.abs(startY) > 1) {
                            setVoiceVolume(-1);
                        }
                    } else if (direction == 3) {
                        if (startX > 0.5 && Math.abs(startX) > 0.5) {
                            setSpeedByGesture(5000);
                        }
                        if (startX < 0.5 && Math.abs(startX) > 0.5) {
                            setSpeedByGesture(-5000);
                        }
                    }
                }
            }

        });
        // Passing the current videoIsBig always passes the equality check in changeViewBigByType,
        // so each allowed tap swaps the two views.
        smallView.setOnDragViewClickListener(new DragView.onDragViewClickListener() {
            @Override
            public void onDragViewClick() {
                if (AppUtils.isCanClick(1000)) {
                    changeViewBigByType(videoIsBig);
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {//更新进度
                    // Message 0, sent each second by handlePosition; it skips while the user drags
                    // or playback is paused.
                    if (!mInSeek && getWatchPlayback().isPlaying()) {
                        playerCurrentPosition = getWatchPlayback().getCurrentPosition();
                        progress.setProgress((int) playerCurrentPosition);
                        current.setText(TimeUtils.formatMs(playerCurrentPosition));
                    }
                    break;
                }

                case 1: {//隐藏控制栏
                    // Message 1 hides the bar only when no popup is open; the popup's dismiss
                    // listener hides the bar instead.
                    if (vhallSwitchFPop == null || !vhallSwitchFPop.isShowing())
                        refreshCtrlBar(false);
                    break;
                }

                case 2: {//显示控制栏
                    refreshCtrlBar(true);
                    break;
                }
                case 3: {//倍数提示
                    // Message 3 shows the animated fast-forward tip that touchUp hides again.
                    gestureTipsRl.setVisibility(View.VISIBLE);
                    gesture_tips3.setVisibility(View.VISIBLE);
                    GlideEngine.getInstance().loadAsGifImage(VhallPlayBackActivity.this, R.drawable.quick_speed, img_tips3);
                    break;
                }

            }
        }
    };

    /**
     * Non-null once progress polling has started; handlePosition uses it as a guard.
     */
    private Timer timer;

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 66) {
            LiveDetailsBean bean = (LiveDetailsBean) t[0];
            // Only a "200" code fills the screen; other codes leave it as it is.
            if (bean.getCode().equals("200")) {

                re_id = bean.getData().getId();
                // The course description goes to the first tab.
                courseOneFragment.setWebView(bean.getData().getDescription());
                GlideEngine.getInstance().loadImage(this,
                        bean.getData().getCoverImage(), R.drawable.bg_zw_item, coverIv);
                nameTv.setText(bean.getData().getTitle());
                timeTv.setText("开始时间：" + bean.getData().getLiveTimeFormat());
                teacherNameTv.setText("讲师：" + bean.getData().getTeacherName());
                if (qaFragment != null) {
                    qaFragment.setDetailsData(bean.getData().getSubjectId(), bean.getData().getProjectId(),
                            bean.getData().getProjectName(), re_studentId);
                }
                try {
                    // learnDuration is parsed first, so if only the total fails to parse, the new
                    // resume position is still kept and playerDuration keeps its old value.
                    playerCurrentPosition = Long.parseLong(bean.getData().getLearnDuration());
                    playerDuration = Long.parseLong(bean.getData().getTotalDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(int whichApi, String e) {

    }

    /**
     * Builds the player on first use and returns the same instance afterwards; returns null while
     * playView is unset, and most callers do not check for that.
     */
    private WatchPlayback getWatchPlayback() {
        if (null == watchPlayback && null != playView) {
            watchPlayback = new WatchPlayback.Builder().context(this)
                    .vodPlayView(playView)
                    .callback(new WatchCallback())
                    .docCallback(new DocCallback())
                    .build();
        }
        return watchPlayback;
    }

    private void handlePosition() {
        // Repeated START states must not add a second polling timer.
        if (null != timer) {
            return;
        }
        timer = new Timer();
        // Runs at once and then every 1000 ms on the Timer's own thread, so it only posts message
        // 0 to the main-thread handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    /**
     * 事件设置监听
     */
    private class WatchCallback implements VHPlayerListener {
        @Override
        public void onEvent(int event, String msg) {
            switch (event) {
                // Logged as a definition change; the label shows the new definition.
                case -260: {
                    LogUtils.getInstance().d("vhall---EVENT_DPI_CHANGED---" + msg);
                    if (fluencyTv != null) fluencyTv.setText(VhallUtils.getDefinition(msg));
                    updatePlayStateBtn();
                    break;
                }

                // Logged as the definition list; the cover is removed and the loading view shown.
                case -261: {
                    if (coverRl != null) {
                        coverRl.setVisibility(View.GONE);
                    }
                    if (mLoadDialog != null) {
                        mLoadDialog.setVisibility(View.VISIBLE);
                    }
                    // Brackets and double quotes are stripped so the split yields bare names.
                    msg = msg.replace("[", "").replace("]", "").replace("\"", "");
                    List<String> list = new ArrayList<>(AppUtils.getInstance().splitToList(msg));
                    // Only the first "a" entry is dropped; the loop stops after removing it.
                    for (int i = 0, size = list.size(); i < size; i++) {
                        if (list.get(i).equals("a")) {
                            list.remove(i);
                            break;
                        }
                    }
                    // Stored for the definition popup, which opens only when this list is
                    // non-empty.
                    fluencys = list;
                    LogUtils.getInstance().d("EVENT_DPI_LIST--- " + msg);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onStateChanged(Constants.State state) {
            // Every state change refreshes the play/pause icon.
            updatePlayStateBtn();
            switch (state) {
                case BUFFER: {
                    LogUtils.getInstance().d("vhall---BUFFER");
                    break;
                }
                case START: {
                    if (coverRl != null) {
                        coverRl.setVisibility(View.GONE);
                    }
                    if (mLoadDialog != null) {
                        mLoadDialog.setVisibility(View.GONE);
                    }
                    refreshCtrlBar(true);
                    // The duration in ms becomes the seek bar's maximum, so bar values and
                    // positions share one scale.
                    playerDuration = getWatchPlayback().getDuration();
                    if (progress != null) {
                        progress.setMax((int) playerDuration);//设置进度条最大值
                    }
                    handlePosition();
                    total.setText(TimeUtils.formatMs(playerDuration));
                    LogUtils.getInstance().d("vhall---START   " + (playerDuration));
                    break;
                }
                case STOP: {
                    LogUtils.getInstance().d("vhall---STOP");
                    break;
                }
                case END: {
                    // Resetting to 0 makes the next big play press seek to the start, since 0 +
                    // 5000 is below any duration over 5 s.
                    playerCurrentPosition = getWatchPlayback().getCurrentPosition();
                    playerCurrentPosition = 0;
                    break;
                }
                default:
                    break;
            }
        }


        @Override
        public void onError(int what, int innerCode, String msg) {
            // what == -1 is reported as a connection error (type 2); every other code is type 3.
            if (what != -1) {
                upErrorMsg(3, what, "观看：", msg);
                LogUtils.getInstance().d("vhall---ERROR" + msg);
            } else {
                upErrorMsg(2, what, "观看：ERROR_CONNECT", msg);
                LogUtils.getInstance().d("vhall---ERROR_CONNECT" + msg);
            }
        }
    }

    private class DocCallback implements WatchPlayback.DocumentEventCallback {

        @Override
        public void onEvent(String eventKey, List<MessageServer.MsgInfo> msgInfo) {
            if (SHOW_DOC_KEY.equals(eventKey)) {
                // 老师切换了文档和白板
                if (msgInfo.size() > 0) {
                    // Only the last message sets the document mode; earlier entries in the list
                    // are ignored for this.
                    getWatchPlayback().setIsUseDoc(msgInfo.get(msgInfo.size() - 1).watchType);
                    operationDocument();
                }
            } else {
                if (msgInfo != null && msgInfo.size() > 0) {
                    // The last entry sets the whiteboard mode, then every step in the list is
                    // replayed into both the board and the PPT view.
                    getWatchPlayback().setIsUseBoard(msgInfo.get(msgInfo.size() - 1).showType);
                    operationDocument();
                    paintBoard(eventKey, msgInfo);
                    paintPPT(eventKey, msgInfo);
                }
            }
        }

        @Override
        public void onEvent(MessageServer.MsgInfo msgInfo) {
            // Event 26 switches the document mode; every other event is treated as a drawing step.
            if (msgInfo.event == 26) {
                // 老师切换了文档和白板
                getWatchPlayback().setIsUseDoc(msgInfo.watchType);
                operationDocument();
            } else {
                // 白板显示与隐藏
                if (msgInfo.event == 19) {
                    getWatchPlayback().setIsUseBoard(msgInfo.showType);
                }
                // Board steps are drawn only while the board is in use; PPT steps are always
                // applied.
                if (getWatchPlayback().isUseBoard()) {
                    paintBoard(msgInfo);
                }
                paintPPT(msgInfo);
            }
        }

        @Override
        public void onEvent(String event, String code, View view) {
            // H5 document events: active attaches the page view, switch off hides documents (type
            // 2) and switch on shows the H5 view (type 3).
            if (event.equals(VHOPS.KEY_OPERATE)) {
                if (code.equals(VHOPS.TYPE_ACTIVE)) {
                    paintH5DocView(view);
                } else if (code.equals(VHOPS.TYPE_SWITCHOFF)) {
                    showType(2);
                } else if (code.equals(VHOPS.TYPE_SWITCHON)) {
                    showType(3);
                }
            }
        }

        @Override
        public void onError(int code, int inner, String message) {
            switch (code) {
                // Case -1 falls through to 201, so a connection error sends two reports; their
                // types differ (4 and 5), so the duplicate check lets both through.
                case -1:
                    upErrorMsg(4, code, "文档服务链接错误:", message);
                    // 继续上报文档信息错误
                case 201:
                    upErrorMsg(5, code, "文档信息发送错误:", message);
                    break;
                // Code 101 is reported as type 6.
                case 101:
                    upErrorMsg(6, code, "文档信息发送错误:", message);
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        jsonObject.optString("msg");
                        jsonObject.optString("cid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void showType(int type) {
        LogUtils.getInstance().d("show---type : " + type);
        // Stored even when the layout mode below leaves the views untouched.
        showType = type;
        if (iv_doc != null && board != null && smallView != null) {
            // Layout mode 1, from the webinar info, leaves every view as it is.
            if (speakerAndShowLayout != 1) {
                switch (type) {
                    case 0:
                        /**只显示文档*/
                        iv_doc.setVisibility(View.VISIBLE);
                        board.setVisibility(View.GONE);
                        board.setShowDoc(true);
                        smallView.setVisibility(View.VISIBLE);
                        // Moves the document into the large area when the video is there; if the
                        // document is already large this does nothing.
                        changeViewBigByType(true);
                        break;
                    case 1:
                        /**显示文档&白板*/
                        iv_doc.setVisibility(View.VISIBLE);
                        board.setVisibility(View.VISIBLE);
                        board.setShowDoc(true);
                        smallView.setVisibility(View.VISIBLE);
                        changeViewBigByType(true);
                        break;
                    case -1:
                        /**未设置类型，隐藏文档*/
                        iv_doc.setVisibility(View.GONE);
                        board.setVisibility(View.GONE);
                        board.setShowDoc(false);
                        h5FrameLayout.setVisibility(View.GONE);
                        // Types -1 and 2 hide the document and return the video to the large area.
                        smallView.setVisibility(View.GONE);
                        changeViewBigByType(false);
                        break;
                    case 3:
                        /**显示H5文档*/
                        iv_doc.setVisibility(View.GONE);
                        board.setVisibility(View.GONE);
                        h5FrameLayout.setVisibility(View.VISIBLE);
                        changeViewBigByType(true);
                        smallView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        /**不显示文档*/
                        iv_doc.setVisibility(View.GONE);
                        board.setVisibility(View.GONE);
                        board.setShowDoc(false);
                        h5FrameLayout.setVisibility(View.GONE);
                        smallView.setVisibility(View.GONE);
                        changeViewBigByType(false);
                        break;
                }
            }
        }
    }

    @Override
    public void paintPPT(MessageServer.MsgInfo msgInfo) {
        if (board != null) iv_doc.setStep(msgInfo);
    }

    @Override
    public void paintPPT(String key, List<MessageServer.MsgInfo> msgInfo) {
        if (iv_doc != null) {
            iv_doc.setSteps(key, msgInfo);
        }
    }


    @Override
    public void paintBoard(MessageServer.MsgInfo msgInfo) {
        if (board != null) board.setStep(msgInfo);
    }

    @Override
    public void paintBoard(String key, List<MessageServer.MsgInfo> msgInfo) {
        if (board != null) {
            board.setSteps(key, msgInfo);
        }
    }

    @Override
    public void paintH5DocView(View view) {
        // Ignores null; swaps pass printView, which stays null until the first H5 view arrives.
        if (view == null) return;
        printView = view;
        LogUtils.getInstance().d("paintH5DocView : ");
        // The frame holds one document page, so the old one is removed before the new one is
        // added.
        h5FrameLayout.removeAllViews();
        h5FrameLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void updatePlayerViewMode() {
        // Reads the current configuration, not the requested orientation, so the layout follows
        // what is actually on screen.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //显示状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //更改为竖屏
            changeToSmall();
            playView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Portrait keeps the video 222 dp tall at full screen width.
            playView.setLayoutParams(new RelativeLayout.LayoutParams(SysUtils.getScreenWidth(this), SysUtils.dp2px(this, 222)));
            bigRl.setLayoutParams(new RelativeLayout.LayoutParams(SysUtils.getScreenWidth(this), SysUtils.dp2px(this, 222)));
            viewGesture.setLayoutParams(new RelativeLayout.LayoutParams(SysUtils.getRealScreenWidth(this), SysUtils.dp2px(this, 222)));
            smallView.setSizeByOut(false);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            //更改为横屏
            changeToFull();
            //隐藏状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //隐藏虚拟按键
            playView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            LogUtils.getInstance().d("back---realW---" + realW + "---realH---" + realH);
            // Landscape fills the physical screen, whatever side realW and realH were measured on.
            playView.setLayoutParams(new RelativeLayout.LayoutParams(Math.max(realW, realH), Math.min(realW, realH)));
            bigRl.setLayoutParams(new RelativeLayout.LayoutParams(Math.max(realW, realH), Math.min(realW, realH)));
            viewGesture.setLayoutParams(new RelativeLayout.LayoutParams(Math.max(realW, realH), Math.min(realW, realH)));
            smallView.setSizeByOut(true);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Re-applied on focus changes so the full-screen flags come back after a dialog or another
        // window closes.
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * 横竖屏切换
     *
     * @return 切换后请求的屏幕方向
     */
    public int changeOrientation() {
        // Only portrait goes to landscape; any other requested value, reverse landscape included,
        // goes to portrait.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return getRequestedOrientation();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOrientationListener != null)
            mOrientationListener.disable();
        // Wrapped so an exception from the SDK teardown does not crash the activity as it closes.
        try {
            getWatchPlayback().destroy();
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void operationDocument() {
        // The document takes priority over the whiteboard; with neither in use, documents are
        // hidden (type 2).
        if (getWatchPlayback().isUseDoc()) {
            showType(0);
        } else if (getWatchPlayback().isUseBoard()) {
            showType(1);
        } else {
            showType(2);
        }
    }

    private void changeViewBigByType(boolean isVideoBig) {
        LogUtils.getInstance().d("changeViewBigByType---" + isVideoBig + "---" + videoIsBig);
        // Goes on only when the argument equals videoIsBig. Trace: videoIsBig true and a call with
        // true swaps, leaving the document large and videoIsBig false; a second call with true
        // then returns early.
        if (isVideoBig && !videoIsBig || !isVideoBig && videoIsBig) {
            return;
        }
        videoIsBig = !isVideoBig;
        if (isVideoBig) {
            smallView.removeView(docView);
            bigRl.removeView(videoView);
            bigRl.addView(docView);
            smallView.addView(videoView);
            // The H5 view is attached again after each swap so it stays inside the document frame.
            paintH5DocView(printView);
        } else {
            smallView.removeView(videoView);
            bigRl.removeView(docView);
            bigRl.addView(videoView);
            smallView.addView(docView);
            paintH5DocView(printView);
        }
    }

    /**
     * Last H5 page view from the SDK, kept so it can be attached again after a swap.
     */
    private View printView;

    private WebinarInfo mWebinarInfo;//直播信息
    private int speakerAndShowLayout;//视图布局模式

    private void changeToFull() {
        fullscreen.setImageResource(R.drawable.ic_ctrl_small);
        tabLayout.setVisibility(View.GONE);
        vp2.setVisibility(View.GONE);
        liveInfoLl.setVisibility(View.GONE);
        toAskTv.setVisibility(View.GONE);
        isFullScreen = true;
        // Tilt tracking runs only in full screen.
        mOrientationListener.enable();
        rootRl.setPadding(0, 0, 0, 0);
    }

    private void changeToSmall() {
        fullscreen.setImageResource(R.drawable.ic_ctrl_full);
        tabLayout.setVisibility(View.VISIBLE);
        vp2.setVisibility(View.VISIBLE);
        liveInfoLl.setVisibility(View.VISIBLE);
        toAskTv.setVisibility(View.VISIBLE);
        isFullScreen = false;
        mOrientationListener.disable();
        // Restores the status-bar padding that changeToFull cleared.
        StatusBarUtils.setPaddingSmart(this, rootRl);
        StatusBarUtils.setPaddingSmart(this, rootRl);
    }

    private VhallSwitchFPop vhallSwitchFPop;
    private List<String> fluencys;

    private void setSpeed(int pos) {
        // The Float entry unboxes for the comparison; picking the current speed changes nothing.
        if (currentSpeed != SPEED[pos]) {
            currentSpeed = SPEED[pos];
            getWatchPlayback().setSpeed(SPEED[pos]);
            speedTv.setText(SPEED[pos] + "x");
        }
    }

    private void setScaleType(int type) {
        // Passed straight to the player; the big play button uses 1.
        getWatchPlayback().setScaleType(type);
    }

    private void setFluency(String f) {
        getWatchPlayback().setDefinition(f);
    }


    private void refreshCtrlBar(boolean isShow) {
        // Showing restarts the auto-hide: any pending message 1 is removed and a new one is sent
        // for 3000 ms later.
        layoutBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
        backInnIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }


    private void updatePlayStateBtn() {
        // The icon shows pause while playing and play otherwise.
        if (getWatchPlayback().isPlaying()) {
            playIv.setImageResource(R.drawable.alivc_playstate_pause);
        } else {
            playIv.setImageResource(R.drawable.alivc_playstate_play);
        }
    }

    @OnClick({R.id.play_iv, R.id.fullscreen, R.id.speed_tv, R.id.fluency_tv,
            R.id.back_inn_iv, R.id.big_play_iv, R.id.jb_tv, R.id.to_ask_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {

            case R.id.to_ask_tv: {
                // Opens feedback tied to this course's id from the details response.
                Intent intent = new Intent(this, FeedbackActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", "");
                intent.putExtra("kid", re_id);
                startActivity(intent);
                break;
            }
            case R.id.jb_tv: {
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            }

            case R.id.fluency_tv: {
                // Opens only after the SDK has sent a non-empty definition list.
                if (fluencys != null && fluencys.size() > 0) {
                    vhallSwitchFPop = new VhallSwitchFPop(this);
                    vhallSwitchFPop.show(fluencyTv, null, fluencys, 2,
                            new VhallSwitchFPop.ItemClickListener() {
                                @Override
                                public void itemClick(int type, String... st) {

                                }

                                @Override
                                public void itemFluencyClick(String fluency) {
                                    setFluency(fluency);
                                }
                            });
                    // Closing either popup hides the bar at once rather than waiting for the
                    // timer.
                    vhallSwitchFPop.setOnDismissListener(() -> refreshCtrlBar(false));
                }
                break;
            }
            case R.id.big_play_iv: {//播放
                getWatchPlayback().start();
                // Resume only when more than 5 s remain: with a resume position of 60000 and a
                // duration of 3600000 it seeks to 60000; with 3597000 no seek happens.
                if (playerCurrentPosition + 5000 < playerDuration) {
                    getWatchPlayback().seekTo(playerCurrentPosition);
                }
                setScaleType(1);
                break;
            }
            case R.id.play_iv: {//播放/暂停
                if (getWatchPlayback().isPlaying()) {
                    getWatchPlayback().stop();
                } else {
                    getWatchPlayback().start();
                }
                break;
            }


            case R.id.fullscreen: {//横竖屏切换
                changeOrientation();
                break;
            }

            case R.id.speed_tv: {
                vhallSwitchFPop = new VhallSwitchFPop(this);
                // The popup returns the tapped index as type, which setSpeed uses to read SPEED.
                vhallSwitchFPop.show(speedTv, Arrays.asList(SPEED), null, 1, new VhallSwitchFPop.ItemClickListener() {
                    @Override
                    public void itemClick(int type, String... st) {
                        setSpeed(type);
                    }

                    @Override
                    public void itemFluencyClick(String fluency) {

                    }
                });
                vhallSwitchFPop.setOnDismissListener(() -> refreshCtrlBar(false));
                break;
            }
            case R.id.back_inn_iv: {//横屏退出
                // Only plain landscape rotates back; any other requested orientation closes the
                // screen.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    changeOrientation();
                } else {
                    finish();
                }
            }
        }
    }

    private AudioManager mAudioManager;

    /**
     * 设置屏幕亮度 0--255
     */
    public void setBrightness(float brightness) {
        icOne.setImageResource(R.drawable.ic_gesture_light);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // The gesture passes ±5 on a 0–255 scale, so each move changes brightness by about 0.0196.
        // A window that never set its own brightness holds BRIGHTNESS_OVERRIDE_NONE (-1), so the
        // first step starts from the system brightness instead.
        if (lpa.screenBrightness < 0) {
            lpa.screenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
        }
        lpa.screenBrightness = lpa.screenBrightness + (brightness / 255);
        // Clamped to 0.1–1, e.g. 0.5 + 5/255 ≈ 0.5196 stays as it is, and the tip bar shows
        // ceil(51.96) = 52.
        if (lpa.screenBrightness > 1) {
            lpa.screenBrightness = 1;
        } else if (lpa.screenBrightness < 0.1) {
            lpa.screenBrightness = (float) 0.1;
        }
        getWindow().setAttributes(lpa);
        float screenBrightness = lpa.screenBrightness; //获取屏幕亮度
        progress1.setMax(100);
        progress1.setProgress((int) Math.ceil((screenBrightness * 100F)));
        gestureTipsRl.setVisibility(View.VISIBLE);
        gestureTips1.setVisibility(View.VISIBLE);
    }

    /**
     * 设置音量
     */
    private void setVoiceVolume(float value) {
        icOne.setImageResource(R.drawable.ic_gesture_sound);
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 当前音量
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  // 系统最大音量
        double percentage = 0.1;    // 百分比
        // Moves by 10% of the maximum, truncated: with max 15 and current 7, value +1 gives
        // int(5.5) = 5 and value -1 gives int(8.5) = 8.
        int index = (int) (currentVolume + (value > 0 ? -1 : 1) * percentage * maxVolume);
        LogUtils.getInstance().d("max " + maxVolume + "  currentVolume :" + index);
        // Flag 0 sets the volume without the system volume panel; the on-screen tip shows the
        // change instead.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        progress1.setMax(maxVolume);
        progress1.setProgress((int) (Math.ceil(index)));
        gestureTipsRl.setVisibility(View.VISIBLE);
        gestureTips1.setVisibility(View.VISIBLE);
    }

    /**
     * 设置快进多少 ms
     *
     * @param seekTime
     */
    private void setSpeedByGesture(long seekTime) {
        // 通过手势快进倍数 数值
        icTwo.setImageResource(seekTime > 0 ? R.drawable.ic_gesture_go : R.drawable.ic_gesture_back);
        // The tip bar is filled from the position before the seek.
        long currentPosition = getWatchPlayback().getCurrentPosition();
        progress2.setMax((int) playerDuration);
        progress2.setProgress((int) currentPosition);
        long seekRes = currentPosition + seekTime;
        // Seeks only when the target lies strictly between 0 and the duration, e.g. at 3000 ms a
        // -5000 step gives -2000 and no seek, though the tip still shows.
        if (seekRes > 0 && getWatchPlayback().isPlaying() && seekRes < playerDuration) {
            getWatchPlayback().seekTo(seekRes);
            gestureTv1.setText(TimeUtils.formatMs(getWatchPlayback().getCurrentPosition()));
            gestureTv2.setText(" / " + TimeUtils.formatMs(playerDuration));
        }
        gestureTipsRl.setVisibility(View.VISIBLE);
        gestureTips2.setVisibility(View.VISIBLE);
    }


    private void upErrorMsg(int type, int code, String tag, String msg) {
        // A report goes out unless type, code and course id all match the last recorded
        // ones, so the same failure is not sent again and again. Messages containing "初始化" update
        // the record but are not sent.
        if (errorType != type || errorValue != code || !errorSeId.equals(re_id)) {
            errorType = type;
            errorValue = code;
            errorSeId = re_id;
            LogUtils.getInstance().d("upErrorMsg---" + msg);
            if (!msg.contains("初始化")) {
                // The report is the OS info map plus source tag, app version, error code and
                // message, sent as JSON.
                Map<String, Object> map = OSUtils.getOsMsg();
                map.put("from", "微吼直播回放" + tag);
                map.put("APPVERSION", SysUtils.getVersionName(this));
                map.put("errorCode", code);
                map.put("errorMsg", msg);
                mPresenter.getData(146, re_id, re_id, re_id, DBManager.getPhone(this), new Gson().toJson(map));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 横屏时先切回竖屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            // In either landscape, Back rotates to portrait instead of leaving.
            super.onBackPressed();
        } else {
            changeOrientation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing here stops playback when the screen leaves view.
        if (getWatchPlayback() != null) {
            getWatchPlayback().stop();
            // 上报学习进度
            if (getWatchPlayback().getCurrentPosition() > 0 && IconJumpUtils.getInstance().isLogin(this)) {
                // The position is reported (api 125) only when it is above 0 and the user is
                // logged in.
                playerCurrentPosition = getWatchPlayback().getCurrentPosition();
                mPresenter.getData(125, playerCurrentPosition, re_id);
            }
        }
    }

    /**
     * bigRl and smallView are the two slots that the video and document views move between.
     */
    @BindView(R.id.big_rl)
    RelativeLayout bigRl;
    @BindView(R.id.small_view)
    DragView smallView;
    @BindView(R.id.ic_one)
    ImageView icOne;
    @BindView(R.id.ic_two)
    ImageView icTwo;
    @BindView(R.id.gesture_tv1)
    TextView gestureTv1;
    @BindView(R.id.gesture_tv2)
    TextView gestureTv2;
    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.progress2)
    ProgressBar progress2;
    @BindView(R.id.gesture_tips1)
    RelativeLayout gestureTips1;
    @BindView(R.id.gesture_tips2)
    RelativeLayout gestureTips2;
    @BindView(R.id.gesture_tips_rl)
    RelativeLayout gestureTipsRl;

    @BindView(R.id.gesture_tips3)
    RelativeLayout gesture_tips3;
    @BindView(R.id.img_tips3)
    ImageView img_tips3;

    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.view_gesture)
    VideoGestureView viewGesture;

    @BindView(R.id.loading_view)
    LinearLayout mLoadDialog;
    @BindView(R.id.dialog_loading_tipTextView)
    TextView dialogLoadingTipTextView;
    /**
     * Not bound by annotation; initAddView sets it, and getWatchPlayback cannot build the player
     * before that.
     */
    VodPlayerView playView;

    @BindView(R.id.jb_tv)
    TextViewZj jb_tv;
    @BindView(R.id.back_inn_iv)
    ShapeableImageView backInnIv;// 横屏返回
    @BindView(R.id.cover_iv)
    ImageView coverIv;// 封面
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.teacher_name_tv)
    TextView teacherNameTv;
    @BindView(R.id.live_info_ll)
    LinearLayout liveInfoLl;
    @BindView(R.id.to_ask_tv)
    TextView toAskTv;
    @BindView(R.id.fullscreen)
    ImageView fullscreen;
}
