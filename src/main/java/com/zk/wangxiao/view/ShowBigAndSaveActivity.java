/*
 * Shows one image, given as a URL in the launching intent, in a zoomable view with a save button.
 * actionStart stores the URL under the key "url". initData reads it back, loads it into the zoom
 * view through GlideEngine, and wires the back icon to close the screen. It also wires the save
 * text to download that same URL through CommonUtils. The network callbacks have empty bodies.
 */
package com.zk.wangxiao.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.ZoomImageView;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.model.HomeModel;

/**
 * 显示大图并且保存
 */
public class ShowBigAndSaveActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.big_img_back_iv)
    ImageView backIv;
    @BindView(R.id.zoom_iv)
    ZoomImageView zoomIv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.save_tv)
    TextView saveTv;

    private String imgUrl;

    /**
     * The "url" key must match the key that initData reads.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, ShowBigAndSaveActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
        StatusBarUtils.setPaddingSmart(this, titleRl);
    }


    @Override
    protected void initData() {
        if (getIntent() != null) {
            imgUrl = getIntent().getStringExtra("url");
        }
        // Runs even when no intent was present, in which case imgUrl is still null.
        GlideEngine.getInstance().loadImage(this, imgUrl, zoomIv);
        backIv.setOnClickListener(view -> {
            finish();
        });

        saveTv.setOnClickListener(view -> {
            // The URL saved is the one read at startup, the same one that is displayed.
            CommonUtils.getInstance().downLoadImg(this, imgUrl);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_big_and_save;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
