/*
 * Hosts two tabs in a ViewPager2, each one a CourseQaCourseFragment for the same student id and
 * project, created with mode 3 for the first tab and 4 for the second. initData reads the
 * arguments, builds both child fragments, installs the pager adapter and hooks tab text styling.
 * It then attaches a TabLayoutMediator that names the tabs from titles. Tab margins are adjusted
 * last, because the tab views exist only after the mediator has attached.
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
import com.zk.wangxiao.course.model.CourseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseQaEnterCourseFragment extends BaseFragment<NetPresenter, CourseModel> {
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private String re_studentId;
    private String re_projectId = "";
    private String re_projectName = "";

    /**
     * Tab titles by position. The order must match the fragments list, since the mediator labels
     * tab i with titles.get(i).
     */
    private final List<String> titles = Arrays.asList("本课提问", "我的提问");

    private final List<Fragment> fragments = new ArrayList<>();

    public CourseQaEnterCourseFragment() {

    }

    public static CourseQaEnterCourseFragment newInstance(String studentId, String projectId, String projectName) {
        CourseQaEnterCourseFragment fragment = new CourseQaEnterCourseFragment();
        Bundle args = new Bundle();
        // The student id is stored under the key "id", which is the key initData reads back.
        args.putString("id", studentId);
        args.putString("projectId", projectId);
        args.putString("projectName", projectName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_qa_enter_couser;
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
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            re_studentId = getArguments().getString("id");
            re_projectId = getArguments().getString("projectId");
            re_projectName = getArguments().getString("projectName");
        }

        // Both tabs get the same arguments and differ only in the mode value. The child sends that
        // value with its requests and shows its search bar only when the mode is 3 or more.
        fragments.add(CourseQaCourseFragment.newInstance(3, re_studentId, re_projectId, re_projectName));
        fragments.add(CourseQaCourseFragment.newInstance(4, re_studentId, re_projectId, re_projectName));

        // The adapter hands out the pre-built fragments instead of creating new ones, and its item
        // count follows the list, so there are two pages.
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
        // Selected and unselected tabs get different text styling through CommonUtils, and
        // reselecting a tab changes nothing.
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
        new TabLayoutMediator(tabLayout, vp2, (tab, position) -> tab.setText(titles.get(position))).attach();

        // This runs after attach, so getTabCount returns the two tabs the mediator created; before
        // attach the loop would find none.
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            // The TabLayout's first child is the strip that holds one view per tab, so child i of
            // that strip is tab i.
            View tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            // The margins are raw pixels, 20 on each side, and requestLayout makes them take
            // effect.
            layoutParams.leftMargin = 20;
            layoutParams.rightMargin = 20;
            tabView.requestLayout();
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] result) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
