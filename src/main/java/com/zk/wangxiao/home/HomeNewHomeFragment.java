/*
 * Builds the home feed from three requests sent with the current project id, which is read from
 * MMKV under "classify_id". Each reply handled in onResponse updates its own cached piece, and
 * then buildList rebuilds the whole section list for HomeNewAdapter in a fixed order, so the
 * replies may arrive in any order. A pull-to-refresh, a project change seen in onResume, and a
 * "live_ding_yue" local broadcast each trigger new requests. Taps reported by the adapter either
 * open other screens or are passed on through JumpHomeListener.
 */
package com.zk.wangxiao.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.OpenDetailsActivity;
import com.zk.wangxiao.course.SystemCourseDetailsActivity;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.course.bean.SystemListBean;
import com.zk.wangxiao.home.adapter.HomeNewAdapter;
import com.zk.wangxiao.home.bean.HomeListBean;
import com.zk.wangxiao.home.bean.HomeListEntity;
import com.zk.wangxiao.home.bean.ZxHomeBean;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.points.PointsMallActivity;
import com.zk.wangxiao.questionbank.GatherActivity;
import com.zk.wangxiao.study.OpenElDataActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 page of the home tab: the feed of request 37 with the activity courses (162) and the news (198).
 */
public class HomeNewHomeFragment extends BaseFragment<NetPresenter, HomeModel> {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * This backing list is shared with HomeNewAdapter, and it is cleared and refilled in place so
     * the adapter keeps the same reference.
     */
    private List<HomeListEntity> homeListBeans = new ArrayList<>();
    private HomeNewAdapter adapter;
    /**
     * The project id the last requests were sent with. onResume compares it with MMKV to notice a
     * change.
     */
    private String projectId;
    /**
     * The last successful reply of request 37. It stays null until one arrives, and the feed stays
     * empty until then.
     */
    private HomeListBean.DataDTO homeData;
    /**
     * Filled by replies 162 and 198, and a failed reply resets the matching list to an empty one.
     */
    private List<SystemListBean.DataDTO.DataDTO1> sceList = new ArrayList<>();
    private List<ZxHomeBean.DataDTO> zxList = new ArrayList<>();

    private JumpHomeListener jumpHomeListener;

    public void setJumpHomeListener(JumpHomeListener jumpHomeListener) {
        this.jumpHomeListener = jumpHomeListener;
    }

    /**
     * 1 题库, 2 头条资讯
     */
    public interface JumpHomeListener {
        void jump(int code);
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
        return R.layout.fragment_new_home_home;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeNewAdapter(homeListBeans, getContext());
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        getNetData();
        // The receiver registered here is unregistered in onDestroyView, so the two calls must
        // stay paired.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter("live_ding_yue"));
    }

    private void getNetData() {
        mPresenter.getData(37, projectId);
        mPresenter.getData(162, projectId, "", 1, 4);
        mPresenter.getData(198, projectId);
    }

    @Override
    public void onResume() {
        super.onResume();
        String classify_id = MMKVUtils.getInstance().getString("classify_id");
        // Only a change from an already-known id refetches, and a null projectId never triggers a
        // refetch here.
        if (projectId != null && !projectId.equals(classify_id)) {
            projectId = classify_id;
            getNetData();
        }
    }

    @Override
    protected void initListener() {
        // The spinner stops right after the requests are sent, not when their replies come back.
        refresh.setOnRefreshListener(() -> {
            getNetData();
            refresh.setRefreshing(false);
        });
        adapter.setViewClickListener(new HomeNewAdapter.OnViewClickListener() {
            @Override
            public void bannerClick(String url, String title, int position, String type) {
                // Empty urls are ignored, which makes the placeholder banner added by buildList
                // inert.
                if (TextUtils.isEmpty(url)) return;
                IconJumpUtils.getInstance().bannerJump(getContext(), url, title, type);
            }

            @Override
            public void iconClick(int type) {
                // Types 1 to 6 open screens directly, 7 passes code 2 to the JumpHomeListener, and
                // any other value does nothing.
                switch (type) {
                    case 1:
                        ActivityUtils.jumpToActivity(getContext(), LatelyLiveActivity.class, null);
                        break;
                    case 2:
                        ActivityUtils.jumpToActivity(getContext(), OpenCourseActivity.class, null);
                        break;
                    case 3:
                        ActivityUtils.jumpToActivity(getContext(), SystemCourseActivity.class, null);
                        break;
                    case 4:
                        GatherActivity.actionStart(getContext(), 12);
                        break;
                    case 5:
                        OpenElDataActivity.actionStart(getContext(), "");
                        break;
                    case 6:
                        ActivityUtils.jumpToActivity(getContext(), PointsMallActivity.class, null);
                        break;
                    case 7:
                        jumpHome(2);
                        break;
                }
            }

            @Override
            public <T> void btnClick(int btnType, int viewId, T t) {
                // liveJump gets true here for the button and false for a plain item tap below.
                if (btnType == 6) {
                    jumpHome(1);
                } else if (btnType == 2) {
                    IconJumpUtils.getInstance().liveJump(getContext(), (LiveBean) t, true);
                }
            }

            @Override
            public void moreClick(int type) {
                switch (type) {
                    case 2:
                        ActivityUtils.jumpToActivity(getContext(), LatelyLiveActivity.class, null);
                        break;
                    case 3:
                        ActivityUtils.jumpToActivity(getContext(), SystemCourseActivity.class, null);
                        break;
                    case 4:
                        ActivityUtils.jumpToActivity(getContext(), OpenCourseActivity.class, null);
                        break;
                    case 5:
                        ActivityUtils.jumpToActivity(getContext(), HomeSecActivity.class, null);
                        break;
                    case 8:
                        jumpHome(2);
                        break;
                }
            }

            @Override
            public <T> void itemClick(int type, T t) {
                // Each case casts t to the item class of its section, so the adapter must report
                // each section type together with an item of that class, or the cast throws.
                switch (type) {
                    case 2:
                        IconJumpUtils.getInstance().liveJump(getContext(), (LiveBean) t, false);
                        break;
                    case 3:
                        HomeListBean.DataDTO.ClassesListDTO classesListDTO = (HomeListBean.DataDTO.ClassesListDTO) t;
                        SystemCourseDetailsActivity.actionStart(getContext(), classesListDTO.getId(), classesListDTO.getName());
                        break;
                    case 4:
                        HomeListBean.DataDTO.VideoListDTO videoListDTO = (HomeListBean.DataDTO.VideoListDTO) t;
                        OpenDetailsActivity.actionStart(getContext(), videoListDTO.getId(), videoListDTO.getTitle());
                        break;
                    case 5:
                        SystemListBean.DataDTO.DataDTO1 dataDTO1 = (SystemListBean.DataDTO.DataDTO1) t;
                        SystemCourseDetailsActivity.actionStart(getContext(), dataDTO1.getId(), dataDTO1.getName());
                        break;
                    case 8:
                        ZxHomeBean.DataDTO zx = (ZxHomeBean.DataDTO) t;
                        ZxDetailsActivity.actionStart(getContext(), zx.getId(), zx.getTitle());
                        break;
                }
            }
        });
    }

