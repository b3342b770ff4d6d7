/*
 * Shows the result page after a course order is paid. It fills in the order id and creation time
 * and, when the course data is present, the course name, cover image, validity, agreement link and
 * ad image from the PayNeedBean extra. Opening the page sends a "bc_update_order" local broadcast.
 * Taps lead to the order list, the system course list, the main screen, an agreement page fetched
 * through request 107, or a full-size view of the ad; the three navigation buttons also finish
 * this page.
 */
package com.zk.wangxiao.course;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.bean.PayNeedBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.SystemCourseActivity;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.MyOrderActivity;
import com.zk.wangxiao.view.ShowBigAndSaveActivity;

public class PaymentResultActivity extends BaseActivity<NetPresenter, CourseModel> {


    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.iv)
    ShapeableImageView iv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.teacher_tv)
    TextView teacherTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.yxq_tv)
    TextView yxqTv;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.xy_tv)
    TextView xyTv;
    @BindView(R.id.one_tv)
    TextViewZj oneTv;
    @BindView(R.id.two_tv)
    TextViewZj twoTv;
    @BindView(R.id.three_tv)
    TextViewZj threeTv;
    @BindView(R.id.bk_rl)
    RelativeLayout bkRl;
    @BindView(R.id.go_ll)
    LinearLayout goLl;
    @BindView(R.id.ad_iv)
    ImageView adIv;

    /**
     * Read from the "data" extra. initView uses it at once without a null check, so callers must
     * supply it, as actionStart does.
     */
    private PayNeedBean re_data;

    public static void actionStart(Context context, PayNeedBean data) {
        Intent intent = new Intent(context, PaymentResultActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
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
        return R.layout.activity_payment_result;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("支付结果");
        // Sent at the start of initView, before the intent is read, so receivers of
        // "bc_update_order" are told even if the fields below fail to fill.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("bc_update_order"));
        if (getIntent() != null) {
            re_data = getIntent().getParcelableExtra("data");
            codeTv.setText(re_data.getOrderId());
            timeTv.setText(re_data.getCreateTime());

            // With no course data, the name, cover and validity views keep whatever the layout
            // shows.
            if (re_data.getBkMsgData() != null) {
                nameTv.setText(re_data.getBkMsgData().getName());
                GlideEngine.getInstance().loadImage(this,
                        re_data.getBkMsgData().getPicUrl(), R.drawable.bg_zw_item, iv);
                yxqTv.setText("有效期：" + re_data.getBkMsgData().getEndTime());
            }

        } else {
            // The course block and the navigation row are hidden only when there is no intent.
            bkRl.setVisibility(View.GONE);
            goLl.setVisibility(View.GONE);
        }

        // This is a separate guard because re_data stays null on the branch that has no intent.
        if (re_data != null && re_data.getBkMsgData() != null) {
            // An empty or null agreement URL hides the link; for example, "" gives GONE.
            xyTv.setVisibility(TextUtils.isEmpty(re_data.getBkMsgData().getXieyiUrl()) ? View.GONE : View.VISIBLE);

            // With no ad URL the ad view is left at its layout visibility, and no image is loaded.
            if (!TextUtils.isEmpty(re_data.getBkMsgData().getAdUrl())) {
                adIv.setVisibility(View.VISIBLE);
                GlideEngine.getInstance().loadImage(this, re_data.getBkMsgData().getAdUrl(), adIv);
            }
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 107:
                MainBean bean = (MainBean) t[0];
                // The data payload is cast to a String and passed to jumpXieYi; a reply with any
                // other code is ignored without a message.
                if (bean.getCode().equals("200")) {
                    CommonUtils.getInstance().jumpXieYi(this, (String) bean.getData());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.one_tv, R.id.two_tv, R.id.three_tv, R.id.xy_tv, R.id.ad_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.one_tv:
                // Each navigation button opens its target and then finishes this page, so back
                // does not return here.
                MyOrderActivity.actionStart(this, 1);
                finish();
                break;
            case R.id.two_tv:
                ActivityUtils.jumpToActivity(this, SystemCourseActivity.class, null);
                finish();
                break;
            case R.id.three_tv:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("jump", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.xy_tv:
                // Sends the course id and the order id as request 107; the reply is handled in
                // onResponse.
                mPresenter.getData(107, re_data.getBkMsgData().getId(), re_data.getOrderId());
                break;
            case R.id.ad_iv:
                // Opens the same ad URL that was loaded into adIv, shown full size.
                ShowBigAndSaveActivity.actionStart(this, re_data.getBkMsgData().getAdUrl());
                break;
        }
    }
}
