/*
 * Drives five sign-in flows on one screen: SMS-code login, password login, a two-step password
 * reset, WeChat authorization and carrier one-key login. setMode swaps the two reused inputs, the
 * labels and the visible controls for each mode, while a phone watcher asks request 139 whether
 * the number is registered. Every successful login goes through saveLogin, which starts a fixed
 * chain: request 15 for user info, then request 9 for the selected exam. onResponse and onError
 * then decide between the new-user gift page, the exam chooser, the home screen, or just
 * finishing. WeChat and one-key login run through SDK callbacks that post their work back to the
 * UI thread.
 */
package com.zk.wangxiao.home;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponse;
import cn.jiguang.share.android.model.UserInfo;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.JPUtils;
import com.zk.wangxiao.home.bean.JumpNewGiftBean;
import com.zk.wangxiao.home.bean.LoginMsgBean;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.bean.PhoneCodeBean;
import com.zk.wangxiao.home.bean.SelectedProjectBean;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.home.model.PhoneMesBean;
import com.zk.wangxiao.my.bean.UserInfoBean;

import java.util.Map;

/**
 * 登录：验证码登录、密码登录、找回密码、微信登录、本机号码一键登录。登录成功后与ThirdPartyPhoneActivity相同：
 * 存登录信息，取用户信息(15)和已选考试(9)，再去新人礼包、选考试或首页(type 1)。
 */
