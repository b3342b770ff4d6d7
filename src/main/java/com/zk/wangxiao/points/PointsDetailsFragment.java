/*
 * Shows one paged list of points records in a RecyclerView, with pull-to-refresh and load-more.
 * The type given to newInstance selects the kind of list and is sent on request 167 together with
 * pageNum and pageSize. onResponse replaces the list for page 1 and appends rows for later pages.
 * Tapping a record opens PointsOrderDetailsActivity for its id.
 */
package com.zk.wangxiao.points;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.points.adapter.PointsDetailsAdapter;
import com.zk.wangxiao.points.bean.PointsDetailsBean;
import com.zk.wangxiao.points.bean.PointsModel;

public class PointsDetailsFragment extends BaseFragment<NetPresenter, PointsModel> {

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * One-based page index: refresh resets it to 1, load-more increments it, and a rejected later
     * page rolls it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private PointsDetailsAdapter adapter;

    /**
     * Read from the arguments in initView and left at 0 when there are none; the adapter is built
     * with it.
     */
    private int mType;// type 1积分明细 0兑换明细

    public PointsDetailsFragment() {
        // Required empty public constructor
    }


    /**
     * The type goes into the arguments bundle, so it is restored with the fragment instead of
     * being lost like a plain field.
     */
    public static PointsDetailsFragment newInstance(int param1) {
        PointsDetailsFragment fragment = new PointsDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_points_detalis;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected PointsModel initModel() {
        return new PointsModel();
    }

    @Override
    protected void initView() {
        // This has to run before the adapter is built, because the adapter is constructed with
        // mType.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PointsDetailsAdapter(getContext(), mType);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected void initListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            getNetData();
        });
        // The lambda's adapter parameter shadows the field, so this.adapter is used to reach the
        // load-more module.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Stops the refresh and load-more indicators before leaving the list.
            if (refreshView.isRefreshing()) {
                refreshView.setRefreshing(false);
            }
            this.adapter.getLoadMoreModule().loadMoreComplete();
            PointsDetailsBean.DataDTOX.DataDTO mDto = (PointsDetailsBean.DataDTOX.DataDTO) adapter.getData().get(i);
            // Records without an id are ignored; the last argument to actionStart is passed empty.
            if (mDto != null && !TextUtils.isEmpty(mDto.getId())) {
                PointsOrderDetailsActivity.actionStart(getContext(),mDto.getId(),"");
            }
        });
        refreshView.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetData();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 167) {
            PointsDetailsBean mBean = ((PointsDetailsBean) t[0]);
            // Ends the load-more spinner before the code is checked, so it stops even on a non-200
            // reply.
            adapter.getLoadMoreModule().loadMoreComplete();
            if (mBean.getCode().equals("200")) {
                if (pageNum == 1) {
                    adapter.setNewInstance(mBean.getData().getData());
                } else {
                    // An empty later page marks the end so load-more stops asking; for example,
                    // after 3 full pages of 10, an empty page 4 ends loading.
                    if (mBean.getData().getData().isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.addData(mBean.getData().getData());
                    }
                }
            } else if (pageNum > 1) {
                // Undoes the load-more increment, so the next attempt asks for the same page
                // again.
                pageNum--;
            }
            if (refreshView.isRefreshing()){
                refreshView.setRefreshing(false);
            }
            // Set on every 167 reply, whatever its code.
            adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_order, "暂无数据~"));

        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (refreshView.isRefreshing()){
            refreshView.setRefreshing(false);
        }

        // On any error, load-more is marked as ended, so scrolling to the bottom does not retry
        // the failed page.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    //type 1积分明细 0兑换明细
    private void getNetData() {
        // Sends type, page and page size together; for example, mType 1 on the second load-more
        // asks for page 3 with size 10.
        mPresenter.getData(167, mType, pageNum, pageSize);
    }

}
