/*
 * Shows a paged, pull-to-refresh list of system courses, with a right-hand drawer of filter chips.
 * initData reads the classify id from MMKV, requests page 1 of the list (27) and the filter
 * options (28). An "all" entry with an empty id is put first among the filter options. Picking a
 * chip stores its id in screenStr, resets to page 1 and refetches, and refresh and load-more
 * change pageNum the same way. The drawer is locked against swipes, opens only from the title's
 * right button and is closed on pause.
 */
package com.zk.wangxiao.questionbank;

import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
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
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.SystemCourseDetailsActivity;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.course.bean.SystemListBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.adapter.ScreenViewAdapter;
import com.zk.wangxiao.home.adapter.SystemClassAdapter;

import java.util.List;

/**
 * 系统课列表
 */
public class SystemCourseFragment extends BaseFragment<NetPresenter, CourseModel> {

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
     * Set in initData and sent with both the list and the filter requests.
     */
    private String classifyId;

    private SystemClassAdapter adapter;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * An index into screenData. Index 0 is the "全部" entry added after response 28, which matches
     * the starting empty screenStr.
     */
    private int screenSelPos = 0;
    private List<ScreenBean.DataDTO> screenData = null;
    private ScreenViewAdapter screenAdapter;
    /**
     * An empty string means no filter. It is sent as the first list argument.
     */
    private String screenStr = "";

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_course;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(), titleView);
        ttBackIv.setVisibility(View.GONE);
        ttTitleTv.setText("系统课");
        ttRightTv.setText("筛选");
        ttRightTv.setTextSize(8);
        // The filter icon is drawn above the small label.
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_screen, 0, 0);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SystemClassAdapter(getContext());
        rv.setAdapter(adapter);

        // Swiping cannot open the drawer. It is opened only in code from onClick.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        drRv.setPadding(SysUtils.dp2px(getContext(), 18F), 0, SysUtils.dp2px(getContext(), 12F), 0);
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // There are 3 columns. The first column gets no left gap and the others get 8dp,
                // so position 4 (column 1) gets 8dp.
                int pos = parent.getChildLayoutPosition(view);
                if (pos % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(getContext(), 8F);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(getContext());
        drRv.setAdapter(screenAdapter);
    }

    @Override
    protected void initData() {
        // classifyId has to be read before getNetList, because the list request sends it.
        super.initData();

        classifyId = MMKVUtils.getInstance().getString("classify_id");
        getNetList(); //获取网络列表
        mPresenter.getData(28, classifyId); //获取筛选信息
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) ->{
            SystemListBean.DataDTO.DataDTO1 item = (SystemListBean.DataDTO.DataDTO1) adapter.getData().get(position);
            SystemCourseDetailsActivity.actionStart(getContext(),item.getId(),item.getName());
        });
        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping the already selected chip is ignored, so no request is repeated.
                if (screenSelPos == position) return;
                screenSelPos = position;
                screenAdapter.setSelect(position);
                pageNum = 1;
                // The bounds check protects the lookup. screenStr only changes when the tapped
                // position exists in screenData.
                if (screenData != null && screenData.size() > screenSelPos) {
                    screenStr = screenData.get(position).getId();
                }
                getNetList();
                closeDraw();
            }
        });

        refresh.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetList();
        });

        // pageNum is raised before the request, and failures lower it again so a retry asks for
        // the same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            getNetList();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 27: //获取系统课列表
                SystemListBean systemListBean = (SystemListBean) t[0];
                if (systemListBean.getCode().equals("200")) {
                    if (pageNum == 1) {
                        // A page-1 result stops the refresh spinner and replaces the list,
                        // covering both a pull-to-refresh and a filter change.
                        if (refresh.isRefreshing()) refresh.setRefreshing(false);
                        adapter.setNewInstance(systemListBean.getData().getData());
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无课程~"));
                    } else {
                        // The end is detected only by an empty later page. There is no comparison
                        // with pageSize.
                        if (systemListBean.getData().getData().size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(systemListBean.getData().getData());
                        }
                    }
                } else {
                    // A non-200 reply stops the spinner. On a later page, pageNum is also rolled
                    // back and the page marked failed, so it can be retried.
                    if (refresh.isRefreshing()) refresh.setRefreshing(false);
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
                break;

            case 28: //获取筛选信息
                ScreenBean screenBean = (ScreenBean) t[0];
                if (screenBean.getCode().equals("200")) {
                    screenData = screenBean.getData();
                    // "全部" with an empty id is inserted at index 0 of the response's own list.
                    // Chip positions are therefore one higher than in the server list, and
                    // choosing index 0 clears the filter.
                    ScreenBean.DataDTO item = new ScreenBean.DataDTO();
                    item.setName("全部");
                    item.setId("");
                    screenData.add(0, item);
                    screenAdapter.setNewInstance(screenData);
                } else {
                    showLongToast(screenBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // The refresh spinner is reset here, and a failed later page is marked failed for retry.
        if (refresh.isRefreshing()) refresh.setRefreshing(false);
        // Only list failures roll back the page. A failed filter request just stops the spinner.
        if (whichApi == 27 && pageNum > 1) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.dr_reset_bt, R.id.dr_sure_bt})
    public void onClick(View view) {
        if (view.getId() == R.id.tt_right_tv) {
            // Opening the drawer re-highlights the chip at screenSelPos, which keeps the drawer in
            // step with the filter in use.
            drawLayout.openDrawer(GravityCompat.END);
            screenAdapter.setSelect(screenSelPos);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the drawer when the fragment pauses so it is not left open.
        closeDraw();
    }

    private void closeDraw() {
        if (drawLayout.isDrawerOpen(GravityCompat.END))
            drawLayout.closeDrawer(GravityCompat.END);
    }

    /**
     * 获取网络列表
     */
    private void getNetList() {
        // The last argument is always an empty string.
        mPresenter.getData(27, screenStr, classifyId, pageNum, pageSize, "");
    }
}
