/*
 * Loads the subject list for the stored classify id, puts an entry named "全部" with an empty id in
 * front of it, and builds one StudyDayFragment page and one tab per entry. The pager ignores
 * swipes, so a tab selection is the only way to change page. Each selection stores the subject id
 * in GlobalDataManager and tells that page's fragment to reload for it. When the tabs are built,
 * the pager jumps to the entry whose id matches the stored one. The top-right button opens a share
 * dialog.
 */
package com.zk.wangxiao.questionbank;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

public class StudyDayActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_right_tv)
    ImageView ttRightTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;

    private String subjectId = "";
    /**
     * Null until the API 28 response arrives. Once filled, index i matches fragments, titles and
     * tab position i, and index 0 is the prepended "all" entry.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    private int pageNum = 1;
    private int pageSize = 10;
    private String resumeId = "";
    /**
     * Holds the page instances the pager adapter hands out. It must be filled before the adapter
     * is set.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private String classifyId;
    /**
     * Subject id from an earlier tab selection, read once in initData. It picks the starting tab
     * in addFragmentToTab.
     */
    private String re_subjectId = "";

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
        //禁止viewpager滑动
        vp2.setUserInputEnabled(false);

    }

    @Override
    protected void initData() {
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        // The reply comes back through onResponse with whichApi 28, which builds the tabs.
        mPresenter.getData(28, classifyId);

        re_subjectId = GlobalDataManager.getInstance().getQbHomeSubjectId();
    }

    /**
     * Prefers the fragment the pager has attached for this position, which after a restore is not
     * the one in the list. Returns null for a position past the list instead of throwing.
     * refreshFragment relies on this.
     */
    private Fragment getFragmentByPos(int pos) {
        return restoredPage(pos, fragments.size() > pos ? fragments.get(pos) : null);
    }

    /**
     * Last fragment that refreshFragment found, or null when the position had none.
     */
    private StudyDayFragment studyDayFragment;

    private void addFragmentToTab() {
        // createFragment returns the instances already in the list rather than new ones, so each
        // position keeps the fragment that refreshFragment looks up.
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

        // The listener is registered before the mediator is attached, so tab selections made by
        // the mediator also reach it, including the one that follows setCurrentItem below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, true);
                LogUtils.getInstance().d("----" + screenData.get(tab.getPosition()).getId());
                // Tab position indexes screenData directly, because the tab titles were built from
                // it in the same order.
                String screenStr = screenData.get(tab.getPosition()).getId();
                // Storing the id here is what makes initData restore this tab the next time the
                // activity opens.
                GlobalDataManager.getInstance().setQbHomeSubjectId(screenStr);
                refreshFragment(screenStr, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        new TabLayoutMediator(tabLayout, vp2,
                (tab, position) -> tab.setText(titles.get(position))
        ).attach();


        // If the stored id equals screenData.get(2).getId(), page 2 is shown without animation,
        // and its tab selection then refreshes that fragment. With no match, page 0 ("all") stays
        // current.
        IntStream.range(0, screenData.size())
                .filter(i -> re_subjectId.equals(screenData.get(i).getId()))
                .findFirst()
                .ifPresent(i -> vp2.setCurrentItem(i, false));

    }

    private void refreshFragment(String screenStr, int pos) {
        // The cast holds because addFragmentByType only ever adds StudyDayFragment instances. A
        // null result skips the refresh.
        studyDayFragment = (StudyDayFragment) getFragmentByPos(pos);
        if (studyDayFragment != null) {
            studyDayFragment.refreshType(screenStr);
        }

    }


    private void addFragmentByType() {
        // Clearing first keeps a repeated response from appending a second set of pages and
        // titles.
        fragments.clear();
        titles.clear();
        for (ScreenBean.DataDTO data : screenData) {
            fragments.add(new StudyDayFragment());
            titles.add(data.getName());
        }
        addFragmentToTab();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_day;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 28) {
            ScreenBean bean = (ScreenBean) t[0];
            if (bean.getCode().equals("200")) {
                screenData = bean.getData();
                // The extra entry has an empty id, so selecting it makes the fragment request its
                // list with an empty subject id. It is inserted into the list that came from the
                // response.
                ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
                dataDTO.setName("全部");
                dataDTO.setId("");
                screenData.add(0, dataDTO);
                addFragmentByType();
            } else {
                showLongToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                // With type 5 the share uses the second text and fType 2.
                showShareDialog(5);
                break;
        }
    }

    /**
     * 分享的对话框
     */
    private Dialog shareDialog;

    private void showShareDialog(int re_type) {
        // Any re_type other than 11 gets the second text. fType follows the same split: 11 gives
        // 1, and everything else gives 2.
        String title = MMKVUtils.getInstance().getString("classify_name") + "：每日一练";
        String text = "";
        if (re_type == 11) {
            text = "速来！估分对答案，抢占先机，快来一起做题吧~";
        } else
            text = "超全题库，拔高必备。快来一起做题吧~";
        // The share URL template has placeholders, "projectIdStr" and "projectNameStr", which are
        // replaced with the stored classify id and name.
        String url = HostConfig.getInstance().getTkShareUrl(re_type).replace("projectIdStr", classifyId).replace("projectNameStr", MMKVUtils.getInstance().getString("classify_name"));
        int fType = re_type == 11 ? 1 : 2;
        // text is assigned on two branches, so it is copied into a final local to be captured by
        // the anonymous callback.
        String finalText = text;
        shareDialog = DialogUtils.showShareDialog(this, R.layout.dialog_share, 1, new DialogUtils.OnShareCallBack() {
            @Override
            public void onTypeChooseStart(int type) {
                CommonUtils.getInstance().showShare(StudyDayActivity.this, type, title, finalText, url, fType);
            }
        });
    }

}
