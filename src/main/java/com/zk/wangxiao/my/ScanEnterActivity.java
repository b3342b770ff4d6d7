/*
 * Asks the user to confirm a scanned check-in, then sends request 127 with the type and content
 * extras that actionStart stored. The confirm button is disabled until a reply or error arrives. A
 * code of "200" switches the page to a success state whose button only closes it. Any other code
 * shows the server message and re-enables the button, and a network error shows a toast and does
 * the same, so the user can retry.
 */
package com.zk.wangxiao.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.bean.ScanEnterBackBean;
import com.zk.wangxiao.my.model.MyModel;

/**
 * 扫码签到：确认后 127(type, content)，显示签到结果。
 */
public class ScanEnterActivity extends BaseActivity<NetPresenter, MyModel> {
    private TextView tipsTv, sureTv;

    /**
     * The type and content extras are read back unchanged when the user confirms in initView.
     */
    public static void actionStart(Context context, String type, String content) {
        Intent intent = new Intent(context, ScanEnterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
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
        return R.layout.activity_scan_enter;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("扫码签到");
        tipsTv = findViewById(R.id.tips_tv);
        sureTv = findViewById(R.id.sure_tv);
        tipsTv.setText("确认签到本次课程？");
        sureTv.setText("确认签到");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        sureTv.setOnClickListener(v -> {
            // Disabling the button first means repeated taps cannot send a second check-in while
            // one is pending.
            sureTv.setEnabled(false);
            mPresenter.getData(127, getIntent().getStringExtra("type"), getIntent().getStringExtra("content"));
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // This page sends only request 127, so the first element is cast to its reply type without
        // checking whichApi.
        ScanEnterBackBean bean = (ScanEnterBackBean) t[0];
        if ("200".equals(bean.getCode())) {
            tipsTv.setText("签到成功");
            sureTv.setText("完成");
            sureTv.setEnabled(true);
            // This replaces the check-in listener, so after success the button no longer resends
            // request 127.
            sureTv.setOnClickListener(v -> finish());
        } else {
            sureTv.setEnabled(true);
            // The server message replaces the prompt. The button keeps the check-in listener, so
            // another press resends request 127 with the same extras.
            tipsTv.setText(bean.getMsg());
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        sureTv.setEnabled(true);
        showLongToast(errorMsg);
    }
}
