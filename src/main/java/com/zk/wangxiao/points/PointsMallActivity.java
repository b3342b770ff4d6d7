/*
 * Points mall screen: it shows the user's avatar, nickname and remaining points above category
 * tabs that each host a PointsMallFragment. initData shows the locally stored avatar and requests
 * the category list (182). That response is converted into TypeDTO items and builds an "all" tab
 * plus one tab per category. Every onResume requests the user's points summary (176), which
 * overwrites the avatar and fills the name and total. Header taps open the rules, points details,
 * task center and exchange records screens.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.points.bean.PointsAllBean;
import com.zk.wangxiao.points.bean.PointsModel;
import com.zk.wangxiao.questionbank.bean.TypeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */
public class PointsMallActivity extends BaseActivity<NetPresenter, PointsModel> {


    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.points_rule_tv)
    TextView pointsRuleTv;
    @BindView(R.id.head_iv)
    ShapeableImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.info_rl)
    RelativeLayout infoRl;
    @BindView(R.id.all_points_tv)
    TextView allPointsTv;
    @BindView(R.id.get_points_tv)
    TextView getPointsTv;
    @BindView(R.id.has_exchange_tv)
    TextView hasExchangeTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected PointsModel initModel() {
        return new PointsModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this,titleRl);
    }

    @Override
    protected void initData() {
        // Shows the avatar cached in the local database right away; the headUrl from the 176
        // response replaces it later.
        GlideEngine.getInstance().loadImage(this, DBManager.getIcon(this),R.drawable.bg_zw_people, headIv);
        // Asks for the dictionary entries under "product_classification"; onResponse turns them
        // into tabs.
        mPresenter.getData(182, "product_classification");
    }

    /**
     * titles and fragmentList stay index-aligned. Position 0 is "全部", backed by the category value
     * "-1", and each TypeDTO adds its label and value at the next index.
     */
    private void initFragment(List<TypeDTO> dtoList) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titles.add("全部");
        fragmentList.add(PointsMallFragment.newInstance("-1"));
        for (TypeDTO bean : dtoList) {
            titles.add(bean.getLabel());
            fragmentList.add(PointsMallFragment.newInstance(bean.getValue()));
        }
        // The adapter hands back prebuilt fragments by position, so the page count equals the
        // category count plus one.
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        // Toggles the tab text style as tabs gain or lose selection; reselecting a tab does
        // nothing.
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
        // TabLayoutMediator.attach requires ViewPager2 to already have an adapter, so this must
        // come after setAdapter. Tab labels are taken from titles by the same index.
        new TabLayoutMediator(tabLayout, vp2, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so points changed on the screens opened from here
        // show up when the user comes back.
        mPresenter.getData(176);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 176) {
            PointsAllBean bean = (PointsAllBean) t[0];
            // Comparing from the literal keeps a null code from throwing; non-200 responses leave
            // the header unchanged.
            if ("200".equals(bean.getCode())) {
                dealView(bean.getData());
            }
        } else if (whichApi == 182) {
            MainBean dataBean = (MainBean) t[0];
            Gson gson = new Gson();
            // getData() is serialized back to JSON and parsed as List<TypeDTO>, which turns the
            // loosely typed payload into typed category items.
            List<TypeDTO> filterSelectBeans = gson.fromJson(gson.toJson(dataBean.getData()), new TypeToken<List<TypeDTO>>() {
            }.getType());
            //初始化fragment
            initFragment(filterSelectBeans);
        }
    }

    private void dealView(PointsAllBean.DataDTO data) {
        // Turns the numeric balance into text by string concatenation; for example, 120 becomes
        // "120". The same string is kept for getTotalPoints.
        totalPoints = data.getScoreResidue() + "";
        GlideEngine.getInstance().loadImage(this, data.getHeadUrl(),R.drawable.bg_zw_people, headIv);
        nameTv.setText(data.getNick());
        allPointsTv.setText(totalPoints);
    }


    @OnClick({R.id.tt_back_iv, R.id.points_rule_tv,R.id.all_points_tv, R.id.get_points_tv, R.id.has_exchange_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.points_rule_tv:
                ActivityUtils.jumpToActivity(this,PointsRuleActivity.class,null);
                break;
            case R.id.all_points_tv:
                // Opens the points detail screen with argument 0.
                PointsDetailsActivity.actionStart(this,0);
                break;
            case R.id.get_points_tv:
                ActivityUtils.jumpToActivity(this,TaskCenterActivity.class,null);
                break;
            case R.id.has_exchange_tv:
                ActivityUtils.jumpToActivity(this,ExchangeRecordActivity.class,null);
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_mall;
    }


    /**
     * null until the first successful 176 response reaches dealView.
     */
    private String totalPoints;

    public String getTotalPoints() {
        return totalPoints;
    }

}
