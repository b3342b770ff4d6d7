/*
 * Shows a paged order list for the type given to newInstance, with pull-to-refresh, load-more and
 * per-order buttons. Type 1 sends request 33 with 3, and type 2 sends it with 1. The first page is
 * fetched in initView, and later fetches go through getNetData. pageNum is shared by refresh,
 * load-more, the update broadcast and the reply and error handlers: refresh and the broadcast
 * reset it to 1, load-more advances it, and a failed later page rolls it back. Request 107 fetches
 * an agreement for one order, which onResponse then opens.
 */
package com.zk.wangxiao.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.PaymentActivity;
import com.zk.wangxiao.course.bean.PayNeedBean;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.adapter.MyOrderAdapter;
import com.zk.wangxiao.my.bean.OrderListBean;
import com.zk.wangxiao.my.bean.SendOrderVOListDTO;
import com.zk.wangxiao.my.model.MyModel;

public class MyOrderFragment extends BaseFragment<NetPresenter, MyModel> {

    private static final String ARG_PARAM1 = "type";

    /**
     * mType is read from the arguments in initView and stays 0 when the fragment has no arguments.
     */
    private int mType;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;

    private MyOrderAdapter adapter;

    /**
     * pageNum is a one-based page index, and each page holds pageSize rows.
     */
    private int pageNum = 1, pageSize = 10;

