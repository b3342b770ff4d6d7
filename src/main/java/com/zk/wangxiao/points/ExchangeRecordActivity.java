/*
 * Lists the user's exchange records one page at a time. initData sets up the list and sends
 * request 173 for page 1. The adapter's load-more callback raises pageNum and sends the next
 * request; onResponse then replaces the list (page 1), appends a page, or marks the end when a
 * later page comes back empty. pageNum is state shared by the load-more listener, onResponse and
 * onError. Tapping a record opens its order details, and the right title button opens the points
 * details screen.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.points.adapter.PointsExchangeRecordAdapter;
import com.zk.wangxiao.points.bean.PointsExchangeBean;
import com.zk.wangxiao.points.bean.PointsModel;

/**
 * 兑换记录页面
 *
 */
public class ExchangeRecordActivity extends BaseActivity<NetPresenter, PointsModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in initData. onError checks it for null before use.
     */
    private PointsExchangeRecordAdapter recordAdapter;
    /**
     * Page index starting at 1, sent with every 173 request. pageSize asks for 10 records per
     * page.
     */
    private int pageNum = 1;
    private int pageSize = 10;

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
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("兑换记录");
        ttRightTv.setText("兑换明细");
    }

    @Override
    protected void initData() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new PointsExchangeRecordAdapter(this);
        rv.setAdapter(recordAdapter);
        getNetData();
    }

    @Override
    protected void initListener() {
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the record's id with an empty second argument.
            PointsOrderDetailsActivity.actionStart(ExchangeRecordActivity.this,
                    ((PointsExchangeBean.DataDTOX.DataDTO) adapter.getData().get(position)).getId(), "");
        });

        // pageNum is raised before the request. An error or a reply other than "200" rolls it
        // back, so the next load asks for the same page again.
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            getNetData();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (recordAdapter != null) {
            // Only a failed later page is rolled back. When page 1 fails, pageNum stays 1 and the
            // load-more state is left alone.
            if (pageNum > 1) {
                pageNum--;
                recordAdapter.getLoadMoreModule().loadMoreFail();
            }
            // The adapter shows the empty view only when it holds no items, so setting it after a
            // later-page failure keeps already loaded records visible.
            recordAdapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(this, R.drawable.empty_course, "暂无记录~"));
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 173) {
            PointsExchangeBean bean = (PointsExchangeBean) t[0];
            // Load-more is marked complete before the code is checked, so a failed reply also
            // releases the loading footer.
            recordAdapter.getLoadMoreModule().loadMoreComplete();
            if (bean.getCode().equals("200")) {
                // Page 1 replaces the whole list, which drops any pages loaded earlier.
                if (pageNum == 1) {
                    recordAdapter.setNewInstance(bean.getData().getData());
                } else {
                    // An empty later page ends paging. For example, with 10 per page and 23
                    // records, pages 1 to 3 bring 10, 10 and 3 items, and page 4 comes back empty
                    // and stops further loads.
                    if (bean.getData().getData().isEmpty()) {
                        //加载完毕
                        recordAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        recordAdapter.addData(bean.getData().getData());
                    }
                }
            } else if (pageNum > 1) {
                pageNum--;
            }
            recordAdapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(this, R.drawable.empty_course, "暂无记录~"));
        }
    }

    private void getNetData() {
        // Skips the request when no presenter exists.
        if (mPresenter == null) {
            return;
        }
        // 173 is the id that onResponse matches. An empty string goes before the page number and
        // page size.
        mPresenter.getData(173, "", pageNum, pageSize);
    }


    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                PointsDetailsActivity.actionStart(this,1);
                break;
        }
    }
}
