/*
 * Hosts the app's five main pages in a ViewPager2 with swiping turned off, switched by a bottom
 * navigation bar, and handles the start-up network calls whose results come back through
 * onResponse keyed by an api number. initView wires navigation and a "refresh_token" broadcast
 * receiver, initData requests user info, ad assets, an update check and per-project ads, and
 * onResume requests today's live list once per activity lifetime. Responses can pop up a version
 * dialog, an ad dialog or a live-list dialog, and the ad and live popups are skipped while the
 * version or ad dialog is showing. Fragment listeners set in initListener let pages switch tabs
 * and toggle a badge on the fifth navigation item. State is shared through MMKV keys such as
 * classify_id, MainState and per-ad dates.
 */
package com.zk.wangxiao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.aliyun.private_service.PrivateService;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.vhall.business.VhallSDK;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.download.DownloadUtil;
import com.zk.wangxiao.base.net.NetNormalUtils;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.WatchCourseActivity;
import com.zk.wangxiao.course.bean.AdBean;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.home.HomeNewFragment;
import com.zk.wangxiao.home.HomeQaFragment;
import com.zk.wangxiao.home.adapter.HomeDialogLiveAdapter;
import com.zk.wangxiao.home.bean.AdMoreListBean;
import com.zk.wangxiao.home.bean.ChooseProjectBean;
import com.zk.wangxiao.home.bean.LoginMsgBean;
import com.zk.wangxiao.home.bean.PlayerLatestBean;
import com.zk.wangxiao.home.bean.TodayLiveHomeBean;
import com.zk.wangxiao.home.bean.UpdateBean;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.my.MyInfoFragment;
import com.zk.wangxiao.my.bean.UserInfoBean;
import com.zk.wangxiao.questionbank.QuestionBankFragment;
import com.zk.wangxiao.study.StudyFragment;
import com.zk.wangxiao.vhall.VhallLiveActivity;
import com.zk.wangxiao.vhall.VhallPlayBackActivity;
import com.zk.wangxiao.view.VersionDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.bottom_view)
    BottomNavigationView bottomView;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.tab_three)
    ImageView tabThree;
    /**
     * Items whose long-press tooltip clearToast suppresses; tab_course is not listed, so its long
     * press keeps the default behaviour.
     */
    private final List<Integer> ids = Arrays.asList(R.id.tab_home, R.id.tab_study, R.id.tab_tk, R.id.tab_my);

    /**
     * Pre-built page instances, kept as fields so initListener can attach listeners and the
     * navigation listener can call homeFragment; setupViewPager may replace them with restored
     * pages.
     */
    private MyInfoFragment myInfoFragment = new MyInfoFragment();
    private HomeNewFragment homeFragment = new HomeNewFragment();
    private StudyFragment studyFragment = new StudyFragment();

    /**
     * Current classify_id used for ad requests (api 217); the back listener compares against it so
     * a project change triggers a new request, and it doubles as the MMKV key recording the last
     * dismissed ad.
     */
    private String projectId = "";
    /**
     * Taken from the launch extras: 2 selects tab_course, 1 selects tab_study, anything else,
     * including a missing key that getInt reads as 0, stays on the home page.
     */
    private int re_toWhere = 0;
    private VersionDialog versionDialog;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    long preClickBackTime;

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
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // 未登录
        if (!IconJumpUtils.getInstance().isLogin(this)) {
            // 未选择考试类型
            if (TextUtils.isEmpty(MMKVUtils.getInstance().getString("classify_name")) || TextUtils.isEmpty(MMKVUtils.getInstance().getString("classify_id"))) {
                // Api 8 fetches the project list; its response stores the first child's name and
                // id as classify_name and classify_id, which initData later reads.
                mPresenter.getData(8);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            // getInt returns 0 when "toWhere" is absent, which setupViewPager treats as the home
            // page.
            re_toWhere = getIntent().getExtras().getInt("toWhere");
        }

        // A null tint list makes the navigation icons draw with their own colours instead of a
        // selected/unselected tint.
        bottomView.setItemIconTintList(null);
        // Resetting MainState to 0 lets onResume of this instance request the live list again.
        MMKVUtils.getInstance().put("MainState", 0);
        // The receiver answers "refresh_token" broadcasts with a token refresh call; it stays
        // registered until onDestroy.
        IntentFilter filter = new IntentFilter("refresh_token");
        registerReceiver(receiver, filter);
        if (bottomView.getId() == R.id.tab_course) {
            bottomView.setItemIconSize(SysUtils.dp2px(this, 42));
        }

        // Page indexes follow the fragment list built in setupViewPager, so tab_study shows
        // QuestionBankFragment at page 1 and tab_course shows StudyFragment at page 2. Returning
        // true marks the item selected; an unknown id returns false and the selection does not
        // change. Each time home is selected, initHomePage(0) runs.
        bottomView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.tab_course:
                    viewPager.setCurrentItem(2, false);
                    return true;
                case R.id.tab_home:
                    viewPager.setCurrentItem(0, false);
                    if (homeFragment != null) {
                        homeFragment.initHomePage(0);
                    }
                    return true;
                case R.id.tab_my:
                    viewPager.setCurrentItem(4, false);
                    return true;
                case R.id.tab_study:
                    viewPager.setCurrentItem(1, false);
                    return true;
                case R.id.tab_tk:
                    viewPager.setCurrentItem(3, false);
                    return true;
            }
            return false;
        });
        // setupViewPager may call setSelectedItemId for re_toWhere, which only moves the pager
        // because the listener above is already installed.
        setupViewPager(viewPager);

        // With user input disabled, pages change only through setCurrentItem, driven by the
        // navigation bar.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bar in step with the pager by menu index, which holds only while the
                // menu item at each index is the one mapped to that page above.
                bottomView.getMenu().getItem(position).setChecked(true);
            }
        });

        clearToast(bottomView, ids);

    }

    @Override
    protected void initData() {
        // The assets copy runs on its own thread, so the rest of initData does not wait for it.
        copyFile();
        if (IconJumpUtils.getInstance().isLogin(this)) {
            // User info (api 15) is fetched only for a logged-in user; its response stores the
            // profile and sets the push alias.
            mPresenter.getData(15);
        }

        // Api 63 returns ad asset URLs that the response downloads; api 20 is the update check
        // whose response may show VersionDialog.
        mPresenter.getData(63);
        mPresenter.getData(20, "1");
        NetNormalUtils.getAddress();

        // After 400 ms, classify_id is read again so a value written by api 8's response can be
        // used. Ads (api 217) are requested only when setIsContain reports the id as absent, and
        // the id is added first, so repeated runs with the same project do not request again while
        // the set holds it.
        new Handler().postDelayed(() -> {
            projectId = MMKVUtils.getInstance().getString("classify_id");
            if (!GlobalDataManager.getInstance().setIsContain(projectId)) {
                GlobalDataManager.getInstance().addSet(projectId);
                mPresenter.getData(217, projectId);
            }
        }, 400);

        DBManager.delHistoryNoAccount(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtils.getInstance().d("MainActivity---onResume()");
        // MainState persists in MMKV, so today's live list (call 124) is requested once per
        // MainActivity lifetime, not on every resume; initView and onDestroy reset it to 0.
        if (IconJumpUtils.getInstance().isLogin(this) && MMKVUtils.getInstance().getInt("MainState") != 1) {
            // The live list request waits one second; MainState is set right away, so a quick
            // second resume does not queue another request.
            new Handler().postDelayed(() -> mPresenter.getData(124), 1000);
            MMKVUtils.getInstance().put("MainState", 1);
        }

        // Each resume clears the global search key.
        GlobalDataManager.getInstance().setSearchKey("");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent);

        LogUtils.getInstance().d("onNewIntent---onNewIntent()");
        // jump 2 selects tab_course, 1 selects tab_study, 3 selects home. Example: jump 3 with
        // innerJump 1 first runs initHomePage(0) through the navigation listener, then
        // initHomePage(1), so the inner page wins.
        if (intent != null) {
            if (intent.getIntExtra("jump", 0) == 2) {
                bottomView.setSelectedItemId(R.id.tab_course);
            }
            if (intent.getIntExtra("jump", 0) == 1) {
                bottomView.setSelectedItemId(R.id.tab_study);
            }
            if (intent.getIntExtra("jump", 0) == 3) {
                bottomView.setSelectedItemId(R.id.tab_home);
                if (intent.getIntExtra("innerJump", 0) == 1) {
                    if (homeFragment != null) {
                        homeFragment.initHomePage(1);
                    }
                }
            }
        }

    }

    @Override
    protected void initListener() {
        // The study page can toggle the badge and, through jumpQB, select tab_study, which shows
        // page 1.
        studyFragment.setUpdateListener(new StudyFragment.UpdateListener() {
            @Override
            public void upDateRedDot(boolean isShow) {
                setRedDot(isShow);
            }

            @Override
            public void jumpQB() {
                bottomView.setSelectedItemId(R.id.tab_study);
            }
        });

        // The profile page's jumpStudy selects tab_course, showing page 2, and it can also toggle
        // the badge.
        myInfoFragment.setJumpListener(new MyInfoFragment.JumpListener() {
            @Override
            public void jumpStudy() {
                // 选择网课
                bottomView.setSelectedItemId(R.id.tab_course);
            }

            @Override
            public void upDateRedDot(boolean isShow) {
                setRedDot(isShow);
            }
        });
        homeFragment.setJumpQBListener(new HomeNewFragment.JumpQBListener() {
            @Override
            public void jumpQB() {
                bottomView.setSelectedItemId(R.id.tab_study);
            }

            @Override
            public void upDateRedDot(boolean isShow) {
                setRedDot(isShow);
            }
        });
        // Ads are requested again only when the home page reports a project id different from the
        // current one and setIsContain reports it absent; an unchanged id is ignored.
        homeFragment.setBackListener(projectId -> {
            if (!this.projectId.equals(projectId)) {
                this.projectId = projectId;
                if (!GlobalDataManager.getInstance().setIsContain(this.projectId)) {
                    GlobalDataManager.getInstance().addSet(this.projectId);
                    mPresenter.getData(217, this.projectId);
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 8:
                ChooseProjectBean bean = (ChooseProjectBean) t[0];
                // Only a 200 code with a non-empty first group child stores the project; a non-200
                // code shows the server message, and a 200 with empty data does nothing.
                if (bean.getCode().equals("200") && bean.getData() != null && bean.getData().size() > 0) {
                    if (bean.getData().get(0).getChildren() != null && bean.getData().get(0).getChildren().size() > 0) {
                        ChooseProjectBean.DataDTO.ChildrenDTO dto = bean.getData().get(0).getChildren().get(0);
                        if (dto != null) {
                            MMKVUtils.getInstance().put("classify_name", dto.getName());
                            MMKVUtils.getInstance().put("classify_id", dto.getId());
                            MMKVUtils.getInstance().put("qrcodeImage", dto.getQrcodeImage());
                        }
                    }

                } else {
                    showLongToast(bean.getMsg());
                }
                break;

            case 15:
                UserInfoBean infoBean = (UserInfoBean) t[0];
                if (infoBean.getCode().equals("200")) {
                    Gson gson = new Gson();
                    // The Gson round trip copies the DTO into the database entity by matching JSON
                    // field names; the delete then insert replaces the stored profile instead of
                    // adding a second one.
                    UserInfoEntity entity = gson.fromJson(gson.toJson(infoBean.getData()), UserInfoEntity.class);
                    DBManager.delUserInfo(this);
                    DBManager.insertUserInfo(this, entity);
                    setAlias(entity.getId());
                    CommonUtils.getInstance().loginByThirdId(this);
                }
                break;

            case 20:
                UpdateBean updateBean = (UpdateBean) t[0];
                if (updateBean.getCode().equals("200")) {
                    if (updateBean.getData() == null) {
                        // Returning here has the same effect as break, since nothing follows the
                        // switch.
                        return;
                    }

                    try {
                        LogUtils.getInstance().d("Home --- VersionCode: " + SysUtils.getVersionCode(this));
                        // When the second element is not 4, a dialog appears only if the parsed
                        // server version is higher and a file name exists. Example: num "105",
                        // installed code 104, state "1" passes true to VersionDialog, while state
                        // "2" suppresses the dialog. Any parse or cast exception falls to the
                        // catch.
                        if ((Integer) t[1] == 4) {
                            if (updateBean.getData() == null || AppUtils.getInstance().stToNum(updateBean.getData().getNum()) != SysUtils.getVersionCode(this) || !"vivo".equalsIgnoreCase(SysUtils.getManufacturer())) {
                                initBaiduStat();
                            }
                        } else {
                            if (AppUtils.getInstance().stToNum(updateBean.getData().getNum()) > SysUtils.getVersionCode(this) && !TextUtils.isEmpty(updateBean.getData().getFileName())) {
                                if (!updateBean.getData().getState().equals("2")) {
                                    versionDialog = new VersionDialog(this, updateBean.getData().getState().equals("1"), updateBean.getData().getName(), updateBean.getData().getContent(), updateBean.getData().getFileName());
                                    versionDialog.getDialog().show();
                                }
                            }
                        }
                    } catch (Exception e) {
                        initBaiduStat();
                    }

                }
                break;
            case 23:
                LoginMsgBean msgBean = (LoginMsgBean) t[0];
                if (msgBean.getCode().equals("200")) {
                    // A successful refresh overwrites the token, its expiry and the refresh token
                    // on the stored login row; a failure only shows the server message.
                    LoginEntity loginEntity = DBManager.getLogin(this);
                    loginEntity.setTokenExpire(msgBean.getData().getTokenExpire());
                    loginEntity.setToken(msgBean.getData().getToken());
                    loginEntity.setRefreshToken(msgBean.getData().getRefreshToken());
                    DBManager.updateLogin(this, loginEntity);
                } else {
                    showLongToast(msgBean.getMsg());
                }
                break;
            case 58:
                PlayerLatestBean playerLatestBean = (PlayerLatestBean) t[0];
                if (playerLatestBean.getCode().equals("200")) {
                    // The record is kept in mLatestData and opened in WatchCourseActivity only
                    // when it has a course id; otherwise, or on a non-200 code, the no-record
                    // toast is shown.
                    mLatestData = playerLatestBean.getData();

                    if (mLatestData == null || mLatestData.getCourseId() == null) {
                        showLongToast("暂无系统课的播放记录");
                    } else {
                        WatchCourseActivity.actionStart(this, mLatestData, "");
                    }
                } else {
                    showLongToast("暂无系统课的播放记录");
                }
                break;
            case 63:
                AdBean adBean = (AdBean) t[0];
                if (adBean.getCode().equals("200")) {
                    // The title video and the watermark image are saved under fixed names in
                    // AD_FILEPATH.
                    DownloadUtil.getInstance().download(adBean.getData().getTitlesUrl(), Constants.AD_FILEPATH, "title.mp4");
                    DownloadUtil.getInstance().download(adBean.getData().getWatermarkUrl(), Constants.AD_FILEPATH, "mark.png");
                }
                break;

            case 124:
                TodayLiveHomeBean liveBean = (TodayLiveHomeBean) t[0];
                if (liveBean.getCode().equals("200") && liveBean.getData() != null && liveBean.getData().size() > 0) {
                    // The live list is shown only when no version, ad or live dialog is showing.
                    // Otherwise the result is dropped, and since MainState is already 1 it is not
                    // requested again while this activity lives.
                    if (versionDialog == null || versionDialog.getDialog() == null || !versionDialog.getDialog().isShowing()) {
                        if (dialog == null || !dialog.isShowing()) {
                            if (liveDialog == null || !liveDialog.isShowing()) {
                                showLiveDialog(this, liveBean.getData());
                            }
                        }
                    }
                }
                break;

            case 217:
                AdMoreListBean advertBean1 = (AdMoreListBean) t[0];
                if (advertBean1.getCode().equals("200") && advertBean1.getData() != null) {
                    if (versionDialog == null || versionDialog.getDialog() == null || !versionDialog.getDialog().isShowing()) {
                        if (dialog == null || !dialog.isShowing()) {
                            if (advertBean1.getData() != null) {
                                // Both ads are kept in fields so showSecondAd and the first ad's
                                // close button can reach the second one later.
                                secondAdvertDTO = advertBean1.getData().getSecondAdvert();
                                fristAdvertDTO = advertBean1.getData().getFristAdvert();
                                String projectId = fristAdvertDTO != null ? MMKVUtils.getInstance().getString(fristAdvertDTO.getId()) : null;

                                String courseDate = DateUtils.getCourseDate();
                                // 第一个广告当天未展示过时展示，否则展示第二个广告
                                if (fristAdvertDTO != null && !TextUtils.isEmpty(fristAdvertDTO.getId())
                                        && (TextUtils.isEmpty(MMKVUtils.getInstance().getString(fristAdvertDTO.getId()))
                                        || !MMKVUtils.getInstance().getString(fristAdvertDTO.getId()).equals(DateUtils.getCourseDate()))) {
                                    // dialogType 1 marks the first ad, which records today's date
                                    // and chains to the second ad on close.
                                    showAdDialog(this, fristAdvertDTO.getId(), fristAdvertDTO.getImage(), fristAdvertDTO.getAndroidUrl(), !TextUtils.isEmpty(fristAdvertDTO.getTitle()) ? fristAdvertDTO.getTitle() : "", fristAdvertDTO.getAndroidType(), 1);
                                } else {
                                    showSecondAd();
                                }
                            }
                        }
                    }
                }
                break;

        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

        // Api 58 failures show the same no-record toast as an empty response, and api 20 failures
        // take the same path as the update-check exception.
        if (whichApi == 58) {
            showLongToast("暂无系统课的播放记录");
        } else if (whichApi == 20) {
            initBaiduStat();
        }
    }

    private void setupViewPager(ViewPager2 viewPager) {

        List<Fragment> fragments = new ArrayList<>();
        // After a recreation the pager shows the pages it restored, so the fields take those;
        // otherwise the adapter hands out these pre-built instances. Either way the listeners
        // attached in initListener reach the fragments that are actually shown.
        homeFragment = shownPage(HomeNewFragment.class, homeFragment);
        studyFragment = shownPage(StudyFragment.class, studyFragment);
        myInfoFragment = shownPage(MyInfoFragment.class, myInfoFragment);
        fragments.add(homeFragment);
        // QuestionBankFragment and HomeQaFragment are created fresh on each setup and get no
        // listeners.
        fragments.add(new QuestionBankFragment());
        fragments.add(studyFragment);
        fragments.add(new HomeQaFragment());
        fragments.add(myInfoFragment);

        // createFragment hands out the list entry at each position, so the adapter has five pages
        // in the order added above.
        FragmentStateAdapter adapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);

        LogUtils.getInstance().d("----re_toWhere-" + re_toWhere);
        // setSelectedItemId goes through the navigation listener, which moves the pager to the
        // matching page.
        if (re_toWhere == 2) {
            bottomView.setSelectedItemId(R.id.tab_course);
        } else if (re_toWhere == 1) {
            bottomView.setSelectedItemId(R.id.tab_study);
        }
    }

    @OnClick(R.id.tab_three)
    public void onClick() {
        // The separate tab_three image acts like the tab_course navigation item.
        bottomView.setSelectedItemId(R.id.tab_course);
    }

    // 屏蔽底部导航项长按时的提示
    private void clearToast(BottomNavigationView bottomNavigationView, List<Integer> ids) {
        // The bar's first child is its menu view. A long-click listener that returns true consumes
        // the event, so no tooltip appears. Every id in the list must exist in the menu, or
        // findViewById returns null and the next line throws.
        ViewGroup bottomNavigationMenuView = (ViewGroup) bottomNavigationView.getChildAt(0);
        for (int i = 0; i < ids.size(); i++) {
            View view = bottomNavigationMenuView.findViewById(ids.get(i));
            view.setOnLongClickListener(v -> true);
        }
    }

    // 拷贝存在于assets目录下的其它密钥文件
    private void copyFile() {
        // On a successful copy, PrivateService is set up from the copied file; a failed copy is
        // ignored and the service is not set up.
        new Thread(() -> {
            FileOperationUtils.copyAssetsToDst(this, "encryptedApp.dat", Constants.ALI_ASSETS_FILEPATH, new FileOperationUtils.CopyListener() {
                @Override
                public void onSuccess() {
                    PrivateService.initService(getApplicationContext(), Constants.ALI_ASSETS_FILEPATH + "/encryptedApp.dat");
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }).start();
    }

    private void initBaiduStat() {
    }

    private void setAlias(String id) {
        // An empty id skips alias registration; otherwise the user id is registered as the push
        // alias with sequence 0.
        if (!TextUtils.isEmpty(id)) {
            DateUtils.currentDateParserLong().intValue();
            JPushInterface.setAlias(this, 0, id);
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The refresh call sends the stored refresh token, and case 23 in onResponse saves the
            // new tokens.
            if (intent.getAction().equals("refresh_token")) {
                mPresenter.getData(23, DBManager.getRefreshToken(MainActivity.this));
            }
        }
    };
    private PlayerLatestBean.DataDTO mLatestData;
    private Dialog liveDialog;
    private Dialog dialog;
    private AdMoreListBean.DataDTO.SecondAdvertDTO secondAdvertDTO;
    private AdMoreListBean.DataDTO.FristAdvertDTO fristAdvertDTO;

    @Override
    public void onBackPressed() {
        // Two presses less than 3000 ms apart exit. Example: a press at t shows the hint, a press
        // at t+2000 exits, while a press at t+3500 shows the hint again and resets the time.
        if ((System.currentTimeMillis() - preClickBackTime) < 3000) {
            super.onBackPressed();
        } else {
            showLongToast("再按一次退出程序");
            preClickBackTime = System.currentTimeMillis();
        }
    }

    private void setRedDot(Boolean isShow) {
        // The badge goes on the fifth item (child index 4) of the menu view. It is inflated once,
        // tagged "badge" and found by that tag afterwards, so repeated calls only change
        // visibility. The left margin of one icon size pushes it right, and the 28 dp bottom
        // margin lifts it.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomView.getChildAt(0);
        if (bottomNavigationMenuView == null) {
            return;
        }
        BottomNavigationItemView myView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(4);
        View view = myView.findViewWithTag("badge");
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.layout_badge, myView, false);
            view.setTag("badge");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = bottomNavigationMenuView.getItemIconSize();
            layoutParams.bottomMargin = SysUtils.dp2px(this, 28);
            myView.addView(view, layoutParams);
        }
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showSecondAd() {
        // The second ad is shown only when it has an id.
        if (secondAdvertDTO != null && !TextUtils.isEmpty(secondAdvertDTO.getId())) {
            // The ad last dismissed for this project, as the dismiss listener stores it.
            String projectId = MMKVUtils.getInstance().getString(this.projectId);

            // The second ad is skipped only when the stored id equals its own id. Example: stored
            // "12" and second ad id "12" means no dialog.
            if (!projectId.equals(secondAdvertDTO.getId())) {
                showAdDialog(this, secondAdvertDTO.getId(), secondAdvertDTO.getImage(), secondAdvertDTO.getAndroidUrl(), !TextUtils.isEmpty(secondAdvertDTO.getTitle()) ? secondAdvertDTO.getTitle() : "", secondAdvertDTO.getAndroidType(), 2);
            }
        }
    }

    // 首页广告对话框
    private void showAdDialog(Activity context, String id, String imgUrl, String url, String title, String androidType, int dialogType) {
        // Storing today's date under the first ad's id makes the api 217 check skip it for the
        // rest of that date.
        if (dialogType == 1)
            MMKVUtils.getInstance().put(id, DateUtils.getCourseDate());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
        // The new dialog replaces the dialog field, which the 124 and 217 cases and isDialogShow
        // check.
        dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle).setView(view).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        ImageView imageView = view.findViewById(R.id.ad_iv);
        GlideEngine.getInstance().loadImage(this, imgUrl, imageView);

        imageView.setOnClickListener(view1 -> {
            // With an empty url a tap on the image does nothing and the dialog stays open.
            if (!TextUtils.isEmpty(url)) {
                IconJumpUtils.getInstance().bannerJump(this, url, title, androidType);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.close_iv).setOnClickListener(view1 -> {
            dialog.dismiss();
            // 第一个广告展示关闭后展示第二个广告
            if (dialogType == 1)
                showSecondAd();
        });
        // The wrap-content size takes effect once the attributes are written back to the
        // already-shown window.
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        // Every dismissal, whichever way it happens, stores this ad's id under the current
        // projectId. If the home page is showing and the user is not logged in, the home page's
        // login dialog follows.
        dialog.setOnDismissListener(dialog -> {
            MMKVUtils.getInstance().put(projectId, id);
            if (viewPager.getCurrentItem() == 0 && homeFragment != null && !IconJumpUtils.getInstance().isLogin(this)) {
                homeFragment.showLoginDialog();
            }
        });
    }

    /**
     * Lists today's live sessions, sized full width and content height.
     */
    private void showLiveDialog(Activity context, List<LiveBean> liveBeans) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_list, null);
        liveDialog = new AlertDialog.Builder(context, R.style.MyDialogStyle).setView(view).setCancelable(true).create();
        liveDialog.show();
        Window window = liveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        HomeDialogLiveAdapter adapter = new HomeDialogLiveAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(liveBeans);

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            LiveBean bean = (LiveBean) adapter1.getData().get(position);

            String webinarState = bean.getWebinarState();
            // webinarState "1" or "2" opens the live room and "4" or "5" opens playback, both
            // closing the dialog. "3" and any other value only show a toast and leave the dialog
            // open.
            if (webinarState.equals("1") || webinarState.equals("2")) {
                VhallLiveActivity.actionStart(this, bean, 1);
                liveDialog.dismiss();
            } else if (webinarState.equals("3")) {
                showLongToast("直播已结束，回放生成中");
            } else if (webinarState.equals("4") || webinarState.equals("5")) {
                VhallPlayBackActivity.actionStart(this, bean, 1);
                liveDialog.dismiss();
            } else {
                showLongToast("直播已结束");
            }

        });
        view.findViewById(R.id.close_iv).setOnClickListener(view1 -> liveDialog.dismiss());

        window.setAttributes(lp);
        liveDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Sends a logged-out user to the login page and returns true; returns false when already
     * logged in.
     */
    private boolean jumpLogin() {
        if (!IconJumpUtils.getInstance().isLogin(this)) {
            IconJumpUtils.getInstance().jumpToLogin(this);
            return true;
        }

        return false;
    }

    /**
     * True while the version dialog, an ad dialog or the live dialog is showing.
     */
    public boolean isDialogShow() {
        if (versionDialog != null && versionDialog.getDialog() != null && versionDialog.getDialog().isShowing()) {
            return true;
        }
        if ((dialog != null && dialog.isShowing()) || (liveDialog != null && liveDialog.isShowing())) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting MainState lets the next MainActivity instance request the live list again.
        MMKVUtils.getInstance().put("MainState", 0);

        LogUtils.getInstance().d("MainActivity---onDestroy()");
        if (receiver != null)
            unregisterReceiver(receiver);

        // Logs out of the live SDK if logged in, then notifies the analytics SDK that the process
        // is ending.
        if (VhallSDK.isLogin()) {
            VhallSDK.logout();
        }
        MobclickAgent.onKillProcess(this);
    }
}