    public MyOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment for the given order type.
     *
     * @param param1 order type.
     * @return A new instance of fragment MyOrderFragment.
     */
    public static MyOrderFragment newInstance(int param1) {
        // The type goes into the arguments bundle, so it is still there when the system recreates
        // the fragment.
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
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
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_PARAM1);
        }

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyOrderAdapter(getContext(),mType);
        rv.setAdapter(adapter);

        // Here any type other than 1 is sent with 1, while getNetData sends nothing for a type
        // outside 1 and 2.
        if (mType == 1) {
            mPresenter.getData(33, 3, pageNum, pageSize);
        } else {
            mPresenter.getData(33, 1, pageNum, pageSize);
        }

        // The receiver is registered here and removed in onDestroy. Any local broadcast with this
        // action reloads the list from page 1.
        IntentFilter filter = new IntentFilter("bc_update_order");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver,filter);

    }

    @Override
    protected void initListener() {
        refreshView.setOnRefreshListener(() -> {
            // Resetting to page 1 makes the reply take the page-1 path, which replaces the list
            // and stops the spinner.
            pageNum = 1;
            getNetData();
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;

            getNetData();
        });

        // Only these child views report taps to the child click listener below.
        adapter.addChildClickViewIds(R.id.logistics_tv, R.id.details_tv, R.id.pay_tv, R.id.xieyi_tv,R.id.go_study_tv);

        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            OrderListBean.DataDTO.DataDTO1 dto = (OrderListBean.DataDTO.DataDTO1) adapter.getData().get(i);

            switch (view.getId()) {
                case R.id.logistics_tv: {//物流信息

                    // A single shipment opens its tracking details directly. No shipments, several
                    // shipments or a null list open the list screen with whatever list the order
                    // has.
                    if (dto.getSendOrderVOList() != null && dto.getSendOrderVOList().size() == 1) {
                        SendOrderVOListDTO dto1 = dto.getSendOrderVOList().get(0);
                        LogisticsDetailsActivity.actionStart(getContext(), dto1.getLogisticsNumber(),dto1.getCompanyNo());
                    }else {
                        LogisticsActivity.actionStart(getContext(),dto.getSendOrderVOList());
                    }

                }
                    break;
                case R.id.details_tv: {
                    OrderDetailsActivity.actionStart(getContext(), dto.getId());
                }
                    break;
                case R.id.pay_tv: {
                    // Payment is built from the first order line only, and an order without lines
                    // does nothing.
                    if (dto.getOrderDetailList() != null && dto.getOrderDetailList().size() > 0) {
                        String productName = dto.getOrderDetailList().get(0).getProductName();
                        PayNeedBean.BKMsgData data = new PayNeedBean.BKMsgData(dto.getOrderDetailList().get(0).getProductId(), productName, dto.getOrderDetailList().get(0).getEndTime(),
                                dto.getOrderDetailList().get(0).getIcon(), dto.getOrderDetailList().get(0).getUrl(),
                                dto.getOrderDetailList().get(0).getAdUrl());

                        PaymentActivity.actionStart(getContext(), new PayNeedBean(dto.getId(), dto.getArrears(),
                                dto.getPhone(), dto.getCreateTime(), data));
                    }
                }
                    break;
                case R.id.go_study_tv://学习
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("jump", 2);
                    startActivity(intent);

                    break;

                case R.id.xieyi_tv://协议
                    if (dto.getOrderDetailList() != null && dto.getOrderDetailList().size() > 0) {
                        // The reply comes back to onResponse as request 107, which opens the
                        // agreement from the returned data.
                        mPresenter.getData(107, dto.getOrderDetailList().get(0).getProductId(), dto.getId());
                    }
                    break;
                default:
                    break;
            }


        });

        adapter.setOnItemClickListener((adapter, view, i) -> {
            OrderListBean.DataDTO.DataDTO1 dto = (OrderListBean.DataDTO.DataDTO1) adapter.getData().get(i);

            // An order flagged "1" for refund, or one with any refund order id, opens the refund
            // details instead of the normal details.
            if ("1".equals(dto.getIsRefund()) || !TextUtils.isEmpty(dto.getAppRefundOrderId())) {
                RefundOrderDetailsActivity.actionStart(getContext(),dto.getId());
            } else {
                OrderDetailsActivity.actionStart(getContext(), dto.getId());
            }
        });

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (33 == whichApi) {
            OrderListBean bean = (OrderListBean) t[0];

            if (bean.getCode().equals("200")) {
                // Page 1 covers the first load, a refresh and a broadcast reload. A non-empty page
                // replaces the list, and an empty one clears it and shows the empty view.
                if (pageNum == 1) {
                    if (refreshView.isRefreshing())
                        refreshView.setRefreshing(false);

                    if (bean.getData().getData().size() > 0) {
                        adapter.setNewInstance(bean.getData().getData());
                    } else {
                        adapter.setNewInstance(null);
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(),R.drawable.empty_order,"暂无订单~"));

                    }
                } else {
                    // Later pages end load-more only when a page comes back empty. For example, 23
                    // orders give pages of 10, 10 and 3 rows, and the request for page 4 returns 0
                    // rows and ends it.
                    if (bean.getData().getData().size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(bean.getData().getData());
                    }
                }
            } else {
                // A failed later page undoes the step, so the next load-more retries the same
                // page.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                if (refreshView.isRefreshing())
                    refreshView.setRefreshing(false);

                adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(),R.drawable.empty_order,"暂无订单~"));

            }

        } else if (whichApi == 107) {
            MainBean bean = (MainBean) t[0];

            if (bean.getCode().equals("200")) {
                CommonUtils.getInstance().jumpXieYi(getContext(), (String) bean.getData());
            }

        }

    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // This is the same rollback as a non-200 reply. The spinner stop and the empty view below
        // apply to any failed request, including 107.
        if (whichApi == 33 && pageNum > 1) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        if (refreshView.isRefreshing())
            refreshView.setRefreshing(false);

        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(),R.drawable.empty_order,"暂无订单~"));
    }

    private void getNetData() {
        if (mType == 1) {
            mPresenter.getData(33, 3, pageNum, pageSize);
        } else if (mType == 2) {
            mPresenter.getData(33, 1, pageNum, pageSize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in initView. Without it, the receiver stays registered
        // after the fragment is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Reloads from the first page so the list picks up order changes announced elsewhere.
            if (action.equals("bc_update_order")) {
                pageNum = 1;
                getNetData();
            }
        }
    };
}
