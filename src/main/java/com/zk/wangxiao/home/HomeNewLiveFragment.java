/*
 * Lists live sessions for the category stored under "classify_id" in a paged list with
 * pull-to-refresh and load-more, each page requested as API 45 through getNetData with pageNum,
 * pageSize and classifyId. Taps on an item or on its go_live_cv button are routed by webinarState
 * to a live room, a subscription, a playback screen or a toast, after a login check. A local
 * broadcast "live_ding_yue" carrying "re_live_id" marks the matching sessions in the current list
 * as subscribed. The receiver is registered in initData and unregistered in onDestroyView.
 */
package com.zk.wangxiao.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.home.adapter.HomeNewLiveAdapter;
import com.zk.wangxiao.home.bean.LatelyLiveListBean;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.vhall.VhallLiveActivity;
import com.zk.wangxiao.vhall.VhallPlayBackActivity;

import java.util.List;

public class HomeNewLiveFragment extends BaseFragment<NetPresenter, HomeModel> {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * 1-based page number. Refresh and a category change reset it to 1, load-more advances it, and
     * failures step it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String classifyId;

    private HomeNewLiveAdapter liveAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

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
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 15dp of space below the last item only. For example, with 10 items only position 9
        // gets the bottom offset, and nothing is done before an adapter is attached.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getAdapter() == null) return;
                int count = parent.getAdapter().getItemCount();
                int position = parent.getChildLayoutPosition(view);
                if (position + 1 == count) {
                    outRect.bottom = SysUtils.dp2px(getContext(), 15.0F);
                }

            }
        });
        liveAdapter = new HomeNewLiveAdapter(getContext());
        rv.setAdapter(liveAdapter);
    }

    @Override
    protected void initData() {
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        getNetData();

        // The receiver is registered after the first page request has been sent.
        IntentFilter intentFilter = new IntentFilter("live_ding_yue");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        String new_classId = MMKVUtils.getInstance().getString("classify_id");
        // A changed, non-empty category reloads from page 1; getNetData clears the list first.
        if (!TextUtils.isEmpty(new_classId) && !classifyId.equals(new_classId)) {
            this.classifyId = new_classId;
            this.pageNum = 1;
            getNetData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home_live;
    }

    @Override
    protected void initListener() {
        // The child-click listener below fires only for views registered here.
        liveAdapter.addChildClickViewIds(R.id.go_live_cv);
        // Button taps: state "2" calls openWxDingYue with the session id and title, "1" opens the
        // live room, "3" shows a playback-pending toast, "4" or "5" opens playback, and anything
        // else shows an ended toast. Both "1" and "2" proceed only when checkLoginAndJump returns
        // false.
        liveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!IconJumpUtils.getInstance().isLogin(getContext())) {
                IconJumpUtils.getInstance().jumpToLogin(getContext());
                return;
            }
            LiveBean liveBean = (LiveBean) adapter.getData().get(position);
            String webinarState = liveBean.getWebinarState();
/*
        直播状态
        1直播中 2预约中 3已结束、回放生成中 4、5回放
*/
            if (webinarState.equals("2")) {
                if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    CommonUtils.getInstance().openWxDingYue(getContext(), liveBean.getId(), liveBean.getTitle());
                }
            } else if (webinarState.equals("1")) {
                if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    VhallLiveActivity.actionStart(getContext(), liveBean, 1);
                }

            } else if (webinarState.equals("3")) {
                showLongToast("直播已结束，回放生成中");
            } else if (webinarState.equals("4") || webinarState.equals("5")) {
                VhallPlayBackActivity.actionStart(getContext(), liveBean, 1);
            } else {
                showLongToast("直播已结束");
            }
        });
        liveAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!IconJumpUtils.getInstance().isLogin(getContext())) {
                IconJumpUtils.getInstance().jumpToLogin(getContext());
                return;
            }
            LiveBean liveBean = (LiveBean) adapter.getData().get(position);
            String webinarState = liveBean.getWebinarState();
/*
        直播状态
        1直播中 2预约中 3已结束、回放生成中 4、5回放
*/
            if (webinarState.equals("1") || webinarState.equals("2")) {
                if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    VhallLiveActivity.actionStart(getContext(), liveBean, 1);
                }

            } else if (webinarState.equals("3")) {
                showLongToast("直播已结束，回放生成中");
            } else if (webinarState.equals("4") || webinarState.equals("5")) {
                VhallPlayBackActivity.actionStart(getContext(), liveBean, 1);
            } else {
                showLongToast("直播已结束");
            }

        });
        refresh.setOnRefreshListener(() -> {
            this.pageNum = 1;
            getNetData();

            // The spinner is stopped here at once; onResponse also stops it on page 1 if it is
            // still running.
            refresh.setRefreshing(false);

        });
        liveAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum advances before the request, and a failed response steps it back.
                pageNum++;
                getNetData();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 45:
                LatelyLiveListBean bean = (LatelyLiveListBean) t[0];

                if (bean.getCode().equals("200")) {
                    // Page 1 replaces the list. An empty later page calls loadMoreEnd; a non-empty
                    // one is appended.
                    if (pageNum == 1) {
                        if (refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                        liveAdapter.setNewInstance(bean.getData().getData());

                        liveAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无直播课程~"));
                    } else {
                        if (bean.getData().getData().size() == 0) {
                            liveAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            liveAdapter.getLoadMoreModule().loadMoreComplete();
                            liveAdapter.addData(bean.getData().getData());
                        }
                    }
                } else {
                    // A code other than "200" steps a later page back, completes load-more and
                    // leaves the list as it was.
                    if (pageNum > 1) pageNum--;
                    liveAdapter.getLoadMoreModule().loadMoreComplete();
                }

                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // A failed later page is stepped back and marked failed, while a page-1 error changes no
        // list state; every API 45 error shows its message.
        if (whichApi == 45) {
            if (pageNum > 1) {
                pageNum--;
                liveAdapter.getLoadMoreModule().loadMoreFail();
            }
            showLongToast(errorMsg);
        }
    }

    private void getNetData() {
        // Page 1 empties the adapter before the request, so a reload does not show the old items
        // while waiting; nothing is cleared while the adapter does not exist yet.
        if (pageNum == 1) {
            if (liveAdapter != null)
                liveAdapter.setNewInstance(null);
        }
        mPresenter.getData(45, pageNum, pageSize, classifyId, "");
    }

    /**
     * Listens for "live_ding_yue" and passes the "re_live_id" extra on to refreshListBack.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String ding_live_id = intent.getStringExtra("re_live_id");
            LogUtils.getInstance().d("re_live_id----" + ding_live_id + "----" + action);
            if (action.equals("live_ding_yue")) {
                refreshListBack(ding_live_id);
            }
        }
    };

    /**
     * Sets the notify flag on every loaded item whose id equals live_id, duplicates included, then
     * hands the same list back to the adapter to redraw.
     */
    private void refreshListBack(String live_id) {
        List<LiveBean> list = liveAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (live_id.equals(list.get(i).getId())) {
                list.get(i).setWxNotifySign(true);
            }
        }
        liveAdapter.setList(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
    }
}
