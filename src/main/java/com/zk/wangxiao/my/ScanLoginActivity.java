/*
 * Confirms a login request from a scanned code. Pressing confirm sends request 22 with the type
 * and content extras that actionStart stored; back and cancel only close the page. A "200" reply
 * shows a success toast and closes the page. Any other code, or a network error, shows the message
 * and leaves the page open so the user can confirm again.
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
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.model.MyModel;

/**
 * 扫码登录：确认后 22(type, uuid=content) 让电脑端登录本账号，取消则关闭。
 */
public class ScanLoginActivity extends BaseActivity<NetPresenter, MyModel> {

    /**
     * The extras are stored here and read back in initView each time confirm is pressed.
     */
    public static void actionStart(Context context, String type, String content) {
        Intent intent = new Intent(context, ScanLoginActivity.class);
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
        return R.layout.activity_scan_login;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("扫码登录");
        ((TextView) findViewById(R.id.tips_tv)).setText("确认登录电脑端？");
        ((TextView) findViewById(R.id.sure_tv)).setText("确认登录");
        ((TextView) findViewById(R.id.cancel_tv)).setText("取消登录");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.cancel_tv).setOnClickListener(v -> finish());
        // The extras are read at click time, so every press sends the values the page was started
        // with.
        findViewById(R.id.sure_tv).setOnClickListener(v ->
                mPresenter.getData(22, getIntent().getStringExtra("type"), getIntent().getStringExtra("content")));
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Request 22 is the only call this page makes, so the reply is cast straight to MainBean.
        MainBean bean = (MainBean) t[0];
        if ("200".equals(bean.getCode())) {
            showLongToast("登录成功");
            finish();
        } else {
            // The page stays open on failure, so the confirm button can send the same extras
            // again.
            showLongToast(bean.getMsg());
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
    }
}
