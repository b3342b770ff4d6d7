/*
 * Shows one kind of home-search result list, chosen by the type argument: news items, elective
 * courses or system courses. newInstance stores the type and keyword, initView reads them back and
 * installs the matching adapter, and initListener wires item clicks and load-more only for that
 * adapter. getNetData sends that type's request with the page, classify id and keyword, and
 * onResponse and onError fill or page only that adapter. The list restarts from page 1 when
 * onResume finds a changed classify id or when onRefreshTag supplies a new keyword.
 */
package com.zk.wangxiao.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.OpenDetailsActivity;
import com.zk.wangxiao.course.SystemCourseDetailsActivity;
import com.zk.wangxiao.course.bean.SystemListBean;
import com.zk.wangxiao.home.adapter.HomeNewInfoListAdapter;
import com.zk.wangxiao.home.adapter.SelectedClassNewAdapter;
import com.zk.wangxiao.home.adapter.SystemClassNewAdapter;
import com.zk.wangxiao.home.bean.OpenListBean;
import com.zk.wangxiao.home.bean.ZxListBean;
import com.zk.wangxiao.home.model.HomeModel;

/**
 * Must be hosted by HomeSearchActivity, because onAttach casts the host activity to that type.
 */
public class HomeSearchFragment extends BaseFragment<NetPresenter, HomeModel> {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Each instance creates only one of these three adapters, chosen by re_type. The other two
     * stay null, so code for another type must never touch them.
     */
    private HomeNewInfoListAdapter infoAdapter;
    private SelectedClassNewAdapter stAdapter;
    private SystemClassNewAdapter classAdapter;
    private int re_type;//1资讯列表，2选修课列表，3体系课列表
    /**
     * pageNum is the page last requested, starting at 1. Load-more raises it and failed later
     * pages lower it.
     */
    private int pageNum = 1, pageSize = 10;
    private String projectId = "";
    private HomeSearchActivity activity;
    /**
     * Search keyword sent with every request. It is re-read from the activity on each refresh.
     */
    private String re_tag;

