/*
 * Shows a paged list of Q&A items in a RecyclerView, fetched through the presenter with request
 * code 43 and delivered back to onResponse. newInstance packs the mode (from), id and project
 * fields into arguments, and initView unpacks them, builds the adapter and requests page 1. The
 * load-more listener then requests each further page. pageNum is shared state: onResponse replaces
 * the list when it is 1 and appends otherwise, so every path that fetches sets it first. refresh
 * lets a host swap the id and restart from page 1.
 */
package com.zk.wangxiao.study;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.QaDetailsActivity;
import com.zk.wangxiao.course.QaSearchActivity;
import com.zk.wangxiao.course.adapter.CourseQaAdapter;
import com.zk.wangxiao.course.bean.QaListBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.my.QaSubmitActivity;

public class CourseQaCourseFragment extends BaseFragment<NetPresenter, CourseModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_wen)
    TextView tv_wen;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;

    private String re_id;
    private String re_subjectId = "";
    /**
     * Page being requested. It starts at 1, load-more increments it, refresh resets it to 1, and
     * onResponse reads it to choose between replacing and appending.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int re_from;
    private String re_projectId = "";
    private String re_projectName = "";
    private CourseQaAdapter adapter;


    public CourseQaCourseFragment() {
    }

    public static CourseQaCourseFragment newInstance(int from, String id, String projectId, String projectName) {
        CourseQaCourseFragment fragment = new CourseQaCourseFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putString("id", id);
        args.putString("projectId", projectId);
        args.putString("projectName", projectName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_qa_course;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_from = getArguments().getInt("from");
            re_id = getArguments().getString("id");
            re_projectId = getArguments().getString("projectId");
            re_projectName = getArguments().getString("projectName");
        }

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // re_from goes to the adapter as well as to every request.
        adapter = new CourseQaAdapter(getContext(), re_from);
        rv.setAdapter(adapter);

        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 10dp gap below every item, converted to pixels for the current screen.
                outRect.bottom = SysUtils.dp2px(getContext(), 10.0F);
            }
        });

        mPresenter.getData(43, pageNum, pageSize, re_id, "", re_from, re_projectId);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initListener() {

        adapter.setOnItemClickListener((adapter1, view, i) -> {
            QaListBean.DataDTO.DataDTO1 dto = (QaListBean.DataDTO.DataDTO1) adapter1.getData().get(i);
            // Opens the details screen for the tapped item's id, with re_id passed for both
            // remaining arguments.
            QaDetailsActivity.actionStart(getContext(), dto.getId(), re_id, re_id);
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so with pageSize 10 the first
                // scroll to the end asks for page 2.
                pageNum++;
                mPresenter.getData(43, pageNum, pageSize, re_id, "", re_from, re_projectId);
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] result) {
        if (whichApi == 43) {
            QaListBean bean = (QaListBean) result[0];
            if (bean.getCode().equals("200")) {
                // The search bar is shown only when the mode is 3 or higher and the page holds at
                // least one item. Nothing here hides it again once it is shown.
                if (re_from >= 3 && bean.getData().getData().size() > 0) {
                    search_rl.setVisibility(View.VISIBLE);
                }

                // Page 1 (the first load or a refresh) replaces the whole list. The empty view is
                // set at that point so it appears when that list is empty.
                if (pageNum == 1) {
                    adapter.setNewInstance(bean.getData().getData());
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(getContext(), R.drawable.empty_qa, "暂无答疑~"));
                } else {
                    // An empty later page means there is no more data, and loadMoreEnd stops
                    // further load-more calls. A non-empty page completes the load and is
                    // appended.
                    if (bean.getData().getData().size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(bean.getData().getData());
                    }
                }
            } else {
                // A non-200 code also ends load-more, so scrolling does not retry that page.
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Any request failure ends load-more, whatever the request code.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    public void refresh(String id) {
        // The null checks let refresh run before initView has built the adapter or before the
        // presenter exists. An in-flight load-more is ended first because pageNum is about to be
        // reset.
        if (adapter != null && adapter.getLoadMoreModule() != null && adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }

        pageNum = 1;
        re_id = id;

        if (mPresenter != null) {
            mPresenter.getData(43, pageNum, pageSize, re_id, "", re_from, re_projectId);
        }
    }

    @OnClick({R.id.search_rl, R.id.tv_wen})
    public void onClick(View view) {
        // search_rl opens search with the current id, mode and project. tv_wen opens question
        // submission and passes re_subjectId, which stays empty in this class.
        switch (view.getId()) {
            case R.id.search_rl:
                QaSearchActivity.actionStart(getContext(), re_id, re_from, re_projectId);
                break;
            case R.id.tv_wen:
                QaSubmitActivity.actionStart(getContext(), re_projectId, re_projectName, re_subjectId, re_id);
                break;
        }
    }
}
