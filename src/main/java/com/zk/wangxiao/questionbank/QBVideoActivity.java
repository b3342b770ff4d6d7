/*
 * Plays a question's video analysis in forced landscape and sends watch progress back when the
 * player is left. One of three actionStart overloads sets the extras: an analysis bean, a bare
 * media id, or a record context with source flag, media vid, duration and stage record id.
 * initView reads them and requests play authorization as API 57. onResponse turns a "200" reply
 * into a PlayInfoBean and starts playback. Turning to portrait finishes the activity. The back
 * listener, for source flag 1, reports elapsed play time as API 221 before finishing.
 */
package com.zk.wangxiao.questionbank;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.BKVideoView;
import com.zk.wangxiao.aliyun.view.PlayInfoBean;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.bean.PlayerAuthBean;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;
import com.zk.wangxiao.questionbank.model.QBModel;

import me.jessyan.autosize.AutoSizeCompat;

public class QBVideoActivity extends BaseActivity<NetPresenter, QBModel> {
    /**
     * Values read from the launching intent. A bean overrides the media and series ids.
     */
    private QuestionListDTO.AnswerVideoAnalysisDTO re_videoBean;
    private String re_seriesId = "";
    private String re_MediaId = "";
    private int re_from;
    private String re_mediaVid;
    private String re_duration;
    private String re_stageRecordId;

    /**
     * Set when the activity object is created and reset after each progress report. It is the
     * start point for elapsed play time.
     */
    private long startPointTime = System.currentTimeMillis();

    @BindView(R.id.top_cl)
    BKVideoView videoView;

