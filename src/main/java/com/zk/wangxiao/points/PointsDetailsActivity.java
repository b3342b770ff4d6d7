/*
 * Shows the user's remaining points above two tabs, each holding a PointsDetailsFragment, paged by
 * a ViewPager2 and labelled through a TabLayoutMediator. initData builds both fragments, wires the
 * adapter, tab styling and mediator, picks the starting page from the "type" extra, then sends
 * request 176. onResponse writes the remaining score from that reply into pointsTv, and the back
 * arrow finishes the activity.
 */
package com.zk.wangxiao.points;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.points.bean.PointsAllBean;
import com.zk.wangxiao.points.bean.PointsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PointsDetailsActivity extends BaseActivity<NetPresenter, PointsModel> {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.points_tv)
    TextView pointsTv;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;


    /**
     * Tab labels by position; the mediator reads them by index, so their order must match
     * fragments.
     */
    List<String> titles = Arrays.asList("积分明细", "兑换明细");
    /**
     * Position 0 holds the fragment created with type 1 and position 1 the one with type 0; it is
     * filled once in initData.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the "type" extra and used directly as the page index for setCurrentItem.
     */
    private int re_type;

    /**
     * The value is stored under the key "type", the same key initData reads.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, PointsDetailsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected PointsModel initModel() {
        return new PointsModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_detalis;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            //0积分明细  1兑换明细
            re_type = getIntent().getIntExtra("type", 0);
        }
        // Both fragments are created up front, and createFragment hands out these exact instances
        // instead of building new ones.
        fragments.add(PointsDetailsFragment.newInstance(1));
        fragments.add(PointsDetailsFragment.newInstance(0));
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), this.getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }

        });

        // Restyles tab text through CommonUtils: true for the tab being selected, false for the
        // tab being left.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // attach has to come after setAdapter, because the mediator builds one tab per adapter
        // item and titles each one from titles by position.
        new TabLayoutMediator(tabLayout, vp2, (tab, i) -> tab.setText(titles.get(i))).attach();
        if (getIntent() != null) {
            int programId = getIntent().getIntExtra("type", 0);
            if(programId == 2){
                vp2.setCurrentItem(1,false);
            }
        }
        // Jumps to the page given by re_type without animation; with no extra it stays on page 0.
        vp2.setCurrentItem(re_type,false);

        // The remaining score comes from this request and is applied in onResponse.
        mPresenter.getData(176);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 176) {
            PointsAllBean bean = ((PointsAllBean) t[0]);
            // Only a "200" code updates the view; other codes and onError leave pointsTv
            // unchanged.
            if("200".equals(bean.getCode())){
                dealView(bean.getData());
            }
        }
    }

    private void dealView(PointsAllBean.DataDTO data) {
        pointsTv.setText("" + data.getScoreResidue());
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }


    @OnClick({R.id.tt_back_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
        }
    }
}
