/*
 * Plays a course's lesson videos in a collapsing header player above four tabbed pages, or plays a
 * downloaded file when started with a local path. For an online course, initView requests course
 * details (api 48); onResponse fills the catalog, teachers and title, then dealPlayData picks the
 * section to play by merging server records with local watch history and requests a play auth (api
 * 57), whose response loads the player. Switching sections through the catalog page, the menu
 * popup or "next" first reports and stores the old section's progress, then marks the new one and
 * requests its auth. Watch time goes to the server (api 62) on player stop and on activity stop
 * and destroy, while rotation swaps between the small and full-screen layouts.
 */
package com.zk.wangxiao.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.WatchHistoryEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.OSUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.MarqueeTextView;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.BKVideoView;
import com.zk.wangxiao.aliyun.view.PlayInfoBean;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.adapter.CourseTeacherAdapter;
import com.zk.wangxiao.course.bean.ChildrenDTO;
import com.zk.wangxiao.course.bean.ChildrenDTO1;
import com.zk.wangxiao.course.bean.OpenDetailsBean;
import com.zk.wangxiao.course.bean.PlayerAuthBean;
import com.zk.wangxiao.course.bean.TeacherScoreStateBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.course.view.PlayerMenuPop;
import com.zk.wangxiao.home.bean.PlayerLatestBean;
import com.zk.wangxiao.my.QaSubmitActivity;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Every request goes through mPresenter.getData with an integer api code, and its result comes
 * back to onResponse under the same code (48 details, 57 play auth, 130 rating state); 62 and 146
 * are sent without a handled result.
 */
public class WatchCourseActivity extends BaseActivity<NetPresenter, CourseModel> {

    @BindView(R.id.left_teacher_rv)
    RecyclerView teacherRv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;

    @BindView(R.id.f_title_tv)
    MarqueeTextView fTitleTv;
    @BindView(R.id.f_back_iv)
    ImageView fBackIv;
    @BindView(R.id.f_score_iv)
    ImageView fScoreIv;
    @BindView(R.id.f_share_iv)
    ImageView fShareIv;
    @BindView(R.id.to_ask_tv)
    TextView toAskTv;

