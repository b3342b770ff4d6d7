/*
 * Shows one category of points-mall goods as a two-column paged grid, and the category string
 * comes from the "type" argument set in newInstance. initView builds the grid and requests page 1.
 * initListener wires item taps and load-more, and load-more raises pageNum and requests the next
 * page. onResponse for request code 172 either replaces the list or appends to it. An item tap
 * opens the goods details with the tapped item's coding and the total points read from the hosting
 * PointsMallActivity.
 */
package com.zk.wangxiao.points;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.points.adapter.PointsMallAdapter;
import com.zk.wangxiao.points.bean.PointsGoodsListBean;
import com.zk.wangxiao.points.bean.PointsModel;

public class PointsMallFragment extends BaseFragment<NetPresenter, PointsModel> {
    private PointsMallAdapter adapter;
    private String mType;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * 1-based page index shared by getNetData, the load-more listener and onResponse, which undoes
     * an increment when a page comes back with a code other than "200".
     */
    private int pageNum=1;
    private int pageSize=10;

    public PointsMallFragment() {}

    public static PointsMallFragment newInstance(String param1) {
        PointsMallFragment fragment = new PointsMallFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in initView.
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_points_mall;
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
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new PointsMallAdapter(getContext());
        rv.setAdapter(adapter);
        pageNum=1;
        getNetData();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            PointsGoodsListBean.DataDTOX.DataDTO item = (PointsGoodsListBean.DataDTOX.DataDTO) adapter1.getData().get(i);
            PointsGoodsDetailsActivity.actionStart(getContext(), item.getCoding(), getTotalScore());
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            getNetData();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 172) {
            PointsGoodsListBean bean = (PointsGoodsListBean) t[0];

            // Load-more state is reset before the code is checked, so the loading footer stops on
            // success and failure alike.
            adapter.getLoadMoreModule().loadMoreComplete();
            if (bean.getCode().equals("200")) {
                // Page 1 is a fresh load, so the shown data is replaced rather than appended; a
                // later page that comes back empty marks load-more as ended, so no further pages
                // are requested.
                if (pageNum==1) {
                    adapter.setNewInstance(null);
                    adapter.setNewInstance(bean.getData().getData());
                }else {
                    if (bean.getData().getData().isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        adapter.addData(bean.getData().getData());
                    }
                }
            } else if (pageNum > 1) {
                // Rolls back the load-more increment: a failed request for page 3 leaves pageNum
                // at 2, so the next load-more asks for page 3 again.
                pageNum--;
            }
            adapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(getContext(), R.drawable.empty_course, "暂无商品~"));
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // The adapter exists only after initView, so calls that come earlier skip this; any error
        // ends paging.
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private String getTotalScore() {
        String gs = "";
        // The host must be a PointsMallActivity or the cast throws; when getActivity returns null,
        // the empty string is passed on.
        PointsMallActivity mActivity = (PointsMallActivity) getActivity();
        if (mActivity!=null) {
            gs = mActivity.getTotalPoints();
        }
        return gs;
    }

    private void getNetData() {
        // Requests are skipped while there is no presenter; the type is sent as text, and a
        // missing argument becomes "null" through string concatenation.
        if (mPresenter == null) return;
        mPresenter.getData(172, "" + mType, pageNum, pageSize);
    }
}
