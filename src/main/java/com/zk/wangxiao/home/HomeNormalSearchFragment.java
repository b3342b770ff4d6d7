/*
 * Shows the home search panel as a vertical list of typed rows. Before a search it loads
 * hot-search and recommended keywords; after a search the host hands it results through
 * setSearchResultData. Network replies reach onResponse keyed by request code (205 for keywords,
 * 206 for full search, 47 for recommended open courses). Each reply is added as a SearchListEntity
 * whose type number tells SearchAdapter how to draw and route the row. The first hot keyword, then
 * the following ones every 8 seconds, go to the host through HomeDataListener.backSearchTag. The
 * isSearch flag lets the host skip one default reload, and onPause stops the keyword rotation.
 */
package com.zk.wangxiao.home;

import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.course.OpenDetailsActivity;
import com.zk.wangxiao.course.SystemCourseDetailsActivity;
import com.zk.wangxiao.home.adapter.SearchAdapter;
import com.zk.wangxiao.home.bean.OpenListBean;
import com.zk.wangxiao.home.bean.SearchAllBean;
import com.zk.wangxiao.home.bean.SearchKeyBean;
import com.zk.wangxiao.home.bean.SearchListEntity;
import com.zk.wangxiao.home.bean.SearchNoBean;
import com.zk.wangxiao.home.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class HomeNormalSearchFragment extends BaseFragment<NetPresenter, HomeModel> {


    @BindView(R.id.rv)
    RecyclerView rv;

    private SearchAdapter adapter;
    /**
     * Row list given to SearchAdapter in initView. It is only cleared or added to in place, and
     * each batch of changes is followed by notifyDataSetChanged.
     */
    private List<SearchListEntity> searchListEntityList = new ArrayList<>();
    /**
     * Hot keywords from the last tag-1 reply to request 205. The rotation runnable reads this list
     * by index on each tick.
     */
    private List<SearchKeyBean.DataDTO> keyList = new ArrayList<>();
    private String projectId;
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Index of the next keyword to show. It starts at 1 because searchTagLoop shows index 0 at
     * once.
     */
    private int loopNum = 1;
    /**
     * 是否正在搜索
     */
    private boolean isSearch;
    /**
     * Set by cancelPostDelaySearch. When true, a pending rotation tick stops itself instead of
     * posting itself again. Only onResume clears it, and only when the project has changed.
     */
    private boolean isEmpty;

    private HomeDataListener homeDataListener;

    private SearchAdapter.OnViewClickListener viewClickListener;

    /**
     * Sets the flag, then runs getInitNetData, which consumes it. True suppresses one reload and
     * resets the flag to false. False clears the rows and reloads the keyword sections.
     */
    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
        getInitNetData();
    }

    public void setViewClickListener(SearchAdapter.OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setHomeDataListener(HomeDataListener homeDataListener) {
        this.homeDataListener = homeDataListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_search_normal;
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
    public void onResume() {
        super.onResume();
        // Reloads only when the stored classify_id is non-empty and differs from the id loaded
        // earlier, as happens after a project switch elsewhere. Both flags are reset so the reload
        // is not skipped and a new rotation is not stopped at its first tick.
        String projectId2 = MMKVUtils.getInstance().getString("classify_id");
        if (!TextUtils.isEmpty(projectId2) && !projectId.equals(projectId2)) {
            LogUtils.getInstance().d("onResume=-----");

            projectId = projectId2;
            isSearch = false;
            isEmpty = false;
            getInitNetData();
        }
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchAdapter(searchListEntityList, getContext());
        rv.setAdapter(adapter);
        // Turned off so the list does not send nested scroll events to its parent.
        rv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        // Forced to false so this first load always fetches the keywords.
        isSearch = false;
        getInitNetData();
    }

    @Override
    protected void initListener() {
        // Row clicks come back here by type number. Types 1 and 2 hand the keyword back to the
        // host as a tapped search, and the other handled types open a detail screen.
        adapter.setViewClickListener(new SearchAdapter.OnViewClickListener() {
            @Override
            public void moreClick(int type) {
                if (homeDataListener != null) {
                    homeDataListener.moreClick(type);
                }
            }

            @Override
            public <T> void btnClick(int type, int position, T data) {

            }

            @Override
            public <T> void itemClick(int type, T data) {
                // Each case casts data to the item class of its row type, so a row whose type does
                // not match its payload would throw ClassCastException. Types 5 and 7 have no case
                // and do nothing here.
                switch (type) {
                    case 1:
                    case 2:
                        //热搜跳转
                        SearchKeyBean.DataDTO searchName = (SearchKeyBean.DataDTO) data;
                        if (homeDataListener != null) {
                            homeDataListener.backSearchTag(searchName.getName(), true);
                        }
                        break;
                    case 3:
                        //资讯
                        SearchAllBean.DataDTO.NoticeListDTO noticeListDTO = (SearchAllBean.DataDTO.NoticeListDTO) data;
                        ZxDetailsActivity.actionStart(getContext(), noticeListDTO.getId(), noticeListDTO.getTitle());
                        break;
                    case 4:
                        //课程
                        SearchAllBean.DataDTO.CourseListDTO courseListDTO = (SearchAllBean.DataDTO.CourseListDTO) data;
                        OpenDetailsActivity.actionStart(getContext(), courseListDTO.getId(), courseListDTO.getTitle());
                        break;
                    case 6:
                        //系统班
                        SearchAllBean.DataDTO.ClassesListDTOX classesListDTOX = (SearchAllBean.DataDTO.ClassesListDTOX) data;
                        SystemCourseDetailsActivity.actionStart(getContext(), classesListDTOX.getId(), classesListDTOX.getName());
                        break;
                    case 8:
                        //公开课
                        OpenListBean.DataDTO.DataDTO1 dataDTO1 = (OpenListBean.DataDTO.DataDTO1) data;
                        OpenDetailsActivity.actionStart(getContext(), dataDTO1.getId(), dataDTO1.getTitle());
                        break;
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 205:
                //热搜回调
                SearchKeyBean searchKeyBean = (SearchKeyBean) t[0];
                // t[1] carries the tag of the request: 1 means hot searches, and any other value
                // means recommended words.
                int tag = (int) t[1];
                if ("200".equals(searchKeyBean.getCode())) {
                    // Hot searches are inserted at index 0, so they stay first even if the
                    // recommended-words reply arrived earlier. The rotation is started here with
                    // the fresh list.
                    if (tag == 1) {
                        keyList = searchKeyBean.getData();
                        if (!searchKeyBean.getData().isEmpty()) {
                            searchListEntityList.add(0, new SearchListEntity(1, searchKeyBean.getData()));
                        }
                        searchTagLoop();
                    } else {
                        //推荐词
                        if (!searchKeyBean.getData().isEmpty()) {
                            searchListEntityList.add(new SearchListEntity(2, searchKeyBean.getData()));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case 47:
                //推荐课程
                OpenListBean openBean = (OpenListBean) t[0];
                if (openBean.getCode().equals("200")) {
                    // The courses are stored in searchNoBean, which a type-7 placeholder row may
                    // already reference, and are also added as their own type-8 row.
                    searchNoBean.setCourseList(openBean.getData().getData());
                    searchListEntityList.add(new SearchListEntity(8, openBean.getData().getData()));
                }

                adapter.notifyDataSetChanged();
                break;
            case 206:
                //全文搜索
                SearchAllBean searchAllBean = (SearchAllBean) t[0];
                // A full-search reply replaces every row. Sections are added in a fixed order
                // (notices, courses, materials, classes), and only when non-empty.
                searchListEntityList.clear();
                if (searchAllBean.getCode().equals("200") && searchListEntityList.size() == 0) {
                    if (searchAllBean.getData().getNoticeList().size() > 0) {
                        searchListEntityList.add(new SearchListEntity(3, searchAllBean.getData().getNoticeList()));
                    }
                    if (searchAllBean.getData().getCourseList().size() > 0) {
                        searchListEntityList.add(new SearchListEntity(4, searchAllBean.getData().getCourseList()));
                    }
                    if (searchAllBean.getData().getMaterialList().size() > 0) {
                        searchListEntityList.add(new SearchListEntity(5, searchAllBean.getData().getMaterialList()));
                    }
                    if (searchAllBean.getData().getClassesList().size() > 0) {
                        searchListEntityList.add(new SearchListEntity(6, searchAllBean.getData().getClassesList()));
                    }
                    // With no section at all, the advert is kept in searchNoBean and request 47
                    // fetches open courses for the current project. Its reply adds a type-8 row.
                    if (searchListEntityList.isEmpty()) {
                        searchNoBean.setAdvertDTO(searchAllBean.getData().getAdvert());
                        mPresenter.getData(47, 1, 3, "",
                                projectId, "", "");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showLongToast("" + searchAllBean.getMsg());
                }
                break;
        }

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Shows the first keyword at once, then each 8-second tick shows keyList[loopNum]. With keys
     * A, B and C, the ticks show B, then C, then a tick that only resets loopNum to 1, then B
     * again. So A appears only at the start. An empty list sends an empty tag once and schedules
     * nothing.
     */
    private void searchTagLoop() {
        if (keyList.isEmpty()) {
            if (homeDataListener != null) {
                homeDataListener.backSearchTag("", false);
            }
            return;
        }
        if (homeDataListener != null) {
            homeDataListener.backSearchTag(keyList.get(0).getName(), false);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                if (isEmpty) {
                    // Returning here keeps the runnable from posting itself again after the host
                    // asked to cancel.
                    handler.removeCallbacks(this);
                    return;
                }
                if (loopNum < keyList.size()) {
                    if (homeDataListener != null) {
                        homeDataListener.backSearchTag(keyList.get(loopNum).getName(), false);
                    }
                    loopNum++;
                } else {
                    loopNum = 1;
                }
                handler.postDelayed(this, 8000);
            }
        };
        // The runnable field holds the latest loop so that cancelPostDelaySearch and
        // getInitNetData can remove it.
        handler.postDelayed(runnable, 8 * 1000);
    }

    /**
     * 取消轮询搜索
     */
    public void cancelPostDelaySearch(boolean isEmpty) {
        LogUtils.getInstance().d("-cancelPostDelaySearch--");
        this.isEmpty = isEmpty;
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Default load: clears the rows and requests both keyword lists. It then drops any pending
     * rotation tick, so the new reply's searchTagLoop does not run beside an older loop. It is
     * skipped once, and the flag reset, when isSearch is set.
     */
    private void getInitNetData() {
        if (isSearch) {
            isSearch = false;
            return;
        }

        searchListEntityList.clear();
        mPresenter.getData(205, projectId, 1, 1);
        mPresenter.getData(205, projectId, 2, 2);
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private SearchNoBean searchNoBean = new SearchNoBean();

    /**
     * Shows a result supplied by the host. It sets isSearch so the next getInitNetData call
     * returns without replacing the result with the default keywords.
     */
    public void setSearchResultData(SearchAllBean searchAllBean) {
        isSearch = true;
        searchListEntityList.clear();
        if (searchAllBean.getCode().equals("200") && searchListEntityList.size() == 0) {

            if (searchAllBean.getData().getNoticeList().size() > 0) {
                searchListEntityList.add(new SearchListEntity(3, searchAllBean.getData().getNoticeList()));
            }
            if (searchAllBean.getData().getCourseList().size() > 0) {
                searchListEntityList.add(new SearchListEntity(4, searchAllBean.getData().getCourseList()));
            }
            if (searchAllBean.getData().getMaterialList().size() > 0) {
                searchListEntityList.add(new SearchListEntity(5, searchAllBean.getData().getMaterialList()));
            }
            if (searchAllBean.getData().getClassesList().size() > 0) {
                searchListEntityList.add(new SearchListEntity(6, searchAllBean.getData().getClassesList()));
            }
            // An empty result adds a type-7 placeholder holding searchNoBean with the advert,
            // reports noViewBack(false), and requests open-course suggestions (47). Any non-empty
            // result reports noViewBack(true).
            if (searchListEntityList.isEmpty()) {
                if (homeDataListener != null) {
                    homeDataListener.noViewBack(false);
                }
                searchNoBean.setAdvertDTO(searchAllBean.getData().getAdvert());
                searchListEntityList.add(new SearchListEntity(7, searchNoBean));
                mPresenter.getData(47, 1, 3, "", projectId, "", "");
            } else {
                homeDataListener.noViewBack(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            showLongToast("" + searchAllBean.getMsg());
        }
    }

    /**
     * Callbacks to the hosting screen. backSearchTag delivers a keyword, with isClick true for a
     * user tap and false for rotation updates. noViewBack reports whether results exist, and
     * moreClick forwards a section's more-button type.
     */
    public interface HomeDataListener {
        //搜索词
        void backSearchTag(String key, boolean isClick);

        void noViewBack(boolean isHave);

        void moreClick(int type);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With isEmpty true the rotation does not resume by itself. It restarts only when a new
        // type-1 keyword reply calls searchTagLoop.
        cancelPostDelaySearch(true);
    }
}
