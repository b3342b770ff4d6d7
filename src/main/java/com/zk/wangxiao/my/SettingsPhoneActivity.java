/*
 * Shows the user's stored phone number, partly hidden by setHideTelNumber, and a button that opens
 * BindPhoneActivity. The page sends no requests, so it creates no presenter or model and leaves
 * both reply callbacks empty.
 */
package com.zk.wangxiao.my;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.model.MyModel;

/**
 * 手机号：显示当前绑定的手机号，"更换手机号"进入 BindPhoneActivity（换绑成功后由它关闭本页）。
 */
public class SettingsPhoneActivity extends BaseActivity<NetPresenter, MyModel> {

    @Override
    protected NetPresenter initPresenter() {
        // Null is returned for both presenter and model, so nothing on this page may call
        // mPresenter.
        return null;
    }

    @Override
    protected MyModel initModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_phone;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("手机号");
        ((TextView) findViewById(R.id.phone_tv)).setText("当前手机号：" + AppUtils.getInstance().setHideTelNumber(DBManager.getPhone(this)));
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        // This only opens the rebinding screen; this page has no code that acts on its result.
        findViewById(R.id.change_tv).setOnClickListener(v -> ActivityUtils.jumpToActivity(this, BindPhoneActivity.class, null));
    }

    /**
     * Left empty because this page never issues a request.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }
}
