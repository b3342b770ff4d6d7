/*
 * Lists the course activities and the courses for the project id stored under "classify_id", in
 * two stacked lists. getDataList sends both requests. onResponse fills the activity list with the
 * answer to 162 and the course list with the answer to 27, replacing the courses on page 1 and
 * appending them otherwise. initData loads once, onResume reloads when the stored id has changed,
 * and pull to refresh reloads from page 1. A click in either list opens course details; the
 * activity list first checks purchase and timing.
 */
package com.zk.wangxiao.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.SystemCourseDetailsActivity;
import com.zk.wangxiao.course.bean.SystemListBean;
import com.zk.wangxiao.home.adapter.HomeNewCourseAdapter;
import com.zk.wangxiao.home.adapter.HomeNewCourseSceAdapter;
import com.zk.wangxiao.home.bean.HomeListEntity;
import com.zk.wangxiao.home.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class HomeNewCourseFragment extends BaseFragment<NetPresenter, HomeModel> {
    private List<HomeListEntity> homeListBeans = new ArrayList<>();
    private HomeNewCourseAdapter adapter;
    private HomeNewCourseSceAdapter adapterSce;
    /**
     * Project id of the last load; onResume compares it with the stored id to detect a change.
     */
    private String projectId = "";

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_ms)
    RecyclerView rvMs;

    /**
     * Activity list paging: one page of up to 99 items.
     */
    private int pageNumSce = 1;
    private int pageSizeSce = 99;
    /**
     * Course list paging: 10 items per page, with pageNum reset to 1 on refresh.
     */
    private int pageNum = 1;
    private int pageSize = 10;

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
        rvMs.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterSce = new HomeNewCourseSceAdapter(getContext());
        adapter = new HomeNewCourseAdapter(getContext());
        rvMs.setAdapter(adapterSce);
        rv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home_course;
    }

    @Override
    protected void initData() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        //获取课程列表
        getDataList();
    }

    @Override
    protected void initListener() {
        // Item data is cast to DataDTO1, the element type that the course answer (27) puts into
        // this adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SystemListBean.DataDTO.DataDTO1 data = (SystemListBean.DataDTO.DataDTO1) adapter.getData().get(position);
            SystemCourseDetailsActivity.actionStart(getContext(), data.getId(), data.getName());

        });

        // Purchase takes precedence over timing. If the course is not bought, timeStart above 1000
        // means not started and timeEnd below 1000 means ended. For example, timeStart 0 with
        // timeEnd 5000 opens details, while timeStart 2000 shows the not-started toast whatever
        // timeEnd is.
        adapterSce.setDownItemClickListener((timeStart, timeEnd, data, buy) -> {
            if (buy) {
                //已购买
                SystemCourseDetailsActivity.actionStart(getContext(), data.getId(), data.getName());
            } else {
                //未购买
                if (timeStart > 1000) {
                    //未开始
                    showLongToast("活动暂未开始");
                } else {
                    if (timeEnd < 1000) {
                        //已结束
                        showLongToast("活动已结束");
                    } else {
                        //进行中
                        SystemCourseDetailsActivity.actionStart(getContext(), data.getId(), data.getName());
                    }
                }
            }
        });

        // The spinner is stopped at once rather than when the answer arrives. Both lists are
        // requested again, and the activity list is cleared first.
        refresh.setOnRefreshListener(() -> {
            pageNum = 1;
            getDataList();
            refresh.setRefreshing(false);
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 162:
                SystemListBean systemListBeanSce = (SystemListBean) t[0];
                String codeSce = systemListBeanSce.getCode();
                if (codeSce.equals("200")) {
                    //获取到秒杀列表
                    if (!systemListBeanSce.getData().getData().isEmpty()) {
                        rvMs.setVisibility(View.VISIBLE);
                        adapterSce.setNewInstance(systemListBeanSce.getData().getData());
                    }
                }
                break;
            case 27:
                SystemListBean systemListBean = (SystemListBean) t[0];
                String code = systemListBean.getCode();
                if (code.equals("200")) {
                    // Page 1 replaces the data and sets the empty view. Later pages append, and an
                    // empty page tells the load-more module that no more data remains.
                    if (pageNum == 1) {
                        adapter.setNewInstance(systemListBean.getData().getData());
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无课程~"));
                    } else {
                        if (systemListBean.getData().getData().size() == 0)
                            adapter.getLoadMoreModule().loadMoreEnd();
                        else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(systemListBean.getData().getData());
                        }
                    }
                } else {
                    // Any code other than "200" shows the server's message instead.
                    showLongToast(systemListBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        String classifyId = MMKVUtils.getInstance().getString("classify_id");
        // Reloads only for a non-empty id that differs from the last loaded one. Returning to this
        // page without changing the project sends no request.
        if (!TextUtils.isEmpty(classifyId) && !projectId.equals(classifyId)) {
            projectId = classifyId;
            getDataList();
        }
    }

    private void getDataList() {
        // Clears and hides the activity list before its first page is fetched, so results for the
        // previous project do not stay on screen. The null check covers a call made before
        // initView has created the adapter.
        if (pageNumSce == 1 && adapterSce != null) {
            adapterSce.setNewInstance(null);
            rvMs.setVisibility(View.GONE);
        }
        //获取秒杀活动列表
        mPresenter.getData(162, projectId, "", pageNumSce, pageSizeSce);
        //获取课程列表
        mPresenter.getData(27, "", projectId, pageNum, pageSize, "");
    }
}