public class LoginActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.title_rl)
    RelativeLayout titleView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.one_et)
    EditText oneEt;
    @BindView(R.id.one_iv)
    ImageView oneIv;
    @BindView(R.id.two_et)
    EditText twoEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.switch_type_tv)
    TextView switchTypeTv;
    @BindView(R.id.forget_psw_tv)
    TextView forgetPswTv;
    @BindView(R.id.other_ll)
    LinearLayout otherLl;
    @BindView(R.id.wechat_iv)
    ImageView wechatIv;
    @BindView(R.id.auto_ali_iv)
    ImageView autoAliIv;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.one_cb)
    CheckBox oneCb;
    @BindView(R.id.register_tips_ll)
    LinearLayout registerTipsLl;
    @BindView(R.id.loading_ll)
    LinearLayout loading_ll;
    @BindView(R.id.code_line_view)
    View code_line_view;

    private int re_type = 0;//1：任务栈已清空，登录后进首页
    private int mode = 0;//0验证码登录 1密码登录 2找回密码-验证 3找回密码-设新密码
    /**
     * Starts true so the register hint stays hidden. Set from request 139, and reset to true
     * whenever the phone length stops being 11 or 12.
     */
    private boolean isExist = true;
    /**
     * resetCode holds the code typed in mode 2 until request 11 in mode 3, because setMode clears
     * twoEt. wxOpenId and wxToken are filled in the first WeChat callback step.
     */
    private String resetCode, wxOpenId, wxToken;
    /**
     * Filled only by a 200 reply to request 15. It stays null if that request fails, which makes
     * isNewUser false.
     */
    private UserInfoBean.DataDTO userData;
    /**
     * Counts 60 s in 1 s ticks. Integer division shows whole seconds, so 59999 ms left displays
     * "59 s". The button stays disabled until onFinish.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTv.setText("重新获取（" + millisUntilFinished / 1000 + " s）");
            getCodeTv.setEnabled(false);
            getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_99));
        }

        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
            // When the countdown ends, the button colour depends on the phone field as it is now,
            // not as it was when the timer started.
            getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, isPhoneLength(oneEt.getText().toString()) ? R.color.c_blue_f0 : R.color.c_99));
        }
    };

    /**
     * The type extra becomes re_type. 1 sends the user to MainActivity after login or on back.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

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
        StatusBarUtils.setPaddingSmart(this, titleView);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 0);
        }
        oneEt.setText(MMKVUtils.getInstance().getString("account"));
        // The screen always opens in code-login mode, even when a saved account fills the phone
        // field.
        setMode(0);
    }

    @Override
    protected void initListener() {
        oneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                oneIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                dealEtChange();
                // Each edit that leaves 11 or 12 characters sends a new request 139. Its reply
                // updates isExist and the confirm button label.
                if (isPhoneLength(s.toString())) {
                    getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_blue_f0));
                    mPresenter.getData(139, s.toString());
                } else {
                    isExist = true;
                    setConfirmText();
                    getCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_99));
                }
            }
        });
        twoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dealEtChange();
            }
        });
        //密码可见
        oneCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The show-password box is visible only in modes 1 and 3. In the code modes it would
            // switch the numeric code field to text, so it is ignored there.
            if (mode != 0 && mode != 2) {
                setTwoInput(isChecked);
            }
        });
    }

    private boolean isPhoneLength(String s) {
        // Only checks the length. Real validation is done by checkPhone through AppUtils.isPhone
        // before any request is sent.
        return s.length() == 11 || s.length() == 12;
    }

    private void dealEtChange() {
        // Confirm stays disabled until the phone has a valid length and the second field is not
        // empty.
        confirmBtn.setEnabled(isPhoneLength(oneEt.getText().toString()) && twoEt.getText().length() > 0);
    }

    private void setTwoInput(boolean show) {
        // The text class is combined with either the visible or the hidden password variation. The
        // cursor is then put back at the end of the text.
        twoEt.setInputType(InputType.TYPE_CLASS_TEXT | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        twoEt.setSelection(twoEt.getText().length());
    }

    /**
     * 切换页面模式，两个输入框复用：验证码模式two_et为验证码，密码模式为密码
     */
    private void setMode(int newMode) {
        mode = newMode;
        // Modes 0 and 2 take an SMS code in twoEt. Modes 1 and 3 take a password.
        boolean code = mode == 0 || mode == 2;
        titleTv.setText(mode == 0 ? "验证码登录" : mode == 1 ? "密码登录" : "找回密码");
        tipsTv.setText(mode == 0 ? "未注册的手机号验证后将自动注册" : mode == 1 ? "请输入手机号和密码" : mode == 2 ? "请输入手机号和验证码" : "请设置新密码");
        getCodeTv.setVisibility(code ? View.VISIBLE : View.GONE);
        code_line_view.setVisibility(code ? View.VISIBLE : View.GONE);
        oneCb.setVisibility(code ? View.GONE : View.VISIBLE);
        forgetPswTv.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // The mode switch link, the third-party icons and the agreement row are shown only in the
        // two login modes, 0 and 1.
        switchTypeTv.setVisibility(mode < 2 ? View.VISIBLE : View.GONE);
        switchTypeTv.setText(mode == 0 ? "密码登录" : "验证码登录");
        otherLl.setVisibility(mode < 2 ? View.VISIBLE : View.GONE);
        bottomLl.setVisibility(mode < 2 ? View.VISIBLE : View.GONE);
        // The phone is locked while setting a new password, so request 11 uses the same number
        // that received the code.
        oneEt.setEnabled(mode != 3);
        // Clearing on every mode change is why submit saves the mode 2 code into resetCode before
        // calling setMode(3).
        twoEt.setText("");
        twoEt.setHint(code ? "请输入验证码" : mode == 1 ? "请输入密码" : "请输入新密码");
        if (code) {
            twoEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setTwoInput(oneCb.isChecked());
        }
        setConfirmText();
    }

    private void setConfirmText() {
        registerTipsLl.setVisibility(mode == 0 && !isExist ? View.VISIBLE : View.GONE);
        // Example: mode 0 with isExist false gives "注册并登录". Mode 1 always gives "登录", whatever
        // isExist is.
        confirmBtn.setText(mode == 2 ? "下一步" : mode == 3 ? "确定" : mode == 0 && !isExist ? "注册并登录" : "登录");
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 2:
                PhoneCodeBean codeBean = (PhoneCodeBean) t[0];
                if (codeBean.getCode().equals("200")) {
                    showLongToast("发送验证码成功");
                } else {
                    showLongToast(codeBean.getMsg());
                }
                break;
            // A non-200 lookup leaves isExist unchanged.
            case 139:
                PhoneMesBean iBean = (PhoneMesBean) t[0];
                if (iBean.getCode().equals("200")) {
                    isExist = iBean.getData().isMemberExist();
                    setConfirmText();
                }
                break;
            // Code login (5), password login (6) and one-key login (192) return the same
            // LoginMsgBean shape and share one handler.
            case 5:
            case 6:
            case 192:
                loading_ll.setVisibility(View.GONE);
                LoginMsgBean bean = (LoginMsgBean) t[0];
                if (bean.getCode().equals("200")) {
                    saveLogin(bean.getData());
                } else {
                    showLongToast(bean.getMsg());
                }
                break;
            case 11:
                MainBean pswBean = (MainBean) t[0];
                if (pswBean.getCode().equals("200")) {
                    showLongToast("密码修改成功，请登录");
                    // After a successful reset the user is sent to password login. On failure they
                    // go back to mode 2 to get and enter a new code, since the stored resetCode
                    // may be wrong.
                    setMode(1);
                } else {
                    showLongToast(pswBean.getMsg());
                    setMode(2);
                }
                break;
            case 13:
                loading_ll.setVisibility(View.GONE);
                MainBean wxBean = (MainBean) t[0];
                if (wxBean.getCode().equals("200")) {
                    Map<?, ?> data = (Map<?, ?>) wxBean.getData();
                    // A token means this WeChat account is already bound to a phone. Without one,
                    // the user goes to ThirdPartyPhoneActivity with the WeChat name, the returned
                    // id and re_type, and this screen closes.
                    if (data.get("token") != null) {
                        saveLogin(data);
                    } else {
                        //未绑定手机号
                        ThirdPartyPhoneActivity.actionStart(this, wxName, String.valueOf(data.get("id")), re_type);
                        finish();
                    }
                } else {
                    showLongToast(wxBean.getMsg());
                }
                break;
            case 15:
                UserInfoBean userInfoBean = (UserInfoBean) t[0];
                if (userInfoBean.getCode().equals("200")) {
                    userData = userInfoBean.getData();
                    Gson gson1 = new Gson();
                    // A Gson round trip copies the response data into the database entity. The old
                    // user row is deleted first, so only the latest one is kept.
                    UserInfoEntity entity = gson1.fromJson(gson1.toJson(userInfoBean.getData()), UserInfoEntity.class);
                    DBManager.delUserInfo(this);
                    DBManager.insertUserInfo(this, entity);
                    CommonUtils.getInstance().loginByThirdId(this);
                }
                // Request 9 is sent even when request 15 did not return 200, so a login always
                // reaches the exam step.
                mPresenter.getData(9, 0);
                break;
            case 9:
                SelectedProjectBean selectBean = (SelectedProjectBean) t[0];
                // The first selected exam is saved to MMKV. A new user then goes to the gift page.
                // Otherwise re_type 1 opens MainActivity, and re_type 0 just finishes back to the
                // caller. With no exam selected, a new user opens the chooser with gift data (type
                // 2), and anyone else opens it with type 1.
                if (selectBean.getCode().equals("200") && selectBean.getData() != null && selectBean.getData().size() > 0) {
                    MMKVUtils.getInstance().put("classify_name", selectBean.getData().get(0).getName());
                    MMKVUtils.getInstance().put("classify_id", selectBean.getData().get(0).getId());
                    MMKVUtils.getInstance().put("examRemainDays", selectBean.getData().get(0).getExamRemainDays());
                    MMKVUtils.getInstance().put("qrcodeImage", selectBean.getData().get(0).getQrcodeImage());
                    if (isNewUser()) {
                        GetNewGiftActivity.actionStart(this, 1, new JumpNewGiftBean(userData.getCreateTime(), userData.getRegisterReceive(), userData.getIsGiftClass()));
                    } else if (re_type == 1) {
                        ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                    }
                } else if (isNewUser()) {
                    ChooseProjectActivity.actionStart(this, 2, new JumpNewGiftBean(userData.getCreateTime(), userData.getRegisterReceive(), userData.getIsGiftClass()));
                } else {
                    ChooseProjectActivity.actionStart(this, 1);
                }
                finish();
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // The loading overlay is hidden for any failed request. A failed request 9 still leads to
        // the exam chooser. A failed request 15 goes on to request 9 with userData still null.
        loading_ll.setVisibility(View.GONE);
        if (whichApi == 9) {
            ChooseProjectActivity.actionStart(this, 1);
            finish();
        } else if (whichApi == 15) {
            mPresenter.getData(9, 0);
        }
    }

    private boolean isNewUser() {
        // True only when userData exists, AppUtils.isAfter24 is false for its create time, and
        // getIsGiftClass is false.
        return userData != null && !AppUtils.getInstance().isAfter24(userData.getCreateTime()) && !userData.getIsGiftClass();
    }

    /**
     * 登录成功：存登录信息和账号，再取用户信息和已选考试
     */
    private void saveLogin(Object data) {
        Gson gson = new Gson();
        // data is either the login bean's data or the WeChat map. A Gson round trip turns both
        // into a LoginEntity that replaces the stored one.
        LoginEntity entity = gson.fromJson(gson.toJson(data), LoginEntity.class);
        DBManager.delLogin(this);
        DBManager.insertLogin(this, entity);
        // The account saved here is what initData puts back into the phone field next time.
        MMKVUtils.getInstance().put("account", oneEt.getText().toString());
        mPresenter.getData(15);
    }

    @OnClick({R.id.tt_back_iv, R.id.one_iv, R.id.get_code_tv, R.id.confirm_btn, R.id.switch_type_tv, R.id.forget_psw_tv, R.id.wechat_iv, R.id.auto_ali_iv, R.id.agreement_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                onBackPressed();
                break;
            case R.id.one_iv:
                oneEt.setText("");
                break;
            case R.id.get_code_tv:
                if (AppUtils.isCanClick(500) && checkPhone()) {
                    // The SMS purpose is 2 in password-reset mode and 1 otherwise. The countdown
                    // starts as soon as the request is sent, without waiting for the reply.
                    mPresenter.getData(2, oneEt.getText().toString(), mode == 2 ? 2 : 1, Constants.corpId);
                    cdTimer.start();
                }
                break;
            case R.id.confirm_btn:
                if (AppUtils.isCanClick(500) && checkPhone()) {
                    submit();
                }
                break;
            case R.id.switch_type_tv:
                setMode(mode == 0 ? 1 : 0);
                break;
            case R.id.forget_psw_tv:
                setMode(2);
                break;
            case R.id.wechat_iv:
                if (checkAgree()) {
                    loading_ll.setVisibility(View.VISIBLE);
                    // An existing authorization is removed first. The removal's onComplete lands
                    // in the fallback branch of authListener, which starts a new authorization.
                    if (JPUtils.getInstance().isAuthorize()) {
                        JPUtils.getInstance().removeAuthorize(authListener);
                    } else {
                        JPUtils.getInstance().authorize(authListener);
                    }
                }
                break;
            case R.id.auto_ali_iv:
                if (checkAgree()) {
                    loading_ll.setVisibility(View.VISIBLE);
                    // The helper is set up on each tap with the shared secret. The token arrives
                    // later in tokenListener.
                    PhoneNumberAuthHelper authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
                    authHelper.setAuthSDKInfo(Constants.ALI_AUTO_AUTH_SECRET);
                    authHelper.getLoginToken(this, 5000);
                }
                break;
            case R.id.agreement_tv:
                CommonUtils.getInstance().showAgreement(this, "用户协议", 1);
                break;
        }
    }

    private void submit() {
        String phone = oneEt.getText().toString(), two = twoEt.getText().toString();
        // Mode 2 does not check the code on its own. It keeps the code and moves to mode 3, and
        // the code is sent with the new password in request 11. Only modes 0 and 1 require the
        // agreement box; they send request 5 or 6.
        if (mode == 2) {
            resetCode = two;
            setMode(3);
        } else if (mode == 3) {
            mPresenter.getData(11, Constants.corpId, phone, resetCode, two);
        } else if (checkAgree()) {
            mPresenter.getData(mode == 0 ? 5 : 6, phone, two, Constants.corpId);
        }
    }

    private boolean checkAgree() {
        // Shows the toast when unchecked. The caller gets the box state, so no request is sent.
        if (!agreeCb.isChecked()) {
            showLongToast("请先阅读并同意用户协议和隐私政策");
        }
        return agreeCb.isChecked();
    }

    private boolean checkPhone() {
        String msg = oneEt.getText().toString();
        // An empty field and a malformed number get different toasts. Only a number accepted by
        // isPhone returns true.
        if (TextUtils.isEmpty(msg)) {
            showLongToast("请输入手机号");
        } else if (AppUtils.getInstance().isPhone(msg)) {
            return true;
        } else {
            showLongToast("请输入正确手机号");
        }
        return false;
    }

    /**
     * Set in the WeChat user-info step and passed to ThirdPartyPhoneActivity when request 13
     * returns no token.
     */
    private String wxName;
    /**
     * 微信授权：先取openid和token，再取昵称，然后13登录
     */
    private AuthListener authListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponse data) {
            // The SDK replies in stages: an AccessTokenInfo leads to a user-info call, a UserInfo
            // leads to request 13, and any other result starts a fresh authorization. Work runs on
            // the UI thread because it touches views and the presenter.
            runOnUiThread(() -> {
                if (data instanceof AccessTokenInfo) {
                    wxOpenId = ((AccessTokenInfo) data).getOpenid();
                    wxToken = ((AccessTokenInfo) data).getToken();
                    JPUtils.getInstance().JpGetUserInfo(authListener);
                } else if (data instanceof UserInfo) {
                    wxName = ((UserInfo) data).getName();
                    mPresenter.getData(13, wxOpenId, wxToken, Constants.corpId);
                } else {
                    //已有授权清除后重新授权
                    JPUtils.getInstance().authorize(authListener);
                }
            });
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            runOnUiThread(() -> {
                loading_ll.setVisibility(View.GONE);
                // The error text depends on whether the com.tencent.mm package is installed.
                showLongToast(SysUtils.isAppInstall(LoginActivity.this, "com.tencent.mm") ? "微信授权失败" : "请先安装微信");
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            runOnUiThread(() -> loading_ll.setVisibility(View.GONE));
        }
    };

    /**
     * 一键登录：取到运营商token后192登录
     */
    private TokenResultListener tokenListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            runOnUiThread(() -> {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // Only a success code sends the carrier token to request 192. Any other code does
                // nothing more in this callback.
                if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    mPresenter.getData(192, tokenRet.getToken());
                }
            });
        }

        @Override
        public void onTokenFailed(String ret) {
            runOnUiThread(() -> {
                loading_ll.setVisibility(View.GONE);
                showLongToast("一键登录失败，请使用验证码登录");
            });
        }
    };

    @Override
    public void onBackPressed() {
        // In the reset modes 2 and 3, back returns to password login instead of closing. From
        // modes 0 and 1 it closes, first opening MainActivity when re_type is 1.
        if (mode > 1) {
            setMode(1);
        } else {
            //任务栈已清空时回首页
            if (re_type == 1) {
                ActivityUtils.jumpToActivity(this, MainActivity.class, null);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cdTimer != null) {
            // Cancelling stops pending ticks from updating getCodeTv after the screen is gone.
            // Nulling the field keeps a second destroy from cancelling again.
            cdTimer.cancel();
            cdTimer = null;
        }
    }
}
