/*
 * Pages through the user's after-sales applications and opens the refund detail screen for a
 * chosen one. Request 190 loads page pageNum of pageSize rows. Pull-to-refresh resets to page 1,
 * load-more raises the page first, and a failed page rolls the number back. A row's second button
 * sends request 34 for that row's order. jumpRefund turns the reply into a RefundOrderJumpBean and
 * opens Refund2DetailsActivity in a mode taken from the row's type. The tapped row waits in
 * itemData between the click and the reply.
 */
package com.zk.wangxiao.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.my.adapter.MyAfterSalesAdapter;
import com.zk.wangxiao.my.bean.OrderDetailsBean;
import com.zk.wangxiao.my.bean.OrderListAfterSalesBean;
import com.zk.wangxiao.my.bean.RefundOrderJumpBean;
import com.zk.wangxiao.my.model.MyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * description:售后申请
 */
public class MyAfterSalesActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.dr_sure_bt)
    Button drSureBt;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.dr_sure_rl)
    RelativeLayout dr_sure_rl;

    private MyAfterSalesAdapter salesAdapter;

    /**
     * A 1-based page number. Load-more raises it before the request, and a failed later page
     * lowers it again, so the next load-more asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this,titleView);
        ttTitleTv.setText("售后申请");
        rv.setLayoutManager(new LinearLayoutManager(this));
        salesAdapter = new MyAfterSalesAdapter(this);
        rv.setAdapter(salesAdapter);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected void initListener() {
        refreshView.setOnRefreshListener(() -> {
            // Resetting to 1 makes onResponse replace the list instead of appending to it.
            pageNum = 1;
            getNetData();
        });
        salesAdapter.getLoadMoreModule().setOnLoadMoreListener(()->{
            pageNum++;
            getNetData();
        });
        salesAdapter.addChildClickViewIds(R.id.btm2_tv1,R.id.btm2_tv2);
        salesAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Kept in a field because request 34 answers later and jumpRefund reads the row's type
            // then. A second tap before the reply replaces it.
            itemData = (OrderListAfterSalesBean.DataDTOX.DataDTO) adapter.getData().get(i);
            switch (view.getId()){
                case R.id.btm2_tv1:
                    CommonUtils.getInstance().showBaiduKeFu(this);
                    break;
                case R.id.btm2_tv2:
                    mPresenter.getData(34,itemData.getOrderId(),0);
                    break;
            }
        });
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
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi){
            case 190:
                OrderListAfterSalesBean bean = (OrderListAfterSalesBean) t[0];
                if (bean.getCode().equals("200")) {
                    // Page 1 means a first load or a refresh: the list is replaced and the spinner
                    // stopped. An empty page clears the rows, turns the bottom container white and
                    // shows the empty view.
                    if (pageNum == 1) {
                        if (refreshView.isRefreshing()) {
                            refreshView.setRefreshing(false);
                        }
                        if (bean.getData().getData().size() > 0) {
                            salesAdapter.setNewInstance(bean.getData().getData());
                        } else {
                            salesAdapter.setNewInstance(null);
                            dr_sure_rl.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                            salesAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_order, "暂无申请记录~"));
                        }
                    } else {
                        // For later pages, an empty page ends load-more; otherwise the rows are
                        // appended and load-more is marked complete, so it can fire again.
                        if (bean.getData().getData().size() == 0) {
                            salesAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            salesAdapter.getLoadMoreModule().loadMoreComplete();
                            salesAdapter.addData(bean.getData().getData());
                        }
                    }
                } else {
                    // On a non-"200" reply to page 3, pageNum drops back to 2 and load-more shows
                    // a failure, so the retry asks for page 3 again.
                    if (pageNum > 1) {
                        pageNum--;
                        salesAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (refreshView.isRefreshing()) {
                        refreshView.setRefreshing(false);
                    }
                    dr_sure_rl.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                    salesAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_order, "暂无申请记录~"));
                }
                break;
            case 34:
                OrderDetailsBean orderDetailsBean = (OrderDetailsBean) t[0];
                // Only a "200" reply opens the refund screen; other replies are ignored.
                if(orderDetailsBean.getCode().equals("200")){
                    jumpRefund(orderDetailsBean);//跳转申请退款
                }
                break;
        }
    }

    /**
     * Only runs when both the reply and its data are present. The icon, name and category come
     * from getList entry 0, and stay null when the list is empty.
     */
    private void jumpRefund(OrderDetailsBean orderDetailsBean) {
        if (orderDetailsBean != null && orderDetailsBean.getData() != null){
            OrderDetailsBean.DataDTO dataDTO = orderDetailsBean.getData();

            List<RefundOrderJumpBean.ListDTO> dtoList = new ArrayList<>();
            // Each refund detail becomes a ListDTO of subject name and id, in the reply's order.
            for(OrderDetailsBean.DataDTO.ApplyRefundDetailDTOListDTO dto : dataDTO.getApplyRefundDetailDTOList()){
                RefundOrderJumpBean.ListDTO listDTO1 = new RefundOrderJumpBean.ListDTO(dto.getSubjectName(),dto.getSubjectId());
                dtoList.add(listDTO1);
            }
            boolean hasItem = dataDTO.getList() != null && !dataDTO.getList().isEmpty();
            RefundOrderJumpBean refundOrderJumpBean = new RefundOrderJumpBean(
                    hasItem ? dataDTO.getList().get(0).getIcon() : null,dataDTO.getId(),dataDTO.getPayMoney(),
                    hasItem ? dataDTO.getList().get(0).getProductName() : null,hasItem ? dataDTO.getList().get(0).getProductCategory() : null,dataDTO.getPdfUrl(),
                    dataDTO.getApplyType(),dtoList);

            // Type "0" picks mode 4 when the refund flag is "1" or an app refund order id is
            // present, and mode 0 otherwise. Any other type is converted by stToNum and passed as
            // the mode.
            if(itemData.getType().equals("0")){
                // Putting the literal first means a null flag fails the comparison without
                // throwing; TextUtils.isEmpty treats null and "" alike.
                if ("1".equals(dataDTO.getIsRefund()) || !TextUtils.isEmpty(dataDTO.getAppRefundOrderId())) {
                    Refund2DetailsActivity.actionStart(this, 4, refundOrderJumpBean,itemData);
                } else {
                    Refund2DetailsActivity.actionStart(this, 0, refundOrderJumpBean,itemData);
                }

            }else {
                Refund2DetailsActivity.actionStart(this, AppUtils.getInstance().stToNum(itemData.getType()), refundOrderJumpBean,itemData);
            }
        }
    }

    @Override
    public void onError(int whichApi, String e) {
        // Only a failed request 190 for a later page rolls back pageNum. Any error still stops the
        // spinner and resets the empty view.
        if (whichApi == 190 && pageNum > 1) {
            pageNum--;
            salesAdapter.getLoadMoreModule().loadMoreFail();
        }
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
        dr_sure_rl.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        salesAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_order, "暂无申请记录~"));
    }

    private void getNetData() {
        // Refresh, load-more and the first load all go through here, so every list request uses
        // the current pageNum.
        mPresenter.getData(190, pageNum, pageSize);
    }

    @OnClick({R.id.tt_back_iv, R.id.dr_sure_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.dr_sure_bt:
                // Opens the submit screen without passing any extras.
                ActivityUtils.jumpToActivity(this, MyAfterSalesSubmitActivity.class, null);
                break;
        }
    }
    /**
     * The row whose button was tapped last; it stays null until the first tap, and jumpRefund
     * reads it when request 34 returns.
     */
    private OrderListAfterSalesBean.DataDTOX.DataDTO itemData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_after_sales;
    }
}