    public static void actionStart(Context context, QuestionListDTO.AnswerVideoAnalysisDTO bean) {
        Intent intent = new Intent(context, QBVideoActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String mediaId) {
        Intent intent = new Intent(context, QBVideoActivity.class);
        intent.putExtra("mediaId", mediaId);
        context.startActivity(intent);
    }

    public static void actionStart(Context context,int from,String mediaVid,String duration,
                                   String stageRecordId) {
        Intent intent = new Intent(context, QBVideoActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("mediaVid", mediaVid);
        intent.putExtra("duration", duration);
        intent.putExtra("stageRecordId", stageRecordId);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public Resources getResources() {
        // Density is converted on every resource lookup, so the layout always maps the screen
        // width to 640 design units, even after something else resets the density.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 640, true);
        return super.getResources();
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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    protected void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //设定屏幕显示为横向显示
        if (getIntent() != null) {
            re_videoBean = (QuestionListDTO.AnswerVideoAnalysisDTO) getIntent().getSerializableExtra("data");
            re_MediaId = getIntent().getStringExtra("mediaId");
            // Without a mediaVid extra the media id stands in. For actionStart(context, "abc"),
            // both become "abc" and the request below is getData(57, "abc", "abc").
            re_mediaVid = getIntent().hasExtra("mediaVid") ? getIntent().getStringExtra("mediaVid") : re_MediaId;
            re_duration = getIntent().getStringExtra("duration");
            re_stageRecordId = getIntent().getStringExtra("stageRecordId");
            re_from = getIntent().getIntExtra("from",0);
        }
        if (re_videoBean != null) {
            re_MediaId = re_videoBean.getMediaId();
            re_seriesId = re_videoBean.getId();
        }
        // API 57 takes a media id and an id. The bean supplies both, otherwise the media vid is
        // passed twice.
        if (re_videoBean != null) {
            mPresenter.getData(57, re_videoBean.getMediaId(), re_videoBean.getId());
        } else {
            mPresenter.getData(57, re_mediaVid, re_mediaVid);
        }

        if (videoView != null) {
            Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
            final int orientation = mConfiguration.orientation; //获取屏幕方向
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:

                    break;
                //横屏
                case Configuration.ORIENTATION_LANDSCAPE:
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    videoView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    // The player is sized to the long side by the short side. On a 1080 by 2340
                    // screen it gets width 2340 and height 1080, whatever the current rotation
                    // reports.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                    lp.height = Math.min(SysUtils.getRealScreenHeight(QBVideoActivity.this), SysUtils.getRealScreenWidth(QBVideoActivity.this));
                    lp.width = Math.max(SysUtils.getRealScreenHeight( QBVideoActivity.this), SysUtils.getRealScreenWidth(QBVideoActivity.this));

                    break;
                default:
                    break;
            }

        }
        videoView.ctrlByQB(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qbvideo;
    }

    @Override
    protected void initListener() {

        videoView.setInnerViewClickListener(new BKVideoView.InnerViewClickListener() {
            @Override
            public void onCoverClickListener() {

            }

            @Override
            public void onShareClickListener() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            // Restart asks for a fresh authorization with the same arguments as initView. The new
            // reply then replays through onResponse.
            @Override
            public void onRestart() {
                if (re_videoBean!=null){
                    mPresenter.getData(57, re_videoBean.getMediaId(), re_videoBean.getId());
                }else {
                    mPresenter.getData(57, re_mediaVid, re_mediaVid);
                }
            }

            @Override
            public void onNext() {

            }

            @Override
            public void onScore() {

            }

            @Override
            public void onMenuClickListener() {

            }
        });
        videoView.setBackListener(view -> {
            // If either check fails, the listener returns without stopping playback or finishing.
            if (!AppUtils.isCanClick(1000)) {
                return;
            }
            if (!IconJumpUtils.getInstance().isLogin(this)) {
                return;
            }
            if (videoView != null) {
                videoView.onStop();
                // Progress is reported only for the record launch (source flag 1) and only once
                // playback has moved past position 0.
                if (re_from == 1) {
                    //如果播放过视频
                    if (videoView.getCurrentPosition() > 0) {
                        //计算播放时间
                        long playTime = System.currentTimeMillis() - startPointTime;
                        //播放时间不能大于视频总时长
                        playTime = Math.min(playTime, videoView.getmSourceDuration());
                        mPresenter.getData(221,playTime > 0?playTime : 0,videoView.getCurrentSpeed(),
                                videoView.getCurrentPosition(),re_stageRecordId);
                        // Resetting the start point means a later report only counts time after
                        // this one.
                        startPointTime = System.currentTimeMillis();
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            finish();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] bodys) {
        if (whichApi == 57) {
            PlayerAuthBean info = (PlayerAuthBean) bodys[0];
            // Any code other than "200" is ignored, and the player stays without play info.
            if (info.getCode().equals("200")) {
                PlayInfoBean playBean = new PlayInfoBean();
                playBean.setPlayAuth(info.getData().getPlayAuth());
                playBean.setWatermarkState(info.getData().getWatermarkState());
                playBean.setWatermarkUrl(info.getData().getWatermarkUrl());
                playBean.setTitlesState(info.getData().getTitlesState());
                playBean.setTitlesUrl(info.getData().getTitlesUrl());
                playBean.setPlayAuth(info.getData().getPlayAuth());
                // Record launches resume from the passed duration and turn on the player's
                // back-save mode. Other launches use the bean's media id and duration, or the bare
                // media id starting from "0".
                if (re_from == 1){
                    videoView.setBackSave(true);
                    playBean.setMediaId(re_mediaVid);
                    playBean.setProgress(re_duration);
                }else {
                    playBean.setMediaId(re_videoBean != null ? re_videoBean.getMediaId() : re_MediaId);
                    playBean.setProgress(re_videoBean != null ? re_videoBean.getDuration() : "0");
                }
                playBean.setAutoPlay(true);
                videoView.setPlayInfo(playBean);
                videoView.changePlay();
            }
        }
    }

    /**
     * Runs on focus and configuration changes. Landscape is left as it is, and portrait ends the
     * screen rather than showing a portrait player.
     */
    private void updatePlayerViewMode() {
        if (videoView == null) {
            return;
        }
        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the player whenever the activity leaves the foreground, not only on back.
        if (videoView != null) {
            videoView.onStop();
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, while the view is still attached.
        if (videoView != null) {

            videoView.release();
        }
        super.onDestroy();

    }
}