    @BindView(R.id.top_cl)
    BKVideoView videoView;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collbar)
    CollapsingToolbarLayout collbar;

    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;
    @BindView(R.id.left_ll)
    LinearLayout leftLl;

    @BindView(R.id.main_rl)
    RelativeLayout mainRl;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    private CourseTeacherAdapter teacherAdapter;

    private CourseMenuFragment menuFragment;
    private CourseCurrentQaFragment qaFragment;
    private CourseExamPaperFragment examPaperFragment;

    /**
     * The order matches the fragments list built in initView (catalog, handout, paper, Q&A); index
     * 3 is the Q&A page, the only one that shows toAskTv.
     */
    private final List<String> titles = Arrays.asList("目录", "讲义", "试卷", "答疑");
    private final List<Fragment> fragments = new ArrayList<>();

    private AudioManager mAudioManager;

    /**
     * Set by fullScreen and smallScreen; the orientation listener and onResume only act while it
     * is true.
     */
    private boolean isFullScreen = false; // 是否全屏
    /**
     * Created in initListener and enabled only while full screen, so sensor rotation is followed
     * only in landscape playback.
     */
    OrientationEventListener mOrientationListener;  // 方向变换监听器

    private Dialog shareDialog;

    private OpenDetailsBean.DataDTO courseData;

    /**
     * Non-null only for an online start; initView and onResume dereference it whenever re_path is
     * empty.
     */
    private PlayerLatestBean.DataDTO re_data;//最新播放的
    private String re_id;
    /**
     * A non-empty path selects download mode everywhere: no catalog, no auth requests, and
     * progress is reported with re_localId and re_localBkId.
     */
    private String re_path;
    private String re_localId;//下载id
    private String re_studentId = ""; //切换账号后会用到这个字段
    private String re_localBkId;//下载课程id
    /**
     * Set by dealPlayData, catalog and popup clicks, and getNext; catalog entries are matched
     * against it with equals, and playLists entries by id.
     */
    private ChildrenDTO1 playerData; //代表当前播放的视频

    /**
     * Each chapter holds its sections as children; the entries are changed in place and then
     * written back with courseData.setChildren.
     */
    private List<ChildrenDTO> chapterList;  //目录

    /**
     * When true, the play-auth response starts playback; it is only ever set to true, so the first
     * section loaded by dealPlayData waits for the user, while every later auth response
     * auto-starts.
     */
    private boolean isAutoPlay; //是否自动播放

    /**
     * Every section of every chapter in catalog order, flattened by dealPlayData; getNext and
     * isShowNext look up the current section in it by id.
     */
    private List<ChildrenDTO1> playLists = new ArrayList<>();

    private PlayerMenuPop playerMenuPop;
    private TeacherScoreStateBean stateBean;

    /**
     * Start of the current watch-time window; reset when the player starts and after each
     * successful report in upTimeHost.
     */
    private long startPointTime = System.currentTimeMillis();
    /**
     * Id and position of the last report, so an identical report is not sent twice.
     */
    private String preCourseSeriesId = "";
    private String preDuration = "";

    /**
     * Last error code and section id sent; repeated errors for the same section are dropped.
     */
    private int errorValue = 0; //记录错误码
    private String errorSeId = ""; //记录小节id

    /**
     * Local watch history is stored and read per this user id.
     */
    private String account = "";

    /**
     * Online entry; data must not be null, because initView reads its course id without a check
     * when no path is given.
     */
    public static void actionStart(Context mContext, PlayerLatestBean.DataDTO data, String studnetId) {
        Intent intent = new Intent(mContext, WatchCourseActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("studentId", studnetId);
        mContext.startActivity(intent);
    }

    /**
     * Download entry; videoId and bKId are only used as the ids of the progress report in upTime.
     */
    public static void actionStartFromDown(Context mContext, String path, String videoId,String bKId) {
        Intent intent = new Intent(mContext, WatchCourseActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("id", videoId);
        intent.putExtra("bkid",bKId);
        mContext.startActivity(intent);
    }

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
        return R.layout.activity_watch_course;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        StatusBarUtils.setPaddingSmart(this, mainRl);
        StatusBarUtils.setStatusBarDarkTheme(this, true);

        // Read before dealPlayData, which filters local history by it.
        account = DBManager.getUserId(this);

        videoView.setKeepScreenOn(true);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Locked closed so swipes cannot open the teacher drawer; sideClick opens it from code and
        // shows leftLl first.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        teacherRv.setLayoutManager(new LinearLayoutManager(this));
        teacherAdapter = new CourseTeacherAdapter(this);
        teacherRv.setAdapter(teacherAdapter);
        if (getIntent() != null) {
            re_data = getIntent().getParcelableExtra("data");
            re_path = getIntent().getStringExtra("path");
            re_localId = getIntent().getStringExtra("id");
            re_localBkId = getIntent().getStringExtra("bkid");
            re_studentId = getIntent().getStringExtra("studentId");
        }
        LogUtils.getInstance().d("re_studentId---" + re_studentId);
        // No path means an online course, so re_data must be present here.
        if (TextUtils.isEmpty(re_path)) {

            // Course details arrive in onResponse case 48, which fills these fragments and picks
            // the first section.
            mPresenter.getData(48, re_data.getCourseId(), 0, re_studentId);

            re_id = re_data.getCourseId();

            menuFragment = CourseMenuFragment.newInstance(re_id, re_data.getFromType());
            qaFragment = CourseCurrentQaFragment.newInstance(1, re_id);

            examPaperFragment = CourseExamPaperFragment.newInstance(re_id);
            // After a process restore the pager shows the pages it restored, so the fields take
            // those.
            menuFragment = shownPage(CourseMenuFragment.class, menuFragment);
            qaFragment = shownPage(CourseCurrentQaFragment.class, qaFragment);
            examPaperFragment = shownPage(CourseExamPaperFragment.class, examPaperFragment);

            // Must be added in the same order as titles, since the mediator labels tabs by
            // position.
            fragments.add(menuFragment);
            fragments.add(CourseHandoutFragment.newInstance(re_id, 2));
            fragments.add(examPaperFragment);
            fragments.add(qaFragment);
            // Hands back the prebuilt instances from the list rather than new ones, so the fields
            // set above stay the pages the pager shows.
            vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getItemCount() {
                    return fragments.size();
                }
            });

            // Besides styling, this shows the ask button only while the Q&A tab (position 3) is
            // selected.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    CommonUtils.getInstance().setTabTextStyle(tab, true);
                    if (tab.getPosition() == 3) {
                        toAskTv.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    CommonUtils.getInstance().setTabTextStyle(tab, false);
                    if (tab.getPosition() == 3) {
                        toAskTv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            new TabLayoutMediator(tabLayout, vp2, (tab, position) -> tab.setText(titles.get(position))).attach();
        } else { //从下载进入
            // Download mode creates no fragments, so initListener skips their listeners and case
            // 48 never runs.
            UrlSource source = new UrlSource();
            source.setUri(re_path);
            videoView.setLocalSource(source);
        }

    }

    @Override
    protected void initListener() {

        // Null in download mode, where there is no catalog page.
        if (menuFragment != null) {
            menuFragment.setClickEvent(new CourseMenuFragment.ClickEventListener() {
                @Override
                public void sideClick() {
                    leftLl.setVisibility(View.VISIBLE);
                    drawLayout.openDrawer(Gravity.START);
                }

                @Override
                public void playItemClick(ChildrenDTO1 backData) {
                    // Progress must be saved before playerData is replaced, or it would be
                    // credited to the new section.
                    savePreMsg(false);
                    playerData = backData;
                    updatePlayData();
                    // The auth response (case 57) loads the section; isAutoPlay makes it start
                    // playing.
                    getNetPlayAuth();
                    isAutoPlay = true;
                }

                @Override
                public void jumpDownload() {
                    if (videoView != null) {
                        // Stops playback before the download page opens.
                        videoView.onStop();
                    }
                }

                @Override
                public void jumpTeaPing() {
                    TeacherScoreActivity.actionStart(WatchCourseActivity.this, courseData.getId());
                }
            });
        }

        if (examPaperFragment != null) {
            // Opening an exam paper stops a running video.
            examPaperFragment.setClickEvent(() -> {
                if (videoView != null && videoView.isPlaying()) {
                    videoView.onStop();
                }
            });
        }

        // Hides the panel again once the drawer closes, undoing sideClick.
        drawLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                leftLl.setVisibility(View.GONE);
            }
        });

        // verticalOffset is negative while the header collapses. Past half the scroll range the
        // toolbar appears and fades in: with range 400 and offset -300, the title alpha is 0.75
        // and the background alpha is (int)(300*255/400)=191, giving 0xBFFFFFFF (white at
        // 191/255). At half or less the toolbar is hidden.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {

            if (toolBar == null) {
                return;
            }
            if (Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 2) {
                if (fTitleTv != null) {
                    fTitleTv.setAlpha(Math.abs(1.0f * verticalOffset) / appBarLayout.getTotalScrollRange());
                }
                toolBar.setVisibility(View.VISIBLE);
                toolBar.setBackgroundColor((int) (Math.abs(1.0f * verticalOffset) * 255 / appBarLayout.getTotalScrollRange()) << 24 | 0x00FFFFFF);
            } else {
                toolBar.setVisibility(View.GONE);
            }
        });

        videoView.setScreenChangeListener(mode -> {
        });

        videoView.setInnerViewClickListener(new BKVideoView.InnerViewClickListener() {
            @Override
            public void onShareClickListener() {
                showShareDialog();
            }

            @Override
            public void onMenuClickListener() {
                if (courseData != null) {
                    playerMenuPop = new PlayerMenuPop(WatchCourseActivity.this);
                    // A popup pick follows the same save, mark, request and autoplay steps as a
                    // catalog click.
                    playerMenuPop.show(videoView, courseData.getChildren(), data -> {
                        savePreMsg(false);
                        playerData = data;
                        updatePlayData();
                        getNetPlayAuth();
                        isAutoPlay = true;
                    });
                } else {
                    showLongToast("无目录");
                }
            }

            // Starting playback opens a fresh timing window; in portrait the header is expanded
            // and loses SCROLL_FLAG_SCROLL, so it stays pinned while playing.
            @Override
            public void onStart() {
                int orientation = getResources().getConfiguration().orientation;
                startPointTime = System.currentTimeMillis();
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    appBar.setExpanded(true, true);
                    ((AppBarLayout.LayoutParams) collbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                }
            }

            // Replay reloads the local file in download mode, or requests a new play auth for the
            // current section online.
            @Override
            public void onRestart() {
                LogUtils.getInstance().d("InnerView---onRestart");
                if (!TextUtils.isEmpty(re_path)) {
                    //下载进入
                    UrlSource source = new UrlSource();
                    source.setUri(re_path);
                    videoView.setLocalSource(source);
                } else {
                    if (playerData != null) {
                        mPresenter.getData(57, playerData.getMediaId(), playerData.getId());
                        isAutoPlay = true;
                    }
                }
            }

            // savePreMsg(true) records the finished section as fully watched before getNext moves
            // playerData; at the last section getNext returns false after a toast, and nothing
            // else happens.
            @Override
            public void onNext() {
                LogUtils.getInstance().d("InnerView---onNext");
                savePreMsg(true);
                if (getNext() && playerData != null) {
                    getNetPlayAuth();
                    isAutoPlay = true;
                    updatePlayData();
                }
            }

            // In portrait the SCROLL flag comes back so the stopped player can collapse; then
            // watch time is reported.
            @Override
            public void onStop() {
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ((AppBarLayout.LayoutParams) collbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                }
                upTime();
            }

            @Override
            public void onCoverClickListener() {

            }

            @Override
            public void onScore() {
                TeacherScoreActivity.actionStart(WatchCourseActivity.this, courseData.getId());
            }
        });

        // Mode 1 changes brightness and mode 2 volume; a positive distanceY lowers both. Because
        // distanceY is an int, brightness reacts to any value of 1 or more (-5) and -1 or less
        // (+5), while volume ignores -1, 0 and 1 and reacts from 2 (setVoiceVolume(1), quieter)
        // and from -2 (setVoiceVolume(-1), louder).
        videoView.setInnerViewGestureListener(new BKVideoView.InnerViewGestureListener() {
            @Override
            public void onMoving(int mode, int distanceX, int distanceY) {
                if (mode == 1) {
                    // 亮度调节
                    if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                        setBrightness(-5);
                    }
                    if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                        setBrightness(5);
                    }
                } else if (mode == 2) {
                    // 音量调节
                    if (distanceY > 1 && Math.abs(distanceY) > 1) {
                        setVoiceVolume(1);
                    }
                    if (distanceY < 1 && Math.abs(distanceY) > 1) {
                        setVoiceVolume(-1);
                    }
                }
            }
        });

        // orientation is in degrees; 226–314 requests landscape and 46–134 reverse landscape, only
        // while full screen and only if that orientation is not already requested. No other range
        // is acted on here.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {

                int currentOrientation = getRequestedOrientation();

                if (orientation > 225 && orientation < 315) {//横屏
                    if (isFullScreen && currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }

                } else if (isFullScreen && orientation > 45 && orientation < 135 && currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {//反向横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };

        // An error is skipped only when both the code and the section match the last
        // report. With no current section, "-1" is sent.
        videoView.setInfoMsgListener((event, info) -> {
            String sectionId =  playerData == null ? "-1" : playerData.getId();
            String mediaId =  playerData == null ? "-1" : playerData.getMediaId();
            // A changed code or a changed section both cause a send: the same code twice on one
            // section is sent once, but the same code on the next section is sent again.
            if (info != null && info.getCode() != null && (errorValue != info.getCode().getValue() || !errorSeId.equals(sectionId))) {
                errorValue = info.getCode().getValue(); //记录上次的错误码
                errorSeId = sectionId; //记录上次的小节id
                // The report joins OS details with app version, current definition and the error
                // code, value, message and extra, and goes out as JSON in request 146 together
                // with course, section, media and phone.
                Map map = OSUtils.getOsMsg();
                map.put("from","app视频播放" + event);
                map.put("APPVERSION", SysUtils.getVersionName(this));
                map.put("VodDefinition", videoView.getCurrentVodDefinition());
                map.put("errorCode", info.getCode());
                map.put("errorCodeValue", info.getCode().getValue());
                map.put("errorMsg", info.getMsg());
                map.put("errorExtra", info.getExtra());
                mPresenter.getData(146, re_id,sectionId,mediaId,DBManager.getPhone(this),new Gson().toJson(map));
            }
        });
    }

    /**
     * Reapplies the layout and system UI flags each time the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation reaches here, so the player resizes without the activity being recreated.
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    //根据是否横屏显示或隐藏虚拟按键
    private void updatePlayerViewMode() {
        if (videoView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                RelativeLayout.LayoutParams aa = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                aa.height = SysUtils.dp2px(this, 222);
                aa.width = SysUtils.getScreenWidth(this);
                smallScreen();
                videoView.ctrlMenu(false);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fullScreen();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
                RelativeLayout.LayoutParams aa = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                aa.height = Math.min(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
                aa.width = Math.max(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
                videoView.ctrlMenu(true);

            }
        }
    }

    /**
     * Full screen hides everything but the player, pins the header, turns on sensor rotation and
     * drops the status-bar padding.
     */
    private void fullScreen() {
        tabLayout.setVisibility(View.GONE);
        vp2.setVisibility(View.GONE);
        toolBar.setVisibility(View.GONE);
        toAskTv.setVisibility(View.GONE);
        ((AppBarLayout.LayoutParams) collbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        isFullScreen = true;
        mOrientationListener.enable();
        mainRl.setPadding(0,0,0,0);
    }

    /**
     * Undoes fullScreen; the ask button returns only on the Q&A page, and the header may scroll
     * away only while no video is playing.
     */
    private void smallScreen() {
        tabLayout.setVisibility(View.VISIBLE);
        vp2.setVisibility(View.VISIBLE);
        if (vp2.getCurrentItem() == 3) {
            toAskTv.setVisibility(View.VISIBLE);
        }
        AppBarLayout.LayoutParams abLayoutParams = ((AppBarLayout.LayoutParams) collbar.getLayoutParams());
        if (videoView.isPlaying()) {
            abLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            abLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
        isFullScreen = false;
        mOrientationListener.disable();
        StatusBarUtils.setPaddingSmart(this, mainRl);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 48:
                // t[0] holds the parsed bean for the api code; a code other than "200" is ignored.
                OpenDetailsBean data = (OpenDetailsBean) t[0];
                if (data.getCode().equals("200")) {
                    courseData = data.getData();

                    // Not null here: request 48 is only made online, where initView created the
                    // page.
                    menuFragment.setData(courseData);

                    if (qaFragment != null) {
                        qaFragment.setDetailsData(courseData.getSubjectId(), courseData.getProjectId(), courseData.getProjectName(), re_studentId);
                    }

                    teacherAdapter.setNewInstance(courseData.getTeacherList());

                    fTitleTv.setText(courseData.getTitle());
                    //初始化数据
                    chapterList = courseData.getChildren();

                    // Must run after chapterList is set; it also picks playerData and requests its
                    // play auth.
                    dealPlayData();

                    videoView.setCover(courseData.getCoverImage());
                    // The rating entry shows only when the rating state is "0" and course progress
                    // is at least 10. Cases 48 and 130 both apply this rule with whatever has
                    // arrived, so the result is right in either arrival order.
                    if (stateBean != null && stateBean.getData()!=null && stateBean.getData().getState()!=null && "0".equals(stateBean.getData().getState()) && courseData != null && AppUtils.getInstance().stToNum(courseData.getProgress()) >= 10) {
                        videoView.ctrlByScoreView(true);
                        fScoreIv.setVisibility(View.VISIBLE);
                        if (menuFragment != null) {
                            menuFragment.showPing(true);
                        }
                    } else {
                        videoView.ctrlByScoreView(false);
                        fScoreIv.setVisibility(View.GONE);
                        if (menuFragment != null) {
                            menuFragment.showPing(false);
                        }
                    }
                }
                break;

            case 57:

                // The auth response configures the player for the section in playerData, which
                // must still be the one requested.
                PlayerAuthBean playerAuthBean = (PlayerAuthBean) t[0];
                if (playerAuthBean.getCode().equals("200")) {

                    PlayInfoBean playInfoBean = new PlayInfoBean();
                    playInfoBean.setPlayAuth(playerAuthBean.getData().getPlayAuth());
                    playInfoBean.setWatermarkState(playerAuthBean.getData().getWatermarkState());
                    playInfoBean.setWatermarkUrl(playerAuthBean.getData().getWatermarkUrl());
                    playInfoBean.setTitlesState(playerAuthBean.getData().getTitlesState());
                    playInfoBean.setTitlesUrl(playerAuthBean.getData().getTitlesUrl());
                    playInfoBean.setMediaId(playerData.getMediaId());
                    playInfoBean.setTitle(playerData.getTitle());
                    //已接近看完则从头播放
                    if (Long.parseLong(playerData.getLearnDuration()) + 500 >= Long.parseLong(playerData.getVideoDuration())) {
                        LogUtils.getInstance().d("---set 00");
                        playInfoBean.setProgress("0");
                    } else {
                        LogUtils.getInstance().d("---set 00 : " + playerData.getLearnDuration());
                        playInfoBean.setProgress(playerData.getLearnDuration());
                    }
                    playInfoBean.setAutoPlay(true);

                    videoView.setPlayInfo(playInfoBean);

                    if (isAutoPlay) {
                        videoView.changePlay();
                    }

                }
                break;
            case 130:
                // Kept for case 48, which checks the same state when course details arrive later;
                // onResume requests it again each time.
                stateBean = ((TeacherScoreStateBean) t[0]);

                if ("200".equals(stateBean.getCode())) {
                    if (!"0".equals(stateBean.getData().getState()) || courseData == null || AppUtils.getInstance().stToNum(courseData.getProgress()) < 10) {
                        videoView.ctrlByScoreView(false);
                        fScoreIv.setVisibility(View.GONE);
                        if (menuFragment != null) {
                            menuFragment.showPing(false);
                        }
                    } else {
                        videoView.ctrlByScoreView(true);
                        fScoreIv.setVisibility(View.VISIBLE);
                        if (menuFragment != null) {
                            menuFragment.showPing(true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Writes the outgoing section's progress into its catalog entry so the catalog shows it after
     * the switch. Finished (isAuto) means 100; otherwise position/duration*100 truncated, e.g.
     * 150000 of "600000" gives 25. Any parse exception is caught and leaves the entry as it was.
     */
    private void updatePrePlayData(boolean isAuto) {

        if (videoView != null) {
            videoView.showReplayView(false);
        }

        for (int i = 0; i < chapterList.size(); i++) {//遍历所有目录
            for (int j = 0; j < chapterList.get(i).getChildren().size(); j++) {//遍历目录下所有视频

                if (chapterList.get(i).getChildren().get(j).equals(playerData)) {
                    //赋值上次播放的进度
                    if (videoView != null && videoView.getCurrentPosition() > 0) {
                        try {
                            if (videoView.getCurrentPosition() > 0) {
                                if (isAuto) {
                                    chapterList.get(i).getChildren().get(j).setProgress("100");
                                } else {
                                    chapterList.get(i).getChildren().get(j).setProgress((int) (videoView.getCurrentPosition() / Float.parseFloat(playerData.getVideoDuration()) * 100) + "");
                                }
                                chapterList.get(i).getChildren().get(j).setLearnDuration(String.valueOf(videoView.getCurrentPosition()));
                            }
                        }
                        catch (Exception e) {
                        }
                    }
                }
            }
        }

        courseData.setChildren(chapterList);

        //刷新目录展示
        if (courseData != null) {
            if (menuFragment != null) {
                // The catalog page redraws from the updated course data.
                menuFragment.updateData(courseData);
            }
        }

    }

    /**
     * Marks only the current section as learning ("1") and all others "0". It also collapses every
     * chapter and expands the one holding the current section, but leaves expand flags alone while
     * the menu popup is showing.
     */
    private void updatePlayData() {

        if (videoView != null) {
            videoView.showReplayView(false);
        }

        for (int i = 0; i < chapterList.size(); i++) {//遍历所有目录
            if (!isOpenMenuPop()) {
                chapterList.get(i).setExpend(false);
            }
            for (int j = 0; j < chapterList.get(i).getChildren().size(); j++) {//遍历目录下所有视频

                if (chapterList.get(i).getChildren().get(j).equals(playerData)) { //找到当前播放条目
                    //使当前播放目录栏展开
                    if (!isOpenMenuPop()) {
                        chapterList.get(i).setExpend(true);
                    }
                    //修改播放状态
                    chapterList.get(i).getChildren().get(j).setLearning("1");
                } else {
                    //不为当前播放记录则修改学习状态为未学习
                    chapterList.get(i).getChildren().get(j).setLearning("0");
                }
            }
        }

        courseData.setChildren(chapterList);
        // Called after playerData changes so the next button matches the new position.
        isShowNext();

        //刷新目录展示
        if (courseData != null) {
            if (menuFragment != null) {
                menuFragment.updateData(courseData);
            }
        }

    }

    //判断是否展示下一节
    private void isShowNext() {
        //判断是否为最后一节
        LogUtils.getInstance().d("playLists---"+playLists.size());
        // Shows "next" unless the current section is last in playLists; if its id is missing the
        // button keeps its previous state.
        for (int i = 0; i < playLists.size(); i++) {
            if (playLists.get(i).getId().equals(playerData.getId())) {
                LogUtils.getInstance().d("playLists---"+i+"---"+playLists.size());
                videoView.showNext(i != playLists.size() - 1);
                break;
            }
        }
    }

    //切换到播放列表中的下一节
    private boolean getNext() {
        // Advances playerData by id; returns false with a toast at the last section and false
        // silently if the current id is not in playLists.
        for (int i = 0; i < playLists.size(); i++) {
            if (playerData.getId().equals(playLists.get(i).getId())) {
                if (i + 1 < playLists.size()) {
                    playerData = playLists.get(i + 1);
                    return true;

                } else {
                    showLongToast("暂无下一讲");
                    return false;
                }
            }
        }
        return false;
    }

    //获取上次数据库看的节
    private void dealPlayData() {
        //获取上次看到数据库的课程信息
        List<WatchHistoryEntity> watchHistoryEntities = DBManager.getAllWatchHistory(this, account);
        WatchHistoryEntity watchHistoryEntity = null;
        if (watchHistoryEntities.size() > 0) {
            watchHistoryEntity = watchHistoryEntities.get(watchHistoryEntities.size() - 1);
        }
        //记录传入的小节id是否仍在目录中
        String preSearchId = "";

        //赋值进度并默认选择播放视频
        for (int i = 0; i < chapterList.size(); i++) {
            for (int j = 0; j < chapterList.get(i).getChildren().size(); j++) {

                //服务器记录时间
                Long historyTime = TextUtils.isEmpty(chapterList.get(i).getChildren().get(j).getRecordTime()) ? 0 :
                        Long.parseLong(chapterList.get(i).getChildren().get(j).getRecordTime());
                // For each local record of this section: if its time differs from the server's by
                // more than 2000 (local 15000 vs server 12000), the local duration sets progress
                // and learnDuration; otherwise the local record is deleted and the server values
                // stay.
                for (WatchHistoryEntity watchHistoryEntityIn : watchHistoryEntities) {
                    if (watchHistoryEntityIn.getSectionId().equals(chapterList.get(i).getChildren().get(j).getId())) {
                        //相差超过2秒以本地为准，否则删除本地记录以服务器为准
                        if (Math.abs(Long.parseLong(watchHistoryEntityIn.getRecordTime()) - historyTime) > 2000) {
                            chapterList.get(i).getChildren().get(j).setProgress((int) (Float.parseFloat(watchHistoryEntityIn.getLeanDuration()) / Float.parseFloat(chapterList.get(i).getChildren().get(j).getVideoDuration()) * 100) + "");
                            chapterList.get(i).getChildren().get(j).setLearnDuration(watchHistoryEntityIn.getLeanDuration());
                        } else {

                            DBManager.delHistory(this, watchHistoryEntityIn);
                        }
                    }
                }

                //本地最近记录晚于服务器记录时，以本地记录决定当前播放条目
                if (watchHistoryEntity != null) {
                    // If the latest local record is newer than this section's server time,
                    // learning is set to "1" for the local record's section and "0" for this one;
                    // it is skipped when this section is already learning and is the local one,
                    // since nothing would change.
                    if (!(chapterList.get(i).getChildren().get(j).getLearning().equals("1") && watchHistoryEntity.getSectionId().equals(chapterList.get(i).getChildren().get(j).getId())) && Long.parseLong(watchHistoryEntity.getRecordTime()) > historyTime) {

                        if (watchHistoryEntity.getSectionId().equals(chapterList.get(i).getChildren().get(j).getId())) {
                            chapterList.get(i).getChildren().get(j).setLearning("1");
                        } else {
                            chapterList.get(i).getChildren().get(j).setLearning("0");
                        }

                    }
                }

                // Later matches overwrite earlier ones, so the last section marked "1" in catalog
                // order becomes playerData.
                if (chapterList.get(i).getChildren().get(j).getLearning().equals("1")) {
                    playerData = chapterList.get(i).getChildren().get(j);
                    chapterList.get(i).setExpend(true);
                }

                // Tracks whether the section asked for at launch still exists in the catalog.
                if (chapterList.get(i).getChildren().get(j).getId().equals(re_data.getCourseSeriesId())) {
                    preSearchId = re_data.getCourseSeriesId();
                }

                // playLists is built in the same nested order as the catalog, which getNext relies
                // on.
                playLists.add(chapterList.get(i).getChildren().get(j));
            }
        }
        //如果没选上可播放的视频则拿第一个
        if (playerData == null) {
            if (chapterList.size() > 0) {
                if (chapterList.get(0).getChildren().size() > 0) {
                    playerData = chapterList.get(0).getChildren().get(0);
                    chapterList.get(0).getChildren().get(0).setLearning("1");
                }

                if (TextUtils.isEmpty(preSearchId) && !TextUtils.isEmpty(re_data.getCourseSeriesId())) {
                    showLongToast("课程有更新，已为您切换到最新课程");
                }
            }
        }

        courseData.setChildren(chapterList);
        //获取播放凭证
        getNetPlayAuth();
        isShowNext();

        //刷新目录展示
        if (courseData != null) {
            if (menuFragment != null) {
                menuFragment.updateData(courseData);
            }
        }

    }

    private void getNetPlayAuth() {
        if (playerData != null) {
            // Result arrives in onResponse case 57; nothing is requested without a current
            // section.
            mPresenter.getData(57, playerData.getMediaId(), playerData.getId());
        }
    }

    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.START)) {
            drawLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Sensor rotation resumes only if still full screen; the rating state is fetched on every
     * resume, so returning from the rating page refreshes the entry.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.updateCtrlBarShowTop(true);
        }
        if (isFullScreen && mOrientationListener != null) {
            mOrientationListener.enable();
        }
        if (TextUtils.isEmpty(re_path)) {
            mPresenter.getData(130, "1", re_data.getCourseId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.getInstance().d("----onPause");
        // Closes the drawer so it is not left open on return.
        closeDraw();
        if (videoView != null) {
            videoView.updateCtrlBarHide();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the share dialog so it does not outlive the visible activity.
        DialogUtils.dismissDialog(shareDialog);
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        upTime();
    }

    @Override
    protected void onDestroy() {
        // Runs before release because upTime reads the player position; an identical report right
        // after onStop is dropped by upTimeHost.
        upTime();
        LogUtils.getInstance().d("----onDestroy up success");

        if (videoView != null) {
            videoView.onStop();
            videoView.release();
        }

        LogUtils.getInstance().d("----onDestroy6 " + videoView);

        super.onDestroy();
    }

    private void savePreMsg(boolean isAuto) {

        // Nothing is saved when the player has no position yet. Finished (isAuto) reports the full
        // video duration as the position; otherwise the current position is sent, written into the
        // catalog and stored locally.
        if (videoView != null && videoView.getCurrentPosition() > 0) {
            //只有上传这些数据才需要知道时长
            upTimeHost(AppUtils.getInstance().stToNum(playerData.getVideoDuration()), playerData.getId(), isAuto ? playerData.getVideoDuration() : videoView.getCurrentPosition() + "", re_id);
            updatePrePlayData(isAuto);
            saveHistoryToDb(isAuto ? playerData.getVideoDuration() : videoView.getCurrentPosition() + "");
        }
    }

    //整体数据提交
    private void upTime() {
        // Online, the current section is reported and saved locally. In download mode there is no
        // playerData, so the local ids are reported with duration 0 (no cap) and nothing is stored
        // locally.
        if (videoView != null) {
            if (playerData != null) {
                if (videoView.getCurrentPosition() > 0) {
                    //只有上传这些数据才需要知道时长
                    upTimeHost(AppUtils.getInstance().stToNum(playerData.getVideoDuration()), playerData.getId(), videoView.getCurrentPosition() + "", re_id);
                    saveHistoryToDb(videoView.getCurrentPosition() + "");
                }
            } else {
                if (re_path != null) {
                    if (videoView.getCurrentPosition() > 0) {
                        upTimeHost(0, re_localId, videoView.getCurrentPosition() + "", re_localBkId);
                    }
                }
            }
        }
    }

    private void upTimeHost(long videoDuration, String id, String time, String bkId) {
        // Watch time is the time since the window opened, capped at the video duration when that
        // is known: 25000 elapsed with a 20000 video gives 20000.
        long distanceTime = startPointTime == 0 ? 0 : System.currentTimeMillis() - startPointTime;
        if (videoDuration > 0) {
            //时间不能超过视频时长
            distanceTime = Math.min(distanceTime, videoDuration);
        }
        LogUtils.getInstance().d("upTimeHost --- videoDuration---" + videoDuration + "---distanceTime---" + distanceTime);

        //防止同一个方法提交相同的数据 所以记录上次的进度，如果相同则直接退出
        if (distanceTime > 10 * 1000 && (!preCourseSeriesId.equals(id) || !preDuration.equals(time))) {
            mPresenter.getData(62, id, time, bkId, distanceTime, re_studentId, videoView.getCurrentSpeed());
            preCourseSeriesId = id;
            preDuration = time;
            startPointTime = System.currentTimeMillis();
        }
    }

    /**
     * Adds brightness/255 and clamps the result to [0.1, 1]. While no override is set the step
     * starts from the system brightness.
     */
    public void setBrightness(float brightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A negative value means the window has no override yet, so the step starts from the
        // system setting (default 255 gives 1.0); e.g. 128 gives 0.502, and a -5 step makes it
        // about 0.482.
        if (lp.screenBrightness < 0) {
            lp.screenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255.0f;
        }
        lp.screenBrightness += brightness / 255.0f;
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1;
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = (float) 0.1;
        }

        getWindow().setAttributes(lp);
        videoView.changeBrightness(lp.screenBrightness, 100);
    }

    /**
     * A positive f lowers volume and a non-positive f raises it by 10% of max. The compound
     * assignment truncates toward zero: with max 15 and current 7, lowering gives 5.5→5 and
     * raising 8.5→8.
     */
    private void setVoiceVolume(float f) {
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume += (0.10 * (f > 0 ? -1.0 : 1.0) * maxVolume);
        //设置音量
        LogUtils.getInstance().d("max " + maxVolume + "  currentVolume :" + currentVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        //画面显示的音量改变量
        videoView.changeVoiceVolume((int) Math.ceil(currentVolume), maxVolume);
    }

    //重写返回事件，点击返回键退出全屏
    @Override
    public void onBackPressed() {
        // Back from screen mode 2 switches to mode 1 and keeps the activity; any other mode
        // finishes as usual.
        if (videoView != null && videoView.getCurrentScreenMode() == 2) {
            videoView.changeScreenMode(1, true);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.to_ask_tv, R.id.f_share_iv, R.id.f_score_iv, R.id.f_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_ask_tv:
                // With course details, the question form is pre-filled with project, subject and
                // student; otherwise it opens empty.
                if (courseData != null) {
                    QaSubmitActivity.actionStart(this, courseData.getProjectId(), courseData.getProjectName(), courseData.getSubjectId(), re_studentId);
                } else {
                    QaSubmitActivity.actionStart(this);
                }
                break;
            case R.id.f_share_iv:
                showShareDialog();
                break;
            case R.id.f_score_iv:
                TeacherScoreActivity.actionStart(WatchCourseActivity.this, courseData.getId());
                break;
            case R.id.f_back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    //目录弹窗是否未展示
    private boolean isOpenMenuPop() {
        // True when the popup was never made or is hidden; updatePlayData only changes chapter
        // expand flags in that case.
        return playerMenuPop == null || !playerMenuPop.isShowing();
    }

    private void showShareDialog() {
        if (courseData == null) {
            showLongToast("暂无分享");
            return;
        }
        String catelog = courseData.getProjectName();
        String subject = courseData.getSubjectName();
        // With a project name the title becomes "【project/subject】course title"; otherwise only
        // the course title. The link appends the stored "share_bk_id" value to the share URL.
        String title = TextUtils.isEmpty(catelog) ? courseData.getTitle() : "【" + catelog + "/" + subject + "】" + courseData.getTitle();
        shareDialog = DialogUtils.showShareDialog(this, R.layout.dialog_share, 1, (platform) -> CommonUtils.getInstance()
                .showShare(this, platform, title,
                        "我正在学习：" + title + " 快来看看吧！",
                        HostConfig.getInstance().getShareWatchUrl() + MMKVUtils.getInstance().getString("share_bk_id"),
                        13));
    }

    //保存以往的学习记录在本地
    private void saveHistoryToDb(String time) {
        // Stores section, current time string, position and user; dealPlayData later reads these
        // rows and treats the last one as the latest.
        DBManager.insertHistory(this, new WatchHistoryEntity(playerData.getId(), DateUtils.getCurrentTimeStr(), time, account));
    }

}
