/*
 * Shows a paged list of courses for one category, with a filter drawer on the right. initData
 * reads the category id stored under "classify_id", requests the first list page (api 162) and the
 * filter options (api 28). onResponse and onError route each result by that api number. The fields
 * pageNum, screenStr and screenSelPos are shared state: refresh and a filter pick reset pageNum to
 * 1, load-more raises it, and a failed later page lowers it again. Page 1 replaces the list and
 * later pages append to it. The drawer cannot be swiped open; it opens only from the title's right
 * button and closes on pause, on back, or when a filter is picked.
 */
package com.zk.wangxiao.home;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.SystemCourseDetailsActivity;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.course.bean.SystemListBean;
import com.zk.wangxiao.home.adapter.HomeSceNewAdapter;
import com.zk.wangxiao.home.adapter.ScreenViewAdapter;
import com.zk.wangxiao.home.model.HomeModel;

import java.util.List;

/**
 * 二级首页
 */
public class HomeSecActivity extends BaseActivity<NetPresenter,HomeModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.dr_reset_bt)
    ButtonZj drResetBt;
    @BindView(R.id.dr_sure_bt)
    Button drSureBt;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * List adapter; its item listener and load-more module are wired in initListener.
     */
    private HomeSceNewAdapter adapter;
    /**
     * 1-based page index sent with each list request; 1 means the response replaces the list
     * instead of appending.
     */
    private int pageNum=1;
    private int pageSize=10;
    /**
     * Category id sent with both requests; it stays null until initData reads it.
     */
    private String classifyId;
    /**
     * Index into screenData, where index 0 is the "全部" entry inserted in onResponse, so the start
     * value 0 matches an empty screenStr.
     */
    private int screenSelPos=0;
    /**
     * Stays null until api 28 succeeds, which is why the item click checks it before reading.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    /**
     * Id of the chosen filter; empty means all courses, the same id given to the inserted "全部"
     * entry.
     */
    private String screenStr = "";
    //筛选
    private ScreenViewAdapter screenAdapter ;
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
        StatusBarUtils.setPaddingSmart(this,titleView);
        ttTitleTv.setText("好课推荐");
        ttRightTv.setVisibility(View.GONE);
        ttRightTv.setText("筛选");
        ttRightTv.setTextSize(8);
        // Places the filter icon above the text.
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_screen,0,0);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeSceNewAdapter(this);
        rv.setAdapter(adapter);
        //禁止抽屉的手势
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //侧滑drRv
        drRv.setLayoutManager(new GridLayoutManager(this,3));
        drRv.setPadding(SysUtils.dp2px(this,18), 0, SysUtils.dp2px(this,12),0);
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Position 0, 3, 6 and so on start a row in the 3-column grid and get no left gap;
                // for example, position 4 gives 4 % 3 = 1, so it gets an 8dp gap.
                if (parent.getChildLayoutPosition(view)%3 == 0){
                    outRect.left = 0;
                }else {
                    outRect.left = SysUtils.dp2px(HomeSecActivity.this,8);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);


    }

    @Override
    protected void initData() {
        super.initData();
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        // The first list request is sent with screenStr still empty, so it is unfiltered and does
        // not wait for the filter options.
        getNetList();
        mPresenter.getData(28,classifyId);
    }

    @Override
    protected void initListener() {
        // Free courses open at once; others open only when startTime is at most 1000 and endTime
        // is at least 1000. For example, startTime 5000 shows "not started", and startTime 0 with
        // endTime 500 shows "ended".
        adapter.setDownItemClickListener((startTime, endTime, dataDTO, isFree) -> {
            if (isFree){
                SystemCourseDetailsActivity.actionStart(this,dataDTO.getId(),dataDTO.getName());
            }else {
                if (startTime>1000){
                    showLongToast("活动暂未开始");
                }else if (endTime < 1000){
                    showLongToast("活动已结束");
                }else {
                    SystemCourseDetailsActivity.actionStart(this,dataDTO.getId(),dataDTO.getName());
                }
            }
        });
        //筛选列表的监听
        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the current choice again does nothing and leaves the drawer open.
                if (screenSelPos == position){
                    return;
                }
                screenSelPos = position;
                screenAdapter.setSelect(position);
                pageNum=1;
                // If screenData is null or too short, screenStr keeps its old value, but the list
                // still reloads from page 1.
                if (screenData != null && screenData.size() > screenSelPos) {
                    screenStr = screenData.get(position).getId();
                }
                getNetList();
                closeDraw();
            }
        });
        // Pull-to-refresh reloads page 1 with the current filter.
        refresh.setOnRefreshListener(() -> {
            pageNum=1;
            getNetList();
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is raised before the request; the failure paths in onResponse and onError
            // lower it again so a retry asks for the same page.
            pageNum++;
            getNetList();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 28) {
            ScreenBean bean = (ScreenBean) t[0];
            if (bean.getCode().equals("200")) {
                screenData = bean.getData();
                ScreenBean.DataDTO dto = new ScreenBean.DataDTO();
                dto.setName("全部");
                dto.setId("");
                // Puts "全部" with an empty id at index 0, shifting the server's entries up by one,
                // which keeps screenSelPos 0 meaning no filter.
                screenData.add(0, dto);
                screenAdapter.setNewInstance(screenData);
            } else {
                showLongToast(bean.getMsg());
            }
        } else if (whichApi == 162) {
            SystemListBean bean = (SystemListBean) t[0];
            if (bean.getCode().equals("200")) {
                // A first page stops the refresh spinner, replaces the data and sets the view
                // shown when the list is empty.
                if (pageNum == 1) {
                    if (refresh.isRefreshing()){
                        refresh.setRefreshing(false);
                    }
                    adapter.setNewInstance(bean.getData().getData());
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_course, "暂无课程~"));
                } else {
                    // Only an empty later page ends load-more; a page shorter than pageSize still
                    // allows one more request, which then comes back empty.
                    if (bean.getData().getData().size()==0){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(bean.getData().getData());
                    }
                }
            } else {
                // A non-200 list result stops the refresh spinner, marks a later page as failed
                // and leaves the list as is.
                if (refresh.isRefreshing()){
                    refresh.setRefreshing(false);
                }
                if (pageNum > 1) {
                    pageNum--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Any failed request stops the spinner. For a failed later list page, pageNum is lowered:
        // if page 3 fails, it becomes 2 and the next load-more asks for 3 again.
        if (refresh.isRefreshing()){
            refresh.setRefreshing(false);
        }
        if (whichApi == 162 && pageNum > 1) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_sec;
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv,R.id.dr_sure_bt, R.id.dr_reset_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
                //筛选
            case R.id.tt_right_tv:
                //开启抽屉
                drawLayout.openDrawer(Gravity.END);
                //设置选中
                screenAdapter.setSelect(screenSelPos);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the drawer so it is not left open when the screen comes back.
        closeDraw();
    }

    /**
     * 关闭侧滑布局
     **/
    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }
    //获取课程列表
    private void getNetList(){
        // Sends the current field values, so callers must set pageNum and screenStr before
        // calling.
        mPresenter.getData(162,classifyId,screenStr,pageNum,pageSize);
    }
    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when it is already closed.
        if (drawLayout.isDrawerOpen(Gravity.END)){
            drawLayout.closeDrawer(Gravity.END);
        }else {
            super.onBackPressed();
        }
    }
}
