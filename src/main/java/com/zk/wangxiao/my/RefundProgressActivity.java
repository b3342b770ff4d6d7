/*
 * Shows the progress of one refund request. actionStart puts a parcelable RefundOrderJumpBean
 * under "data". initView fills the product header from that bean and requests api 161 with its id.
 * The 161 reply reaches onResponse, which passes the details to dealView and stores refundId.
 * dealView fills the texts and picks the step icons and buttons from verifyType. The first button
 * either confirms a cancel and sends api 160 with refundId, or, in the failure state, just closes
 * the screen. The third button reopens the refund request screen with the same jump bean.
 */
package com.zk.wangxiao.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.bean.RefundOrderDetailsBean;
import com.zk.wangxiao.my.bean.RefundOrderJumpBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.DialogUtils;

/**
 * Description：退款进度界面
 */
@Deprecated
public class RefundProgressActivity extends BaseActivity<NetPresenter, MyModel> {


    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;

    @BindView(R.id.tag_iv)
    ShapeableImageView tagIv;
    @BindView(R.id.title_progress_tv)
    TextView titleProgressTv;
    @BindView(R.id.title_time_tv)
    TextView titleTimeTv;

    @BindView(R.id.c_je_tv)
    TextView cJeTv;
    @BindView(R.id.c_je_fh_tv)
    TextView cJeFhTv;

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.tv_1_2)
    TextView tv12;

    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_2_1)
    TextView tv21;
    @BindView(R.id.tv_2_2)
    TextView tv22;

    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_3_1)
    TextView tv31;
    @BindView(R.id.tv_3_2)
    TextView tv32;

    @BindView(R.id.in_top_tv)
    TextView inTopTv;
    @BindView(R.id.in_sku_iv)
    ShapeableImageView inSkuIv;
    @BindView(R.id.in_name_tv)
    TextView inNameTv;
    @BindView(R.id.in_type_tv)
    TextView inTypeTv;

    @BindView(R.id.bh_tv)
    TextView bhTv;
    @BindView(R.id.sq_je_tv)
    TextView sqJeTv;
    @BindView(R.id.tyy_tv)
    TextView tyyTv;
    @BindView(R.id.sq_sj_tv)
    TextView sqSjTv;
    @BindView(R.id.jj_ly_tv)
    TextView jjLyTv;

    @BindView(R.id.btn_one_tv)
    TextViewZj btnOneTv;
    @BindView(R.id.btn_two_tv)
    TextViewZj btnTwoTv;
    @BindView(R.id.btn_three_tv)
    TextViewZj btnThreeTv;

    /**
     * Kept so onPause can close a confirm dialog that is still on screen.
     */
    private Dialog dialog;

    /**
     * Set only from a successful 161 reply and sent with request 160. It stays "" until the
     * details have loaded.
     */
    private String refundId = "";
    /**
     * The bean read from the intent. It feeds the header, the id for request 161 and the order
     * number line, and btn_three passes it on unchanged.
     */
    private RefundOrderJumpBean re_date;

    /**
     * The "data" key must match the one read with getParcelableExtra in initView. The bean travels
     * as a Parcelable extra.
     */
    public static void actionStart(Context context, RefundOrderJumpBean data) {
        Intent intent = new Intent(context, RefundProgressActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_progress;
    }

    @Override
    protected void initView() {
        // Pads the title bar so it sits below the status bar.
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("退款详情");
        if (getIntent() != null) {
            re_date = getIntent().getParcelableExtra("data");
        }
        // The product header is filled only when the intent carried a bean. Otherwise inTopTv and
        // the other header views keep their layout defaults.
        if (re_date != null) {
            inTopTv.setVisibility(View.VISIBLE);
            inTopTv.setText("退款详情");
            inTypeTv.setText(re_date.getProductCategory());
            inNameTv.setText(re_date.getProductName());
            GlideEngine.getInstance().loadImage(RefundProgressActivity.this, re_date.getIcon(), R.drawable.bg_zw_item, inSkuIv);
        }
        // Loads the refund details. The reply comes back through onResponse with whichApi 161.
        mPresenter.getData(161, re_date.getId());
    }


    @Override
    public void onResponse(int whichApi, Object[] t) {
        // whichApi is the number passed to mPresenter.getData. t[0] holds the parsed reply bean
        // for that request.
        switch (whichApi) {
            case 160:
                MainBean bean = (MainBean) t[0];
                // The code is compared as the string "200". Any other code shows the server
                // message, and the screen stays open.
                if ("200".equals(bean.getCode())) {
                    showLongToast("取消退款成功");
                    finish();
                } else {
                    showLongToast(bean.getMsg());
                }
                break;
            case 161:
                RefundOrderDetailsBean detailsBean = (RefundOrderDetailsBean) t[0];
                // Only a "200" reply fills the view. Otherwise nothing changes and refundId stays
                // "", so a later cancel would send "".
                if ("200".equals(detailsBean.getCode())) {
                    dealView(detailsBean.getData());
                    refundId = detailsBean.getData().getId();
                }
                break;
            default:
        }
    }

    private void dealView(RefundOrderDetailsBean.DataDTO detailsBean) {
        // The order number comes from the jump bean, not from the details reply.
        bhTv.setText("订单编号：" + re_date.getId());
        sqJeTv.setText("申请金额：￥" + detailsBean.getRefundMoney());
        tyyTv.setText("退款原因：" + detailsBean.getRefundremarks());
        sqSjTv.setText("申请时间：" + detailsBean.getCreateTimeString());

        tv12.setText(detailsBean.getCreateTimeString());

        cJeTv.setText("￥" + detailsBean.getRefundMoney());
        cJeFhTv.setText("￥" + detailsBean.getRefundMoney());
        // TextUtils.isEmpty treats both null and "" as missing. In either case the header time
        // falls back to the creation time.
        titleTimeTv.setText(TextUtils.isEmpty(detailsBean.getModifyTimeString()) ? detailsBean.getCreateTimeString() : detailsBean.getModifyTimeString());
        //1：处理中 2：退款成功 3：退款失败
        if ("1".equals(detailsBean.getVerifyType())) {
            // In state "1" the icons for steps 2 and 3 keep their layout defaults. Only the first
            // button's label changes, which makes it a cancel action. Any verifyType other than
            // "1", "2" or "3" leaves every view as laid out.
            titleProgressTv.setText("退款处理中");
            btnOneTv.setText("取消申请");
        } else if ("2".equals(detailsBean.getVerifyType())) {
            titleProgressTv.setText("退款成功");
            tagIv.setVisibility(View.VISIBLE);
            // On success the modify time is shown on both the step 2 and step 3 rows, and both
            // icons switch to the _c drawable.
            tv22.setText(detailsBean.getModifyTimeString());
            tv32.setText(detailsBean.getModifyTimeString());
            iv2.setImageResource(R.drawable.bg__refund_progress_circle_c);
            iv3.setImageResource(R.drawable.bg__refund_progress_circle_c);

            btnOneTv.setVisibility(View.GONE);
        } else if ("3".equals(detailsBean.getVerifyType())) {
            // Only the exact string "1" picks the second branch. null, "" or a value such as "0"
            // all take the first branch.
            if (TextUtils.isEmpty(detailsBean.getRefundFailure()) || !"1".equals(detailsBean.getRefundFailure())) {
                //失败
                titleProgressTv.setText("退款失败");
                tv21.setText("退款申请被驳回");
            } else {
                //自主取消
                titleProgressTv.setText("自主取消退款");
                tv21.setText("自主取消退款");
            }
            // Whichever branch ran, the last step reads as failed, and both later icons use the
            // _cf drawable.
            tv31.setText("退款失败");
            tv22.setText(detailsBean.getModifyTimeString());
            tv32.setText(detailsBean.getModifyTimeString());

            iv2.setImageResource(R.drawable.bg__refund_progress_circle_cf);
            iv3.setImageResource(R.drawable.bg__refund_progress_circle_cf);

            jjLyTv.setVisibility(View.VISIBLE);
            jjLyTv.setText("失败原因：" + detailsBean.getRefundFailureReason());

            // onBindClick reads this label as a flag, so the two strings must stay identical.
            btnOneTv.setText("订单详情");
            // The third button is shown only when isRefund is "1". Otherwise it keeps whatever
            // visibility the layout gives it.
            if ("1".equals(detailsBean.getIsRefund())) {
                btnThreeTv.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Errors are ignored. No toast is shown, and the view keeps whatever was last loaded.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the confirm dialog when the screen leaves the foreground.
        DialogUtils.dismissDialog(dialog);
    }

    @OnClick({R.id.tt_back_iv, R.id.btn_one_tv, R.id.btn_two_tv, R.id.btn_three_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.btn_one_tv:
                // The label text tells the failure state apart from the cancel state; see
                // dealView.
                if ("订单详情".equals(btnOneTv.getText().toString())) {
                    finish();
                    return;
                }
                dialog = DialogUtils.showConfirmDialog(RefundProgressActivity.this, R.layout.dialog_confirm,
                        "确定要取消申请吗？", "取消", "确认", new DialogUtils.ConfirmClick() {
                            @Override
                            public void okClick() {
                                // Sends the cancel with the id from the details reply. The result
                                // arrives in onResponse with whichApi 160.
                                mPresenter.getData(160, refundId);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                break;
            case R.id.btn_two_tv:
                CommonUtils.getInstance().showBaiduKeFu(RefundProgressActivity.this);
                break;
            case R.id.btn_three_tv:
                // Hands the same jump bean to the request screen. This screen stays open behind
                // it.
                RefundRequestActivity.actionStart(RefundProgressActivity.this, re_date);
                break;
            default:
        }
    }
}
