/*
 * Shows a public course's detail screen, with a video player inside a collapsing app bar and four
 * swipeable tabs below it. On start it requests the course detail (request 48). That response
 * fills in the title, teachers and tabs and picks a lesson, which triggers a play-auth request
 * (57) whose response configures the player. Every path that sends 57 first sets playerData,
 * because the 57 response reads the media id, title and progress from it. Rotation switches
 * between an embedded 222dp player and a fullscreen one, and onStop reports the watched position
 * and study time (request 62).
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
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.utils.TextStyleUtils;
import com.torvaro.comment.widget.MarqueeTextView;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.BKVideoView;
import com.zk.wangxiao.aliyun.view.PlayInfoBean;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.bean.ChildrenDTO;
import com.zk.wangxiao.course.bean.ChildrenDTO1;
import com.zk.wangxiao.course.bean.OpenDetailsBean;
import com.zk.wangxiao.course.bean.PlayerAuthBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.my.QaSubmitActivity;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 公开课详情页
 */
public class OpenDetailsActivity extends BaseActivity<NetPresenter, CourseModel> {
    @BindView(R.id.top_cl)
    BKVideoView videoView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collbar)
    CollapsingToolbarLayout collbar;
    @BindView(R.id.bk_name_tv)
    TextView bkNameTv;
    @BindView(R.id.kefu_tv)
    TextView kefuTv;
    @BindView(R.id.f_back_iv)
    ImageView fBackIv;
    @BindView(R.id.f_title_tv)
    MarqueeTextView fTitleTv;
    @BindView(R.id.f_share_iv)
    ImageView fShareIv;
    @BindView(R.id.tool_bar)
    androidx.appcompat.widget.Toolbar toolBar;
    @BindView(R.id.teacher_name_tv)
    TextView teacher_name_tv;
    //部分包裹布局
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    private CourseOneFragment courseOneFragment = new CourseOneFragment();
    private CourseTwoFragment courseTwoFragment = new CourseTwoFragment();
    private CourseOpenThreeFragment openThreeFragment = new CourseOpenThreeFragment();
    private CourseCurrentQaFragment qaFragment;
    /**
     * Tab titles in the same order as the fragments list: details, catalog, handouts, Q&A.
     * TabLayoutMediator looks titles up by pager position, so the two lists must stay aligned.
     */
    private final List<String> titles = Arrays.asList("详情", "目录", "课件", "答疑");
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Course id from the "id" extra. It is the id for the detail request, the handouts and Q&A
     * pages, the question screen and the progress report.
     */
    private String re_name;
    private String re_id;

    private Dialog shareDialog;
    private String bkName = "";//当前阶段的名称
    private String bkId = "";//当前阶段的id

    private String bkCover = "";//课程封面
    /**
     * Lesson currently loaded in the player. It is replaced by dealPlayerMsg, by a catalog click
     * or kept for replay, and must be non-null before any 57 request, since that response
     * dereferences it.
     */
    private ChildrenDTO1 playerData;
    private AudioManager mAudioManager;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @BindView(R.id.to_ask_tv)
    TextViewZj toAskTv;
    @BindView(R.id.study_btn)
    Button studyBtn;

    /**
     * 跳转到播放详情页
     *
     * @param context 上下文
     */
    public static void actionStart(Context context, String id, String name) {
        // The extra keys "id" and "name" must match the ones initView reads back.
        Intent intent = new Intent(context, OpenDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Stays false for the lesson picked automatically on load, so the player is only prepared and
     * shows the cover. Catalog clicks and replay set it true, so the 57 response starts playback
     * at once.
     */
    private boolean autoPlay;


    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        StatusBarUtils.setStatusBarDarkTheme(this, true);

        videoView.setKeepScreenOn(true);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (getIntent() != null) {
            re_id = getIntent().getStringExtra("id");
            re_name = getIntent().getStringExtra("name");
        }

        // The detail request goes out before the pager exists. Its answer arrives later in
        // onResponse case 48, which writes into the fragment fields prepared below.
        mPresenter.getData(48, re_id, 1, null);

        // The add order here must follow titles; the handouts page is built from the course id
        // with mode 1.
        fragments.add(courseOneFragment);
        fragments.add(courseTwoFragment);
        fragments.add(CourseHandoutFragment.newInstance(re_id, 1));
        qaFragment=CourseCurrentQaFragment.newInstance(re_id);
        courseOneFragment = shownPage(CourseOneFragment.class, courseOneFragment);
        courseTwoFragment = shownPage(CourseTwoFragment.class, courseTwoFragment);
        qaFragment = shownPage(CourseCurrentQaFragment.class, qaFragment);
        fragments.add(qaFragment);

        // createFragment hands back the same instances held in fields, and after a process restore
        // the fields above take the pages the pager restored. This keeps courseOneFragment and
        // courseTwoFragment valid targets for the data pushed in onResponse.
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
        // Keeps neighbouring pages alive off screen, so tabs close to the current one are created
        // before they are selected and keep their state while swiping.
        vp2.setOffscreenPageLimit(2);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Labels each tab from titles by its pager position, keeping tabs and pages in step in
        // both directions.
        new TabLayoutMediator(tabLayout, vp2, (tab, i) -> tab.setText(titles.get(i))).attach();

    }

    @Override
    protected void initListener() {
        //控制toolbar进行显示和隐藏动画
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, i) -> {
            // The offset i is zero or negative. The toolbar appears only past half the scroll
            // range. For example, with a range of 400 and i = -300, 300 > 200, so the title alpha
            // becomes 0.75.
            if (Math.abs(i) > layout.getTotalScrollRange() / 2) {//向上滚动距离超过一半
                fTitleTv.setAlpha(Math.abs(i * 1f) / layout.getTotalScrollRange());
                toolBar.setVisibility(View.VISIBLE);
                // Builds white with an alpha byte that grows with scroll: 300 * 255 / 400 = 191,
                // shifted into the top byte, gives 0xBFFFFFFF.
                toolBar.setBackgroundColor((int) (Math.abs(i * 1f) * 255 / layout.getTotalScrollRange()) << 24 | 0xffffff);
            } else {
                toolBar.setVisibility(View.GONE);
            }
        });

        videoView.setScreenChangeListener(i -> {

        });

        videoView.setInnerViewClickListener(new BKVideoView.InnerViewClickListener() {
            @Override
            public void onScore() {

            }

            @Override
            public void onCoverClickListener() {
            }

            @Override
            public void onShareClickListener() {
                showShareDialog();
            }

            @Override
            public void onStart() {
                // While a video plays in portrait, the bar is expanded and loses
                // SCROLL_FLAG_SCROLL, so the player cannot be scrolled away. The start time is
                // recorded as the base for the study time reported in onStop.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    appBar.setExpanded(true, true);
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    startPointTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onStop() {
                // Restores scrolling of the collapsing bar once playback stops, matching the flags
                // smallScreen uses when nothing plays.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                            | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                }
            }

            @Override
            public void onMenuClickListener() {

            }

            @Override
            public void onNext() {

            }

            @Override
            public void onRestart() {
                // Replay asks for a fresh play auth for the same lesson and marks it to start
                // automatically.
                if (playerData != null) {
                    //重播相当于自动播放
                    mPresenter.getData(57, playerData.getMediaId(), playerData.getId());
                    autoPlay = true;
                }
            }
        });

        courseTwoFragment.setStartPlayByClickBack(new CourseTwoFragment.StartPlayByClickBack() {
            @Override
            public void back(ChildrenDTO1 tempBean) {
                //点击播放未开始课程
                playerData = tempBean;
                // The clicked lesson becomes playerData before the request, because the 57
                // response reads its media id, title and progress.
                mPresenter.getData(57, playerData.getMediaId(), playerData.getId());
                autoPlay = true;

            }

            @Override
            public void showSpec() {

            }
        });

        //设置屏幕方向
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {
                // Only acts while fullscreen, and only when the requested orientation differs, so
                // repeated sensor events do not re-request the same orientation. Angles 225–315
                // map to landscape and 45–135 to reverse landscape. Other angles leave the
                // orientation unchanged.
                int orientation = getRequestedOrientation();
                if (i > 225 && i < 315) {
                    if (isFullScreen && orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else if (isFullScreen && (i > 45 && i < 135) && orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        //亮度音量调节
        videoView.setInnerViewGestureListener(new BKVideoView.InnerViewGestureListener() {
            @Override
            public void onMoving(int touchMode, int x, int y) {
                // Mode 1 changes brightness by 5/255 per move event and mode 2 changes volume. The
                // sign of y picks the direction.
                if (touchMode == 1) {
                    //屏幕上下移动，调节亮度
                    if (y > 0.5 && Math.abs(y) > 0.5) {
                        // 减小亮度
                        setBrightness(-5);
                    }
                    if (y < 0.5 && Math.abs(y) > 0.5) {
                        // 增加亮度
                        setBrightness(5);
                    }
                } else if (touchMode == 2) {
                    // Positive y calls setVoiceVolume(1), which lowers the volume. Negative y
                    // raises it.
                    if (y > 1.0 && Math.abs(y) > 1.0) {
                        setVoiceVolume(1);
                    }
                    if (y < 1.0 && Math.abs(y) > 1.0) {
                        setVoiceVolume(-1);
                    }
                }
            }
        });
    }

    OrientationEventListener mOrientationListener;


    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 48:
                OpenDetailsBean bkBookDetailBean = (OpenDetailsBean) t[0];
                // Success is the string code "200". Any other code leaves the screen unchanged
                // with no message.
                if (bkBookDetailBean.getCode().equals("200")) {
                    bkName = bkBookDetailBean.getData().getTitle();
                    bkId = bkBookDetailBean.getData().getId();
                    bkNameTv.setText(bkName);
                        if (bkBookDetailBean.getData() != null && bkBookDetailBean.getData().getTeacherList() != null && bkBookDetailBean.getData().getTeacherList().size() > 0) {
                            teacher_name_tv.setText("讲师：");
                            // Joins teacher names with "、" after each one, then drops the final
                            // separator. For example, ["A","B"] builds "A、B、" and becomes "A、B",
                            // which is appended after the "讲师：" label.
                            StringBuffer sb = new StringBuffer();
                            for (OpenDetailsBean.DataDTO.TeacherDTO dto : bkBookDetailBean.getData().getTeacherList()) {
                                sb.append(dto.getName());
                                sb.append("、");
                            }
                            String ss = sb.substring(0, sb.length() - 1).toString();
                            teacher_name_tv.append(TextStyleUtils.changeTextColor(ss, 0, ss.length() - 1, "#2A3036"));
                        }
                    if (bkBookDetailBean.getData() != null) {
                        // Hands the Q&A page the subject and project ids and the project name from
                        // the detail, with an empty last argument.
                        if (qaFragment!=null){
                            qaFragment.setDetailsData(bkBookDetailBean.getData().getSubjectId(),bkBookDetailBean.getData().getProjectId(),bkBookDetailBean.getData().getProjectName(),"");
                        }
                        bkCover = bkBookDetailBean.getData().getCoverImage();
                        // May close the screen when the course has no lessons. Otherwise it sends
                        // the play-auth request for the chosen lesson.
                        dealPlayerMsg(bkBookDetailBean.getData());
                        fTitleTv.setText(bkBookDetailBean.getData().getTitle());
                        courseOneFragment.setWebView(bkBookDetailBean.getData().getDescription());
                        // The catalog page gets the whole detail in mode 1. Its play callback,
                        // registered in initListener, feeds back into request 57.
                        courseTwoFragment.setListData(1, null, bkBookDetailBean.getData());
                        videoView.setCover(bkCover);
                    }
                }
                break;
            case 57:
                //视频
                PlayerAuthBean playerAuthBean = (PlayerAuthBean) t[0];
                if (playerAuthBean.getCode().equals("200")) {

                    PlayInfoBean playInfoBean = new PlayInfoBean();
                    playInfoBean.setPlayAuth(playerAuthBean.getData().getPlayAuth());
                    playInfoBean.setWatermarkState(playerAuthBean.getData().getWatermarkState());
                    playInfoBean.setWatermarkUrl(playerAuthBean.getData().getWatermarkUrl());
                    playInfoBean.setTitlesState(playerAuthBean.getData().getTitlesState());
                    playInfoBean.setTitlesUrl(playerAuthBean.getData().getTitlesUrl());
                    // These values come from playerData, not from the response, so the lesson that
                    // triggered this request must still be the current one.
                    playInfoBean.setMediaId(playerData.getMediaId());
                    playInfoBean.setTitle(playerData.getTitle());
                    playInfoBean.setProgress(playerData.getProgress());
                    // The info always carries autoPlay true. Whether playback actually begins here
                    // depends on the activity's own autoPlay field.
                    playInfoBean.setAutoPlay(true);
                    videoView.setPlayInfo(playInfoBean);
                    if (autoPlay) {
                        videoView.changePlay();
                    }
                }
                break;
        }
    }

    private void dealPlayerMsg(OpenDetailsBean.DataDTO data) {


        // Looks for a chapter marked learning "1", then inside it a lesson marked "1". The break
        // leaves only the inner loop, so when several chapters qualify, the match from the last
        // one is kept.
        for (ChildrenDTO tempDTO : data.getChildren()) {
            if (!TextUtils.isEmpty(tempDTO.getLearning()) && tempDTO.getLearning().equals("1")) {
                for (ChildrenDTO1 tempDTO1 : tempDTO.getChildren())
                    if (!TextUtils.isEmpty(tempDTO1.getLearning()) && tempDTO1.getLearning().equals("1")) {
                        playerData = tempDTO1;
                        break;
                    }
            }
        }
        // With no marked lesson, it falls back to the first lesson of the first chapter. Only the
        // first chapter is checked, so an empty first chapter counts as a course without lessons.
        if (playerData == null) {
            if (data.getChildren().size() > 0 && data.getChildren().get(0).getChildren().size() > 0) {
                playerData = data.getChildren().get(0).getChildren().get(0);
            } else {
                // Shows "no chapters under this course" and closes the screen.
                showLongToast("该课程下无章节");
                finish();
            }
        }

        if (playerData != null) {
            //开始调用播放
            mPresenter.getData(57, playerData.getMediaId(), playerData.getId());
        }
    }

    /**
     * 调节亮度，增量按 1/255 计（可为负）
     */
    public void setBrightness(float brightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The delta is in 1/255 steps, and the result is clamped to [0.1, 1]. When no window
        // override is set, screenBrightness is -1 (BRIGHTNESS_OVERRIDE_NONE), so the first
        // adjustment starts from the system brightness setting.
        if (lp.screenBrightness < 0) {
            lp.screenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255.0f;
        }
        // Example: a system setting of 128 gives about 0.502, and one +5 step adds 5/255, giving
        // about 0.522.
        lp.screenBrightness += brightness / 255.0f;
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1;
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = (float) 0.1;
        }
        getWindow().setAttributes(lp);
        float floatValue = lp.screenBrightness;
        // Passes the new window brightness to the player so it can show its level indicator, with
        // 100 as the second argument.
        videoView.changeBrightness(floatValue, 100f);

    }

    private void setVoiceVolume(float direction) {
        //获取当前访问音量的类型  当前为STREAM_MUSIC，即媒体类型
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Each step moves a tenth of the maximum, rounded down by the int cast. For example, with
        // max 15, current 7 and direction 1: 7 - 1.5 = 5.5, which becomes 5.
        double yVolume = ((direction > 0.0 ? -1 : 1) * 0.1) * maxVolume;
        int currentVolume2 = (int) (currentVolume + yVolume);
        LogUtils.getInstance().d("max " + maxVolume + "  currentVolume :" + currentVolume2);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) currentVolume2, 0);
        // Sends the new level and the maximum to the player's volume indicator. The flags value 0
        // shows no system volume panel.
        videoView.changeVoiceVolume((int) Math.ceil(currentVolume2), maxVolume);
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_details;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the layout for the current orientation whenever window focus changes, not
        // only on rotation.
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Read by the orientation listener, so sensor rotation is followed only in fullscreen. Set by
     * fullScreen and smallScreen.
     */
    private boolean isFullScreen = false;

    private void updatePlayerViewMode() {
        LogUtils.getInstance().d("updatePlayerViewMode---");
        if (videoView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//切换竖屏
                // Portrait leaves fullscreen and lays content out behind the status bar.
                // smallScreen then adds padding back to the root view.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                RelativeLayout.LayoutParams aliLiveViewLayoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                // The embedded player is 222dp high and as wide as the screen.
                aliLiveViewLayoutParams.height = SysUtils.dp2px(this, 222);
                aliLiveViewLayoutParams.width = SysUtils.getScreenWidth(this);
                smallScreen();
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//切换横屏
                fullScreen();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
                RelativeLayout.LayoutParams aliLiveViewLayoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                // Takes the shorter real dimension as height and the longer as width, so the
                // player fills the display whichever way the device reports them. For example,
                // 1080x2340 gives height 1080 and width 2340.
                aliLiveViewLayoutParams.height = Math.min(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
                aliLiveViewLayoutParams.width = Math.max(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
            }
        }
    }

    private void fullScreen() {
        // Hides everything except the player and pins the collapsing bar.
        tabLayout.setVisibility(View.GONE);
        vp2.setVisibility(View.GONE);
        toolBar.setVisibility(View.GONE);
        bottomRl.setVisibility(View.GONE);
        toAskTv.setVisibility(View.GONE);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        isFullScreen = true;
        // Sensor rotation is followed only in fullscreen. smallScreen turns the listener off again
        // and onDestroy disables it.
        mOrientationListener.enable();
        rootView.setPadding(0, 0, 0, 0);

    }

    private void smallScreen() {
        tabLayout.setVisibility(View.VISIBLE);
        vp2.setVisibility(View.VISIBLE);
        bottomRl.setVisibility(View.VISIBLE);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collbar.getLayoutParams();
        // A playing video keeps the bar pinned like the player's onStart. Otherwise the bar
        // scrolls away with the content.
        if (videoView.isPlaying()) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

        }
        isFullScreen = false;
        mOrientationListener.disable();
        // fullScreen cleared the root padding, so the status bar inset is restored here.
        StatusBarUtils.setPaddingSmart(this, rootView);
    }

    @Override
    public void onBackPressed() {
        // Screen mode 2 is the player's fullscreen. Back first returns it to mode 1 instead of
        // leaving the screen.
        if (videoView != null && videoView.getCurrentScreenMode() == 2) {//全屏
            videoView.changeScreenMode(1, true);//切换竖屏
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.f_back_iv, R.id.f_share_iv, R.id.kefu_tv,R.id.to_ask_tv,R.id.study_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_back_iv:
                finish();
                break;
            case R.id.f_share_iv:
                showShareDialog();
                break;
            case R.id.kefu_tv:
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            case R.id.to_ask_tv:
                Intent intent = new Intent(this, QaSubmitActivity.class);
                // Opens the question form with type 2, an empty id and the course id as "kid".
                intent.putExtra("type", 2);
                intent.putExtra("id", "");
                intent.putExtra("kid", re_id);
                startActivity(intent);
                break;
            case R.id.study_btn:
                //立即学习
                if (videoView!=null){
                    // Starts or toggles the player with whatever lesson was last prepared by a 57
                    // response.
                    videoView.changePlay();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the share dialog so it does not outlive the visible screen.
        DialogUtils.dismissDialog(shareDialog);
        if (playerData != null && videoView != null) {
            videoView.onStop();
            // Reports only when something was actually played and the user is logged in.
            if (videoView.getCurrentPosition() > 0 && IconJumpUtils.getInstance().isLogin(this)) {
                //view.getCurrentPosition()是已经播放了
                long studyTime = Math.min(System.currentTimeMillis() - startPointTime, AppUtils.getInstance().stToNum(playerData.getVideoDuration()));

                if (studyTime > 0) {
                    // Sends the lesson id, playback position, course id, study time, an empty
                    // string and the current speed.
                    mPresenter.getData(62, playerData.getId(), videoView.getCurrentPosition(), re_id, studyTime > 0 ? studyTime : 0, "", videoView.getCurrentSpeed());
                    // Resets the base so the next report counts only time after this one.
                    startPointTime = System.currentTimeMillis();//更新上一次暂停时的时间

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Releases the player before the base teardown and stops sensor callbacks.
            videoView.release();
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        super.onDestroy();
    }

    /**
     * Starts at construction and is reset when playback starts in portrait and after each report.
     */
    private long startPointTime = System.currentTimeMillis();

    private void showShareDialog() {
        // Shares in mode 1 and type 13, using the name and id from the detail response. The link
        // is the share host URL followed by the course id.
        shareDialog = DialogUtils.showShareDialog(this, R.layout.dialog_share, 1,
                pos -> CommonUtils.getInstance().showShare(this, pos,
                        bkName,
                        "我正在学习：" + bkName + " 快来看看吧！",
                        HostConfig.getInstance().getShareUrl() + bkId, 13));
    }
}