    /**
     * The arguments are read back in initView. Only type 1, 2 or 3 produces an adapter, click
     * handlers and requests.
     */
    public static HomeSearchFragment newInstance(int type, String tag) {
        HomeSearchFragment fragment = new HomeSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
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
        // Without arguments re_type stays 0. In that case no adapter is set, no listeners are
        // added and getNetData sends nothing.
        if (getArguments() != null) {
            re_tag = getArguments().getString("tag");
            re_type = getArguments().getInt("type", 0);
        }

        // Read before the first request so that the initial page already uses the current
        // selection.
        projectId = MMKVUtils.getInstance().getString("classify_id");

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        //1资讯列表，2选修课列表，3体系课列表
        if (re_type == 1) {
            infoAdapter = new HomeNewInfoListAdapter(getContext());
            rv.setAdapter(infoAdapter);
        } else if (re_type == 2) {
            stAdapter = new SelectedClassNewAdapter(getContext());
            rv.setAdapter(stAdapter);
        } else if (re_type == 3) {
            classAdapter = new SystemClassNewAdapter(getContext());
            rv.setAdapter(classAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (HomeSearchActivity) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_search;
    }

    @Override
    protected void initData() {
        getNetData(true);
    }

    @Override
    protected void initListener() {
        if (re_type == 1) {
            // Each branch casts rows to its own list's bean type, so an adapter and its cast must
            // be changed together.
            infoAdapter.setOnItemClickListener((adapter, view, position) -> {
                ZxListBean.DataDTOX.DataDTO dataBean = (ZxListBean.DataDTOX.DataDTO) adapter.getData().get(position);
                ZxDetailsActivity.actionStart(getContext(), dataBean.getId(), dataBean.getTitle());
            });
            // Each load-more asks for the next page. The failure paths in onResponse and onError
            // lower pageNum again.
            infoAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                pageNum++;
                getNetData(false);
            });
        } else if (re_type == 2) {
            stAdapter.setOnItemClickListener((adapter, view, position) -> {
                OpenListBean.DataDTO.DataDTO1 openBean = (OpenListBean.DataDTO.DataDTO1) adapter.getData().get(position);
                OpenDetailsActivity.actionStart(getContext(), openBean.getId(), openBean.getTitle());
            });
            stAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                pageNum++;
                getNetData(false);
            });
        } else if (re_type == 3) {
            classAdapter.setOnItemClickListener((adapter, view, position) -> {
                SystemListBean.DataDTO.DataDTO1 bean = (SystemListBean.DataDTO.DataDTO1) adapter.getData().get(position);
                SystemCourseDetailsActivity.actionStart(getContext(), bean.getId(), bean.getName());
            });
            classAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                pageNum++;
                getNetData(false);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String project_id = MMKVUtils.getInstance().getString("classify_id");
        // An empty stored id never triggers a reload, and neither does an unchanged id. Only a
        // real change of selection restarts the list from page 1.
        if (!TextUtils.isEmpty(project_id)) {
            //如果选中的与当前的不一致
            if (!projectId.equals(project_id)) {
                LogUtils.getInstance().d("onResume=-----");
                projectId = project_id;
                getNetData(true);
            }
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 47:
                //选修课列表
                OpenListBean openBean = (OpenListBean) t[0];
                if (openBean.getCode().equals("200")) {
                    // Page 1 replaces all rows. The empty view set afterwards appears only when
                    // the new list has no rows.
                    if (pageNum == 1) {
                        stAdapter.setNewInstance(null);
                        stAdapter.setNewInstance(openBean.getData().getData());
                        stAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                                getContext(), R.drawable.empty_course, "暂无课程~"));
                    } else {
                        // Paging ends only when a later page comes back empty. Example: 20 results
                        // with pageSize 10 fill pages 1 and 2, and page 3 returns 0 rows and calls
                        // loadMoreEnd.
                        if (openBean.getData().getData().size() == 0) {
                            stAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            stAdapter.getLoadMoreModule().loadMoreComplete();
                            stAdapter.addData(openBean.getData().getData());
                        }
                    }
                } else {
                    // A non-200 code clears the rows only on page 1. On later pages load-more
                    // is marked failed and the page number is restored for a retry.
                    if (pageNum == 1) {
                        stAdapter.setNewInstance(null);
                        stAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                                getContext(), R.drawable.empty_course, "暂无课程~"));
                    } else {
                        pageNum--;
                        stAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
                break;
            case 27:
                // System-course list, handled the same way as the elective list, including
                // restoring pageNum when a later page fails.
                SystemListBean systemBean = (SystemListBean) t[0];
                if (systemBean.getCode().equals("200")) {
                    if (pageNum == 1) {
                        classAdapter.setNewInstance(null);
                        classAdapter.setNewInstance(systemBean.getData().getData());
                        classAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                                getContext(), R.drawable.empty_course, "暂无课程~"));
                    } else {
                        if (systemBean.getData().getData().size() == 0) {
                            classAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            classAdapter.getLoadMoreModule().loadMoreComplete();
                            classAdapter.addData(systemBean.getData().getData());
                        }
                    }
                } else {
                    if (pageNum == 1) {
                        classAdapter.setNewInstance(null);
                        classAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                                getContext(), R.drawable.empty_course, "暂无课程~"));
                    } else {
                        pageNum--;
                        classAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
                break;
            case 207:
                //资讯列表结果返回
                ZxListBean bean = (ZxListBean) t[0];
                // News list, handled the same way on success. Its non-200 branch below differs.
                if (bean.getCode().equals("200")) {
                    if (pageNum == 1) {
                        infoAdapter.setNewInstance(null);
                        infoAdapter.setNewInstance(bean.getData().getData());
                        infoAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                                getContext(), R.drawable.empty_course, "暂无资讯~"));
                    } else {
                        if (bean.getData().getData().size() == 0) {
                            infoAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            infoAdapter.getLoadMoreModule().loadMoreComplete();
                            infoAdapter.addData(bean.getData().getData());
                        }
                    }
                } else {
                    // On a non-200 code this list shows the empty view on page 1 and otherwise
                    // lowers pageNum. In both cases it marks load-more complete rather than
                    // failed, so the next load-more asks for the same page again.
                    if (pageNum == 1) {
                        infoAdapter.setNewInstance(null);
                        infoAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                                getContext(), R.drawable.empty_course, "暂无资讯~"));
                    }
                    if (pageNum > 1) pageNum--;
                    infoAdapter.getLoadMoreModule().loadMoreComplete();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi == 47) {
            // On page 1 the rows are cleared and the empty view is shown. On later pages
            // load-more is marked failed and the page number is restored.
            if (pageNum == 1) {
                stAdapter.setNewInstance(null);
                stAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                        getContext(), R.drawable.empty_course, "暂无课程~"));
            } else {
                pageNum--;
                stAdapter.getLoadMoreModule().loadMoreFail();
            }
        } else if (whichApi == 27) {
            // System-course errors clear the list on page 1, or restore pageNum and mark load-more
            // failed on later pages.
            if (pageNum == 1) {
                classAdapter.setNewInstance(null);
                classAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                        getContext(), R.drawable.empty_course, "暂无课程~"));
            } else {
                pageNum--;
                classAdapter.getLoadMoreModule().loadMoreFail();
            }
        } else if (whichApi == 207) {
            // News errors use the same page-1 and later-page rule as the course lists.
            if (pageNum == 1) {
                infoAdapter.setNewInstance(null);
                infoAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(
                        getContext(), R.drawable.empty_course, "暂无资讯~"));
            } else {
                pageNum--;
                infoAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    private void getNetData(boolean isRefresh) {
        // A refresh restarts at page 1 and, when an activity is attached, takes its current
        // keyword, replacing any earlier value of re_tag.
        if (isRefresh) {
            pageNum = 1;
            if (activity != null) {
                re_tag = activity.getKeyStr();
            }
        }
        // Before the view exists initData sends the first request itself.
        if (mPresenter == null) return;
        // Each type uses its own request id and argument order. The id must match the onResponse
        // case that casts the result: 207 for news, 47 for electives and 27 for system courses.
        if (re_type == 1)
            mPresenter.getData(207, pageNum, pageSize, projectId, re_tag);
        else if (re_type == 2)
            //选修课列表
            mPresenter.getData(47, pageNum, pageSize, "", projectId, "", re_tag);
        else if (re_type == 3)
            //课程列表
            mPresenter.getData(27, "", projectId, pageNum, pageSize, re_tag);
    }

    /**
     * The given keyword is stored, but getNetData(true) replaces it with the activity's keyword
     * whenever an activity is attached.
     */
    public void onRefreshTag(String str) {
        re_tag = str;
        getNetData(true);
    }
}
