/*
 * Shows a paged list of questions with an optional search bar and ask button. For from values
 * below 3, the query id comes from the parent HomeQaFragment and is re-checked on each resume.
 * Otherwise it comes from the arguments. Every list request goes through mPresenter.getData with
 * api 43, and onResponse either replaces the list (page 1) or appends to it. refresh, onResponse
 * and onError share pageNum and staleLoadMore so that a refresh arriving during load-more is
 * deferred until the pending reply has come back.
 */
package com.zk.wangxiao.course;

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
import com.zk.wangxiao.course.adapter.CourseQaAdapter;
import com.zk.wangxiao.course.bean.QaListBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.HomeQaFragment;
import com.zk.wangxiao.my.QaSubmitActivity;

public class CourseQaFragment extends BaseFragment<NetPresenter, CourseModel> {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    @BindView(R.id.tv_wen)
    TextView tv_wen;

    private CourseQaAdapter adapter;

    private String re_id;
    private int re_from;
    private String re_subjectId = "";
    /**
     * Page counter starting at 1. Load-more raises it before sending, and refresh resets it to 1.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * Set when refresh happens while a load-more request is still out; its response is
     * discarded and the page 1 request is sent then.
     */
    private boolean staleLoadMore = false;

    private String re_projectId = "";
    private String re_projectName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_qa;
    }

    public static CourseQaFragment newInstance(int re_from, String re_id) {
        CourseQaFragment fragment = new CourseQaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", re_from);
        bundle.putString("id", re_id);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static CourseQaFragment newInstance(int re_from, String re_id,String projectId,String projectName) {
        CourseQaFragment fragment = new CourseQaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", re_from);
        bundle.putString("id", re_id);
        bundle.putString("projectId", projectId);
        bundle.putString("projectName", projectName);
        fragment.setArguments(bundle);
        return fragment;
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
        // Below 3, the parent fragment must be a HomeQaFragment or the cast fails. Its screen
        // value overrides any id passed in the arguments.
        if (re_from < 3) {
            re_id = ((HomeQaFragment) getParentFragment()).getScreenStr();
        }
//以下为ui页面
        tv_wen.setVisibility(re_from == 4 ? View.VISIBLE : View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseQaAdapter(getContext(), re_from);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = SysUtils.dp2px(getContext(), 10);
            }
        });
//以下为网络请求
        mPresenter.getData(43, pageNum, pageSize, re_id, "", re_from,re_projectId);
    }

    //此处为首页传过来的专业ID回显，
    @Override
    public void onResume() {
        super.onResume();
        if (re_from < 3) {
            String neber_id = ((HomeQaFragment) getParentFragment()).getScreenStr();
            // Only a changed screen value triggers a reload; an unchanged one keeps the current
            // list and page.
            if (!re_id.equals(neber_id)) {
                refresh(neber_id);
            }
        }
    }

    @Override
    protected void initListener() {
        // Opens details for the tapped question. re_subjectId is never assigned in this class, so
        // it always passes "".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            QaListBean.DataDTO.DataDTO1 bean = (QaListBean.DataDTO.DataDTO1) adapter.getData().get(position);
            QaDetailsActivity.actionStart(getContext(),bean.getId(),re_id,re_subjectId);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum += 1;
                mPresenter.getData(43, pageNum, pageSize, re_id, "", re_from,re_projectId);
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 43:
                // A deferred refresh is waiting: this reply belongs to the old query, so it is
                // dropped and page 1 is requested with the updated re_id and pageNum.
                if (staleLoadMore) {
                    staleLoadMore = false;
                    mPresenter.getData(43, pageNum, pageSize, re_id, "", re_from,re_projectId);
                    break;
                }
                QaListBean bean = (QaListBean) t[0];
                if (bean.getCode().equals("200")) {
                    // The search bar is shown only when results come back and is never hidden
                    // again here; from values below 3 never show it.
                    if (re_from >= 3 && bean.getData().getData().size() > 0) {
                        search_rl.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the whole list. The empty view is set afterwards, so an
                    // empty first page shows the placeholder.
                    if (pageNum == 1) {
                        adapter.setNewInstance(bean.getData().getData());//填充新的无限加载item
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_qa, "暂无答疑~"));
                    } else {
                        // On later pages, an empty reply ends load-more for good, and a non-empty
                        // one re-arms it and appends.
                        if (bean.getData().getData().size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(bean.getData().getData());
                        }
                    }
                } else {
                    // A non-"200" code on any page stops further load-more.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi == 43 && staleLoadMore) {
            staleLoadMore = false;
            mPresenter.getData(43, pageNum, pageSize, re_id, "", re_from,re_projectId);
            return;
        }
        // Any other failed request ends load-more; pageNum keeps the value it was advanced to.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    //此方法为首页筛选后的专业id,需进行专业id回显
    public void refresh(String neber_id) {
        // The null checks let refresh run before initView has built the adapter or the presenter
        // exists.
        boolean loadMorePending = adapter != null && adapter.getLoadMoreModule() != null && adapter.getLoadMoreModule().isLoading();
        if (loadMorePending) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        pageNum = 1;
        re_id = neber_id;
        // Example: load-more for page 3 is in flight and refresh("B") runs. Load-more is ended,
        // pageNum becomes 1, re_id becomes "B" and the flag is set. When the page 3 reply arrives
        // it is discarded and page 1 for "B" is requested. A further refresh before then only
        // updates re_id, so still just one request goes out.
        if (loadMorePending || staleLoadMore) {
            staleLoadMore = true;
            return;
        }
        // Without a presenter nothing is sent, but pageNum and re_id are already updated for
        // initView's first request.
        if (mPresenter != null) {
            mPresenter.getData(43, pageNum, pageSize, re_id, "", re_from,re_projectId);
        }
    }

    @OnClick({R.id.search_rl, R.id.tv_wen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_rl:
                QaSearchActivity.actionStart(getContext(),re_id,re_from, re_projectId);
                break;
            case R.id.tv_wen:
                // For from values below 3 the last argument is "", so the screen value from the
                // home page is not passed on.
                QaSubmitActivity.actionStart(getContext(),re_projectId,re_projectName,re_subjectId,re_from<3?"":re_id);
                break;
        }
    }
}
