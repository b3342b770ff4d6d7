/*
 * Lists orders that can get after-sales service in a paged, pull-to-refresh list, and sends each
 * row's buttons to the right next step. List pages come from API 33 and reach onResponse, which
 * replaces the adapter contents on page 1 and appends later pages. Row buttons either open
 * customer service or request order details through API 34. The refund button first fetches a
 * refund time limit through API 219, which then chains into API 34 with type 0. jumpRefund turns
 * the details into a RefundOrderJumpBean and either opens RefundRequestActivity or shows a tip
 * dialog with the fetched hour count and a link resolved through API 220.
 */
package com.zk.wangxiao.my;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.adapter.MyAfterSalesSubmitAdapter;
import com.zk.wangxiao.my.bean.OrderDetailsBean;
import com.zk.wangxiao.my.bean.OrderListBean;
import com.zk.wangxiao.my.bean.ProtocolUrlBean;
import com.zk.wangxiao.my.bean.RefundOrderJumpBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.H5UniversalActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAfterSalesSubmitActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;


    private MyAfterSalesSubmitAdapter submitAdapter;
    /**
     * The page currently requested. It is reset to 1 on resume and refresh and incremented before
     * each load-more request. A failed load-more decrements it again, so the next attempt asks for
     * the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Hour count shown in the no-refund dialog. It keeps its initial value unless an API 219 reply
     * with code 200 carries a number, and it persists across later clicks while the activity
     * lives.
     */
    private String hourStr="72";//退款小时
    /**
     * Id of the row whose button was clicked last. It is set on every child click and read when
     * the API 219 reply arrives, so the detail request that follows targets that order.
     */
    private String itemId = "";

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
        return R.layout.activity_my_after_sales_submit;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("提交申请");
        rv.setLayoutManager(new LinearLayoutManager(this));
        submitAdapter = new MyAfterSalesSubmitAdapter(this);
        rv.setAdapter(submitAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again from page 1 whenever the screen comes
        // back to the foreground.
        pageNum = 1;
        getNetData();
    }

    @Override
    protected void initListener() {
        refreshView.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetData();
        });
        // Load-more advances the page before the request; onResponse and onError undo this on
        // failure.
        submitAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            getNetData();
        });

        // Only these five child view ids reach the listener below; taps on other parts of a row
        // are not handled here.
        submitAdapter.addChildClickViewIds(R.id.tv_one, R.id.btm2_tv1, R.id.btm2_tv2, R.id.btm2_tv3, R.id.btm2_tv4);
        submitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The cast relies on the adapter holding only the OrderListBean rows that case 33 puts
            // in via setNewInstance and addData.
            OrderListBean.DataDTO.DataDTO1 dataDTO1 = (OrderListBean.DataDTO.DataDTO1) adapter.getData().get(position);
            itemId = dataDTO1.getId();
            switch (view.getId()) {
                case R.id.tv_one://联系客服
                    CommonUtils.getInstance().showBaiduKeFu(this);
                    break;
                case R.id.btm2_tv1://先取退款时限，再按订单处理
                    // The order id is not sent here. It waits in itemId until the 219 reply, which
                    // then requests details with type 0.
                    mPresenter.getData(219);
                    break;
                case R.id.btm2_tv2://班课更换
                    // The last argument is the type: 1 class change, 2 extension, 3 new study manager. It comes
                    // back as t[1] in the 34 response and is passed to RefundRequestActivity as
                    // its index.
                    mPresenter.getData(34, dataDTO1.getId(), 1);
                    break;
                case R.id.btm2_tv3://班课延期
                    mPresenter.getData(34, dataDTO1.getId(), 2);
                    break;
                case R.id.btm2_tv4://更换学管
                    mPresenter.getData(34, dataDTO1.getId(), 3);
                    break;
            }

        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            // Page 1 replaces the whole list, or shows the empty view when no rows come back.
            // Later pages either end load-more on an empty page or append the rows. For example,
            // pageNum 3 returning 0 rows calls loadMoreEnd, so page 4 is never requested.
            case 33:
                OrderListBean allBean = (OrderListBean) t[0];
                if (allBean.getCode().equals("200")) {
                    if (pageNum == 1) {
                        if (refreshView.isRefreshing()) {
                            refreshView.setRefreshing(false);
                        }
                        if (allBean.getData().getData().size() > 0) {
                            submitAdapter.setNewInstance(allBean.getData().getData());
                        } else {
                            submitAdapter.setNewInstance(null);
                            submitAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_order, "暂无可申请售后的订单~"));
                        }
                    } else {
                        if (allBean.getData().getData().size() == 0) {
                            submitAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            submitAdapter.getLoadMoreModule().loadMoreComplete();
                            submitAdapter.addData(allBean.getData().getData());
                        }
                    }
                } else {
                    // A non-200 code rolls back a load-more page the same way onError does.
                    if (refreshView.isRefreshing()) {
                        refreshView.setRefreshing(false);
                    }
                    if (pageNum > 1) {
                        pageNum--;
                        submitAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    submitAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_order, "暂无可申请售后的订单~"));
                }
                break;
            case 34:
                OrderDetailsBean detailsBean = (OrderDetailsBean) t[0];
                if (detailsBean.getCode().equals("200")) {
                    // t[1] is the type sent with the 34 request: 0 from the refund path, 1 to 3
                    // from the other buttons.
                    int type = (int) t[1];
                    // The approval-state check applies only to types 1 to 3, so a type 0 request
                    // with state "2" still falls through to the refund checks. For example, type 2
                    // with state "2" shows the in-review toast and nothing opens.
                    if (type > 0 && detailsBean.getData().getState().equals("2")) {
                        showLongToast("该订单正在审批中，暂不支持该操作，如有疑问请咨询客服。");
                    } else if (!"0".equals(detailsBean.getData().getIsRefund()) && TextUtils.isEmpty(detailsBean.getData().getAppRefundOrderId())) {
                        jumpRefund(detailsBean, type);
                    } else if (!"0".equals(detailsBean.getData().getIsBackRefund()) && TextUtils.isEmpty(detailsBean.getData().getBackRefundOrderId())) {
                        jumpRefund(detailsBean, type);
                    } else {
                        showLongToast("您有正在处理中的退订申请，请勿重新申请！");
                    }
                }
                break;
            case 220:
                ProtocolUrlBean bean2 = (ProtocolUrlBean) t[0];
                if ("200".equals(bean2.getCode())) {
                    // Only the first returned protocol URL is opened; an empty list does nothing.
                    if (!bean2.getData().isEmpty())
                        H5UniversalActivity.actionStart(this, "中课网校售后细则", bean2.getData().get(0).getUrl());
                }
                break;
            case 219:
                MainBean bean = (MainBean) t[0];
                if ("200".equals(bean.getCode())) {
                    try {
                        // Any numeric type is truncated to whole hours, so 72.0 becomes "72". A
                        // non-number makes the cast throw; the exception is printed and hourStr
                        // keeps its previous value.
                        hourStr = ((Number) bean.getData()).intValue() + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs whatever the 219 reply code is, so a failed time-limit lookup still
                // continues to the order details with the old hour count.
                mPresenter.getData(34, itemId,0);
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Shared by all APIs: any failure stops the refresh spinner and sets the empty view. Only
        // a failed list request (33) on a later page rolls pageNum back.
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
        if (whichApi == 33 && pageNum > 1) {
            pageNum--;
            submitAdapter.getLoadMoreModule().loadMoreFail();
        }
        submitAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_order, "暂无可申请售后的订单~"));
    }

    //退订、更换、延期、换学管分发
    private void jumpRefund(OrderDetailsBean detailsBean, int type) {
        // The first product of data.getList() supplies the icon, name and category; with none
        // they stay null.
        if (detailsBean == null || detailsBean.getData() == null) return;
        OrderDetailsBean.DataDTO data = detailsBean.getData();
        List<RefundOrderJumpBean.ListDTO> listDTOS = new ArrayList<>();
        // Each subject in the apply-refund detail list becomes one ListDTO of subject name and id,
        // in list order.
        for (OrderDetailsBean.DataDTO.ApplyRefundDetailDTOListDTO item : data.getApplyRefundDetailDTOList()) {
            listDTOS.add(new RefundOrderJumpBean.ListDTO(item.getSubjectName(), item.getSubjectId()));
        }
        boolean hasItem = data.getList() != null && !data.getList().isEmpty();
        RefundOrderJumpBean refundOrderJumpBean = new RefundOrderJumpBean(hasItem ? data.getList().get(0).getIcon() : null, data.getId(),
                data.getPayMoney(), hasItem ? data.getList().get(0).getProductName() : null, hasItem ? data.getList().get(0).getProductCategory() : null,
                data.getPdfUrl(), data.getApplyType(), listDTOS);
        // Type 0 comes only from the refund path via API 219; types 1 to 3 are forwarded unchanged
        // as the index.
        if (type == 0) {
            //按订单处理
            int index = 0;
            // For example, isRefund "1" with an empty appRefundOrderId gives index 4. An order
            // that got here through the isBackRefund branch with isRefund "0" keeps index 0.
            if ("1".equals(data.getIsRefund()) && TextUtils.isEmpty(data.getAppRefundOrderId())) {
                index = 4;
            }
            // ApplyType "1" and "3" open the same screen, "2" shows the no-refund tip, and any
            // other value does nothing.
            if ("1".equals(data.getApplyType())) {
                RefundRequestActivity.actionStart(MyAfterSalesSubmitActivity.this, refundOrderJumpBean, index);
            } else if ("2".equals(data.getApplyType())) {//不可退款，不可退货
                showTipDialog();
            } else if ("3".equals(data.getApplyType())) {
                RefundRequestActivity.actionStart(MyAfterSalesSubmitActivity.this, refundOrderJumpBean, index);
            }
        } else {
            //按科目处理
            RefundRequestActivity.actionStart(MyAfterSalesSubmitActivity.this, refundOrderJumpBean, type);
        }
    }

    //Dialog展示提示语
    private void showTipDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_refund_can_tips, null);
        Dialog dialog = new AlertDialog.Builder(this, R.style.MyDialogStyle).setView(contentView).create();
        dialog.show();
        // Window changes are made after show(), once the dialog's window exists, so the centered
        // gravity, zero decor padding and wrap-content size apply to the shown dialog.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        //声明控件
        //关闭按钮
        View close_iv = contentView.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(v -> dialog.dismiss());
        //知道了按钮
        contentView.findViewById(R.id.ok_tv).setOnClickListener(v -> dialog.dismiss());
        //联系客服按钮
        contentView.findViewById(R.id.cancel_tv).setOnClickListener(v -> CommonUtils.getInstance().showBaiduKeFu(this));
        TextView tips_tv = contentView.findViewById(R.id.tips_tv);
        //退款小时
        String timeStr = "很抱歉，商品购买已超过" + hourStr + "小时，无法申请退款。点击查看";
        SpannableStringBuilder contentSp = new SpannableStringBuilder();
        contentSp.append(timeStr).append(setStrStyle1("《中课网校售后细则》", 1));
        // The movement method routes taps to the ClickableSpan; without it the link text would be
        // styled but not clickable.
        tips_tv.setMovementMethod(LinkMovementMethod.getInstance());
        // append adds to any text the layout already put in tips_tv rather than replacing it.
        tips_tv.append(contentSp);
    }

    //样式设置--------全局
    private SpannableStringBuilder setStrStyle1(String str1, int index) {
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        builder1.append(str1);
        // The span runs from 0 to the full length of str1, so the whole bracketed title is the
        // link.
        builder1.setSpan(new MyClickableSpan1(), 0, builder1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder1;
    }

    //span设置
    class MyClickableSpan1 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Requests protocol URLs with argument "6"; the 220 reply in onResponse opens the
            // first URL in the in-app web page.
            mPresenter.getData(220, "6");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Drops the default link underline and paints the link in the app's blue color
            // resource.
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(MyAfterSalesSubmitActivity.this, R.color.c_blue_f0));
        }
    }

    //网络请求
    private void getNetData() {
        // Asks for pageSize (10) rows of the current pageNum; the 33 reply is handled in
        // onResponse.
        mPresenter.getData(33, 4, pageNum, pageSize);
    }

    @OnClick(R.id.tt_back_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
        }
    }

}
