/*
 * Runs the home Q&A screen: a two-page pager of CourseQaFragment lists, a filter drawer whose
 * options come from request 28, and a project selector. The current project comes from the stored
 * classify_id, and the chosen filter id is kept in screenStr. When the project or filter changes,
 * or the user pulls to refresh, refreshData passes screenStr to the page on screen only. Project
 * changes are caught both in onResume and in the result callback of ChooseProjectActivity. Each
 * path reloads the filter options and clears the filter.
 */
package com.zk.wangxiao.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.CourseQaFragment;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.adapter.ScreenViewAdapter;
import com.zk.wangxiao.my.QaSubmitActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeQaFragment extends BaseFragment<NetPresenter, CourseModel> {

    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.sx_tv)
    TextView sxTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.dr_top_tv)
    TextView drTopTv;
    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.dr_reset_bt)
    ButtonZj drResetBt;
    @BindView(R.id.dr_sure_bt)
    Button drSureBt;
    @BindView(R.id.to_ask_tv)
    TextView toAskTv;

    /**
     * Tab labels by position. The mediator leaves any tab past this list without a label.
     */
    private final List<String> titles = Arrays.asList("精选答疑", "我的");
    private final List<Fragment> fragments = new ArrayList<>();
    private CourseQaFragment courseQaFragment1;
    private CourseQaFragment courseQaFragment2;
    private ScreenViewAdapter screenAdapter;
    /**
     * Project id last loaded. It is compared with the stored classify_id to detect a switch.
     */
    private String projectId = "";

    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_qa;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    /**
     * Filter options from the latest reply to request 28, with an added all entry at index 0.
     */
    private List<ScreenBean.DataDTO> screenData = null;

    /**
     * Id of the chosen filter. Empty means no filter, which matches the id given to the all entry.
     */
    private String screenStr = "";

    public String getScreenStr() {
        return screenStr;
    }

    /**
     * Position of the selected filter in screenData. Position 0 is the all entry.
     */
    private int screenSelPos = 0;

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(), selectTv);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Registered in onAttach because the Activity Result API needs registration before the
        // fragment is created. The callback ignores the result code and only compares the stored
        // classify_id with projectId. So any return from the chooser that changed the project
        // reloads the filters and the visible page.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        String projectId2 = MMKVUtils.getInstance().getString("classify_id");
                        if (!projectId.equals(projectId2)) {
                            projectId = projectId2;
                            mPresenter.getData(28, projectId);
                            screenStr = "";
                            refreshData();
                        }
                    }
                });
    }

    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void onResume() {
        super.onResume();
        String projectId2 = MMKVUtils.getInstance().getString("classify_id");
        // The project name label is refreshed on every resume, even when the id is unchanged.
        selectTv.setText(MMKVUtils.getInstance().getString("classify_name"));
        // Only a non-empty, changed id triggers the reload. Clearing screenStr drops a filter that
        // belonged to the old project.
        if (!TextUtils.isEmpty(projectId2) && !projectId.equals(projectId2)) {
            projectId = projectId2;
            mPresenter.getData(28, projectId);
            screenStr = "";
            refreshData();
        }
    }

    @Override
    protected void initData() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        // Reuse pages the pager already restored (FragmentStateAdapter tags them "f" + item id).
        Fragment restored1 = getChildFragmentManager().findFragmentByTag("f0");
        Fragment restored2 = getChildFragmentManager().findFragmentByTag("f1");
        courseQaFragment1 = restored1 instanceof CourseQaFragment
                ? (CourseQaFragment) restored1 : CourseQaFragment.newInstance(1, screenStr);
        courseQaFragment2 = restored2 instanceof CourseQaFragment
                ? (CourseQaFragment) restored2 : CourseQaFragment.newInstance(2, screenStr);
        fragments.clear();
        fragments.add(courseQaFragment1);
        fragments.add(courseQaFragment2);
        // createFragment returns the instances held in fragments, so refreshData can call those
        // same objects directly.
        FragmentStateAdapter adapter = new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        vp2.setAdapter(adapter);
        //添加TabLayout选择的监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        new TabLayoutMediator(tabLayout, vp2,
                (tab, position) -> {
                    if (position < titles.size()) {
                        tab.setText(titles.get(position));
                    }
                }).attach();
        // Filter options for the initial project are requested here once.
        mPresenter.getData(28, projectId);
        // Locked closed so a swipe cannot open the drawer; only the filter button opens it.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        drRv.setPadding(SysUtils.dp2px(mContext, 18), 0,
                SysUtils.dp2px(mContext, 12), 0);
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Three-column grid: children at positions 0, 3, 6 and so on sit flush left, and
                // the others get an 8dp gap. For example, position 4 is in the middle column and
                // gets the gap.
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(mContext, 8);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(mContext);
        drRv.setAdapter(screenAdapter);
    }

    @Override
    protected void initListener() {
        // 设置下拉刷新监听
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Tapping the option already selected does nothing. Otherwise the selection moves, the
        // drawer closes and the page reloads with the new filter id. Position 0 sets screenStr to
        // the all entry's empty id.
        screenAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (screenSelPos == position) {
                return;
            }
            screenSelPos = position;
            screenAdapter.setSelect(position);
            closeDraw();
            // This size check skips the reload when screenData is null (options not yet loaded) or
            // too short for the tapped position.
            if (screenData != null && screenData.size() > screenSelPos) {
                screenStr = screenData.get(position).getId();
                refreshData();
            }
        });
    }

    /**
     * Only the page on screen gets the current filter. The other page keeps its earlier data until
     * it is refreshed while shown. The pull indicator is stopped afterwards, whatever triggered
     * the call.
     */
    private void refreshData() {
        if (vp2 != null) {
            if (vp2.getCurrentItem() == 0 && courseQaFragment1 != null) {
                courseQaFragment1.refresh(screenStr);
            } else if (vp2.getCurrentItem() == 1 && courseQaFragment2 != null) {
                courseQaFragment2.refresh(screenStr);
            }
        }
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 28:
                ScreenBean screenBean = (ScreenBean) t[0];
                if (screenBean.getCode().equals("200")) {
                    screenData = screenBean.getData();
                    ScreenBean.DataDTO dto = new ScreenBean.DataDTO();
                    dto.setName("全部");
                    dto.setId("");
                    // The all entry goes into the received list itself, and the selection and
                    // filter are reset to it. So after a project change the drawer opens with all
                    // selected.
                    screenData.add(0, dto);
                    screenAdapter.setNewInstance(screenData);
                    screenSelPos = 0;
                    screenStr = "";
                } else {
                    showLongToast(screenBean.getMsg());
                }
                break;
        }
    }

    @OnClick({R.id.select_tv, R.id.sx_tv, R.id.to_ask_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.select_tv:
                if (launcher != null) {
                    Intent intent = new Intent(mContext, ChooseProjectActivity.class);
                    intent.putExtra("type", 0);
                    launcher.launch(intent);
                }
                break;
            case R.id.sx_tv:
                // Re-marks screenSelPos when opening, so the highlight matches the filter in use.
                drawLayout.openDrawer(Gravity.END);
                screenAdapter.setSelect(screenSelPos);
                break;
            case R.id.to_ask_tv://去提问
                // Asking a question requires login. Without it, the login screen opens instead.
                if (!IconJumpUtils.getInstance().isLogin(getContext())) {
                    IconJumpUtils.getInstance().jumpToLogin(getContext());
                } else {
                    QaSubmitActivity.actionStart(getContext());
                }
                break;
        }
    }

    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
