/*
 * Shows a three-tab pager of book lists, each page a HomeBookInnerFragment built with its own
 * string argument. initFragment runs once from initView. It fills the page list, installs the
 * pager adapter over that list, styles tabs as they are selected, links the tabs to the pages, and
 * then widens the spacing between tabs. The page list and the title list are both read by
 * position, so they must keep the same length and order.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.zk.wangxiao.home.model.HomeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeNewBookFragment extends BaseFragment<NetPresenter, HomeModel> {
    /**
     * Tab titles by position: titles.get(i) labels fragments.get(i).
     */
    List<String> titles = Arrays.asList("全部", "教材", "教辅");
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;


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
        initFragment();
    }

    private void initFragment() {

        // The list is cleared first so that a repeat call does not leave a second set of pages
        // behind the first.
        fragments.clear();
        fragments.add(HomeBookInnerFragment.newInstance("-1"));
        fragments.add(HomeBookInnerFragment.newInstance("0"));
        fragments.add(HomeBookInnerFragment.newInstance("1"));

        // The adapter hands back the prebuilt instances instead of building new ones, so page i is
        // fragments.get(i).
        vp2.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        //分类切换监听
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

        // The selection listener is added before attach. Attach fills the strip and selects the
        // current tab, and that first selection must also get the selected text style.
        new TabLayoutMediator(tabLayout, vp2, (tab, position) -> tab.setText(titles.get(position))).attach();

        //设置tab之间左右间距
        int count = tabLayout.getTabCount();
        // Tabs exist only after attach, so this loop must follow it. getChildAt(0) is the strip
        // that holds one view per tab. Each view gets 20 px margins on both sides, in raw pixels
        // rather than dp, and requestLayout applies the new params.
        for (int i = 0; i < count; i++) {
            View v = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            int marginLeft = 20;
            int marginRight = 20;
            params.leftMargin = marginLeft;
            params.rightMargin = marginRight;
            v.requestLayout();
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new_book;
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
}
