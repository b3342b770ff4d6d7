/*
 * Hosts a course page with four tabbed fragments in a ViewPager2 and a right-side drawer that
 * filters the first page by subject and by year. The start intent supplies the course id and
 * project data. initView requests the subject list with that id and builds both filter grids and
 * the pages; onResponse and onError then fill the subject grid, each time with an empty-id "all"
 * entry first. Taps in the drawer only move the selected flag. The chosen ids are copied into
 * screenStr and screenDateStr when the confirm button runs refreshData. Each time the drawer
 * opens, showAdapter re-marks the grids from those committed ids, so unconfirmed taps are dropped.
 */
package com.zk.wangxiao.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.study.adapter.EnterScreenViewAdapter;
import com.zk.wangxiao.study.model.StudyModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 进入课程
 */
public class EnterCourseActivity extends BaseActivity<NetPresenter, StudyModel> {

    /**
     * Request code passed to the presenter for the subject list, and matched in onResponse and
     * onError to recognise that reply.
     */
    private static final int SCREEN_KEM_API = 103;

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.dr_rv_date)
    RecyclerView drRvDate;
    @BindView(R.id.dr_reset_bt)
    ButtonZj drResetBt;
    @BindView(R.id.dr_sure_bt)
    Button drSureBt;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;

    /**
     * Filled from the start intent in initView. getStringExtra returns null for a missing key,
     * which replaces these empty defaults; re_id goes to every page and to the subject request.
     */
    private String re_name = "";
    private String re_id = "";
    private String re_projectId = "";
    private String re_projectName = "";

    private EnterCourseFragment enterCourseFragment;
    private ElDataFragment elDataFragment;
    private CourseQaEnterCourseFragment qaEnterCourseFragment;
    private StudyPlanFragment studyPlanFragment;

    /**
     * Tab titles by position; TabLayoutMediator reads titles.get(position) for each page, so order
     * and count must match the fragments list.
     */
    List<String> titles = Arrays.asList("课程列表", "配套资料", "答疑", "学习计划");
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Puts the four values under the same keys that initView reads back.
     */
    public static void actionStart(Context context, String name, String id, String projectId,
                                   String projectName) {
        Intent intent = new Intent(context, EnterCourseActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_course;
    }

    @Override
    protected void initData() {

    }

    private EnterScreenViewAdapter screenAdapter;
    private EnterScreenViewAdapter screenDateAdapter;
    /**
     * Index of the marked entry in each grid. Set by item taps and by showAdapter, and read by
     * refreshData to pick the id to commit.
     */
    private int screenSelPos = 0;
    private int screenSelDatePos = 0;
    /**
     * Stays null until the subject request answers; showAdapter builds a one-entry list if the
     * drawer is opened first. screenDateData is filled once by initDateAdapterDate.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    private List<ScreenBean.DataDTO> screenDateData = new ArrayList<>();

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected StudyModel initModel() {
        return new StudyModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        if (getIntent() != null) {
            re_name = getIntent().getStringExtra("name");
            re_id = getIntent().getStringExtra("id");
            re_projectId = getIntent().getStringExtra("projectId");
            re_projectName = getIntent().getStringExtra("projectName");
        }
        //获取筛选科目
        mPresenter.getData(SCREEN_KEM_API, re_id);
        ttRightTv.setText("筛选");
        ttTitleTv.setText(re_name);
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_screen, 0, 0);
        // Locked closed, so a swipe cannot open the drawer; showDraw still opens it from code.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        drRv.setPadding(SysUtils.dp2px(this, 18), 0,
                SysUtils.dp2px(this, 12), 0);
        // Each grid row has three cells: positions 0, 3, 6… get no left gap and the others get
        // 8dp, inside the 18dp left and 12dp right padding.
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                if (position % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(EnterCourseActivity.this, 8);
                }
            }
        });
        drRvDate.setLayoutManager(new GridLayoutManager(this, 3));
        drRvDate.setPadding(SysUtils.dp2px(this, 18), 0,
                SysUtils.dp2px(this, 12), 0);
        // Same three-column spacing as the subject grid.
        drRvDate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                if (position % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(EnterCourseActivity.this, 8);
                }
            }
        });
        screenAdapter = new EnterScreenViewAdapter(this);
        screenDateAdapter = new EnterScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);
        drRvDate.setAdapter(screenDateAdapter);
        // Pages are built before the subject reply arrives, with no subject chosen.
        initFragment("");
        initDateAdapterDate();
    }

    /**
     * 获取年份
     */
    private void initDateAdapterDate() {
        // Four years counting up from two below the course year, each inserted at index 0, so the
        // list runs newest first. For course year Y the order is Y+1, Y, Y-1, Y-2; the "all years"
        // entry with empty id, marked selected, then goes in front.
        int minCourseYear = DateUtils.getCourseYear() - 2;
        for (int i = 0; i < 4; i++) {
            ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
            int month = minCourseYear + i;
            dataDTO.setName("" + month);
            dataDTO.setId("" + month);
            dataDTO.setSelected("0");
            screenDateData.add(0, dataDTO);
        }
        ScreenBean.DataDTO dataDTOAll = new ScreenBean.DataDTO();
        dataDTOAll.setName("全部年份");
        dataDTOAll.setId("");
        dataDTOAll.setSelected("1");
        screenDateData.add(0, dataDTOAll);
        screenDateAdapter.setNewInstance(screenDateData);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(String subjectId) {
        // The adapter reads this same list, so page positions follow the four adds below.
        fragments.clear();
        enterCourseFragment = EnterCourseFragment.newInstance(re_id);
        elDataFragment = ElDataFragment.newInstance(re_id);
        qaEnterCourseFragment = CourseQaEnterCourseFragment.newInstance(re_id, re_projectId,
                re_projectName);
        studyPlanFragment = StudyPlanFragment.newInstance(re_id, re_projectId, re_projectName);
        enterCourseFragment = shownPage(EnterCourseFragment.class, enterCourseFragment);

        fragments.add(enterCourseFragment);
        fragments.add(elDataFragment);
        fragments.add(qaEnterCourseFragment);
        fragments.add(studyPlanFragment);

        // The filter button shows only on page 0, since refreshData refreshes only that page.
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                ttRightTv.setVisibility(position > 0 ? View.GONE : View.VISIBLE);
            }
        });
        // createFragment hands back the instance held in fragments instead of a new one, so the
        // fields keep pointing at the pages on screen.
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Toggles the text style as tabs gain and lose selection; reselecting changes nothing.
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
        // attach links tabs to pages, labelling tab n with titles.get(n).
        new TabLayoutMediator(tabLayout, vp2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();
    }

    @Override
    protected void initListener() {
        // Taps only mark an entry and record its position; nothing is committed until the confirm
        // button.
        screenAdapter.setOnItemClickListener((adapter, view, position) -> {
            screenSelPos = position;
            refreshAdapter(position);
        });

        screenDateAdapter.setOnItemClickListener((adapter, view, position) -> {
            screenSelDatePos = position;
            refreshDateAdapter(position);
        });
    }

    /**
     * 刷新科目
     */
    private void refreshAdapter(int position) {
        for (int i = 0; i < screenData.size(); i++) {
            screenData.get(i).setSelected("0");
        }
        screenData.get(position).setSelected("1");
        screenAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新时间year
     */
    private void refreshDateAdapter(int position) {
        for (int i = 0; i < screenDateData.size(); i++) {
            screenDateData.get(i).setSelected("0");
        }
        screenDateData.get(position).setSelected("1");
        screenDateAdapter.notifyDataSetChanged();
    }

    /**
     * 展示加载
     */
    private void showAdapter() {
        // If the drawer opens before the subject reply, the grid shows just the "all" entry; a
        // later onResponse replaces screenData.
        if (screenData == null) {
            screenAdapter.setNewInstance(null);
            screenData = new ArrayList<>();
            ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
            dataDTO.setName("全部科目");
            dataDTO.setId("");
            dataDTO.setSelected("1");
            screenData.add(0, dataDTO);
            screenAdapter.setNewInstance(screenData);
        }
        // Re-marks each entry from the committed id. For example, with screenStr "" the "all"
        // entry at index 0 is marked and screenSelPos becomes 0, undoing any tap that was not
        // confirmed.
        for (int i = 0; i < screenData.size(); i++) {
            screenData.get(i).setSelected(screenData.get(i).getId().equals(screenStr) ? "1"
                    : "0");
            if (screenData.get(i).getId().equals(screenStr)) {
                screenSelPos = i;
            }
        }
        // Same for years, keyed on screenDateStr.
        for (int i = 0; i < screenDateData.size(); i++) {
            screenDateData.get(i).setSelected(screenDateData.get(i).getId().equals(screenDateStr)
                    ? "1" : "0");
            if (screenDateData.get(i).getId().equals(screenDateStr)) {
                screenSelDatePos = i;
            }
        }
        screenAdapter.notifyDataSetChanged();
        screenDateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == SCREEN_KEM_API) {
            ScreenBean bean = (ScreenBean) t[0];
            // On any code other than "200" an empty list is used, so the grid still offers the
            // "all" entry.
            if (bean.getCode().equals("200")) {
                screenData = bean.getData();
            } else {
                screenData = new ArrayList<>();
            }
            // Flags from the server are cleared so that only the inserted "all" entry starts
            // selected.
            for (int i = 0; i < screenData.size(); i++) {
                screenData.get(i).setSelected("0");
            }
            ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
            dataDTO.setName("全部科目");
            dataDTO.setId("");
            dataDTO.setSelected("1");
            screenData.add(0, dataDTO);
            screenAdapter.setNewInstance(screenData);
        }
    }

    private void dealNormalData() {
        String name = "";
        screenData.get(0).setSelected("1");
        for (int i = 0; i < screenData.size(); i++) {
            if ("1".equals(screenData.get(i).getSelected())) {
                if (i != 0) {
                    screenData.get(0).setSelected("0");
                }
                screenSelPos = i;
                screenStr = screenData.get(i).getId();
                name = screenData.get(i).getName();
            }
        }
        initFragment(screenStr);
        ttRightTv.setText(name);
        refreshData();
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // On a failed request the grid falls back to the "all" entry alone.
        if (whichApi == SCREEN_KEM_API) {
            screenData = new ArrayList<>();
            ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
            dataDTO.setName("全部科目");
            dataDTO.setId("");
            dataDTO.setSelected("1");
            screenData.add(0, dataDTO);
            screenAdapter.setNewInstance(screenData);
        }
    }

    /**
     * Committed filter ids, where "" means all. The Pre copies hold the pair last compared in
     * refreshData, so confirming an unchanged pair does nothing.
     */
    private String screenStr = "";
    private String screenStrPre = "";
    private String screenDateStr = "";
    private String screenDateStrPre = "";

    /**
     * Committed subject id for callers outside this class; "" until another subject is confirmed.
     */
    public String getScreenStr() {
        return screenStr;
    }

    private void refreshData() {
        // Size checks keep the stored index inside the list before it is read.
        if (screenData != null && screenData.size() > screenSelPos) {
            screenStr = screenData.get(screenSelPos).getId();
            ttRightTv.setText(screenData.get(screenSelPos).getName());
        }
        if (screenDateData != null && screenDateData.size() > screenSelDatePos) {
            screenDateStr = screenDateData.get(screenSelDatePos).getId();
        }
        // Runs only when either id differs from the last pair. For example, confirming the same
        // year twice refreshes the first page once, and only when that page is the current one.
        if (vp2 != null && (!(screenStrPre.equals(screenStr) && screenDateStrPre.equals(screenDateStr)))) {
            screenStrPre = screenStr;
            screenDateStrPre = screenDateStr;
            if (vp2.getCurrentItem() == 0 && enterCourseFragment != null) {
                enterCourseFragment.refresh(screenStr, screenDateStr);
            }
        }
    }

    /**
     * Committed year id; "" while "all years" is chosen.
     */
    public String getScreenDateStr() {
        return screenDateStr;
    }

    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeDraw();
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.dr_rv, R.id.dr_reset_bt,
            R.id.dr_sure_bt})
    public void onClick(View view) {
        // Reset closes the drawer without committing, so the next showAdapter restores the
        // committed marks; confirm closes it, then commits through refreshData.
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                showDraw();
                break;
            case R.id.dr_reset_bt:
                closeDraw();
                break;
            case R.id.dr_sure_bt:
                closeDraw();
                refreshData();
                break;
        }
    }

    /**
     * showAdapter runs before opening so the grids reflect the committed ids.
     */
    private void showDraw() {
        showAdapter();
        drawLayout.openDrawer(Gravity.END);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when no drawer is open.
        if (drawLayout != null && drawLayout.isDrawerOpen(Gravity.END)) {
            closeDraw();
        } else {
            super.onBackPressed();
        }
    }
}
