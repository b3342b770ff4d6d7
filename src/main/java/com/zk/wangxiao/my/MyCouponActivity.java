/*
 * Shows coupons under three tabs, and each tab maps to a status of 1 to 3 for api 38. Every tab
 * selection installs a fresh adapter, but only one request runs at a time: loadingStatus records
 * the status in flight. When a response or error arrives, requestIfStale drops it if the user has
 * since moved tabs, and requests the current tab instead.
 */
package com.zk.wangxiao.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.my.adapter.MyCouponAdapter;
import com.zk.wangxiao.my.bean.CouponMyListBean;
import com.zk.wangxiao.my.model.MyModel;

/**
 * 我的优惠券：可使用 / 已使用 / 已过期 三个标签，38 {status 1|2|3}。
 */
public class MyCouponActivity extends BaseActivity<NetPresenter, MyModel> {
    private RecyclerView rv;
    private MyCouponAdapter adapter;
    /**
     * Always the selected tab position plus one.
     */
    private int status = 1;
    /**
     * 0 means no request is in flight; otherwise it holds the status that was requested.
     */
    private int loadingStatus = 0;

    public static void actionStart(Context context, int tab) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra("type", tab);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("优惠券");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        for (String s : new String[]{"可使用", "已使用", "已过期"}) {
            // Tabs are added unselected so the later selectTab fires onTabSelected even for tab 0,
            // which sends the first request.
            tabLayout.addTab(tabLayout.newTab().setText(s), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, true);
                status = tab.getPosition() + 1;
                // A fresh adapter per tab drops the previous tab's list at once, before its data
                // arrives.
                adapter = new MyCouponAdapter(MyCouponActivity.this, status);
                rv.setAdapter(adapter);
                // While a request is in flight, none is sent here; its response triggers the
                // request for the tab now showing.
                if (loadingStatus == 0) {
                    loadingStatus = status;
                    mPresenter.getData(38, String.valueOf(status));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        int tab = getIntent().getIntExtra("type", 0);
        // Out-of-range extras fall back to the first tab. Without the extra, the default is 0.
        tabLayout.selectTab(tabLayout.getTabAt(tab >= 0 && tab < 3 ? tab : 0));
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Checked before reading t[0], so data for a tab the user has left is never shown.
        if (requestIfStale()) {
            return;
        }
        CouponMyListBean bean = (CouponMyListBean) t[0];
        if ("200".equals(bean.getCode())) {
            // Reaching here means the response matches status, so it fills the adapter made for
            // that tab.
            adapter.setNewInstance(bean.getData());
            adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_order, "暂无优惠券~"));
        } else {
            showLongToast(bean.getMsg());
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // A stale error is dropped as well and replaced by a request for the current tab.
        if (requestIfStale()) {
            return;
        }
        showLongToast(errorMsg);
    }

    /**
     * Ends the in-flight request and returns false when it matches the current tab. Otherwise it
     * requests the current tab and returns true. For example, tab 1 is loading and the user taps
     * tabs 2 then 3: loadingStatus is 1 and status is 3. The first response sends the request for
     * 3, and the response to that returns false and is shown.
     */
    private boolean requestIfStale() {
        int requested = loadingStatus;
        loadingStatus = 0;
        if (requested == status) {
            return false;
        }
        loadingStatus = status;
        mPresenter.getData(38, String.valueOf(status));
        return true;
    }
}
