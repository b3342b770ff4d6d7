/*
 * Shows a news section for the course category stored under "classify_id", made of a horizontal
 * column strip, a recommended feed list (rv1) and a paged per-column article list (rv), with only
 * one of the two lists visible at a time. getInitData sends requests through the presenter by
 * mode, and onResponse routes the replies by API number: 197 for column lists, with the second
 * element saying which level, 199 for the feed and 200 for column articles. Picking a column in
 * the strip or in the select popup sets threeClumId, which then decides whether pull-to-refresh
 * and load-more work on the feed or on the paged column list. pageNum is shared by getInitData,
 * onResponse and onError, so a failed page can be stepped back.
 */
package com.zk.wangxiao.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.adapter.HomeNewInfoAdapter;
import com.zk.wangxiao.home.adapter.HomeNewInfoColumnAdapter;
import com.zk.wangxiao.home.adapter.HomeNewInfoListAdapter;
import com.zk.wangxiao.home.bean.ZXColumnBean;
import com.zk.wangxiao.home.bean.ZxHomeBean;
import com.zk.wangxiao.home.bean.ZxListBean;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.home.view.ZxSelectPop;
import com.zk.wangxiao.view.NestedRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewInfoFragment extends BaseFragment<NetPresenter, HomeModel> {

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.top_rv)
    NestedRecyclerView topRv;
    @BindView(R.id.add_tv)
    TextViewZj addTv;

    /**
     * Category id read from MMKV in initData; onResume compares the stored value against it to
     * notice a change.
     */
    private String classifyId;
    /**
     * 1-based page number for API 200. Mode 3 resets it to 1, mode 4 advances it, and a failed
     * later page steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private HomeNewInfoListAdapter infoAdapter;
    private HomeNewInfoAdapter tjAdapter;
    private HomeNewInfoColumnAdapter columnAdapter;
    /**
     * columnList1 backs the top strip, with a leading "推荐" entry. columnList2 holds the
     * sub-columns of the chosen column, with a leading "全部", and is shown by the popup when addTv
     * is tapped. columnList3 holds the third-level children passed to the popup's second list.
     */
    private List<ZXColumnBean.DataDTO> columnList1 = new ArrayList<>();
    private List<ZXColumnBean.DataDTO> columnList2 = new ArrayList<>();
    private List<ZXColumnBean.DataDTO> columnList3 = new ArrayList<>();

    private ZxSelectPop zxSelectPop;
    /**
     * Id of the column whose articles rv shows; null or empty means the feed is active, and
     * TextUtils.isEmpty treats both the same.
     */
    private String threeClumId;
    /**
     * checkStr1 and checkStr2 are joined into the addTv label. For example, picking "A" in the
     * popup's first list and then "B" in its second gives "A — B".
     */
    private String checkStr1 = "";
    private String checkStr2 = "";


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

        // Only the column strip scrolls horizontally; both article lists are vertical.
        topRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        rv.setLayoutManager(new LinearLayoutManager(getContext()));


        rv1.setLayoutManager(new LinearLayoutManager(getContext()));

        infoAdapter = new HomeNewInfoListAdapter(getContext());
        tjAdapter = new HomeNewInfoAdapter(getContext());
        columnAdapter = new HomeNewInfoColumnAdapter(getContext());
        topRv.setAdapter(columnAdapter);
        rv.setAdapter(infoAdapter);
        rv1.setAdapter(tjAdapter);

        // The popup is created once and reused; its callback is set in initListener.
        zxSelectPop = new ZxSelectPop(getActivity());
    }

    @Override
    protected void initData() {
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        // Mode 0 asks for the top-level columns (197, type 1) and the feed (199) together.
        getInitData(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        String new_classId = MMKVUtils.getInstance().getString("classify_id");
        // Only a non-empty value that differs from the current one triggers a full reload, back
        // on the feed: the strip is rebuilt with "推荐" selected, so no earlier column stays chosen.
        if (!TextUtils.isEmpty(new_classId) && !classifyId.equals(new_classId)) {
            this.classifyId = new_classId;
            threeClumId = "";
            addTv.setVisibility(View.GONE);
            getInitData(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home_info;
    }

    @Override
    protected void initListener() {
        // Marks only the tapped column selected by comparing ids, then redraws the strip. The "推荐"
        // entry, with an empty id and that title, returns to the feed. Any other column loads its
        // first article page (mode 3) and asks for its sub-columns (197, type 2), whose reply
        // decides whether addTv is shown.
        columnAdapter.setOnItemClickListener((adapter, view, position) -> {
            ZXColumnBean.DataDTO item = (ZXColumnBean.DataDTO) adapter.getData().get(position);
            for (int i = 0; i < columnList1.size(); i++) {
                columnList1.get(i).setSelect(item.getId().equals(columnList1.get(i).getId()));
            }
            columnAdapter.setList(columnList1);
            threeClumId = item.getId();
            if (TextUtils.isEmpty(item.getId()) && "推荐".equals(item.getTitle())) {
                addTv.setVisibility(View.GONE);
                threeClumId = "";
                mPresenter.getData(199, true, classifyId);
            } else {
                getInitData(3);
                mPresenter.getData(197, false, item.getId(), 2);
            }
            addTv.setText("全部");
        });
        infoAdapter.setOnItemClickListener((adapter, view, position) -> {
            ZxListBean.DataDTOX.DataDTO item = (ZxListBean.DataDTOX.DataDTO) adapter.getData().get(position);
            ZxDetailsActivity.actionStart(getContext(), item.getId(), item.getTitle());
        });
        tjAdapter.setOnItemClickListener((adapter, view, position) -> {
            ZxHomeBean.DataDTO item = (ZxHomeBean.DataDTO) adapter.getData().get(position);
            ZxDetailsActivity.actionStart(getContext(), item.getId(), item.getTitle());
        });
        refresh.setOnRefreshListener(() -> {

            // Refresh reloads the feed when no column is chosen and page 1 of the column
            // otherwise. The spinner is stopped at once rather than when the reply arrives.
            getInitData(TextUtils.isEmpty(threeClumId) ? 1 : 3);
            refresh.setRefreshing(false);

        });
        // Paging applies only to column articles. In feed mode load-more completes immediately,
        // because the feed request takes no page.
        infoAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (TextUtils.isEmpty(threeClumId)) {
                infoAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                getInitData(4);
            }

        });
        // Type 1 is a pick from the popup's first list: the label restarts with that title, its
        // articles load, and its children are requested as 197 type 3 to fill the popup's second
        // list, with the popup left open. Any other type is a pick from the second list: " —
        // title" is appended, that column's articles load and the popup closes.
        zxSelectPop.setCallBack((type, id, title) -> {
            if (type == 1) {
                this.checkStr1 = title;
                this.checkStr2 = "";
                this.threeClumId = id;
                getInitData(3);
                mPresenter.getData(197, false, id, 3);

            } else {
                // Choosing "全部" in the second list before any first-level title gives the label a
                // "全部" head, so it reads "全部 — 全部" rather than starting with a dash.
                if (TextUtils.isEmpty(checkStr1) && title.equals("全部")) {
                    this.checkStr1 = "全部";
                }
                this.checkStr2 = " — " + title;
                this.threeClumId = id;
                getInitData(3);

                zxSelectPop.dismiss();

            }
            addTv.setText(checkStr1 + checkStr2);
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 197:
                ZXColumnBean columnBean = (ZXColumnBean) t[0];
                int type = (Integer) t[1];
                // Column replies with a code other than "200" are ignored for every type.
                if ("200".equals(columnBean.getCode())) {
                    if (type == 1) {
                        columnList1.clear();
                        columnAdapter.setNewInstance(null);
                        // The response list replaces columnList1, and a "推荐" entry created already
                        // selected is inserted at index 0, so the strip always starts with it.
                        columnList1 = columnBean.getData();

                        ZXColumnBean.DataDTO checkBean = new ZXColumnBean.DataDTO("", "推荐", "", true);
                        columnList1.add(0, checkBean);
                        columnAdapter.setNewInstance(columnList1);
                    } else if (type == 2) {

                        // With no sub-columns addTv is hidden, so the popup cannot be opened.
                        // Otherwise "全部" is put first and addTv is shown.
                        if (columnBean.getData().size() > 0) {
                            this.columnList2.clear();

                            columnList2 = columnBean.getData();
                            addTv.setVisibility(View.VISIBLE);
                            ZXColumnBean.DataDTO checkBean = new ZXColumnBean.DataDTO("", "全部", "", true);
                            columnList2.add(0, checkBean);
                        } else {
                            addTv.setVisibility(View.GONE);
                        }
                    } else if (type == 3) {
                        // A third-level reply fills the popup's second list, with "全部" first.
                        columnList3.clear();

                        columnList3 = columnBean.getData();
                        ZXColumnBean.DataDTO checkBean = new ZXColumnBean.DataDTO("", "全部", "", true);
                        columnList3.add(0, checkBean);
                        zxSelectPop.setList2(columnList3);
                    }
                }
                break;
            case 199:
                // A feed reply switches the view to rv1 even when its code is not "200".
                rv1.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                ZxHomeBean zxHomeBean = (ZxHomeBean) t[0];
                if (zxHomeBean.getCode().equals("200")) {

                    tjAdapter.setNewInstance(null);
                    tjAdapter.setNewInstance(zxHomeBean.getData());
                    tjAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无资讯~"));
                } else {
                    tjAdapter.setNewInstance(null);
                    tjAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无资讯~"));
                }

                break;

            case 200:
                // A column-article reply switches the view to rv and hides the feed.
                rv.setVisibility(View.VISIBLE);
                rv1.setVisibility(View.GONE);
                ZxListBean zxListBean = (ZxListBean) t[0];
                if (zxListBean.getCode().equals("200")) {
                    // Page 1 replaces the list and completes load-more. A later page is appended,
                    // and an empty later page calls loadMoreEnd so no further pages are asked for.
                    if (pageNum == 1) {
                        infoAdapter.setNewInstance(null);

                        infoAdapter.setNewInstance(zxListBean.getData().getData());

                        infoAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无资讯~"));

                        infoAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        if (zxListBean.getData().getData().size() == 0) {
                            infoAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            infoAdapter.getLoadMoreModule().loadMoreComplete();

                            infoAdapter.addData(zxListBean.getData().getData());
                        }
                    }
                } else {
                    // On a failed code only page 1 clears the list, and a later page is stepped
                    // back.
                    if (pageNum == 1) {
                        infoAdapter.setNewInstance(null);
                        infoAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无资讯~"));
                    } else {
                        pageNum--;
                    }
                    infoAdapter.getLoadMoreModule().loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Feed errors are handled only while pageNum is 1. A failed later column page is stepped
        // back and marked failed. Errors from other requests leave the views unchanged.
        if (whichApi == 199) {
            if (pageNum == 1) {
                tjAdapter.setNewInstance(null);
                tjAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无资讯~"));

            }
        } else if (whichApi == 200 && pageNum > 1) {
            pageNum--;
            infoAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Mode 0 requests the strip and the feed, 1 only the feed, 3 page 1 of threeClumId and 4 its
     * next page; any other value sends nothing.
     */
    private void getInitData(int type) {
        if (type == 0) {
            mPresenter.getData(197, true, classifyId, 1);
            mPresenter.getData(199, true, classifyId);
        } else if (type == 1) {
            mPresenter.getData(199, true, classifyId);
        } else if (type == 3) {
            this.pageNum = 1;
            mPresenter.getData(200, threeClumId, pageNum, pageSize);
        } else if (type == 4) {
            // pageNum moves before the request and is stepped back on failure. For example, with
            // page 2 loaded, load-more asks for 3; if that fails pageNum returns to 2, so the next
            // load-more asks for 3 again.
            this.pageNum += 1;
            mPresenter.getData(200, threeClumId, pageNum, pageSize);
        }
    }

    @OnClick({R.id.add_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                // Anchors the popup to addTv and shows the sub-columns from the last 197 type 2
                // reply.
                zxSelectPop.show(addTv, this.columnList2);
                break;
        }
    }

}
