/*
 * Hosts a video player screen. It reads a media id and a series id passed through the launching
 * Intent and sends request 57 with them. When onResponse gets a "200" reply under key 57, it
 * builds a PlayInfoBean from the returned play auth and watermark and title settings, and starts
 * playback from the beginning. Whenever the window regains focus or the configuration changes,
 * updatePlayerViewMode resizes the player and sets the system bars for the current orientation.
 * onStop and onDestroy forward the lifecycle to the player.
 */
package com.zk.wangxiao.questionbank;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.BKVideoView;
import com.zk.wangxiao.aliyun.view.PlayInfoBean;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.course.bean.PlayerAuthBean;
import com.zk.wangxiao.questionbank.model.QBModel;

public class ChapterVideoActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.top_cl)
    BKVideoView videoView;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    /**
     * 上一个页面传递过来的mediaId和seriesId
     */
    private String re_mediaId = "";
    private String re_seriesId = "";

    /**
     * Both ids travel as the extras "data1" and "data2", which initView reads back; callers must
     * use this method or the same keys.
     */
    public static void actionStart(Context context, String mediaId, String seriesId) {
        Intent intent = new Intent(context, ChapterVideoActivity.class);
        intent.putExtra("data1", mediaId);
        intent.putExtra("data2", seriesId);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_video;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        // Without an Intent both ids keep their "" defaults; a missing extra gives null instead.
        if (getIntent() != null) {
            re_mediaId = getIntent().getStringExtra("data1");
            re_seriesId = getIntent().getStringExtra("data2");
        }

        // The ids go out in the order media then series; the same request is sent again from
        // onRestart.
        mPresenter.getData(57, re_mediaId, re_seriesId);
    }

    @Override
    protected void initListener() {
        videoView.setScreenChangeListener(screenMode -> {
        });

        videoView.setInnerViewClickListener(new BKVideoView.InnerViewClickListener() {
            @Override
            public void onCoverClickListener() {
                //封面
            }

            @Override
            public void onStart() {
                //直接播放按钮
            }

            @Override
            public void onNext() {
                //下一个视频
            }

            // A restart goes back through request 57, so it gets a fresh play auth and, through
            // onResponse, progress "0" and auto play.
            @Override
            public void onRestart() {
                //重新开始
                mPresenter.getData(57, re_mediaId, re_seriesId);
            }

            @Override
            public void onStop() {
                //播放完成
            }

            @Override
            public void onMenuClickListener() {
                //目录列表
            }

            @Override
            public void onShareClickListener() {
                //分享
            }

            @Override
            public void onScore() {
                //评分
            }
        });
    }

    @OnClick(R.id.tt_back_iv)
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Any other key, or a reply whose code is not "200", leaves the player as it is.
        if (whichApi == 57) {
            PlayerAuthBean playerAuthBean = (PlayerAuthBean) t[0];
            if (playerAuthBean.getCode().equals("200")) {
                PlayInfoBean playInfoBean = new PlayInfoBean();
                playInfoBean.setPlayAuth(playerAuthBean.getData().getPlayAuth());
                playInfoBean.setWatermarkState(playerAuthBean.getData().getWatermarkState());
                playInfoBean.setWatermarkUrl(playerAuthBean.getData().getWatermarkUrl());
                playInfoBean.setTitlesState(playerAuthBean.getData().getTitlesState());
                playInfoBean.setTitlesUrl(playerAuthBean.getData().getTitlesUrl());
                playInfoBean.setPlayAuth(playerAuthBean.getData().getPlayAuth());
                playInfoBean.setMediaId(re_mediaId);

                // Progress "0" makes each successful reply start the video from the beginning
                // rather than from a saved position.
                playInfoBean.setProgress("0");
                playInfoBean.setAutoPlay(true);//自动播放
                videoView.setPlayInfo(playInfoBean);

                videoView.changePlay();
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * 根据不同横竖屏布局更新播放器
     */
    private void updatePlayerViewMode() {
        if (videoView != null) {
            // Only portrait and landscape are handled; any other orientation value leaves the
            // window flags and player size unchanged.
            int configuration = this.getResources().getConfiguration().orientation;
            if (configuration == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
                // Portrait drops window fullscreen but keeps the layout stable and drawn under the
                // status bar, so the player sits at the top as a fixed 222 dp band as wide as the
                // screen.
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                // The cast needs the player's parent in the layout to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                layoutParams.height = SysUtils.dp2px(this, 222);
                layoutParams.width = SysUtils.getScreenWidth(this);
            } else if (configuration == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
                // Landscape hides the status and navigation bars, and sticky immersive mode lets
                // them show briefly on a swipe before hiding again.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                // Using min and max of the real screen size keeps the player landscape-shaped
                // whichever side the helpers report as height; for a 1080 by 2340 screen the
                // player gets height 1080 and width 2340.
                layoutParams.height = Math.min(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
                layoutParams.width = Math.max(SysUtils.getRealScreenHeight(this), SysUtils.getRealScreenWidth(this));
            }
        }
        videoView.ctrlByQBChapter(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the player with the activity so playback does not go on behind another screen.
        if (videoView != null) {
            videoView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Player resources are freed before super.onDestroy tears down the activity.
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

}
