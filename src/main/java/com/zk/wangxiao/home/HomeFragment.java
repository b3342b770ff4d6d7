/*
 * Builds the home screen: it sends numbered requests through the presenter, turns the responses
 * into a sectioned list for HomeAdapter, and sends taps on items, icons and buttons to other
 * screens. Request 37 rebuilds the list from banner, classes, video and live data. Request 162 is
 * sent 500 ms later and supplies the type 5 section. That section is kept in sceEntity and
 * inserted at index 1. The two are always sent as a pair: on first load, on pull-to-refresh, after
 * returning from project choice, when onResume sees a new stored classify_id, and on the local
 * "live_ding_yue" broadcast. Request 20 can drop the banner, 109 drives a red dot, 119 toggles the
 * qm bar, and onResume decides between the new-user dialog and the login bar for logged-out users.
 */
package com.zk.wangxiao.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.OpenDetailsActivity;
import com.zk.wangxiao.course.SystemCourseDetailsActivity;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.course.bean.SystemListBean;
import com.zk.wangxiao.home.adapter.HomeAdapter;
import com.zk.wangxiao.home.bean.HomeListBean;
import com.zk.wangxiao.home.bean.HomeListEntity;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.bean.MsgNoReadBean;
import com.zk.wangxiao.home.bean.UpdateBean;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.my.OrderDetailsActivity;
import com.zk.wangxiao.questionbank.GatherActivity;
import com.zk.wangxiao.study.OpenElDataActivity;
import com.zk.wangxiao.vhall.VhallLiveActivity;
import com.zk.wangxiao.vhall.VhallPlayBackActivity;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request number passed to mPresenter.getData has a case with the same number in onResponse,
 * and each case reads its bean from t[0].
 */
