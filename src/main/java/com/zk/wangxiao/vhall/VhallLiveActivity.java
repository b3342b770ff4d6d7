/*
 * Runs a live-webinar watch screen. It reads a LiveBean from the launching intent, asks the
 * presenter for the course details, and starts a Vhall WatchLive player. The player's video
 * container and the document views (PPT, whiteboard, H5) swap between a large area and a draggable
 * small window. Player, message-server and chat callbacks drive the UI: they hide the cover, show
 * the auto-hiding controls, mute or unmute chat, switch document modes and feed the chat page.
 * State shared across these paths includes re_WebinarState ("2" shows the not-started view),
 * videoIsBig, isFullScreen and canSpeak. Rotation requests go through changeOrientation, and
 * layout follows the configuration in updatePlayerViewMode.
 */
package com.zk.wangxiao.vhall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.vhall.business.ChatServer;
import com.vhall.business.MessageServer;
import com.vhall.business.VhallSDK;
import com.vhall.business.WatchLive;
import com.vhall.business.data.RequestCallback;
import com.vhall.business.data.UserInfo;
import com.vhall.business.data.WebinarInfo;
import com.vhall.business.data.source.UserInfoDataSource;
import com.vhall.business.data.source.WebinarInfoDataSource;
import com.vhall.business.widget.PPTView;
import com.vhall.business.widget.WhiteBoardView;
import com.vhall.player.Constants;
import com.vhall.player.VHPlayerListener;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.OSUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.CourseHandoutFragment;
import com.zk.wangxiao.course.CourseOneFragment;
import com.zk.wangxiao.course.ScoreDialogFragment;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.course.bean.LiveDetailsBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.my.FeedbackActivity;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

/**
 * Besides its own UI, the activity is the document view that its MessageEventCallback paints into
 * through the paintBoard, paintPPT, showType and paintH5DocView methods.
 */
