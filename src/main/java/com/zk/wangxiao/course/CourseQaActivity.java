/*
 * Shows a two-page question screen for one course. The launching intent carries a student id,
 * project id and project name, which initData reads back and passes into two CourseQaFragment
 * pages, built with from values 4 and 3. A ViewPager2 hosts the pages, and TabLayoutMediator
 * labels each tab from titles by the same position. A tab's text style switches through
 * CommonUtils when it is selected or unselected. The network callbacks do nothing here, since each
 * fragment runs its own requests.
 */
package com.zk.wangxiao.course;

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
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.model.CourseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseQaActivity extends BaseActivity<NetPresenter, CourseModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;

    private String re_studentId;
    private String re_projectId = "";
    private String re_projectName = "";
    /**
     * Index order must match the fragments list: index 0 labels the from-4 page and index 1 the
     * from-3 page, and both lists need the same length.
     */
    private final List<String> titles = Arrays.asList("我的提问", "本课提问");
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_qa;
    }

    /**
     * Writes the extras under "id", "projectId" and "projectName", the exact keys initData reads,
     * so renaming one side alone breaks the hand-off.
     */
    public static void actionStart(Context context, String re_studentId,String re_projectId,String re_projectName) {
        Intent intent = new Intent(context, CourseQaActivity.class);
        intent.putExtra("id", re_studentId);
        intent.putExtra("projectId", re_projectId);
        intent.putExtra("projectName", re_projectName);
        context.startActivity(intent);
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
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("课程答疑");
    }

    @Override
    protected void initData() {
        // A missing extra makes getStringExtra return null, which replaces the "" defaults and is
        // passed on as null to both fragments.
        if (getIntent() != null) {
            re_studentId = getIntent().getStringExtra("id");
            re_projectId = getIntent().getStringExtra("projectId");
            re_projectName = getIntent().getStringExtra("projectName");
        }

        // Position 0 is the from-4 page, the only one on which CourseQaFragment shows its ask
        // button.
        fragments.add(CourseQaFragment.newInstance(4, re_studentId,re_projectId,re_projectName));
        fragments.add(CourseQaFragment.newInstance(3, re_studentId,re_projectId,re_projectName));
        // createFragment returns the prebuilt instances from the list rather than creating new
        // ones, so the page count is simply the list size.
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
        // The adapter must be set before attach, because TabLayoutMediator refuses to attach to a
        // ViewPager2 that has no adapter.
        new TabLayoutMediator(tabLayout, vp2, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Only the back icon is bound, and tapping it closes the screen.
     */
    @OnClick({R.id.tt_back_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
        }
    }
}
