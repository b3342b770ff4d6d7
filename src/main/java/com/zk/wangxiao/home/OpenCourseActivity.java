/*
 * Shows a course list screen that hosts a SelectedCourseFragment and an end-side drawer for
 * picking a filter. actionStart passes a type and a teacher id as extras; initView reads them, and
 * for any type other than 1 turns the right title text into a filter button and requests filter
 * options (api 28) for a classify id read from MMKV storage. onResponse fills the drawer grid with
 * those options behind a leading entry whose id is empty. Tapping an option hands its id to the
 * fragment through updateScreen and closes the drawer. A response for api 46 instead builds one
 * tab and fragment per type in a ViewPager2.
 */
package com.zk.wangxiao.home;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.home.adapter.ScreenViewAdapter;
import com.zk.wangxiao.home.bean.OpenTypeBean;
import com.zk.wangxiao.home.model.HomeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenCourseActivity extends BaseActivity<NetPresenter, HomeModel> {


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
    @BindView(R.id.dr_top_tv)
    TextView drTopTv;
    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.dr_reset_bt)
    ButtonZj drResetBt;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;
    @BindView(R.id.dr_sure_bt)
    Button drSureBt;

    private ScreenViewAdapter screenAdapter;
    /**
     * Null until api 28 succeeds; afterwards index 0 is the added entry with an empty id and the
     * server's options follow it.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    /**
     * Id of the chosen option; the leading entry's id is the empty string.
     */
    private String screenStr = "";
    /**
     * Position of the last tapped option, -1 before any tap. setSelect(0) in onResponse does not
     * change it, so a first tap on position 0 still passes the same-position check and is applied.
     */
    private int screenSelPos = -1;
    /**
     * Replaced in initView by getStringExtra, which gives null when the extra is absent, so this
     * can end up null rather than empty.
     */
    private String re_teacherId = "";
    /**
     * 0 when the extra is missing; 1 hides the filter button and skips the filter request.
     */
    private int re_type;
    private String classifyId;
    /**
     * fragments and screenMap are filled only by initTab, one entry per tab in order; each
     * screenMap value is set to 0.
     */
    private List<SelectedCourseFragment> fragments = new ArrayList<>();
    private SelectedCourseFragment selectedCourseFragment;
    Map<Integer, Integer> screenMap = new HashMap<>();

    /**
     * Starts this screen with the values initView reads back under the keys "type" and
     * "teacherId".
     */
    public static void actionStart(Context context, int type, String teacherId) {
        Intent intent = new Intent(context, OpenCourseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("teacherId", teacherId);
        context.startActivity(intent);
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
    protected int getLayoutId() {
        return R.layout.activity_open_class;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("试听课");
        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 0);
            re_teacherId = getIntent().getStringExtra("teacherId");
        }
        // For type 1 the button is INVISIBLE, keeping its space in the layout, and no filter
        // request is made, so screenData stays null and the drawer grid stays empty.
        if (re_type == 1) {
            ttRightTv.setVisibility(View.INVISIBLE);
        } else {
            ttRightTv.setText("筛选");
            // setTextSize(float) uses sp, so the label is 8sp under its top drawable.
            ttRightTv.setTextSize(8);
            ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_screen, 0, 0);
            classifyId = MMKVUtils.getInstance().getString("classify_id");
            mPresenter.getData(28, classifyId);
        }

        // Locked closed blocks swipe gestures, but openDrawer called from onClick still opens it.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(OpenCourseActivity.this, 3);
        drRv.setLayoutManager(gridLayoutManager);
        drRv.setPadding(SysUtils.dp2px(OpenCourseActivity.this, 18), 0, SysUtils.dp2px(OpenCourseActivity.this, 12), 0);
        // Item i sits in column i % 3; the first column gets no left offset and the others 8dp,
        // e.g. positions 0, 3 and 6 get 0 while 1, 2 and 4 get 8dp, giving gaps only between
        // columns.
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                if (position % 3 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(OpenCourseActivity.this, 8);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(OpenCourseActivity.this);
        drRv.setAdapter(screenAdapter);
        // Empty first argument, unlike the per-tab fragments in initTab which get a type id; this
        // instance is the one updateScreen is called on.
        selectedCourseFragment = SelectedCourseFragment.newInstance("", re_teacherId, re_type);
        AppUtils.addFragmentToActivity(getSupportFragmentManager(), selectedCourseFragment, R.id.fl_layout);
    }

    @Override
    protected void initListener() {

        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Re-tapping the current option returns before closeDraw, so the drawer stays
                // open.
                if (screenSelPos == position) {
                    return;
                }
                screenSelPos = position;
                screenAdapter.setSelect(screenSelPos);
                // Guards taps made before api 28 has filled screenData; the drawer still closes.
                if (screenData != null && screenData.size() > screenSelPos) {
                    screenStr = screenData.get(position).getId();
                    if (selectedCourseFragment != null) {
                        selectedCourseFragment.updateScreen(screenStr);
                    }
                }
                closeDraw();
            }
        });

    }


    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 28:
                ScreenBean screenBean = (ScreenBean) t[0];
                if (screenBean.getCode().equals("200")) {
                    screenData = screenBean.getData();
                    // Inserted at index 0 of the list taken from the response, shifting the server
                    // options up by one; its empty id means choosing it sends an empty string to
                    // updateScreen.
                    ScreenBean.DataDTO data = new ScreenBean.DataDTO();
                    data.setName("全部");
                    data.setId("");
                    screenData.add(0, data);
                    screenAdapter.setNewInstance(screenData);
                    // Highlights the leading entry without changing screenSelPos.
                    screenAdapter.setSelect(0);
                } else {
                    // A code other than "200" shows the server message and leaves screenData as it
                    // was.
                    showLongToast(screenBean.getMsg());
                }

                break;
            case 46:
                OpenTypeBean openTypeBean = (OpenTypeBean) t[0];
                if (openTypeBean.getCode().equals("200")) {
                    // A null or empty list leaves the pager without tabs, and a non-200 code is
                    // dropped without any message.
                    if (openTypeBean.getData() != null && openTypeBean.getData().size() > 0) {
                        initTab(openTypeBean.getData());
                    }
                }

                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * dr_rv gets a listener but has no case below, so clicks on the grid view itself do nothing
     * here; reset and confirm both only close the drawer.
     */
    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.dr_rv, R.id.dr_reset_bt, R.id.dr_sure_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                // Opens the drawer on the end edge, the side closeDraw and onBackPressed check.
                drawLayout.openDrawer(Gravity.END);
                break;
            case R.id.dr_reset_bt:
                closeDraw();
                break;
            case R.id.dr_sure_bt:
                closeDraw();
                break;

        }
    }

    /**
     * Each call appends to fragments, so a second call would add a second set of pages, while
     * screenMap keys restart at 0 and are overwritten.
     */
    private void initTab(List<OpenTypeBean.DataDTO> data) {

        int index = 0;
        for (OpenTypeBean.DataDTO datum : data) {
            fragments.add(SelectedCourseFragment.newInstance(datum.getId(), re_teacherId, re_type));
            screenMap.put(index, 0);
            index++;
        }

        // Returns the prebuilt instance at each position rather than creating a new one; the page
        // count follows fragments.size().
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
        // Attached only after setAdapter, because TabLayoutMediator.attach needs the ViewPager2 to
        // have an adapter; titles come from data at the same index as the fragment, keeping labels
        // and pages aligned.
        new TabLayoutMediator(tabLayout, vp2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(data.get(position).getName());

            }
        }).attach();
    }

    /**
     * Checks first, so it does nothing when the drawer is already closed.
     */
    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    protected void onPause() {
        // Closing on pause means the screen returns with the drawer shut.
        super.onPause();
        closeDraw();
    }

    @Override
    public void onBackPressed() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

}
