/*
 * Shows three course pages for one id in a ViewPager2 with tabs: a type 1 record page, a live page
 * and a type 2 record page. A drawer on the end side holds two three-column grids of filters, with
 * subjects loaded by request 103 and years built locally, and each item is marked by a "1" or "0"
 * selected string. Taps in the grids only move those marks. showDraw rebuilds the marks from the
 * committed screenStr and screenDateStr, and the confirm button commits the picked ids through
 * refreshData. That method sends them to the page on screen when they differ from the last values
 * sent.
 */
package com.zk.wangxiao.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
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

@Deprecated
public class EnterCourseOldActivity extends BaseActivity<NetPresenter, StudyModel> {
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
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;
    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.dr_reset_bt)
    ButtonZj drResetBt;
    @BindView(R.id.dr_sure_bt)
    Button drSureBt;
    @BindView(R.id.dr_rv_date)
    RecyclerView drRvDate;

    private String re_name = "";
    private String re_id = "";

    /**
     * Three titles for the three pages built in initFragment, matched by index.
     */
    List<String> titles = Arrays.asList("网络课", "直播课","面授课");
    List<Fragment> fragments = new ArrayList<>();

    private RecordCourseFragment recordCourseFragment;
    private LiveCourseFragment liveCourseFragment;
    /**
     * Third page, built with type 2.
     */
    private RecordCourseFragment recordCourseFragment2;

    private EnterScreenViewAdapter screenAdapter;
    private int screenSelPos = 0;
    private int screenSelDatePos = 0;
    /**
     * Subject choices. Stays null until request 103 answers or fails, or until showAdapter builds
     * a one-entry list.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    private List<ScreenBean.DataDTO> screenDateData = new ArrayList<>();
    private EnterScreenViewAdapter screenDateAdapter;

    /**
     * These hold the committed subject and year filters, and the Pre copies hold the values last
     * sent to a page, so refreshData can skip unchanged filters. All of them start empty, which
     * equals the id of each all-entries item.
     */
    private String screenStr = "";
    private String screenStrPre = "";

    private String screenDateStr = "";
    private String screenDateStrPre = "";

    public static void actionStart(Context context, String re_name, String re_id) {
        Intent intent = new Intent(context, EnterCourseOldActivity.class);
        intent.putExtra("name", re_name);
        intent.putExtra("id", re_id);
        context.startActivity(intent);
    }

    /**
     * Returns the committed subject id, which changes only in refreshData.
     */
    public String getScreenStr() {
        return screenStr;
    }

    public String getScreenDateStr() {
        return screenDateStr;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_course;
    }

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
        }

        // Subject choices arrive later in onResponse or onError under the same request id.
        mPresenter.getData(103, re_id);

        ttRightTv.setText("筛选");
        ttTitleTv.setText(re_name);
        // The small text size lets the label fit under the top icon set on the next line.
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_screen, 0, 0);
        // Locked closed, the drawer can't be swiped open and opens only through showDraw.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        drRv.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                // Items in the first column (positions 0, 3, 6 and so on) sit flush, and the
                // others get an 8 dp left gap, so a row reads item, gap, item, gap, item.
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(EnterCourseOldActivity.this, 8);
                }
            }
        });
        drRvDate.setLayoutManager(new GridLayoutManager(this, 3));
        drRvDate.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        drRvDate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(EnterCourseOldActivity.this, 8);
                }
            }
        });
        // Both grids use the same adapter class. Each list passed in later carries its own
        // selected flags.
        screenAdapter = new EnterScreenViewAdapter(this);
        screenDateAdapter = new EnterScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);
        drRvDate.setAdapter(screenDateAdapter);

        // Pages start with no subject filter. The year grid is filled only after screenDateAdapter
        // exists.
        initFragment("");
        initDateAdapterDate();
    }

    private void initDateAdapterDate() {
        // Each year is inserted at index 0, so the order ends up reversed. If getCourseYear
        // returns Y, the loop adds Y-2 to Y+1 and the list reads Y+1, Y, Y-1, Y-2. The all-years
        // entry with an empty id then goes in front, selected.
        int year = DateUtils.getCourseYear() - 2;
        for (int i = 0; i < 4; i++) {
            ScreenBean.DataDTO data = new ScreenBean.DataDTO();
            int index = year + i;
            data.setName("" + index);
            data.setId("" + index);
            data.setSelected("0");
            screenDateData.add(0, data);
        }
        ScreenBean.DataDTO data = new ScreenBean.DataDTO();
        data.setName("全部年份");
        data.setId("");
        data.setSelected("1");
        screenDateData.add(0, data);
        screenDateAdapter.setNewInstance(screenDateData);
    }

    private void initFragment(String screenId) {
        fragments.clear();
        // Every page gets re_id and the given subject filter, and the date filter starts empty.
        recordCourseFragment = RecordCourseFragment.newInstance(re_id, 1, screenId, "");
        liveCourseFragment = LiveCourseFragment.newInstance(re_id, screenId, "");
        recordCourseFragment2 = RecordCourseFragment.newInstance(re_id, 2, screenId, "");
        fragments.add(recordCourseFragment);
        fragments.add(liveCourseFragment);
        fragments.add(recordCourseFragment2);

        // Built on the activity's fragment manager, so there the pages are tagged "f0" to "f2",
        // which refreshData looks up.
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

        new TabLayoutMediator(tabLayout, vp2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        // Taps only move the selected flag. Nothing is committed until the confirm button calls
        // refreshData.
        screenAdapter.setOnItemClickListener((adapter, view, position) -> {
            screenSelPos = position;
            refreshAdapter(screenSelPos);
        });

        screenDateAdapter.setOnItemClickListener((adapter, view, position) -> {
            screenSelDatePos = position;
            refreshDateAdapter(screenSelDatePos);
        });


    }

    private void refreshAdapter(int screenSelPos) {
        // Clears every flag and then sets the tapped one, so one subject is marked. showDraw makes
        // sure screenData exists before the drawer can be opened.
        for (int i = 0; i < screenData.size(); i++) {
            screenData.get(i).setSelected("0");
        }
        screenData.get(screenSelPos).setSelected("1");
        screenAdapter.notifyDataSetChanged();
    }

    private void refreshDateAdapter(int screenSelPos) {
        for (int i = 0; i < screenDateData.size(); i++) {
            screenDateData.get(i).setSelected("0");
        }
        screenDateData.get(screenSelPos).setSelected("1");
        screenDateAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the marks from the committed strings each time the drawer opens, so taps that were
     * not confirmed are dropped. If request 103 has not answered yet, a list holding only the
     * all-subjects entry is used. For example, with screenStr empty only index 0 matches, so
     * screenSelPos becomes 0.
     */
    private void showAdapter() {
        if (screenData == null) {
            screenAdapter.setNewInstance(null);
            screenData = new ArrayList<>();
            ScreenBean.DataDTO data = new ScreenBean.DataDTO();
            data.setName("全部科目");
            data.setId("");
            data.setSelected("1");
            screenData.add(0, data);
            screenAdapter.setNewInstance(screenData);
        }

        for (int i = 0; i < screenData.size(); i++) {
            screenData.get(i).setSelected(screenData.get(i).getId().equals(screenStr) ? "1" : "0");
            if (screenData.get(i).getId().equals(screenStr)) {
                screenSelPos = i;
            }
        }
        for (int i = 0; i < screenDateData.size(); i++) {
            screenDateData.get(i).setSelected(screenDateData.get(i).getId().equals(screenDateStr) ? "1" : "0");
            if (screenDateData.get(i).getId().equals(screenDateStr)) {
                screenSelDatePos = i;
            }
        }
        screenAdapter.notifyDataSetChanged();
        screenDateAdapter.notifyDataSetChanged();
    }

    /**
     * For request 103, a response code of "200" supplies the subject list and any other code an
     * empty one. In both cases every entry is cleared and an all-subjects entry with an empty id
     * goes first, selected, so the list is never empty. Other request ids are ignored.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 103:
                ScreenBean bean = (ScreenBean) t[0];
                if (bean.getCode().equals("200")) {
                    screenData = bean.getData();
                } else {
                    screenData = new ArrayList<>();
                }
                for (int i = 0; i < screenData.size(); i++) {
                    screenData.get(i).setSelected("0");
                }
                ScreenBean.DataDTO data = new ScreenBean.DataDTO();
                data.setName("全部科目");
                data.setId("");
                data.setSelected("1");
                screenData.add(0, data);
                screenAdapter.setNewInstance(screenData);
                break;
        }
    }

    private void dealNormalData() {
        screenData.get(0).setSelected("1");
        String right_title = "";
        for (int i = 0; i < screenData.size(); i++) {
            if ("1".equals(screenData.get(i).getSelected())) {
                if (i != 0) {
                    screenData.get(0).setSelected("0");
                }
                screenSelPos = i;
                screenStr = screenData.get(i).getId();
                right_title = screenData.get(i).getName();
            }
        }

        initFragment(screenStr);
        ttRightTv.setText(right_title);
        refreshData();
    }

    /**
     * A failed request 103 still gives the grid the single all-subjects entry, the same as the
     * non-200 case in onResponse.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            case 103:
                screenData = new ArrayList<>();
                ScreenBean.DataDTO data = new ScreenBean.DataDTO();
                data.setName("全部科目");
                data.setId("");
                data.setSelected("1");
                screenData.add(0, data);
                screenAdapter.setNewInstance(screenData);
                break;
        }
    }

    /**
     * Commits the positions picked in the drawer. The size checks keep an old position from
     * indexing past a shorter list that replaced screenData. For example, confirming year position
     * 2 while the subject stays at 0 gives screenDateStr the id at 2. That id differs from
     * screenDateStrPre, so both Pre values are updated and the page on screen is refreshed.
     */
    private void refreshData() {
        if (screenData != null && screenData.size() > screenSelPos) {
            screenStr = screenData.get(screenSelPos).getId();
            ttRightTv.setText(screenData.get(screenSelPos).getName());
        }
        if (screenDateData != null && screenDateData.size() > screenSelDatePos) {
            screenDateStr = screenDateData.get(screenSelDatePos).getId();
        }
        if (vp2 != null && (!screenStrPre.equals(screenStr) || !screenDateStrPre.equals(screenDateStr))) {
            screenStrPre = screenStr;
            screenDateStrPre = screenDateStr;
            // The pager may have restored its own page instances, so take the one it shows.
            Fragment current = getSupportFragmentManager().findFragmentByTag("f" + vp2.getCurrentItem());
            // Both the position and the class are checked before a stored field is replaced,
            // because positions 0 and 2 hold the same class.
            if (vp2.getCurrentItem() == 0 && current instanceof RecordCourseFragment) {
                recordCourseFragment = (RecordCourseFragment) current;
            } else if (vp2.getCurrentItem() == 1 && current instanceof LiveCourseFragment) {
                liveCourseFragment = (LiveCourseFragment) current;
            } else if (vp2.getCurrentItem() == 2 && current instanceof RecordCourseFragment) {
                recordCourseFragment2 = (RecordCourseFragment) current;
            }
            // Each branch returns, so at most the one page on screen gets the new filters.
            if (vp2.getCurrentItem() == 0 && recordCourseFragment != null) {
                recordCourseFragment.refresh(screenStr, screenDateStr);
                return;
            }
            if (vp2.getCurrentItem() == 1 && liveCourseFragment != null) {
                liveCourseFragment.refresh(screenStr, screenDateStr);
                return;
            }
            if (vp2.getCurrentItem() == 2 && recordCourseFragment2 != null) {
                recordCourseFragment2.refresh(screenStr, screenDateStr);
                return;
            }

        }
    }

    private void closeDraw() {
        if (drawLayout.isDrawerOpen(GravityCompat.END)) {
            drawLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Closing on pause means the drawer is shut when the user comes back. Reopening it rebuilds
     * the marks through showDraw.
     */
    @Override
    protected void onPause() {
        super.onPause();
        closeDraw();
    }

    /**
     * Reset only closes the drawer without committing, so the next showDraw brings back the
     * committed marks. Confirm closes the drawer and commits.
     */
    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.dr_rv, R.id.dr_reset_bt, R.id.dr_sure_bt})
    public void onClick(View view) {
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
     * The marks are rebuilt before opening, so the grids show the committed filters.
     */
    private void showDraw() {
        showAdapter();
        drawLayout.openDrawer(GravityCompat.END);
    }

    /**
     * Back first closes an open drawer, and only a later press leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (drawLayout != null && drawLayout.isDrawerOpen(GravityCompat.END)) {
            closeDraw();
        } else {
            super.onBackPressed();
        }
    }
}