@Deprecated
public class HomeFragment extends BaseFragment<NetPresenter, HomeModel> {

    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.kefu_iv)
    ImageView kefu_iv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.ctrl_tv)
    TextView ctrlTv;
    @BindView(R.id.close_qm_iv)
    ImageView closeQmIv;
    @BindView(R.id.qm_b_rl)
    RelativeLayout qmBRl;
    @BindView(R.id.go_login_tv)
    TextView goLoginTv;
    @BindView(R.id.login_b_rl)
    RelativeLayout loginBRl;
    /**
     * Handed to the adapter at construction; every change is made in place and followed by
     * notifyDataSetChanged, so the list object is never replaced.
     */
    private List<HomeListEntity> homeListBeans = new ArrayList<>();
    private HomeAdapter adapter;
    /**
     * Set in onAttach and used for screen jumps and the version-code check.
     */
    private Context mContext;
    /**
     * Registered in onAttach because the Activity Result API needs registration before the
     * fragment is started; it is launched only by the select_tv click.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * The stored classify_id last used for requests 37 and 162; onResume compares it with the
     * stored value to detect a project change.
     */
    private String projectId;
    /**
     * Paging for request 162 is fixed here at the first page of four items.
     */
    private int pageNumSce = 1;
    private int pageSizeSce = 4;
    /**
     * Becomes true when request 20 reports the installed version code and the device manufacturer
     * matches a given name ignoring case; while true, the banner section is left out of the list.
     */
    private boolean vivo_sh;
    /**
     * The type 5 section from the latest request 162 response, or null when it has none.
     */
    private HomeListEntity sceEntity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;

        // Runs whatever the result code is, so backing out of the chooser still reloads requests
        // 37 and 162 with the stored id and notifies backListener.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                projectId = MMKVUtils.getInstance().getString("classify_id");
                mPresenter.getData(37, projectId);
                getSceList();
                if (null != backListener)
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
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(), selectTv);
        StatusBarUtils.setPaddingSmart(getContext(), kefu_iv);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeAdapter(homeListBeans, getContext());
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // projectId must be read before getSceList, whose delayed runnable reads the field when it
        // fires.
        projectId = MMKVUtils.getInstance().getString("classify_id");

        mPresenter.getData(20, "4");
        mPresenter.getData(37, projectId);
        getSceList();
        if (IconJumpUtils.getInstance().isLogin(getContext())) {
            // Requests 109 and 119 need a logged-in user; logged-out users get neither the red dot
            // nor the qm bar from here.
            mPresenter.getData(109);
            mPresenter.getData(119);
        }

        if (null != backListener)
            backListener.updataAd(projectId);

        // Paired with the unregister in onDestroyView, so the receiver lives as long as the view.
        IntentFilter filter = new IntentFilter("live_ding_yue");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    @Override
    protected void initListener() {
        // The spinner is cleared at once instead of on response, and request 119 is not re-sent on
        // refresh.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(20, "4");
                mPresenter.getData(37, projectId);
                getSceList();
                if (IconJumpUtils.getInstance().isLogin(getContext()))
                    mPresenter.getData(109);
                refreshView.setRefreshing(false);
            }
        });

        adapter.setViewClickListener(new HomeAdapter.OnViewClickListener() {
            @Override
            public void bannerClick(String url, String heiTitle, int type, String mobile) {
                LogUtils.getInstance().d("bannerClick---" + url);
                if (TextUtils.isEmpty(url)) return;
                String title = TextUtils.isEmpty(heiTitle) ? "" : heiTitle;
                IconJumpUtils.getInstance().bannerJump(getContext(), url, title, mobile);
            }

            @Override
            public void iconClick(int type) {
                // type is the view id of the tapped icon; ids without a case are ignored.
                switch (type) {
                    case R.id.one_tv:
                        ActivityUtils.jumpToActivity(mContext, SystemCourseActivity.class, null);
                        break;
                    case R.id.two_tv:
                        ActivityUtils.jumpToActivity(mContext, OpenCourseActivity.class, null);
                        break;
                    case R.id.three_tv:
                        OpenElDataActivity.actionStart(getContext(), "");
                        break;
                    case R.id.four_tv:
                        ActivityUtils.jumpToActivity(mContext, LatelyLiveActivity.class, null);
                        break;
                    case R.id.five_tv:
                        GatherActivity.actionStart(getContext(), 12);
                        break;
                }
            }

            @Override
            public void moreClick(int type) {
                // type is the section type; the banner (type 1) has no "more" target.
                switch (type) {
                    case 2:
                        ActivityUtils.jumpToActivity(mContext, LatelyLiveActivity.class, null);
                        break;
                    case 3:
                        ActivityUtils.jumpToActivity(mContext, SystemCourseActivity.class, null);
                        break;
                    case 4:
                        ActivityUtils.jumpToActivity(mContext, OpenCourseActivity.class, null);
                        break;
                    case 5:
                        ActivityUtils.jumpToActivity(mContext, HomeSecActivity.class, null);
                        break;
                }
            }

            // entity must be the bean class matching type, or the cast throws ClassCastException:
            // LiveBean for 2, class and video DTOs for 3 and 4, and SystemListBean items for 5.
            @Override
            public <T> void itemClick(int type, T entity) {
                switch (type) {
                    // Logged-out users are sent to login first. States "1" and "2" open the live
                    // screen, "4" and "5" open playback, and "3" and any other state only show a
                    // toast.
                    case 2://直播
                        if (jumpLogin()) return;
                        LiveBean liveBean = (LiveBean) entity;
                        String webinarState = liveBean.getWebinarState();
                        if (webinarState.equals("1") || webinarState.equals("2")) {
                            if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                                VhallLiveActivity.actionStart(getContext(), liveBean, 1);
                            }
                        } else if (webinarState.equals("3")) {
                            showLongToast("直播已结束，回放生成中");
                        } else if (webinarState.equals("5") || webinarState.equals("4")) {
                            VhallPlayBackActivity.actionStart(getContext(), liveBean, 1);
                        } else {
                            showLongToast("直播已结束");
                        }
                        break;
                    case 4:
                        HomeListBean.DataDTO.VideoListDTO videoListDTO = (HomeListBean.DataDTO.VideoListDTO) entity;
                        OpenDetailsActivity.actionStart(getContext(), videoListDTO.getId(), videoListDTO.getTitle());
                        break;
                    case 3:
                        HomeListBean.DataDTO.ClassesListDTO classesListDTO = (HomeListBean.DataDTO.ClassesListDTO) entity;
                        SystemCourseDetailsActivity.actionStart(getContext(), classesListDTO.getId(), classesListDTO.getName());
                        break;
                    case 5:
                        SystemListBean.DataDTO.DataDTO1 dataDTO1 = (SystemListBean.DataDTO.DataDTO1) entity;
                        SystemCourseDetailsActivity.actionStart(getContext(), dataDTO1.getId(), dataDTO1.getName());
                        break;

                }
            }

            // Only live items (type 2) have a button, and btnType is not read. Unlike itemClick,
            // state "2" here opens a subscription flow through CommonUtils instead of the live
            // screen.
            @Override
            public <T> void btnClick(int type, int btnType, T entity) {
                if (type != 2) return;

                if (jumpLogin()) return;
                LiveBean liveBean = (LiveBean) entity;
                String webinarState = liveBean.getWebinarState();
                if (webinarState.equals("1")) {
                    if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                        VhallLiveActivity.actionStart(getContext(), liveBean, 1);
                    }
                } else if (webinarState.equals("2")) {
                    if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                        CommonUtils.getInstance().openWxDingYue(getContext(), liveBean.getId(), liveBean.getTitle());
                    }
                } else if (webinarState.equals("3")) {
                    showLongToast("直播已结束，回放生成中");
                } else if (webinarState.equals("5") || webinarState.equals("4")) {
                    VhallPlayBackActivity.actionStart(getContext(), liveBean, 1);
                } else {
                    showLongToast("直播已结束");
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 20:
                // Only a 200 response whose num parses to this build's version code can set the
                // flag; other versions leave vivo_sh unchanged.
                UpdateBean updateBean = (UpdateBean) t[0];
                if (updateBean.getCode().equals("200") && updateBean.getData() != null) {
                    if (AppUtils.getInstance().stToNum(updateBean.getData().getNum()) == SysUtils.getVersionCode(mContext)) {
                        // wasVivoSh keeps a repeated request 20 response from removing a second
                        // section after the banner is already gone.
                        boolean wasVivoSh = vivo_sh;
                        vivo_sh = "vivo".equalsIgnoreCase(SysUtils.getManufacturer());
                        // A list built before this response still has its banner at index 0.
                        if (vivo_sh && !wasVivoSh && homeListBeans.size() > 0) {
                            homeListBeans.remove(0);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 37:
                HomeListBean homeListBean = (HomeListBean) t[0];
                // The list is rebuilt on every request 37 response, and the latest type 5 section
                // is put back. getSceList is always called together with request 37.
                homeListBeans.clear();
                // Right after clear the size check always holds, so this branch depends only on
                // the response code.
                if (homeListBean.getCode().equals("200") && homeListBeans.size() == 0) {
                    if (homeListBean.getData().getBannerList().size() > 0) {
                        homeListBeans.add(new HomeListEntity(1, homeListBean.getData().getBannerList()));
                    } else {
                        // With no banners, a one-item list built from an empty string still gives
                        // the banner section its place at index 0.
                        List<HomeListBean.DataDTO.BannerListDTO> dtos = new ArrayList<>();
                        dtos.add(new HomeListBean.DataDTO.BannerListDTO(""));
                        homeListBeans.add(new HomeListEntity(1, dtos));
                    }
                    // Sections are added as banner, classes (3), videos (4), live (2). With a held
                    // type 5 section and empty video data, the result is [1, 5, 3, 2], or [3, 5,
                    // 2] once the banner is removed.
                    if (homeListBean.getData().getClassesList().size() > 0)
                        homeListBeans.add(new HomeListEntity(3, homeListBean.getData().getClassesList()));
                    if (homeListBean.getData().getVideoList().size() > 0)
                        homeListBeans.add(new HomeListEntity(4, homeListBean.getData().getVideoList()));
                    if (homeListBean.getData().getLiveList().size() > 0)
                        homeListBeans.add(new HomeListEntity(2, homeListBean.getData().getLiveList()));

                    if (vivo_sh && homeListBeans.size() > 0)
                        homeListBeans.remove(0);
                    if (null != sceEntity && homeListBeans.size() > 0)
                        homeListBeans.add(1, sceEntity);
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed response shows the server message; the list was already cleared
                    // above.
                    showLongToast("" + homeListBean.getMsg());
                }
                break;
            case 162:
                SystemListBean systemListBean = (SystemListBean) t[0];
                // Kept for request 37 while the list is empty. Inserting at index 1 places the
                // section after the banner, or after the first remaining section when the banner
                // was removed.
                if (null != sceEntity) homeListBeans.remove(sceEntity);
                sceEntity = null;
                // A non-200 code or empty data leaves sceEntity null, so the previous type 5
                // section stays removed.
                if (systemListBean.getCode().equals("200") && !systemListBean.getData().getData().isEmpty()) {
                    sceEntity = new HomeListEntity(5, systemListBean.getData().getData());
                    if (homeListBeans.size() > 0)
                        homeListBeans.add(1, sceEntity);
                }
                adapter.notifyDataSetChanged();
                break;

            case 109:
                // The dot is shown only when data is present and the not-read count is above zero;
                // a 200 response with null data hides it.
                MsgNoReadBean msgNoReadBean = (MsgNoReadBean) t[0];
                if (msgNoReadBean.getCode().equals("200")) {
                    if (null != jumpQBListener) {
                        jumpQBListener.upDateRedDot(msgNoReadBean.getData() != null
                                && msgNoReadBean.getData().getNotRead() > 0);
                    }
                }
                break;
            case 119:
                MainBean mainBean = (MainBean) t[0];
                // Reset first so a failed or empty response hides the qm bar; the data object is
                // expected to be the order id string.
                sign_order_id = "";
                if (mainBean.getCode().equals("200") && mainBean.getData() != null) {
                    sign_order_id = (String) mainBean.getData();
                }
                if (!TextUtils.isEmpty(sign_order_id)) {
                    qmBRl.setVisibility(View.VISIBLE);
                } else {
                    qmBRl.setVisibility(View.GONE);
                }
                break;
            case 154:
                // Sent once after login from the new-user dialog; its message is shown whenever it
                // is non-empty.
                MainBean mainBean1 = (MainBean) t[0];
                if (mainBean1 != null && !TextUtils.isEmpty(mainBean1.getMsg())) {
                    showLongToast(mainBean1.getMsg());
                }
                break;
        }
    }

    /**
     * Only request 37 failures are shown; failures of the other requests are ignored here.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            case 37:
                showLongToast("" + errorMsg);
                break;
        }
    }

    @OnClick({R.id.select_tv, R.id.kefu_iv, R.id.ctrl_tv, R.id.close_qm_iv, R.id.go_login_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_tv:
                // launcher is null only before onAttach has run.
                if (null == launcher) return;
                Intent intent = new Intent(mContext, ChooseProjectActivity.class);
                // The chooser's result is handled by the callback registered in onAttach.
                intent.putExtra("type", 0);
                launcher.launch(intent);
                break;
            case R.id.kefu_iv:
                CommonUtils.getInstance().showBaiduKeFu(getContext());
                break;
            case R.id.ctrl_tv:
                // sign_order_id comes from the last request 119 response, which is also what makes
                // this bar visible.
                OrderDetailsActivity.actionStart(getContext(), sign_order_id);
                break;
            case R.id.close_qm_iv:
                // Hidden only until the next request 119 response, which onResume sends while the
                // bar is visible.
                qmBRl.setVisibility(View.GONE);
                break;
            case R.id.go_login_tv:
                IconJumpUtils.getInstance().jumpToLogin(getContext());
                break;
        }
    }

    /**
     * Returns true after opening the login screen, so callers stop handling the tap.
     */
    private boolean jumpLogin() {
        if (!IconJumpUtils.getInstance().isLogin(getContext())) {
            IconJumpUtils.getInstance().jumpToLogin(getContext());
            return true;
        }
        return false;
    }

    /**
     * Set by the host; this class only calls upDateRedDot, from the request 109 response.
     */
    private JumpQBListener jumpQBListener;

    public void setJumpQBListener(JumpQBListener qbListener) {
        this.jumpQBListener = qbListener;
    }

    public interface JumpQBListener {
        void jumpQB();

        void upDateRedDot(boolean show);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so a project picked elsewhere shows at once.
        selectTv.setText(MMKVUtils.getInstance().getString("classify_name"));

        String classify_id = MMKVUtils.getInstance().getString("classify_id");
        // A changed stored id triggers the same reload as returning from the chooser.
        if (!projectId.equals(classify_id)) {
            projectId = classify_id;
            if (null != backListener)
                backListener.updataAd(projectId);
            mPresenter.getData(37, projectId);
            getSceList();
        }

        boolean login = IconJumpUtils.getInstance().isLogin(getContext());
        // While the qm bar is visible, a logged-in user re-checks request 119. Otherwise the login
        // bar shows only for a logged-out user after the dialog was dismissed or skipped.
        if (qmBRl.getVisibility() == View.VISIBLE && login) {
            mPresenter.getData(119);
        } else {
            loginBRl.setVisibility((!login) && isPreCloseNewDialog ? View.VISIBLE : View.GONE);
        }
        if (!login && !isPreCloseNewDialog) {

            // The host activity must be MainActivity for this cast.
            MainActivity activity = (MainActivity) getActivity();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After one second, if the host already shows a dialog, the new-user dialog is
                    // marked as closed rather than stacked. Otherwise it is shown unless it is
                    // already open.
                    if (null != activity && activity.isDialogShow()) {
                        isPreCloseNewDialog = true;
                    } else if (newDialog == null || !newDialog.isShowing()) {
                        showNewDialog();
                    }

                }
            }, 1 * 1000);
        } else {
            // newClick is "1" only after the dialog's confirm button. The next logged-in resume
            // sends request 154 once and resets it, e.g. confirm, log in, return: 154 is sent and
            // newClick becomes "0".
            if (login && MMKVUtils.getInstance().getString("newClick").equals("1")) {
                mPresenter.getData(154);
                MMKVUtils.getInstance().put("newClick", "0");
            }
        }
        LogUtils.getInstance().d("----home-onResume");
    }

    private void getSceList() {
        // Request 162 is sent 500 ms after the caller's request 37; its section is held until
        // the list is non-empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // projectId is read when the runnable fires, not when getSceList was called.
                mPresenter.getData(162, projectId, "", pageNumSce, pageSizeSce);
            }
        }, 500);
    }

    /**
     * The live id extra is only logged; any "live_ding_yue" broadcast reloads both requests.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String live_id = intent.getStringExtra("re_live_id");
            LogUtils.getInstance().d("re_live_id----" + live_id + "----" + action);
            if (action.equals("live_ding_yue")) {
                mPresenter.getData(37, projectId);
                getSceList();
            }
        }
    };

    /**
     * The last dialog shown, checked so a second one is not opened over it.
     */
    private Dialog newDialog;
    /**
     * Set when the dialog is dismissed or skipped for another dialog. After that onResume no
     * longer opens it and may show the login bar instead.
     */
    private boolean isPreCloseNewDialog;

    private void showNewDialog() {
        // Cleared before showing so only a confirm in this dialog can leave "1" for onResume.
        MMKVUtils.getInstance().put("newClick", "0");
        if (null == getActivity()) return;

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
        // Dismissing marks the dialog as closed and shows the login bar if the user is still
        // logged out.
        newDialog.setOnDismissListener(di -> {
            isPreCloseNewDialog = true;
            loginBRl.setVisibility(!IconJumpUtils.getInstance().isLogin(getContext()) ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Opens the dialog whatever isPreCloseNewDialog holds.
     */
    public void showLoginDialog() {
        showNewDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initData.
        if (null != receiver) LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    /**
     * Called with projectId each time the project data is reloaded in initData, the chooser
     * callback and onResume.
     */
    private fragmentBackListener backListener;

    public void setBackListener(fragmentBackListener backListener) {
        this.backListener = backListener;
    }

    public interface fragmentBackListener {
        void updataAd(String classId);
    }

    /**
     * Empty or null while there is no order from request 119, which keeps the qm bar hidden.
     */
    private String sign_order_id;
}
