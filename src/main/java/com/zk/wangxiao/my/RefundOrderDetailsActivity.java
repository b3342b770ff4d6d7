/*
 * Shows one order's details and routes the user to a refund step. The order id comes in through
 * actionStart and initView reads it. Every onResume then requests API 34 with that id. onResponse
 * keeps the reply in detailsBean, and dealView fills the views from it. The second button reads
 * the same detailsBean to build a RefundOrderJumpBean and chooses the progress screen, the request
 * screen or a tip dialog, so it does nothing until a reply with data has been stored.
 */
package com.zk.wangxiao.my;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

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
import com.zk.wangxiao.my.bean.OrderDetailsBean;
import com.zk.wangxiao.my.bean.RefundOrderJumpBean;
import com.zk.wangxiao.my.model.MyModel;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RefundOrderDetailsActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.in_sku_iv)
    ShapeableImageView inSkuIv;
    @BindView(R.id.in_name_tv)
    TextView inNameTv;
    @BindView(R.id.in_type_tv)
    TextView inTypeTv;
    @BindView(R.id.cj_tv)
    TextView cjTv;
    @BindView(R.id.yf_tv)
    TextView yfTv;
    @BindView(R.id.bh_tv)
    TextView bhTv;
    @BindView(R.id.sj_tv)
    TextView sjTv;
    @BindView(R.id.sj_fk_tv)
    TextView sjFkTv;
    @BindView(R.id.go_study_tv)
    TextViewZj goStudyTv;
    /**
     * Order id from the intent. It is an empty string when there is no intent and null when the
     * "orderId" extra is absent, and it is passed unchanged to each API 34 request.
     */
    private String mOrderId;
    @BindView(R.id.btn_one_tv)
    TextViewZj btnOneTv;
    @BindView(R.id.btn_two_tv)
    TextViewZj btnTwoTv;
    /**
     * Last API 34 reply. It is stored before its code is checked, so it can hold a non-200 reply
     * whose data the refund button still uses.
     */
    private OrderDetailsBean detailsBean;

    /**
     * Puts the id under "orderId", the same key initView reads back.
     */
    public static void actionStart(Context context, String orderId) {
        Intent intent = new Intent(context, RefundOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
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
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("订单详情");
        mOrderId = getIntent() != null ? getIntent().getStringExtra("orderId") : "";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_order_details;
    }

    /**
     * The order is fetched again on each resume, so returning from a screen started here shows
     * fresh data and a fresh button label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getData(34, mOrderId, 0);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only API 34 is handled, and t[0] is cast to OrderDetailsBean without a check. The views
        // change only when the code is "200" and data is non-null.
        if (whichApi == 34) {
            detailsBean = (OrderDetailsBean) t[0];
            if ("200".equals(detailsBean.getCode())) {
                if (detailsBean.getData() != null) {
                    dealView(detailsBean.getData());
                }
            }
        }
    }

    /**
     * Category, name and icon come from the first list item only, and they keep their old values
     * when the list is null or empty. The second button gets apply-refund text when
     * appRefundOrderId is empty and refund-details text otherwise, which matches the branch
     * onBindClick takes.
     */
    private void dealView(OrderDetailsBean.DataDTO data) {
        if (data.getList() != null && data.getList().size() > 0) {
            inTypeTv.setText(data.getList().get(0).getProductCategory());
            inNameTv.setText(data.getList().get(0).getProductName());
            //加载图片
            GlideEngine.getInstance().loadImage(this, data.getList().get(0).getIcon(), R.drawable.bg_zw_item, inSkuIv);
        }
        // Both price fields show the same payMoney with a ￥ prefix; a payMoney of 99.00 shows as
        // ￥99.00 in each.
        cjTv.setText("￥" + data.getPayMoney());
        yfTv.setText("￥" + data.getPayMoney());
        bhTv.setText(data.getId());
        sjTv.setText(data.getCreateTime());
        sjFkTv.setText(data.getPayTime());
        btnTwoTv.setText(TextUtils.isEmpty(data.getAppRefundOrderId()) ? "申请退款" : "退款详情");
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * One handler serves four views and tells them apart by view id.
     */
    @OnClick({R.id.tt_back_iv, R.id.go_study_tv, R.id.btn_one_tv, R.id.btn_two_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.go_study_tv://去学习
                Bundle bundle = new Bundle();
                bundle.putInt("jump", 2);
                ActivityUtils.jumpToActivity(this, MainActivity.class, bundle);
                break;
            case R.id.btn_one_tv://联系客服
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            case R.id.btn_two_tv://查看退款
                // Does nothing until a reply with data has been stored.
                if (detailsBean != null && detailsBean.getData() != null) {
                    OrderDetailsBean.DataDTO data = detailsBean.getData();

                    // Copies each refund detail's subject name and id into the list carried by the
                    // jump bean.
                    List<RefundOrderJumpBean.ListDTO> appa = new ArrayList<>();
                    for (OrderDetailsBean.DataDTO.ApplyRefundDetailDTOListDTO listDTO : data.getApplyRefundDetailDTOList()) {
                        appa.add(new RefundOrderJumpBean.ListDTO(listDTO.getSubjectName(), listDTO.getSubjectId()));
                    }

                    // hasItem guards the first-item reads, so an order with no items passes null
                    // icon, name and category instead of failing.
                    boolean hasItem = data.getList() != null && !data.getList().isEmpty();
                    RefundOrderJumpBean bean = new RefundOrderJumpBean(hasItem ? data.getList().get(0).getIcon() : null,
                            data.getId(), data.getPayMoney(),
                            hasItem ? data.getList().get(0).getProductName() : null,
                            hasItem ? data.getList().get(0).getProductCategory() : null,
                            data.getPdfUrl(),
                            data.getApplyType(), appa);
                    // A non-empty appRefundOrderId opens RefundProgressActivity whatever the apply
                    // type. Otherwise applyType "1" or "3" opens RefundRequestActivity, "2" shows
                    // the tip dialog, and any other value does nothing.
                    if (!TextUtils.isEmpty(data.getAppRefundOrderId())) {
                        RefundProgressActivity.actionStart(this, bean);
                    } else {
                        if ("1".equals(data.getApplyType())) {
                            RefundRequestActivity.actionStart(this, bean);
                        } else if ("2".equals(data.getApplyType())) {
                            showTipDialog();
                        } else if ("3".equals(data.getApplyType())) {
                            RefundRequestActivity.actionStart(this, bean);
                        }

                    }

                }
                break;
        }
    }

    /**
     * Builds a centered dialog from the tip layout with zero decor padding and wrap-content size,
     * and changes the window attributes after show(). Close and OK only dismiss. The cancel view
     * opens customer service but leaves the dialog open.
     */
    private void showTipDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_refund_can_tips, null);
        Dialog dialog = new AlertDialog.Builder(this, R.style.MyDialogStyle).setView(view).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        view.findViewById(R.id.close_iv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.ok_tv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            CommonUtils.getInstance().showBaiduKeFu(this);
        });

        // Message text is followed by a clickable span, and LinkMovementMethod is what lets the
        // span receive taps. append adds the text after whatever tips_tv already holds from the
        // layout.
        TextView view1 = view.findViewById(R.id.tips_tv);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("很抱歉，商品购买已超过72小时，无法申请退款。点击查看").append(setStrStyle("《中课网校售后细则》", 1));
        view1.setMovementMethod(LinkMovementMethod.getInstance());
        view1.append(builder);
    }

    /**
     * Covers the whole string, from 0 to its length, with one MyClickableSpan.
     */
    private SpannableStringBuilder setStrStyle(String context, int type) {
        SpannableStringBuilder strAgree = new SpannableStringBuilder();
        strAgree.append(context);
        strAgree.setSpan(new MyClickableSpan(), 0, strAgree.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return strAgree;
    }

    /**
     * A tap opens the after-sales rules through CommonUtils.showAgreement with a title and the
     * code 5. Drawing drops the underline and uses the c_blue_f0 color.
     */
    class MyClickableSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            CommonUtils.getInstance().showAgreement(RefundOrderDetailsActivity.this, "中课网校售后细则", 5);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(RefundOrderDetailsActivity.this, R.color.c_blue_f0));
        }

    }
}
