/*
 * Lists the packages of one order, all passed in through the intent, with no network request.
 * Tapping a package whose send status is "3" opens its tracking details with its logistics number
 * and company number. Taps on other packages do nothing.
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
import com.zk.wangxiao.my.adapter.LogisticsItemAdapter;
import com.zk.wangxiao.my.bean.SendOrderVOListDTO;
import com.zk.wangxiao.my.model.MyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个订单的多个包裹；已发货("3")的一行进入 LogisticsDetailsActivity。
 */
public class LogisticsActivity extends BaseActivity<NetPresenter, MyModel> {

    public static void actionStart(Context context, List<SendOrderVOListDTO> list) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        // A null list becomes an empty one, and the copy gives putParcelableArrayListExtra the
        // ArrayList it requires. The elements travel as Parcelables.
        intent.putParcelableArrayListExtra("list", list == null ? new ArrayList<>() : new ArrayList<>(list));
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return null;
    }

    @Override
    protected MyModel initModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("物流信息");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        LogisticsItemAdapter adapter = new LogisticsItemAdapter(this);
        rv.setAdapter(adapter);
        // Read back under the same "list" key that actionStart wrote.
        List<SendOrderVOListDTO> list = getIntent().getParcelableArrayListExtra("list");
        adapter.setList(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            SendOrderVOListDTO dto = adapter.getData().get(position);
            // The literal comes first, so a null status simply fails the check.
            if ("3".equals(dto.getSendStatus())) {
                // Arguments go number first, then company, matching actionStart's parameter order
                // rather than the order the request uses.
                LogisticsDetailsActivity.actionStart(this, dto.getLogisticsNumber(), dto.getCompanyNo());
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }
}
