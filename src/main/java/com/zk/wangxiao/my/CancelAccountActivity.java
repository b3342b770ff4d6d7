/*
 * Account-closing screen. On start, request 139 looks up the stored phone number to learn whether
 * the account has orders. The result sets hasOrder and the button label. The checkbox enables the
 * button. A click opens a phone dialog when hasOrder is true, and otherwise sends request 140. On
 * success, request 140 clears local login data, user info and two MMKV keys, closes MainActivity,
 * opens the login screen and finishes.
 */
package com.zk.wangxiao.my;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.MyApplication;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.home.LoginActivity;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.model.PhoneMesBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.DialogUtils;

/**
 * 注销账号
 */
public class CancelAccountActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.call_btn)
    Button callBtn;
    /**
     * Starts true, so until a successful lookup says otherwise, and after any failure, the button
     * offers the phone dialog and never submits.
     */
    private boolean hasOrder = true;
    private Dialog dialog;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this,titleView);
        ttTitleTv.setText("账号注销");
        // The lookup runs as soon as the views are set up, using the phone number stored in the
        // local database.
        mPresenter.getData(139, DBManager.getPhone(this));
    }

    @Override
    protected void initListener() {
        // The button follows the checkbox, so it can only be clicked while the agreement is
        // ticked.
        agreeCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            callBtn.setEnabled(isChecked);
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi){
            case 139:
                PhoneMesBean phoneMesBean= (PhoneMesBean) t[0];
                if (phoneMesBean.getCode().equals("200")) {
                    hasOrder=phoneMesBean.getData().isOrderExist();
                }
                // Set even on a non-200 reply, so the label always matches the current hasOrder
                // that onClick acts on.
                callBtn.setText(hasOrder?"致电客服注销":"注销");
                break;
            case 140:
                MainBean bean= (MainBean) t[0];
                if (bean.getCode().equals("200")) {
                    showLongToast("账号已注销!");
                    // Clears stored login and user data and two cached keys before leaving.
                    // MainActivity is finished so it does not stay open behind the login screen.
                    DBManager.delLogin(MyApplication.getAppContext());
                    DBManager.delUserInfo(MyApplication.getAppContext());
                    MMKVUtils.getInstance().clear("classify_id");
                    MMKVUtils.getInstance().clear("account");
                    ActivityUtils.getAppManager().finishActivity(MainActivity.class);
                    LoginActivity.actionStart(this, 1);
                    finish();
                }else {
                    showLongToast(bean.getMsg());
                }
                break;

        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi){
            case 139:
                // On lookup failure hasOrder keeps its value, and only the label is forced to the
                // support wording.
                callBtn.setText("致电客服注销");
                break;
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.call_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.call_btn:
                // Decided by hasOrder rather than by the button text.
                if (hasOrder) {//联系客服
                    dialog = DialogUtils.showPhoneDialog(this, R.layout.dialog_phone, "400-000-1234");
                } else {//没有订单时提交注销信息
                    mPresenter.getData(140);
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the phone dialog whenever the screen loses focus.
        DialogUtils.dismissDialog(dialog);
    }
}
