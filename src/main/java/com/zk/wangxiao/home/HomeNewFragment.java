/*
 * Hosts the home screen: a four-page pager with tabs, a project selector, search, customer service
 * and sign-in shortcuts, a sign-in course banner and a login prompt for logged-out users. The
 * project id comes from the "classify_id" entry. It is reread on start, on return from the project
 * picker and on resume, and each change is passed to backListener. Network answers arrive in
 * onResponse: 109 drives the unread dot through jumpQBListener, 119 shows or hides the banner and
 * keeps the order id that its button opens, and 154 shows a toast. onResume also chooses between
 * the login bar and a delayed login dialog, using isPreCloseNewDialog to remember that the dialog
 * was already closed.
 */
package com.zk.wangxiao.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.bean.MsgNoReadBean;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.my.OrderDetailsActivity;
import com.zk.wangxiao.points.TaskCenterActivity;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeNewFragment extends BaseFragment<NetPresenter, HomeModel> {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.login_b_rl)
    RelativeLayout loginBRl;
    @BindView(R.id.go_login_tv)
    TextView goLoginTv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.qm_b_rl)
    RelativeLayout qmBRl;
    @BindView(R.id.close_qm_iv)
    ImageView closeQmIv;
    @BindView(R.id.sign_iv)
    ImageView sign_iv;
    @BindView(R.id.ctrl_tv)
    TextView ctrlTv;
    @BindView(R.id.top_title_rl)
    RelativeLayout topTitleRl;
    @BindView(R.id.kefu_iv)
    ImageView kefu_iv;

    private Context mContext;
    /**
     * Told the project id whenever it is loaded or changes; when it is null, the notification is
     * skipped.
     */
    private fragmentBackListener backListener;
    private Dialog newDialog;
    /**
     * Becomes true once the login dialog is dismissed. It is also set when the activity is showing
     * its own dialog at the moment ours is due. After that, onResume shows the login bar instead
     * of the dialog.
     */
    private boolean isPreCloseNewDialog;
    /**
     * Page requested through initHomePage, applied by initTabVp2 if the pager is built later.
     */
    private int re_position;
    /**
     * Created as a field so initListener can set its jump listener. The same instance is reused as
     * page 0, unless the pager restored its own page 0 (tagged "f0") after a recreation; then
     * initTabVp2 takes that one.
     */
    private HomeNewHomeFragment homeNewHomeFragment = new HomeNewHomeFragment();


    public void setBackListener(fragmentBackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Receives a project id after it is read in initData, after the picker returns, or when
     * onResume sees a different stored id.
     */
    public interface fragmentBackListener {
        void updataAd(String projectId);
    }

    private String projectId;

    private JumpQBListener jumpQBListener;

    public void setJumpQBListener(JumpQBListener jumpQBListener) {
        this.jumpQBListener = jumpQBListener;
    }

    /**
     * jumpQB is called when the home page asks for jump 1. upDateRedDot gets true only when the
     * unread count is above zero.
     */
    public interface JumpQBListener {
        void jumpQB();

        void upDateRedDot(boolean hasNot);
    }

    List<String> titles = Arrays.asList("首页", "头条资讯", "课程活动", "直播");
    List<Fragment> fragments = new ArrayList<>();

    //选择专业页面启动器
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;

        //选择专业返回后刷新
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    projectId = MMKVUtils.getInstance().getString("classify_id");
                    mPresenter.getData(37, projectId);

                    if (backListener != null) {
                        backListener.updataAd(projectId);
                    }
                });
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
    protected void initView() {
        //透明状态栏
        StatusBarUtils.setPaddingSmart(getContext(), topTitleRl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initData() {
        // The pager is built before the project id is read. The two requests are sent only when
        // logged in, so for a logged-out user the banner and the red dot keep their current state.
        initTabVp2();
        //查询签到课程
        projectId = MMKVUtils.getInstance().getString("classify_id");
        if (IconJumpUtils.getInstance().isLogin(getContext())) {
            mPresenter.getData(109);//未读消息提示
            mPresenter.getData(119);//签到
        }

        if (backListener != null) {
            backListener.updataAd(projectId);
        }
    }

    private void initTabVp2() {
        fragments.clear();
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is its
        // position. "f0" is therefore the home page the system restored.
        Fragment restored = getChildFragmentManager().findFragmentByTag("f0");
        if (restored instanceof HomeNewHomeFragment) {
            homeNewHomeFragment = (HomeNewHomeFragment) restored;
        }
        fragments.add(homeNewHomeFragment);
        fragments.add(new HomeNewInfoFragment());
        fragments.add(new HomeNewCourseFragment());
        fragments.add(new HomeNewLiveFragment());

        // createFragment returns the list entries, so pages and titles are matched by index.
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

        //tab切换监听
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

        // Applies a page chosen through initHomePage before the pager existed; without this, that
        // choice would be lost. The default of 0 is the home page.
        vp2.setCurrentItem(re_position, false);
    }


    @Override
    protected void initListener() {
        // Set on whichever instance the field holds when this runs. Value 1 forwards to
        // jumpQBListener, 2 switches to page 1 without animation, and other values are ignored.
        homeNewHomeFragment.setJumpHomeListener(i -> {
            switch (i) {
                case 1:
                    if (jumpQBListener != null) {
                        jumpQBListener.jumpQB();
                    }
                    break;
                case 2://切换头条资讯
                    vp2.setCurrentItem(1, false);
                    break;
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 109:
                MsgNoReadBean msgNoReadBean = (MsgNoReadBean) t[0];
                if (msgNoReadBean.getCode().equals("200")) {
                    if (jumpQBListener != null) {
                        // A null data object counts as no unread messages.
                        jumpQBListener.upDateRedDot(msgNoReadBean.getData() != null && msgNoReadBean.getData().getNotRead() > 0);
                    }
                }
                break;
            case 119://签到课程
                MainBean signBean = (MainBean) t[0];
                // Stays empty unless the answer has code "200" and non-null data. An empty id
                // hides the banner, and it is also what the banner button would open.
                String ordeder_id = "";
                if (signBean.getCode().equals("200")) {
                    if (signBean.getData() != null) {
                        ordeder_id = (String) signBean.getData();
                    }
                }
                sign_order_id = ordeder_id;
                if (!TextUtils.isEmpty(ordeder_id)) {
                    qmBRl.setVisibility(View.VISIBLE);
                } else {
                    qmBRl.setVisibility(View.GONE);
                }
                break;
            case 154:
                MainBean giftBean = (MainBean) t[0];
                if (giftBean != null) {
                    if (!TextUtils.isEmpty(giftBean.getMsg())) {
                        showLongToast(giftBean.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Order id from the last sign-in answer; the banner's ctrl_tv button opens it.
     */
    private String sign_order_id;

    @OnClick({R.id.select_tv, R.id.go_login_tv, R.id.search_rl, R.id.close_qm_iv, R.id.sign_iv, R.id.ctrl_tv, R.id.kefu_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_tv:
                if (launcher != null) {
                    //打开选择专业
                    Intent intent = new Intent(mContext, ChooseProjectActivity.class);
                    // Launched through the launcher so that the return from the picker triggers
                    // the refresh registered in onAttach.
                    intent.putExtra("type", 0);
                    launcher.launch(intent);
                }
                break;
            case R.id.sign_iv:
                // Opens the task center only when checkLoginAndJump returns false.
                boolean go_login = IconJumpUtils.getInstance().checkLoginAndJump(getContext());
                if (!go_login) {
                    ActivityUtils.jumpToActivity(getContext(), TaskCenterActivity.class, null);
                }
                break;
            case R.id.ctrl_tv:
                OrderDetailsActivity.actionStart(getContext(), sign_order_id);
                break;
            case R.id.go_login_tv:
                //登录
                IconJumpUtils.getInstance().jumpToLogin(getContext());
                break;
            case R.id.close_qm_iv:
                // Hides the banner until a later answer to 119 shows it again. onResume does not
                // re-request 119 while the banner is hidden.
                qmBRl.setVisibility(View.GONE);
                break;
            case R.id.kefu_iv:
                CommonUtils.getInstance().showBaiduKeFu(getContext());
                break;
            case R.id.search_rl:
                ActivityUtils.jumpToActivity(getContext(), HomeSearchActivity.class, null);
                break;
        }
    }

    /**
     * Sends the user to login and returns true when not logged in; returns false for a logged-in
     * user.
     */
    private boolean jumpLogin() {
        if (!IconJumpUtils.getInstance().isLogin(getContext())) {
            IconJumpUtils.getInstance().jumpToLogin(getContext());
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        selectTv.setText(MMKVUtils.getInstance().getString("classify_name"));
        //专业切换监听
        String classifyId = MMKVUtils.getInstance().getString("classify_id");
        if (!TextUtils.isEmpty(classifyId)) {
            // Notifies only on a real change of the stored id, and updates projectId so the next
            // resume compares against the new value.
            if (!projectId.equals(classifyId)) {
                projectId = classifyId;
                if (backListener != null) {
                    backListener.updataAd(classifyId);
                }
            }
        }

        boolean isLogin = IconJumpUtils.getInstance().isLogin(getContext());
        // A visible banner is refreshed while logged in. Otherwise the login bar shows only for a
        // logged-out user who has already closed the dialog. On the first logged-out resume the
        // bar stays hidden and the dialog is scheduled instead.
        if (qmBRl.getVisibility() == View.VISIBLE && isLogin) {
            mPresenter.getData(119);//签到
        } else {
            loginBRl.setVisibility(isLogin || !isPreCloseNewDialog ? View.GONE : View.VISIBLE);
        }

        if (!isLogin && !isPreCloseNewDialog) {
            MainActivity activity = (MainActivity) getActivity();
            // The check runs one second later. If the activity is then showing its own dialog,
            // ours is given up and counted as closed, so the next resume shows the login bar.
            // Otherwise ours is shown unless it is already on screen.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && activity.isDialogShow()) {
                        isPreCloseNewDialog = true;
                    } else if (newDialog == null || !newDialog.isShowing()) {
                        showNewDialog();
                    }
                }
            }, 1000);
        } else if (isLogin) {
            // After login, a stored newClick of "1" sends 154 once and is reset to "0".
            if (MMKVUtils.getInstance().getString("newClick").equals("1")) {
                // Only the dialog's confirm button sets newClick to "1", so this request follows a
                // login started from that dialog.
                mPresenter.getData(154);
                MMKVUtils.getInstance().put("newClick", "0");
            }
        }

        LogUtils.getInstance().d("----home-onResume");

    }


    private void showNewDialog() {
        // Reset first so that only the confirm button below can leave it at "1".
        MMKVUtils.getInstance().put("newClick", "0");
        // Stops here if the fragment is no longer attached to an activity.
        if (getActivity() == null) return;
        newDialog = DialogUtils.showNewDialog(getActivity(), R.layout.dialog_new, new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                IconJumpUtils.getInstance().jumpToLogin(getContext());
                MMKVUtils.getInstance().put("newClick", "1");
            }

            @Override
            public void cancel() {
            }
        });
        // Any dismissal, whether by confirm or cancel, counts as closed. The login bar appears at
        // once if the user is still logged out.
        newDialog.setOnDismissListener(di -> {
            isPreCloseNewDialog = true;
            loginBRl.setVisibility(!IconJumpUtils.getInstance().isLogin(getContext()) ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Lets the host show the login dialog on demand, with the same newClick reset and dismiss
     * handling.
     */
    public void showLoginDialog() {
        showNewDialog();
    }

    /**
     * Stores the position for initTabVp2. When the pager is already bound, it also switches to
     * that page now without animation.
     */
    public void initHomePage(int position) {
        re_position = position;
        if (vp2 != null) {
            vp2.setCurrentItem(position, false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
