/*
 * Shows a paged list of upcoming lives for the exam project id saved in MMKV. Paging state lives
 * in pageNum: pull-to-refresh resets it to 1, load-more increments it, and every fetch goes
 * through getNetData. Results and failures come back through onResponse and onError, which roll
 * pageNum back when a later page fails. A local broadcast keeps each item's subscription flag
 * current, and the receiver is registered in initData and removed in onDestroy.
 */
package com.zk.wangxiao.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.home.adapter.LatelyLiveNewAdapter;
import com.zk.wangxiao.home.bean.LatelyLiveListBean;
import com.zk.wangxiao.home.model.HomeModel;

import java.util.List;

/**
 * 近期直播：the lives of the stored project (request 45), paged like HomeNewLiveFragment.
 */
public class LatelyLiveActivity extends BaseActivity<NetPresenter, HomeModel> {
    private RecyclerView rv;
    private SwipeRefreshLayout refresh;
    private LatelyLiveNewAdapter liveAdapter;
    /**
     * Page index sent with request 45. It is 1 for the first page and is only ever decremented
     * while above 1, so it never drops below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String classifyId;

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
        return R.layout.activity_lately_live;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("近期直播");
        rv = findViewById(R.id.rv);
        refresh = findViewById(R.id.refresh);
        rv.setLayoutManager(new LinearLayoutManager(this));
        liveAdapter = new LatelyLiveNewAdapter(this);
        rv.setAdapter(liveAdapter);
    }

    @Override
    protected void initData() {
        // Read once. A project chosen elsewhere later is not picked up until the activity is
        // recreated.
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        getNetData();
        // Registered after the first fetch. Broadcasts with action "live_ding_yue" carry a
        // "re_live_id" handled by receiver below.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("live_ding_yue"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        liveAdapter.addChildClickViewIds(R.id.go_live_cv);
        // The go_live_cv button passes true and a tap anywhere else on the row passes false to
        // liveJump, with the same LiveBean from the row's position.
        liveAdapter.setOnItemChildClickListener((adapter, view, position) -> IconJumpUtils.getInstance().liveJump(this, (LiveBean) adapter.getData().get(position), true));
        liveAdapter.setOnItemClickListener((adapter, view, position) -> IconJumpUtils.getInstance().liveJump(this, (LiveBean) adapter.getData().get(position), false));
        refresh.setOnRefreshListener(() -> {
            pageNum = 1;
            getNetData();
            // The spinner is stopped right away, not when the response arrives. getNetData has
            // already emptied the list for page 1.
            refresh.setRefreshing(false);
        });
        liveAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            getNetData();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only request 45 is handled. The first element of t is the list bean.
        if (whichApi != 45) return;
        LatelyLiveListBean bean = (LatelyLiveListBean) t[0];
        if (!bean.getCode().equals("200")) {
            // On a non-200 answer for a later page, the increment from load-more is undone so the
            // next attempt asks for the same page again.
            if (pageNum > 1) pageNum--;
            liveAdapter.getLoadMoreModule().loadMoreComplete();
        } else if (pageNum == 1) {
            // Page 1 replaces the whole list. The empty view is set after the data, so it shows
            // only when the first page has no items.
            liveAdapter.setNewInstance(bean.getData().getData());
            liveAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_course, "暂无直播课程~"));
        } else if (bean.getData().getData().size() == 0) {
            // An empty later page means no more data. For example, with pageSize 10 and 23 items,
            // page 4 returns 0 items and stops load-more.
            liveAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            liveAdapter.getLoadMoreModule().loadMoreComplete();
            liveAdapter.addData(bean.getData().getData());
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
        // Besides the toast, only a failed later page of request 45 is rolled back and marked as a
        // failed load. A failed first page leaves the list empty.
        if (whichApi == 45 && pageNum > 1) {
            pageNum--;
            liveAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void getNetData() {
        // Clearing on page 1 drops stale rows before the refresh arrives, so onResponse can
        // replace the list without merging.
        if (pageNum == 1) liveAdapter.setNewInstance(null);
        mPresenter.getData(45, pageNum, pageSize, classifyId, "");
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String live_id = intent.getStringExtra("re_live_id");
            List<LiveBean> list = liveAdapter.getData();
            // Every row whose id equals the broadcast id is marked as notified, then the adapter
            // is reset with the same list to redraw the rows.
            for (LiveBean liveBean : list) {
                if (liveBean.getId().equals(live_id)) liveBean.setWxNotifySign(true);
            }
            liveAdapter.setList(list);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, which ends the registration made in initData.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
