/*
 * Fetches the tracking history of one package through api 56, using the company number and
 * logistics number from the intent, and lists its traces. The waybill number is shown in the
 * header straight from the intent. The empty view is attached only after a response, so it never
 * shows while loading.
 */
package com.zk.wangxiao.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.my.adapter.LogisticsAdapter;
import com.zk.wangxiao.my.bean.LogisticsDetailsBean;
import com.zk.wangxiao.my.model.MyModel;

/**
 * 一个包裹的物流轨迹：56(companyNo, logisticsNumber)。
 */
public class LogisticsDetailsActivity extends BaseActivity<NetPresenter, MyModel> {
    private LogisticsAdapter adapter;

    /**
     * Callers must pass the number before the company code. The extras are keyed by name, so their
     * order in the intent does not matter.
     */
    public static void actionStart(Context context, String logisticsNumber, String companyNo) {
        Intent intent = new Intent(context, LogisticsDetailsActivity.class);
        intent.putExtra("logisticsNumber", logisticsNumber);
        intent.putExtra("companyNo", companyNo);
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
        return R.layout.activity_logistics_details;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("物流详情");
        ((TextView) findViewById(R.id.num_tv)).setText("运单号：" + getIntent().getStringExtra("logisticsNumber"));
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The request takes the company number first and the logistics number second, the reverse
        // of actionStart.
        mPresenter.getData(56, getIntent().getStringExtra("companyNo"), getIntent().getStringExtra("logisticsNumber"));
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only one api is requested here, so the response is not switched on whichApi.
        LogisticsDetailsBean bean = (LogisticsDetailsBean) t[0];
        if ("200".equals(bean.getCode()) && bean.getData() != null) {
            adapter.setList(bean.getData().getTraces());
        } else {
            showLongToast(bean.getMsg());
        }
        // Set after a success or a failed code, so the empty view shows when the response has no
        // traces. A network error skips this line.
        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_order, "暂无物流信息~"));
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Network errors only show a toast, and the list stays blank with no empty view.
        showLongToast(errorMsg);
    }
}
