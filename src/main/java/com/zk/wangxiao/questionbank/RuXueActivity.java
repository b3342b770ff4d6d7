/*
 * Hosts the entrance-test screen: it asks the server (request 103) for a student's filter
 * categories, puts an extra 全部 entry with an empty id in front, and builds one RuXueFragment page
 * and one tab per category. The lists screenData, fragments and titles are filled in the same
 * order, so a tab's position indexes all three. Selecting a tab passes that category's id to the
 * matching page's refreshType, which reloads its list. Swiping is turned off, so tabs are the only
 * way to change page.
 */
package com.zk.wangxiao.questionbank;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.questionbank.model.QBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 入学测试
 */

public class RuXueActivity extends BaseActivity<NetPresenter, QBModel> {


    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    /**
     * Null until request 103 succeeds; afterwards index 0 is the added 全部 entry and index i
     * belongs to tab i and fragments[i].
     */
    private List<ScreenBean.DataDTO> screenData = null;//筛选类型
    /**
     * One page per screenData entry, built in addFragmentByType and handed out by position through
     * the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Student id from the launch intent, passed to request 103 and to every page; it becomes null
     * if the intent lacks the "studentId" extra.
     */
    private String re_studentId ="";
    private String classifyId;
    private RuXueFragment ruXueFragment;


    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }


    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ru_xue_test;
    }

    /**
     * Starts the screen for one student; the id travels as the "studentId" extra that initData
     * reads.
     */
    public static void actionStart(Context context, String student_id){
        Intent intent = new Intent(context, RuXueActivity.class);
        intent.putExtra("studentId",student_id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        if (getIntent() != null){
            re_studentId = getIntent().getStringExtra("studentId");
        }
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        // Request 103 loads the categories; the answer arrives in onResponse, which builds the
        // pages and tabs.
        mPresenter.getData(103,re_studentId);
        // With swiping off, pages change only through tab selection, and tab selection is what
        // triggers refreshType.
        vp2.setUserInputEnabled(false);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only request 103 is handled here; the first element of t is cast to ScreenBean.
        if (whichApi == 103){
            ScreenBean screenBean = (ScreenBean) t[0];
            if (screenBean.getCode().equals("200")){
                screenData = screenBean.getData();
                // Prepends a 全部 entry with id "" so the first tab sends an empty filter. The
                // server's list must be mutable for add(0, ...). For example, categories [A, B]
                // become tabs [全部, A, B].
                ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
                dataDTO.setName("全部");
                dataDTO.setId("");
                screenData.add(0,dataDTO);
                addFragmentByType();
            }else {
                // On a non-200 code only the message is shown and no pages are built.
                showLongToast(screenBean.getMsg());
            }

        }
    }
    /**
     * A failed request 103 leaves the pager without an adapter or tabs.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    private Fragment getFragmentByPos(int pos) {
        // After a restore the pager shows its restored fragments, tagged "f" + position, not the
        // ones in the list. Returns null instead of throwing when pos is past the end of the list.
        return restoredPage(pos, fragments.size() > pos ? fragments.get(pos) : null);
    }

    //刷新对应位置的Fragment
    private void refreshFragment(String extra,int currentSelPos) {
        // A null result means no page at that position, and the refresh is skipped. Example:
        // selecting tab 2 whose id is "x" calls refreshType("x") on page 2, which restarts that
        // page at page 1 of category "x".
        ruXueFragment =(RuXueFragment) getFragmentByPos(currentSelPos);
        if (ruXueFragment != null)
            ruXueFragment.refreshType(extra);
    }

    private void addFragmentToTab() {
        // The adapter hands out the prebuilt fragments by position, so its count matches titles
        // and screenData only while all three are filled together.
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
        // A selected tab is styled on and an unselected one off. The selected position's category
        // id is sent to the page at that same position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, true);
                String id = screenData.get(tab.getPosition()).getId();
                refreshFragment(id,tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The mediator creates one tab per pager page and labels it from titles, so titles must be
        // filled before attach.
        new TabLayoutMediator(tabLayout, vp2, (tab, i) -> tab.setText(titles.get(i))

        ).attach();
    }

    //动态创建Fragment
    private void addFragmentByType() {
        ttTitleTv.setText("入学测试");
        // Both lists are cleared first, so a repeated response rebuilds the pages instead of
        // appending to them.
        fragments.clear();
        titles.clear();
        for (ScreenBean.DataDTO screenDatum : screenData) {
            // Every page gets the same student id; its category arrives later through refreshType,
            // not at creation.
            fragments.add(RuXueFragment.newInstance(re_studentId));
            titles.add(screenDatum.getName());
        }
        addFragmentToTab();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Both the back icon and the right icon are routed here, but only the back icon does anything:
     * it closes the screen.
     */
    @OnClick({R.id.tt_back_iv, R.id.tt_right_iv})
    public void onBindClick(View view) {
        if (view.getId() == R.id.tt_back_iv) {
            finish();
        }
    }
}
