/*
 * Shows a paged, pull-to-refresh course list with a right-hand drawer of filter chips, and opens
 * the detail screen for a tapped course. initData reads the stored classify id, then requests the
 * course list (id 27) and the filter options (id 28), and onResponse routes each reply by that id.
 * Picking a chip stores its id in screenStr, resets to page 1, reloads and closes the drawer,
 * while refresh and load-more reuse the same getNetList call with the shared pageNum. The drawer
 * opens only from the title's right text, and pausing or pressing back closes it first.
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
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.adapter.ScreenViewAdapter;
import com.zk.wangxiao.home.adapter.SystemClassNewAdapter;

import java.util.List;

/**
 * description: 系统课程的更多页面
 */
public class SystemCourseActivity extends BaseActivity<NetPresenter, CourseModel> {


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

    private SystemClassNewAdapter adapter;
    /**
     * One-based page of the course request; load-more raises it first, and a failed later page
     * lowers it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Read from storage in initData and sent with both the filter request and the list request.
     */
    private String classifyId;

    private ScreenViewAdapter screenAdapter;
    /**
     * Index of the highlighted chip. 0 is the "全部" entry added at the front of the filter list, so
     * the default matches the empty screenStr.
     */
    private int screenSelPos = 0;
    /**
     * Null until the filter request succeeds; the chip click handler checks this before reading an
     * id.
     */
    private List<ScreenBean.DataDTO> screenData = null;

    /**
     * Id of the chosen chip; empty means no filter, which is also the id the "全部" entry carries.
     */
    private String screenStr = "";


    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this,titleView);

        ttTitleTv.setText("精选网课");
        ttRightTv.setText("筛选");
        // Small text under a top icon, so the right title slot reads as an icon button.
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_screen,0,0);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemClassNewAdapter(this);
        rv.setAdapter(adapter);

        // Locked closed so swiping cannot open the drawer; only the openDrawer call in onClick
        // opens it.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        drRv.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        // Adds a gap between chips in a row but none before the first column. With three columns,
        // positions 0, 3 and 6 get a left offset of 0, and positions 1, 2, 4 and 5 get 8dp.
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildLayoutPosition(view);
                int count = 3;
                if (pos % count == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(SystemCourseActivity.this, 8);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_course;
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
    protected void initData() {
        super.initData();
        // Must be set before getNetList and the filter request, since both send it.
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        getNetList();
        //1.获取筛选数据
        mPresenter.getData(28, classifyId);
    }

    private void getNetList() {
        //2.获取课程数据
        mPresenter.getData(27, screenStr, classifyId, pageNum, pageSize,"");
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, i) -> {
            SystemListBean.DataDTO.DataDTO1 dataDTO1 = (SystemListBean.DataDTO.DataDTO1) adapter.getData().get(i);
            SystemCourseDetailsActivity.actionStart(this, dataDTO1.getId(), dataDTO1.getName());
        });
        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int pos) {
                // Tapping the chip that is already selected does nothing, so no duplicate request
                // is made.
                if (screenSelPos == pos) {
                    return;
                }
                screenSelPos = pos;
                screenAdapter.setSelect(pos);
                pageNum = 1;
                // Guards against taps before the filter data has arrived; in that case the
                // previous screenStr is kept and the list reloads with it.
                if (screenData != null && screenData.size() > screenSelPos) {
                    screenStr = screenData.get(pos).getId();
                }

                getNetList();
                closeDraw();
            }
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
        switch (whichApi) {
            case 28:
                ScreenBean screenBean = (ScreenBean) result[0];
                if (screenBean.getCode().equals("200")) {
                    screenData = screenBean.getData();
                    // The "全部" entry with an empty id goes in at index 0, which shifts the server
                    // entries by one so that chip positions match screenData indices.
                    ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
                    dataDTO.setName("全部");
                    dataDTO.setId("");
                    screenData.add(0, dataDTO);
                    screenAdapter.setNewInstance(screenData);
                } else {
                    showLongToast(screenBean.getMsg());
                }
                break;
            case 27:
                SystemListBean systemListBean = (SystemListBean) result[0];
                if (systemListBean.getCode().equals("200")) {
                    // Page 1 replaces the list after a refresh or a new filter and stops the
                    // spinner; later pages append, or end load-more when they come back empty.
                    if (pageNum == 1) {
                        if (refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                        adapter.setNewInstance(systemListBean.getData().getData());
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_course, "暂无课程~"));
                    } else {
                        if (systemListBean.getData().getData().size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(systemListBean.getData().getData());
                        }
                    }
                } else {
                    if (pageNum == 1) {
                        adapter.setNewInstance(null);
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_course, "暂无课程~"));
                    } else {
                        // Keeps pageNum on the last loaded page, e.g. a failed page 4 returns it
                        // to 3 so the next load-more retries page 4.
                        pageNum--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    if (refresh.isRefreshing()) {
                        refresh.setRefreshing(false);
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String msg) {
        // The spinner stops for any failed request, including the filter request.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // Only failures of the course list change the list; a failed filter request leaves the
        // drawer chips as they were.
        if (whichApi == 27 && pageNum == 1) {
            adapter.setNewInstance(null);
            adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_course, "暂无课程~"));
        } else if (whichApi == 27) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }


    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.dr_reset_bt, R.id.dr_sure_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                drawLayout.openDrawer(Gravity.END);
                // Re-applies the stored highlight each time the drawer opens.
                screenAdapter.setSelect(screenSelPos);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen closes the drawer so it is shut on return.
        closeDraw();
    }

    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a second press leaves the screen.
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
