/*
 * Shows two course lists for one id in a ViewPager2 with linked tabs: a RecordCourseFragment of
 * type 1 and a LiveCourseFragment, both built from the id given to newInstance. initView reads
 * that id, asks the presenter for request 103 and builds the pages, while the response and error
 * callbacks do nothing with the result. An owner calls refresh with filter strings, and only the
 * page on screen receives them.
 */
package com.zk.wangxiao.study;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.study.model.StudyModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnterCourseFragment extends BaseFragment<NetPresenter, StudyModel> {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;

    /**
     * Set in initView from the "id" argument written by newInstance, before any page is built from
     * it.
     */
    private String re_id = "";

    List<String> titles = Arrays.asList("网络课", "直播课");
    /**
     * Backs the pager adapter by position: index 0 is the record page and index 1 the live page,
     * matching the order of titles.
     */
    List<Fragment> fragments = new ArrayList<>();

    private RecordCourseFragment recordCourseFragment;
    private LiveCourseFragment liveCourseFragment;

    public static EnterCourseFragment newInstance(String id) {
        EnterCourseFragment fragment = new EnterCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_course;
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
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
        }
        // The result of this request comes back through onResponse or onError, which both ignore
        // it here.
        mPresenter.getData(103, re_id);
        initFragment("");
    }

    /**
     * screenId becomes the first filter of both pages, and initView passes an empty string.
     * Clearing the list first keeps it at two entries if this runs again.
     */
    private void initFragment(String screenId) {
        fragments.clear();
        recordCourseFragment = RecordCourseFragment.newInstance(re_id, 1, screenId, "");
        liveCourseFragment = LiveCourseFragment.newInstance(re_id, screenId, "");
        fragments.add(recordCourseFragment);
        fragments.add(liveCourseFragment);

        // createFragment hands out the stored instances by position, so the two fields refer to
        // the pages the pager first shows.
        vp2.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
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

        // Attaching after setAdapter creates one tab per page, each labelled from titles by the
        // same index.
        new TabLayoutMediator(tabLayout, vp2, (tab, position) -> {
            tab.setText(titles.get(position));
        }).attach();

        // add horizontal spacing between the tab views
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            // The TabLayout's first child is the strip that holds one view per tab, so child i is
            // tab i. Each tab gets 20 px on both sides, which leaves 40 px between neighbouring
            // tabs.
            ViewGroup tab = (ViewGroup) tabLayout.getChildAt(0);
            View childAt = tab.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
            params.leftMargin = 20;
            params.rightMargin = 20;
            childAt.requestLayout();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Picks the target by the pager's current position. At position 1 the tag is "f1", which
     * FragmentStateAdapter gives the page with item id 1, so the live page found there gets both
     * filter strings. Nothing happens while vp2 is null.
     */
    public void refresh(String screenStr, String screenDateStr) {
        if (vp2 != null) {
            // The pager may have restored its own page instances, so take the one it shows.
            Fragment current = getChildFragmentManager().findFragmentByTag("f" + vp2.getCurrentItem());
            if (current instanceof RecordCourseFragment) {
                recordCourseFragment = (RecordCourseFragment) current;
            } else if (current instanceof LiveCourseFragment) {
                liveCourseFragment = (LiveCourseFragment) current;
            }
            if (vp2.getCurrentItem() == 0 && recordCourseFragment != null) {
                recordCourseFragment.refresh(screenStr, screenDateStr);
            }
            if (vp2.getCurrentItem() == 1 && liveCourseFragment != null) {
                liveCourseFragment.refresh(screenStr, screenDateStr);
            }
        }
    }
}