public class VhallLiveActivity extends BaseActivity<NetPresenter, CourseModel> implements WatchContract.DocumentView {
    private static final String TAG = "VhallLiveActivity";
    @BindView(R.id.speed_tv)
    TextView speedTv;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.fullscreen)
    ImageView fullscreen;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.back_inn_iv)
    ShapeableImageView backInnIv;
    @BindView(R.id.click_view)
    View clickView;
    /**
     * Set only by changeToFull and changeToSmall. It gates the sensor's reverse-landscape branch
     * and stops the START state from showing the chat input in landscape.
     */
    private boolean isFullScreen = false;

    @BindView(R.id.loading_view)
    LinearLayout mLoadDialog;
    @BindView(R.id.dialog_loading_tipTextView)
    TextView dialogLoadingTipTextView;
    @BindView(R.id.big_play_iv)
    ImageView bigPlayIv;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.cover_rl)
    RelativeLayout coverRl;

    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.live_info_ll)
    LinearLayout liveInfoLl;
    @BindView(R.id.jb_tv)
    TextViewZj jb_tv;

    @BindView(R.id.big_rl)
    RelativeLayout bigRl;
    @BindView(R.id.small_view)
    DragView smallView;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.time_tv)
    TextView timeTv;

    @BindView(R.id.to_ask_tv)
    TextView toAskTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.cut_line)
    TextView cutLine;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.fluency_tv)
    TextView fluencyTv;
    @BindView(R.id.teacher_name_tv)
    TextView teacherNameTv;
    @BindView(R.id.chat_flag_tv)
    TextView chatFlagTv;
    @BindView(R.id.text_chat_content)
    EditText textChatContent;
    @BindView(R.id.test_send_custom)
    Button testSendCustom;
    @BindView(R.id.chat_view)
    RelativeLayout chatView;


    @BindView(R.id.no_start_tv)
    TextView noStartTv;

    /**
     * The title index matches the position in fragments: 0 is the intro page, 1 the materials page
     * and 2 the discussion page. Position 2 is checked by number in the tab listener, on START and
     * in changeToSmall, so reordering these lists breaks the chat-input logic.
     */
    private final List<String> titles = Arrays.asList("简介", "资料", "讨论");
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * A fresh instance is built at field init, but initFragment may swap it for the page restored
     * by the pager, so later calls reach the page that is actually shown.
     */
    private CourseOneFragment courseOneFragment = new CourseOneFragment();
    private String re_id = "";
    private ChatFragment chatFragment = ChatFragment.newInstance(1, false);

    /**
     * Flipped only by chatState. Both send paths check it before calling sendChat.
     */
    private boolean canSpeak = true;

    /**
     * True while the video container sits in bigRl and the document sits in smallView, which is
     * the layout initAddView builds. changeViewBigByType reads it to skip redundant swaps.
     */
    private boolean videoIsBig = true;
    //上报错误日志相关
    private int errorType = 0;
    private int errorValue = 0;
    private String errorSeId = "";
    /**
     * Message 1 hides the control bar. refreshCtrlBar(true) posts it 3 seconds ahead. While the
     * definition popup is showing the hide is skipped, and that popup's dismiss listener hides the
     * bar instead.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (vhallSwitchFPop == null || !vhallSwitchFPop.isShowing()) {
                    refreshCtrlBar(false);
                }
            }
        }
    };
    /**
     * Parcelable read from the "data" extra in initView. When it is absent the activity finishes
     * before any player setup.
     */
    private LiveBean re_data;

    /**
     * Packs the LiveBean under "data", which initView reads back, and the int under "type".
     */
    public static void actionStart(Context context, LiveBean dataDTO, int i) {
        Intent starter = new Intent(context, VhallLiveActivity.class);
        starter.putExtra("data", dataDTO);
        starter.putExtra("type", i);
        context.startActivity(starter);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    /**
     * Order matters here. The real screen size is captured before any landscape sizing needs it,
     * and initAddView runs before initVhall because getWatchLive needs rlContainer to build the
     * player. Without data the activity finishes right away.
     */
    @Override
    protected void initView() {
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtils.setPaddingSmart(this, rootRl);
        // Landscape sizing takes the larger of these as width and the smaller as height, so the
        // values work whatever the orientation was at capture. For example, 1080 and 2340 give a
        // 2340 by 1080 player.
        realW = SysUtils.getRealScreenWidth(this);
        realH = SysUtils.getRealScreenHeight(this);
        initAddView();
        if (getIntent() != null)
            re_data = (LiveBean) getIntent().getParcelableExtra("data");
        if (re_data != null) {
            initFragment(re_data.getId());
            // Request 66 is answered in onResponse, which fills the intro page and may override
            // the webinar state set below.
            mPresenter.getData(66, re_data.getId());
            nameTv.setText(re_data.getTitle());
            timeTv.setText("开始时间：" + re_data.getBeginTime());
            teacherNameTv.setText("讲师：" + re_data.getTeacherName());
            initVhall();
            // This runs right after initVhall returns, but the SDK callback comes later, so the
            // value from the bean is in place before the player starts. onResponse may replace it
            // afterwards.
            re_WebinarState = re_data.getWebinarState();
        } else finish();
        timeLl.setVisibility(View.GONE);
    }

    /**
     * rlContainer is handed to WatchLive as the player container. docRl holds the PPT, board and
     * H5 views.
     */
    RelativeLayout rlContainer, docRl;
    private PPTView iv_doc;
    private FrameLayout h5FrameLayout;//用来承载h5 and doc。
    private WhiteBoardView board;

    //关于视频与文档布局
    private View videoView, docView, printView;

    /**
     * Only the inner containers are attached here: rl_container goes into the big area and doc_rl
     * into the draggable small view. The inflated roots are kept in videoView and docView for
     * later swaps.
     */
    private void initAddView() {
        videoView = LayoutInflater.from(this).inflate(R.layout.include_vhall_live_video, null);
        rlContainer = videoView.findViewById(R.id.rl_container);
        bigRl.addView(rlContainer);

        docView = LayoutInflater.from(this).inflate(R.layout.include_vhall_doc, null);
        iv_doc = docView.findViewById(R.id.iv_doc);
        board = docView.findViewById(R.id.board);
        h5FrameLayout = docView.findViewById(R.id.fl_h5_doc);
        docRl = docView.findViewById(R.id.doc_rl);
        smallView.addView(docRl);
    }

    /**
     * Stores the id as re_id, which the ask screen and error reports reuse. It then fills the
     * three pages, binds them to the pager and links the tabs. The tab listener makes the chat
     * input bar follow tab 2, but only when the webinar state is not "2".
     */
    private void initFragment(String id) {
        re_id = id;
        // After a process restore the pager shows the pages it restored, so the fields take those.
        courseOneFragment = shownPage(CourseOneFragment.class, courseOneFragment);
        chatFragment = shownPage(ChatFragment.class, chatFragment);
        fragments.add(courseOneFragment);
        fragments.add(CourseHandoutFragment.newInstance(id, 3));
        fragments.add(chatFragment);
        // The adapter hands back the pre-built instances by position, so the count is always the
        // size of fragments, three here.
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
        //监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, true);
                // On the discussion tab the input bar stays hidden while the state is "2". Leaving
                // that tab always hides it.
                if (tab.getPosition() == 2) {
                    if (re_WebinarState.equals("2")) {
                        chatView.setVisibility(View.GONE);
                    } else {
                        chatView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, false);
                if (tab.getPosition() == 2) {
                    chatView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // attach must come after setAdapter above, because TabLayoutMediator refuses to attach to
        // a ViewPager2 that has no adapter.
        new TabLayoutMediator(tabLayout, vp2,
                (tab, i) -> tab.setText(titles.get(i))
        ).attach();
    }

    /**
     * "2" puts the screen in its not-started look: onResponse shows noStartTv, and the chat input
     * is kept hidden. The START player state changes it to "1".
     */
    private String re_WebinarState = "2";

    /**
     * The watcher account is built from the stored phone and nickname, with the webinar id and the
     * bean's getCurrKi value. When the info loads, chat mute state is applied, the layout flag
     * stored, and the player started with scale type 1. The small window stays hidden until
     * showType reveals it. Message event 33 calls this again.
     */
    private void initVhall() {
        VhallSDK.initWatch(re_data.getWebinarId(), DBManager.getPhone(this) + "@mail.example", DBManager.getNickName(this), re_data.getCurrKi(), 1, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String jsonStr, WebinarInfo webinarInfo) {
                // getWatchLive returns null only while rlContainer is unset, in which case the
                // loaded info is dropped.
                if (getWatchLive() != null) {
                    getWatchLive().setWebinarInfo(webinarInfo);
                    // The mute checks run only when chatforbid is set, and an all-members mute
                    // takes precedence over a personal mute.
                    if (webinarInfo.chatforbid) {
                        if (webinarInfo.chatAllForbid) {
                            chatState(false, true);
                        } else if (webinarInfo.chatOwnForbid) {
                            chatState(false, false);
                        }
                    }
                    LogUtils.getInstance().d("----speakerAndShowLayout----" + webinarInfo.speakerAndShowLayout);
                    speakerAndShowLayout = webinarInfo.speakerAndShowLayout;
                    getWatchLive().start();
                    getWatchLive().setScaleType(1);
                    if (smallView != null) smallView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // This code gets the same removal dialog as message event 1. Any other failure is
                // toasted and reported as type 1.
                if (errorCode == 512514) {
                    showDialog("您已被移出直播间，看看别的课吧");
                } else {
                    LogUtils.getInstance().d("---errorCode--" + errorCode + "--errorMsg--" + errorMsg);
                    showLongToast(errorMsg);
                    upErrorMsg(1, errorCode, "initWatch：", errorMsg);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Wires three listeners. The chat page's presenter checks login before sending, and sendChat
     * also checks canSpeak. The orientation listener is created here but only enabled in
     * fullscreen. Taps on the small window swap the big and small views, at most once per 1000 ms.
     */
    @Override
    protected void initListener() {
        chatFragment.setPresenter(new ChatContract.ChatPresenter() {
            @Override
            public void sendChat(String text) {
                if (VhallSDK.isLogin()) {
                    if (!canSpeak) {
                        showLongToast("你被禁言了");
                        return;
                    }
                    getWatchLive().sendChat(text, new RequestCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.getInstance().d("vhall--- " + text);
                        }

                        @Override
                        public void onError(int errorCode, String reason) {
                            LogUtils.getInstance().d("vhall--- " + reason);
                        }
                    });
                } else showLongToast("请先登录");
            }

            @Override
            public void sendCustom(JSONObject text) {
                if (VhallSDK.isLogin()) {
                    getWatchLive().sendCustom(text, new RequestCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int errorCode, String reason) {
                            showLongToast(reason);
                        }
                    });
                } else showLongToast("请先登录");
            }

            @Override
            public void sendQuestion(String content) {
            }

            @Override
            public void showChatView(boolean isShow, int errorCode) {
            }

            @Override
            public void showSurvey(String status) {
            }

            @Override
            public void showSurvey(String title, String webinar_id) {
            }

            @Override
            public void onLoginReturn() {
            }
        });


        // Rotation strictly between 225 and 315 requests landscape, for example 270. Strictly
        // between 45 and 135 requests reverse landscape, but only in fullscreen. Other angles,
        // including unknown, are ignored, so the sensor never returns the screen to portrait; that
        // goes through changeOrientation.
        mOrientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                final int screenOrientation = getRequestedOrientation();
                if ((rotation > 225) && (rotation < 315)) {
                    Log.d(TAG, "设置横屏");
                    if (isFullScreen && screenOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else if (isFullScreen && (rotation > 45) && (rotation < 135)) {
                    Log.d(TAG, "反向横屏");
                    if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                }
            }
        };

        smallView.setOnDragViewClickListener(new DragView.onDragViewClickListener() {
            @Override
            public void onDragViewClick() {
                if (AppUtils.isCanClick(1000)) {
                    // Passing videoIsBig makes every click toggle: with the video big, true moves
                    // the document into the big area, and the reverse on the next click.
                    changeViewBigByType(videoIsBig);
                }
            }
        });
    }

    /**
     * Only request 66 is handled, and only when its code is "200". The description feeds the intro
     * page and the state replaces re_WebinarState. In state "2" the big play button is hidden and
     * the cover is blurred with radius 25 and sampling 2. Otherwise the cover loads plainly with a
     * placeholder.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 66) {
            LiveDetailsBean lDBean = (LiveDetailsBean) t[0];
            if (lDBean.getCode().equals("200")) {
                courseOneFragment.setWebView(lDBean.getData().getDescription());
                re_WebinarState = lDBean.getData().getWebinarState();
                if (re_WebinarState.equals("2")) {
                    noStartTv.setVisibility(View.VISIBLE);
                    bigPlayIv.setVisibility(View.GONE);
                    Glide.with(this).load(lDBean.getData().getCoverImage()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2))).into(coverIv);
                } else {
                    GlideEngine.getInstance().loadImage(this, lDBean.getData().getCoverImage(), R.drawable.bg_zw_item, coverIv);
                }
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    private int realW, realH;

    private WatchLive watchLive;

    private boolean isStart = false;

    /**
     * Built lazily once and cached, with a 10-second connect timeout and the three callback
     * classes below. Before rlContainer exists it returns null and nothing is cached, so a later
     * call can still build it.
     */
    private WatchLive getWatchLive() {
        if (watchLive == null && rlContainer != null) {
            watchLive = new WatchLive.Builder()
                    //上下文对象
                    .context(VhallLiveActivity.this)
                    //播放器容器
                    .containerLayout(rlContainer)
                    //播放事件回调
                    .callback(new WatchCallback())
                    //消息回调
                    .messageCallback(new MessageEventCallback())
                    //连接超时
                    .connectTimeoutMils(10 * 1000)
                    //聊天回调
                    .chatCallback(new ChatCallback())
                    .build();
        }
        return watchLive;
    }

    /**
     * Board steps arrive from message events 19 to 23 and are passed straight to the whiteboard
     * view.
     */
    @Override
    public void paintBoard(MessageServer.MsgInfo info) {
        if (board != null) {
            board.setStep(info);
        }
    }

    /**
     * Batch form that replaces the board with a full list of steps.
     */
    @Override
    public void paintBoard(String s, List<MessageServer.MsgInfo> infos) {
        if (board != null) {
            board.setSteps(s, infos);
        }
    }

    /**
     * Single PPT steps come from message events 6, 24, 25 and 32.
     */
    @Override
    public void paintPPT(MessageServer.MsgInfo info) {
        if (board != null) {
            iv_doc.setStep(info);
        }
    }

    @Override
    public void paintPPT(String s, List<MessageServer.MsgInfo> infos) {
        if (iv_doc != null) {
            iv_doc.setSteps(s, infos);
        }
    }

    /**
     * Last display mode received, starting at -1, the same "no document" mode that case -1
     * handles.
     */
    private int showType = -1;

    /**
     * Nothing changes when speakerAndShowLayout is 1 or the views are not yet built. Modes -1 and
     * 2 hide every document view and the small window and force the video big. Mode 3 shows the H5
     * layer without swapping. Mode 1 shows PPT and board, and mode 0 PPT only; both make the
     * document big. Other values do nothing.
     */
    @Override
    public void showType(int showType) {
        LogUtils.getInstance().d("show---type : " + showType);
        this.showType = showType;
        if (iv_doc != null) {
            if (smallView != null) {
                if (speakerAndShowLayout != 1) {
                    switch (showType) {
                        case -1:
                        case 2: {
                            iv_doc.setVisibility(View.GONE);
                            board.setVisibility(View.GONE);
                            board.setShowDoc(false);
                            h5FrameLayout.setVisibility(View.GONE);
                            smallView.setVisibility(View.GONE);
                            changeViewBigByType(false);
                        }
                        break;
                        case 3: {//h5文档
                            iv_doc.setVisibility(View.GONE);
                            board.setVisibility(View.GONE);
                            h5FrameLayout.setVisibility(View.VISIBLE);
                            smallView.setVisibility(View.VISIBLE);
                        }
                        break;
                        case 1: {//电子教鞭
                            iv_doc.setVisibility(View.VISIBLE);
                            board.setVisibility(View.VISIBLE);
                            board.setShowDoc(true);
                            smallView.setVisibility(View.VISIBLE);
                            changeViewBigByType(true);
                        }
                        break;
                        case 0: {//ppt
                            iv_doc.setVisibility(View.VISIBLE);
                            board.setVisibility(View.GONE);
                            board.setShowDoc(true);
                            smallView.setVisibility(View.VISIBLE);
                            changeViewBigByType(true);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Keeps the last non-null view in printView so changeViewBigByType can re-attach it after a
     * swap. Clearing the frame first lets the same view be added again without hitting the
     * single-parent rule; -1 is MATCH_PARENT for both sides.
     */
    @Override
    public void paintH5DocView(View view) {
        LogUtils.getInstance().d("paintH5DocView : " + view);
        if (view == null) {
            return;
        }
        printView = view;
        h5FrameLayout.removeAllViews();
        h5FrameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Player callbacks. Every state change first refreshes the play/pause icon.
     */
    private class WatchCallback implements VHPlayerListener {

        @Override
        public void onStateChanged(Constants.State state) {
            updatePlayStateBtn();
            LogUtils.getInstance().d("vhall onStateChanged " + state);
            switch (state) {
                case BUFFER://缓冲
                    LogUtils.getInstance().d("vhall---BUFFER");
                    break;
                case STOP://暂停
                    // stopNum only grows, so the score dialog appears on the first stop of this
                    // activity instance and never again.
                    stopNum++;
                    LogUtils.getInstance().d("vhall---STOP---num---" + stopNum);
                    if (stopNum == 1) {
                        ScoreDialogFragment.actionStart(VhallLiveActivity.this, re_data.getId()).show(getSupportFragmentManager(), "");
                    }
                    break;
                // Playback has begun, so the cover, loading view and not-started label go away. If
                // the state was still "2", it becomes "1", and the chat input appears when the
                // discussion tab is current in portrait. The controls show and then auto-hide
                // after 3 seconds.
                case START://开始
                    noStartTv.setVisibility(View.GONE);
                    LogUtils.getInstance().d("vhall---START");
                    if (coverRl != null)
                        coverRl.setVisibility(View.GONE);
                    if (mLoadDialog != null)
                        mLoadDialog.setVisibility(View.GONE);
                    LogUtils.getInstance().d("ada1-------" + re_WebinarState);
                    LogUtils.getInstance().d("ada2-------" + isFullScreen);
                    LogUtils.getInstance().d("ada3-------" + (vp2.getCurrentItem() == 2));
                    if (re_WebinarState.equals("2")) {
                        if (!isFullScreen && vp2.getCurrentItem() == 2) {
                            chatView.setVisibility(View.VISIBLE);
                        }
                        re_WebinarState = "1";
                    }
                    refreshCtrlBar(true);
                    break;
            }
        }

        @Override
        public void onEvent(int event, String msg) {
            LogUtils.getInstance().d("vhall---onEvent()---" + event);
            // The loading view shows until START. Stripping brackets and quotes turns ["a","hd"]
            // into a,hd before splitting. The first "a" entry is then removed, and the result
            // feeds the definition popup.
            if (event == -261) {//清晰度列表
                if (coverRl != null)
                    coverRl.setVisibility(View.GONE);
                if (mLoadDialog != null)
                    mLoadDialog.setVisibility(View.VISIBLE);
                String tr = msg.replace("[", "").replace("]", "").replace("\"", "");
                // Copied into an ArrayList so remove works on a list this method owns.
                List<String> fluencyTypes = new ArrayList<>(AppUtils.getInstance().splitToList(tr));
                // The loop breaks right after the remove, so the cached size n is never used
                // against the shortened list.
                for (int i = 0, n = fluencyTypes.size(); i < n; i++) {
                    if (fluencyTypes.get(i).equals("a")) {
                        fluencyTypes.remove(i);
                        break;
                    }
                }
                fluencys = fluencyTypes;
                LogUtils.getInstance().d("vhall---EVENT_DPI_LIST  " + tr);
            } else if (event == -260) {//清晰度切换
                // The label shows VhallUtils.getDefinition's text for the new definition string.
                if (fluencyTv != null)
                    fluencyTv.setText(VhallUtils.getDefinition(msg));
                updatePlayStateBtn();
                LogUtils.getInstance().d("vhall---EVENT_DPI_CHANGED  " + msg);
            }
        }

        @Override
        public void onError(int errorType, int errorCode, String errorMsg) {
            LogUtils.getInstance().d("vhall---errorCode" + errorType + "  innerCode " + errorCode + "   msg " + errorMsg);
            // Both branches report errorType as the value; errorCode is only logged. Connection
            // errors (-1) go out as report type 2, and all others as type 3.
            if (errorType != -1) {// -1 为连接错误
                upErrorMsg(3, errorType, "观看：", errorMsg);
                LogUtils.getInstance().d("vhall---ERROR" + errorMsg);
            } else {
                upErrorMsg(2, errorType, "观看：ERROR_CONNECT", errorMsg);
                LogUtils.getInstance().d("vhall---ERROR_CONNECT" + errorMsg);
            }
        }
    }

    /**
     * Message-server events drive chat mute state and document display.
     */
    private class MessageEventCallback implements MessageServer.Callback {

        @Override
        public void onConnectFailed() {
            LogUtils.getInstance().d("vhall MessageServer CONNECT FAILED");
        }

        @Override
        public void onMsgServerClosed() {
        }

        @Override
        public void onMsgServerConnected() {
        }

        @Override
        public void onEvent(MessageServer.MsgInfo messageInfo) {
            LogUtils.getInstance().d("vhall messageInfo " + messageInfo.event);
            // While landscape or reverse landscape is requested, every event is dropped, including
            // mute changes, document switches and the removal notice.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                return;
            int event = messageInfo.event;
            switch (event) {
                case 1: {//被移出直播间
                    showDialog("您已被移出直播间，看看别的课吧");
                }
                break;
                case 34: {//全员禁言状态
                    // Status 0 lifts the all-members mute; any other status applies it.
                    if (messageInfo.status == 0) {
                        chatState(true, true);
                    } else {
                        chatState(false, true);
                    }
                }
                break;
                // Events 4 and 3 lift and apply a personal mute, so the flag text reads as a
                // personal restriction.
                case 4: {
                    chatState(true, false);
                }
                break;
                case 3: {
                    chatState(false, false);
                }
                break;
                // These four events all carry PPT steps and go to the same painter.
                case 6:
                case 24:
                case 25:
                case 32: {
                    LogUtils.getInstance().d(" event " + messageInfo.event);
                    paintPPT(messageInfo);
                }
                break;
                // Board strokes are painted only while the SDK reports a document in use.
                case 20:
                case 21:
                case 22:
                case 23: {
                    if (getWatchLive().isUseDoc()) {
                        paintBoard(messageInfo);
                    }
                }
                break;

                case 19: {
                    // The board flag is set from the event before the use check, so a later
                    // operationDocument sees the new value.
                    getWatchLive().setIsUseBoard(messageInfo.showType);
                    if (getWatchLive().isUseDoc()) {
                        // 电子教鞭
                        paintBoard(messageInfo);
                    }
                }
                break;

                case 64: {
                    LogUtils.getInstance().d("vhall onEvent:EVENT_SHOWH5DOC= ");
                    // 展示h5文档
                    if (messageInfo.watchType == 1) {
                        // watchType 1 selects H5 mode 3; any other value hides the document area
                        // through mode 2.
                        showType(3);
                    } else {
                        showType(2);
                    }
                }
                break;

                case 65: {
                    LogUtils.getInstance().d("vhall onEvent:EVENT_PAINTH5DOC= ");
                    //画笔
                    paintH5DocView(messageInfo.h5DocView);
                }
                break;
                case 26: {
                    LogUtils.getInstance().d("vhall onEvent:show_docType:watchType= " + messageInfo.watchType);
                    //开启关闭文档通知
                    getWatchLive().setIsUseDoc(messageInfo.watchType);
                    // The document flag must be stored first, because operationDocument reads it
                    // back to choose the mode.
                    operationDocument();
                }
                break;
                case 33: {//直播开始
                    noStartTv.setVisibility(View.GONE);
                    // Re-running initVhall reloads the webinar info, reapplies mute state and
                    // starts the player.
                    initVhall();
                }
                break;
            }
        }
    }

    /**
     * Chat-server callbacks. Connecting pulls the history, and live messages reach the chat page
     * only for the "msg" event.
     */
    private class ChatCallback implements ChatServer.Callback {

        @Override
        public void onChatServerConnected() {
            Log.e("vhall---", "CHAT CONNECTED ");
            getChatHistory();
        }

        @Override
        public void onConnectFailed() {
            Log.e("vhall---", "CHAT CONNECT FAILED");
        }

        @Override
        public void onChatServerClosed() {
        }

        @Override
        public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {
            String event = chatInfo.event;
            switch (event) {
                case "msg": {
                    chatFragment.notifyDataChangedChat(MessageChatData.getChatData(chatInfo));
                }
                break;
                default:
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vhall_live_2;
    }

    private VhallSwitchFPop vhallSwitchFPop;

    private List<String> fluencys;

    private int speakerAndShowLayout;

    /**
     * The dpi string comes straight from the popup's item click.
     */
    private void setFluency(String dpi) {
        getWatchLive().setDefinition(dpi);
    }

    private void updatePlayStateBtn() {
        if (playIv != null) {
            // Shows the pause icon while playing and the play icon otherwise. It calls
            // getWatchLive without a null check, so it relies on the player having been built.
            if (getWatchLive().isPlaying()) {
                playIv.setImageResource(R.drawable.alivc_playstate_pause);
            } else {
                playIv.setImageResource(R.drawable.alivc_playstate_play);
            }
        }
    }

    /**
     * Shows or hides the bottom bar and the back button together. Each show removes any pending
     * hide and posts a new one 3000 ms ahead, so repeated taps extend the time. Hiding leaves a
     * pending message in place.
     */
    private void refreshCtrlBar(boolean isShow) {
        if (layoutBottom != null)
            layoutBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (backInnIv != null)
            backInnIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    /**
     * For example, chatState(false, true) disables the send button, shows the flag, toasts "全员禁言"
     * and sets the flag text "暂未开启课堂讨论~". The text is updated even when the flag ends up hidden.
     */
    private void chatState(boolean canSpeak, boolean isAll) {
        this.canSpeak = canSpeak;
        testSendCustom.setEnabled(canSpeak);
        chatFlagTv.setVisibility(canSpeak ? View.GONE : View.VISIBLE);
        showLongToast(canSpeak ? (isAll ? "解除全员禁言" : "您已被解除禁言") : (isAll ? "全员禁言" : "您已被禁言"));
        chatFlagTv.setText(isAll ? "暂未开启课堂讨论~" : "您暂时不能参与课堂讨论~");
    }

    /**
     * Maps the SDK flags to a display mode: no document gives 2, document with board gives 1, and
     * document alone gives 0.
     */
    private void operationDocument() {
        if (!getWatchLive().isUseDoc()) {
            // 显示h5
            showType(2);
        } else {
            if (getWatchLive().isUseBoard()) {
                // 电子教鞭
                showType(1);
            } else {
                // 文档
                showType(0);
            }
        }
    }

    /**
     * toSmallVideo true means the document goes big and the video small. The guard returns when
     * the layout already matches, for example true while videoIsBig is false. Both roots are
     * removed from their parents before either is added, since a view that still has a parent
     * cannot be added elsewhere. The H5 view is then re-attached.
     */
    private void changeViewBigByType(boolean toSmallVideo) {
        LogUtils.getInstance().d("changeViewBigByType---" + toSmallVideo + "---" + videoIsBig);
        if (toSmallVideo && !videoIsBig || !toSmallVideo && videoIsBig)
            return;
        videoIsBig = !toSmallVideo;
        smallView.removeView(toSmallVideo ? docView : videoView);
        bigRl.removeView(toSmallVideo ? videoView : docView);
        bigRl.addView(toSmallVideo ? docView : videoView);
        smallView.addView(toSmallVideo ? videoView : docView);
        paintH5DocView(printView);
    }

    /**
     * Regaining focus re-applies the layout for the current configuration, the same as a
     * configuration change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Toggles from the requested orientation: portrait becomes landscape, and any other request,
     * including reverse landscape, becomes portrait. The layout itself follows in
     * updatePlayerViewMode.
     */
    public int changeOrientation() {
        //点击全屏或者是屏幕切换屏幕时，获取当前屏幕的方向
        int screenR = getRequestedOrientation();
        if (screenR == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //方法：强制竖屏为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //方法：强制横屏为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return getRequestedOrientation();
    }

    /*屏幕切换调用的方法：根据屏幕方向切换已设定好的大小布局*/
    private void updatePlayerViewMode() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //恢复状态栏

            changeToSmall();
            clickView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            rlContainer.setLayoutParams(new RelativeLayout.LayoutParams(SysUtils.getScreenWidth(this), SysUtils.dp2px(this, 222)));
            bigRl.setLayoutParams(new RelativeLayout.LayoutParams(SysUtils.getScreenWidth(this), SysUtils.dp2px(this, 222)));
            clickView.setLayoutParams(new RelativeLayout.LayoutParams(SysUtils.getScreenWidth(this), SysUtils.dp2px(this, 222)));
            smallView.setSizeByOut(false);

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToFull();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            clickView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            LogUtils.getInstance().d("live---realW---" + realW + "---realH---" + realH);
            // With a real size of 1080 by 2340, all three layers become 2340 wide by 1080 high.
            rlContainer.setLayoutParams(new RelativeLayout.LayoutParams(Math.max(realW, realH), Math.min(realW, realH)));
            bigRl.setLayoutParams(new RelativeLayout.LayoutParams(Math.max(realW, realH), Math.min(realW, realH)));
            clickView.setLayoutParams(new RelativeLayout.LayoutParams(Math.max(realW, realH), Math.min(realW, realH)));
            smallView.setSizeByOut(true);
        }
    }

    /**
     * Created in initListener; only changeToFull enables it and changeToSmall disables it.
     */
    OrientationEventListener mOrientationListener;

    /**
     * Fullscreen hides everything but the player, including the chat input, enables the rotation
     * sensor and drops the root padding kept for the status bar.
     */
    private void changeToFull() {
        fullscreen.setImageResource(R.drawable.ic_ctrl_small);
        tabLayout.setVisibility(View.GONE);
        vp2.setVisibility(View.GONE);
        liveInfoLl.setVisibility(View.GONE);
        chatView.setVisibility(View.GONE);
        isFullScreen = true;
        mOrientationListener.enable();
        rootRl.setPadding(0, 0, 0, 0);
    }

    /**
     * Restores the portrait chrome. The chat input returns only when the webinar state is not "2"
     * and the discussion tab is current.
     */
    private void changeToSmall() {
        fullscreen.setImageResource(R.drawable.ic_ctrl_full);
        tabLayout.setVisibility(View.VISIBLE);
        vp2.setVisibility(View.VISIBLE);
        liveInfoLl.setVisibility(View.VISIBLE);
        if (!re_WebinarState.equals("2")) {
            if (vp2.getCurrentItem() == 2)
                chatView.setVisibility(View.VISIBLE);
        }
        isFullScreen = false;
        mOrientationListener.disable();
        StatusBarUtils.setPaddingSmart(this, rootRl);
        StatusBarUtils.setPaddingSmart(this, rootRl);
    }

    /**
     * Click hub for the player controls, chat input, ask and service buttons.
     */
    @OnClick({R.id.small_view, R.id.to_ask_tv, R.id.jb_tv, R.id.back_inn_iv, R.id.fullscreen, R.id.fluency_tv, R.id.play_iv, R.id.big_play_iv, R.id.click_view, R.id.test_send_custom})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.fullscreen: {
                changeOrientation();
            }
            break;
            case R.id.back_inn_iv: {
                // Only a plain landscape request returns to portrait here. In any other requested
                // orientation the back arrow closes the screen.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    changeOrientation();
                } else
                    finish();
            }
            break;
            case R.id.play_iv: {
                // Toggles playback; every start also sets scale type 1, as in initVhall.
                if (getWatchLive().isPlaying()) {
                    getWatchLive().stop();
                } else {
                    getWatchLive().start();
                    getWatchLive().setScaleType(1);
                }
            }
            break;
            case R.id.big_play_iv: {
                getWatchLive().start();
                getWatchLive().setScaleType(1);
            }
            break;
            case R.id.fluency_tv: {
                // The popup opens only after a definition list has arrived. Its dismiss hides the
                // control bar, since the timed hide is skipped while it shows.
                if (fluencys != null && fluencys.size() > 0) {
                    vhallSwitchFPop = new VhallSwitchFPop(this);
                    vhallSwitchFPop.show(fluencyTv, null, fluencys, 2, new VhallSwitchFPop.ItemClickListener() {
                        @Override
                        public void itemClick(int position, String... ss) {
                        }

                        @Override
                        public void itemFluencyClick(String dpi) {
                            setFluency(dpi);
                        }
                    });
                    vhallSwitchFPop.setOnDismissListener(() -> {
                        refreshCtrlBar(false);
                    });
                }
            }
            break;
            case R.id.click_view: {
                refreshCtrlBar(true);
            }
            break;
            case R.id.test_send_custom: {
                if (VhallSDK.isLogin()) {
                    if (!canSpeak) {
                        showLongToast("你被禁言了");
                        return;
                    }
                    // The input is trimmed and must be non-empty. It is cleared before sending, so
                    // a failed send only toasts the reason and the text is not restored.
                    String st = textChatContent.getText().toString().trim();
                    if (!TextUtils.isEmpty(st)) {
                        textChatContent.setText("");
                        getWatchLive().sendChat(st, new RequestCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int errorCode, String reason) {
                                showLongToast(reason);
                            }
                        });
                    } else
                        showLongToast("发送的消息不能为空");
                } else showLongToast("请先登录");
            }
            break;
            case R.id.to_ask_tv: {
                //提问
                Intent intent = new Intent(this, FeedbackActivity.class);
                // Opens the feedback screen in type 2 with this live's id as "kid" and an empty
                // "id".
                intent.putExtra("type", 2);
                intent.putExtra("id", "");
                intent.putExtra("kid", re_id);
                startActivity(intent);
            }
            break;
            case R.id.jb_tv: {
                CommonUtils.getInstance().showBaiduKeFu(this);
            }
            break;
        }
    }

    //使用第三方登录
    private void loginByThirdId() {
        LogUtils.getInstance().d("vhall---getIcon " + DBManager.getIcon(this));
        LogUtils.getInstance().d("vhall---getId " + DBManager.getUserId(this));
        // Logs in to the SDK with the stored user id, nickname and avatar. Both outcomes are only
        // logged.
        VhallSDK.loginByThirdId(
                DBManager.getUserId(this),//用户id
                DBManager.getNickName(this),//昵称
                DBManager.getIcon(this),//用户头像
                new UserInfoDataSource.UserInfoCallback() {
                    @Override
                    public void onSuccess(UserInfo user) {
                        LogUtils.getInstance().d("vhall---登录成功");
                        LogUtils.getInstance().d("vhall---nick_name " + user.nick_name);
                        LogUtils.getInstance().d("vhall---account " + user.account);
                        LogUtils.getInstance().d("vhall---user_id " + user.user_id);
                        LogUtils.getInstance().d("vhall---avatar " + user.avatar);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.getInstance().d("vhall---登录失败：" + msg);
                    }
                });
    }

    //直播时加载历史聊天消息
    private void getChatHistory() {
        // Loads earlier chat records once the chat server connects. Each record is converted, the
        // list reversed, and then handed to the chat page with 1 as its first argument.
        getWatchLive().acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> list) {
                List<MessageChatData> datas = new ArrayList<>();
                for (ChatServer.ChatInfo chatInfo : list) {
                    datas.add(MessageChatData.getChatData(chatInfo));
                }
                int size = datas.size();
                LogUtils.getInstance().d("vhall--- onDataLoaded->:" + size);
                Collections.reverse(datas);
                chatFragment.notifyDataChangedChatHistory(1, datas);
            }

            @Override
            public void onFailed(int i, String s) {
                LogUtils.getInstance().d("vhall--- onFailed->" + i + ":" + s);
            }
        });
    }

    private Dialog tipsDialog;

    /**
     * One-button dialog whose confirm closes the activity. Touching outside does not close it. It
     * is kept in tipsDialog so onStop can dismiss it.
     */
    private void showDialog(String content) {
        tipsDialog = DialogUtils.showConfirmOneDialog(VhallLiveActivity.this, false, R.layout.dialog_confirm_one, content
                , "确定", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        finish();
                    }

                    @Override
                    public void cancel() {
                    }
                });
        tipsDialog.setCanceledOnTouchOutside(false);
    }

    private void upErrorMsg(int type, int value, String from, String error) {
        // A report goes through unless type, value and live id all match the last recorded ones,
        // so the same failure is not sent again and again.
        if (errorType == type && errorValue == value && errorSeId.equals(re_id))
            return;
        errorType = type;
        errorValue = value;
        errorSeId = re_id;
        // The guard fields above are updated before this check. An error whose text contains "初始化"
        // is never sent, yet it is still recorded, so a repeat of it right after is not sent either.
        if (!error.contains("初始化")) {
            // The report merges the OS fields with the source, app version, code and message. It
            // is serialized to JSON and sent as request 146 together with re_id three times and
            // the stored phone.
            Map<String, Object> params = OSUtils.getOsMsg();
            params.put("from", "微吼直播观看" + from);
            params.put("APPVERSION", SysUtils.getVersionName(this));
            params.put("errorCode", value);
            params.put("errorMsg", error);
            mPresenter.getData(146, re_id, re_id, re_id, DBManager.getPhone(this), new Gson().toJson(params));
        }
    }

    /**
     * Counts player STOP states, so the score dialog can be limited to the first.
     */
    private int stopNum = 0;

    @Override
    protected void onStop() {
        super.onStop();
        // A pending dialog, such as the removal notice, is dismissed whenever the screen stops.
        DialogUtils.dismissDialog(tipsDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sensor is turned off before the player is destroyed. The pending hide message is
        // then dropped so the handler no longer touches the views.
        if (mOrientationListener != null)
            mOrientationListener.disable();
        try {
            getWatchLive().destroy();
            handler.removeMessages(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // In either landscape orientation, back rotates to portrait instead of leaving.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            changeOrientation();
        else
            super.onBackPressed();
    }
}