    /**
     * This does nothing when no listener has been set.
     */
    private void jumpHome(int code) {
        if (jumpHomeListener != null) jumpHomeListener.jump(code);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 37:
                HomeListBean homeListBean = (HomeListBean) t[0];
                // On failure the previous homeData is kept, so a failed refresh shows the message
                // and leaves the old feed on screen.
                if (homeListBean.getCode().equals("200") && homeListBean.getData() != null) {
                    homeData = homeListBean.getData();
                } else {
                    showLongToast("" + homeListBean.getMsg());
                }
                break;
            case 162:
                SystemListBean systemListBean = (SystemListBean) t[0];
                // Unlike request 37, a failed reply here empties the section instead of keeping
                // the old items.
                sceList = systemListBean.getCode().equals("200") && systemListBean.getData() != null
                        ? systemListBean.getData().getData() : new ArrayList<>();
                break;
            case 198:
                ZxHomeBean zxHomeBean = (ZxHomeBean) t[0];
                zxList = zxHomeBean.getCode().equals("200") && zxHomeBean.getData() != null
                        ? zxHomeBean.getData() : new ArrayList<>();
                break;
        }
        // This runs after every reply, including api numbers not handled above.
        buildList();
    }

    /**
     * Rebuilds the sections whenever one of the three replies arrives, in a fixed order.
     */
    private void buildList() {
        homeListBeans.clear();
        // Nothing is added until reply 37 has succeeded once, so sections from 162 or 198 wait for
        // it.
        if (homeData != null) {
            List<HomeListBean.DataDTO.BannerListDTO> banners = homeData.getBannerList();
            // A missing or empty banner list is replaced by one entry with an empty url, so the
            // banner section always comes first.
            if (banners == null || banners.isEmpty()) {
                banners = new ArrayList<>();
                banners.add(new HomeListBean.DataDTO.BannerListDTO(""));
            }
            homeListBeans.add(new HomeListEntity(1, banners));
            if (homeData.getLiveList() != null && !homeData.getLiveList().isEmpty())
                homeListBeans.add(new HomeListEntity(2, homeData.getLiveList()));
            if (sceList != null && !sceList.isEmpty())
                homeListBeans.add(new HomeListEntity(5, sceList));
            if (homeData.getClassesList() != null && !homeData.getClassesList().isEmpty())
                homeListBeans.add(new HomeListEntity(3, homeData.getClassesList()));
            if (homeData.getVideoList() != null && !homeData.getVideoList().isEmpty())
                homeListBeans.add(new HomeListEntity(4, homeData.getVideoList()));
            // Section 6 carries no reply data and is added on every build.
            homeListBeans.add(new HomeListEntity(6, true));
            if (homeData.getTeacherList() != null && !homeData.getTeacherList().isEmpty())
                homeListBeans.add(new HomeListEntity(7, homeData.getTeacherList()));
            // For example, empty banners, two live items and one news item, with everything else
            // empty, give sections 1 (placeholder), 2, 6 and 8, in that order.
            if (zxList != null && !zxList.isEmpty())
                homeListBeans.add(new HomeListEntity(8, zxList));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only failures of request 37 are shown. The other two fail silently and keep whatever
        // list they held.
        if (whichApi == 37) showLongToast("" + errorMsg);
    }

    /**
     * Any broadcast on the registered action triggers the receiver, and the intent's contents are
     * not read.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the main feed is requested again, using the project id already held instead of
            // reading it from MMKV again.
            mPresenter.getData(37, projectId);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }
}
