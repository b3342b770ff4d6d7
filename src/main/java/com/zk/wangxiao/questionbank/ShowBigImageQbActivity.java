/*
 * Full-screen view of one image. The URL given to actionStart is loaded into the image view, which
 * also gets a DocTouchListener for touches, and the back icon closes the screen. No network
 * requests are sent, so both response callbacks are empty.
 */
package com.zk.wangxiao.questionbank;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.vhall.DocTouchListener;

/**
 * 图片展示
 */

public class ShowBigImageQbActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.big_img_back_iv)
    ImageView bigImgBackIv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    private String re_url;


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
        return R.layout.activity_show_big_image_qb;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity.
     */
    public static void actionStart(Context context,String url) {
        Intent intent = new Intent(context, ShowBigImageQbActivity.class);
        intent.putExtra("url",url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this,titleRl);
        StatusBarUtils.setPaddingSmart(this,titleRl);
        if (getIntent() != null){
            // Without a "url" extra, re_url stays null and that null is handed to the image
            // loader.
            re_url = getIntent().getStringExtra("url");
        }
        GlideEngine.getInstance().loadImage(this, re_url, image);
        image.setOnTouchListener(new DocTouchListener());
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
    /**
     * Only the back icon is bound here; tapping it finishes the activity.
     */
    @OnClick({R.id.big_img_back_iv})
    public void onBindClick(View view) {
        if (view.getId() == R.id.big_img_back_iv) {
            finish();
        }
    }
}
