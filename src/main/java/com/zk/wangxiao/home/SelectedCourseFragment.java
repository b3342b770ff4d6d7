/*
 * Shows a paged, pull-to-refresh list of courses and opens the detail screen for a tapped item.
 * Filters come from the creation arguments, the stored classify id and a screen string set through
 * updateScreen, and every load goes through getNetList with the current pageNum. Refresh and
 * updateScreen restart at page 1, while load-more moves to the next page. On page 1, onResponse or
 * onError replaces the list; on later pages they append, end the paging or roll the page number
 * back.
 */
package com.zk.wangxiao.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.OpenDetailsActivity;
import com.zk.wangxiao.home.adapter.SelectedClassNewAdapter;
import com.zk.wangxiao.home.bean.OpenListBean;
import com.zk.wangxiao.home.model.HomeModel;

/**
 * 精选课程Fragment
 */
public class SelectedCourseFragment extends BaseFragment<NetPresenter, HomeModel> {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Filled from the arguments bundle in initView; both are sent unchanged as filters on every
     * list request.
     */
    private String re_id = "";
    private String re_teacherId = "";
    /**
     * One-based page index of the current request; load-more raises it before the call and a
     * failed later page lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * A value of 1 skips the stored classify filter; any other value applies it, including the
     * default 0 used when no argument is given.
     */
    private int re_type = 0;

    /**
     * Screen filter sent with each request; it starts empty and only updateScreen replaces it.
     */
    private String screenStr = "";
    private String classifyId = "";
    private SelectedClassNewAdapter adapter;

    /**
     * Packs the three values into the arguments bundle under the keys that initView reads back.
     */
    public static SelectedCourseFragment newInstance(String id, String teacherId,int type) {
        SelectedCourseFragment fragment = new SelectedCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("teacherId", teacherId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selected_class;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
            re_teacherId = getArguments().getString("teacherId");
            re_type = getArguments().getInt("type",0);
        }
        // type 1 does not filter by the stored classify id
        if (re_type != 1) {
            classifyId = MMKVUtils.getInstance().getString("classify_id");
        }
        getNetList();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectedClassNewAdapter(getContext());
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // The adapter holds OpenListBean items, so the cast matches what onResponse puts into it.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            OpenListBean.DataDTO.DataDTO1 dataDTO1 = (OpenListBean.DataDTO.DataDTO1) adapter.getData().get(i);
            OpenDetailsActivity.actionStart(getContext(), dataDTO1.getId(), dataDTO1.getTitle());
        });
        refresh.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetList();
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            getNetList();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] result) {
        // 47 is the request id that getNetList sends; replies for any other id are ignored here.
        if (whichApi == 47) {
            OpenListBean openListBean = (OpenListBean) result[0];
            if (openListBean.getCode().equals("200")) {
                // Page 1 replaces the whole list, so a refresh or a new screen filter drops the
                // old rows; the empty view shows when the new list has no items.
                if (pageNum == 1) {
                    if (refresh.isRefreshing()) {
                        refresh.setRefreshing(false);
                    }
                    adapter.setNewInstance(openListBean.getData().getData());
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无课程~"));
                } else {
                    // An empty later page marks the end so load-more stops firing; a non-empty
                    // page is appended after signalling completion.
                    if (openListBean.getData().getData().size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(openListBean.getData().getData());
                    }
                }
            } else {
                if (pageNum == 1) {
                    adapter.setNewInstance(null);
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无课程~"));
                } else {
                    // Rolling back keeps the counter on the last page that loaded, e.g. a failed
                    // page 3 returns pageNum to 2 so the next load-more asks for page 3 again.
                    pageNum--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
            }
        }
    }

    @Override
    public void onError(int whichApi, String msg) {
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // Same page split as a non-200 reply: page 1 clears to the empty view, and later pages
        // roll back and mark the load as failed.
        if (whichApi == 47 && pageNum == 1) {
            adapter.setNewInstance(null);
            adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无课程~"));
        } else if (whichApi == 47) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void getNetList() {
        // The empty string fills a slot this screen does not filter on.
        mPresenter.getData(47, pageNum, pageSize, re_id, classifyId, screenStr, "", re_teacherId);
    }

    /**
     * Resets to page 1 so the reply replaces the list instead of appending to it.
     */
    public void updateScreen(String s) {
        pageNum = 1;
        this.screenStr = s;
        getNetList();
    }
}
