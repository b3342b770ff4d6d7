/*
 * Screen for entering a new phone number, getting a verification code for it and binding it to the
 * account. When the phone field holds 11 or 12 characters, request 139 looks the number up. Its
 * reply shows or hides the tip panel and cancel button, and sets the confirm button's label. The
 * confirm click reads that label back: it either opens a phone dialog or sends request 12 with the
 * number and code. A code request (2) starts a 60-second countdown. While the countdown runs the
 * code button is disabled and typing does not trigger the lookup.
 */
package com.zk.wangxiao.my;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.bean.PhoneCodeBean;
import com.zk.wangxiao.home.model.PhoneMesBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.DialogUtils;

/**
 * 手机号绑定和修改
 */
public class BindPhoneActivity extends BaseActivity<NetPresenter, MyModel> {
    /**
     * Filled in by the generated binding class once the layout is set, and nulled again by its
     * unbind, so these are only usable between the two.
     */
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_tv)
    TextViewZj getCodeTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.tips_nsl)
    NestedScrollView tipsNsl;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    /**
     * Holds the last phone dialog shown so onPause can dismiss it.
     */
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
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("更换手机号");
    }

    @Override
    protected void initListener() {
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only reacts while the code button shows the label that onFinish restores. During
                // a countdown, edits leave the panel and button label as they are.
                if (getCodeTv.getText().equals("获取验证码")) {
                    // Length is the only test here, not digits. For example, 10 characters resets
                    // the screen to plain binding, while 11 or 12 sends the lookup.
                    if (TextUtils.isEmpty(s.toString()) || (s.toString().length() != 11
                            && s.toString().length() != 12)) {
                        tipsNsl.setVisibility(View.GONE);
                        cancelTv.setVisibility(View.GONE);
                        sureTv.setText("绑定");
                    } else {
                        // 查询该手机号是否已注册
                        mPresenter.getData(139, s.toString());
                    }
                }
            }
        });

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Each case matches the request number passed to mPresenter.getData, and t[0] is cast to
        // the bean that request returns.
        switch (whichApi) {
            case 12://绑定手机号
                MainBean mainBean = (MainBean) t[0];
                // Only the string code "200" counts as success. Any other code shows the server
                // message instead.
                if (mainBean.getCode().equals("200")) {
                    // Writes the new number into the locally stored user, if one exists, so later
                    // reads of the stored user see it. SettingsPhoneActivity is then closed along
                    // with this screen.
                    UserInfoEntity user = DBManager.getUser(this);
                    if (user != null) {
                        user.setPhone(phoneEt.getText().toString());
                        DBManager.updateUserInfo(this, user);
                    }
                    ActivityUtils.getAppManager().finishActivity(SettingsPhoneActivity.class);
                    finish();
                } else {
                    showLongToast("" + mainBean.getMsg());
                }
                break;
            // The countdown was already started in onClick, so it keeps running even when sending
            // the code fails.
            case 2:
                PhoneCodeBean bean = (PhoneCodeBean) t[0];
                if (bean.getCode().equals("200")) {
                    showLongToast("发送验证码成功");
                } else {
                    showLongToast("" + bean.getMsg());
                }
                break;
            case 139:
                PhoneMesBean phoneMesBean = (PhoneMesBean) t[0];
                // A non-200 lookup leaves the panel and label as they were.
                if (phoneMesBean.getCode().equals("200")) {
                    boolean orderExist = phoneMesBean.getData().isOrderExist();
                    // For an existing member with orders, the label becomes the one that onClick
                    // treats as "open the phone dialog". Without orders, the label leads to a
                    // normal submit.
                    if (phoneMesBean.getData().isMemberExist()) {//手机号对应用户存在
                        tipsNsl.setVisibility(View.VISIBLE);
                        cancelTv.setVisibility(View.VISIBLE);
                        sureTv.setText(orderExist ? "致电客服注销" : "注销并绑定");
                    } else {
                        tipsNsl.setVisibility(View.GONE);
                        cancelTv.setVisibility(View.GONE);
                        sureTv.setText("绑定");
                    }
                }
                break;
        }
    }

    /**
     * Only bind failures are reported. Errors from the code request and the lookup show nothing.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            case 12:
                showLongToast("" + errorMsg);
                break;
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.get_code_tv, R.id.sure_tv, R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
            case R.id.cancel_tv:

                finish();
                break;
            case R.id.get_code_tv:
                // The timer starts right after the request is sent, without waiting for the reply,
                // so a quick second tap cannot resend during the 60 seconds.
                if (checkPhone()) {
                    mPresenter.getData(2, phoneEt.getText().toString(), 5, "123456789");
                    cdTimer.start();
                }
                break;
            case R.id.sure_tv:
                // The branch is chosen by comparing the button text with the label set in case
                // 139, so the two strings must stay identical.
                if (sureTv.getText().toString().equals("致电客服注销")) {//联系客服
                    dialog = DialogUtils.showPhoneDialog(this, R.layout.dialog_phone, "400-000-1234");
                } else {
                    // Short-circuit means that when the phone is invalid, only the phone toast
                    // appears and the code is not checked.
                    if (checkPhone() && checkCode()) {//确定
                        submit();
                    }
                }
                break;
        }
    }

    /**
     * Sends the number and code as request 12, whose result is handled in onResponse case 12.
     */
    private void submit() {
        mPresenter.getData(12, phoneEt.getText().toString(), codeEt.getText().toString());
    }

    /**
     * Returns true only for a non-empty, all-digit code of any length. For example, "12a4" gives
     * false with the "wrong code" toast.
     */
    private boolean checkCode() {
        String code = codeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showLongToast("请输入验证码");
        } else {
            if (TextUtils.isDigitsOnly(code)) {
                return true;
            } else {
                showLongToast("请输入正确验证码");
            }
        }
        return false;
    }

    /**
     * Empty input and input rejected by AppUtils.isPhone get different toasts. Both return false.
     */
    private boolean checkPhone() {
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showLongToast("请输入手机号");
        } else {
            if (AppUtils.getInstance().isPhone(phone)) {
                return true;
            } else {
                showLongToast("请输入正确手机号");
            }
        }
        return false;
    }

    /**
     * Counts 60 s in 1 s ticks, and the label shows whole seconds via integer division, e.g. 59400
     * ms gives 59. onFinish restores the idle label, which both re-enables the button and lets the
     * phone watcher run its lookup again.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTv.setText("重新获取（" + (millisUntilFinished / 1000) + " s）");
            getCodeTv.setEnabled(false);
        }

        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onPause() {
        super.onPause();
        DialogUtils.dismissDialog(dialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls from touching views after destroy. The null check
        // guards against the field having already been cleared.
        if (cdTimer != null) {
            cdTimer.cancel();
            cdTimer = null;
        }
    }
}
