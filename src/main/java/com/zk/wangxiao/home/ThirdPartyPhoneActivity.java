/*
 * Binds a phone number to a third-party sign-in and then routes the user to the next screen.
 * Typing a phone of 11 or 12 characters asks the server (request 139) whether a member exists,
 * which relabels the confirm button and shows or hides the register tips. The code button sends
 * request 2 and starts a 60-second lockout. Confirm sends request 14 with the phone, the code and
 * the passed id; on success the login is stored and user info is requested (15). The user info
 * response, success or not, requests the project list (9), and response 9 stores the first project
 * and picks the next screen from re_type and userData.
 */
package com.zk.wangxiao.home;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.MainActivity;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.bean.JumpNewGiftBean;
import com.zk.wangxiao.home.bean.LoginMsgBean;
import com.zk.wangxiao.home.bean.PhoneCodeBean;
import com.zk.wangxiao.home.bean.SelectedProjectBean;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.home.model.PhoneMesBean;
import com.zk.wangxiao.my.bean.UserInfoBean;

public class ThirdPartyPhoneActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.title_tv)
    TextView titleTv;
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
    @BindView(R.id.register_tips_ll)
    LinearLayout registerTipsLl;
    /**
     * Extras from actionStart: the name is shown in the title, the id is sent with the bind
     * request, and the type decides routing, where only type 1 opens MainActivity before this
     * screen closes.
     */
    private String re_name;
    private String re_id;
    private int re_type = 0;
    /**
     * Resend lockout of 60 s in 1 s ticks; each tick shows whole seconds left by integer division,
     * e.g. 42300 ms left shows 42, and keeps the code button disabled and grey.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTv.setText("重新获取（" + millisUntilFinished / 1000 + " s）");
            getCodeTv.setEnabled(false);
            getCodeTv.setTextColor(ContextCompat.getColor(ThirdPartyPhoneActivity.this, R.color.c_99));
        }

        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
            // On finish the button is enabled again but stays grey unless the phone field now
            // holds 11 or 12 characters, the same length rule the text watcher uses.
            if (TextUtils.isEmpty(oneEt.getText().toString()) || (oneEt.getText().toString().length() != 11 && oneEt.getText().toString().length() != 12)) {
                getCodeTv.setTextColor(ContextCompat.getColor(ThirdPartyPhoneActivity.this, R.color.c_99));
            } else {
                getCodeTv.setTextColor(ContextCompat.getColor(ThirdPartyPhoneActivity.this, R.color.c_blue_f0));
            }
        }
    };

    /**
     * A missing type extra reads as 0, which ends in finish without opening MainActivity.
     */
    public static void actionStart(Context context, String name, String id, int type) {
        Intent intent = new Intent(context, ThirdPartyPhoneActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_party_phone;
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
        StatusBarUtils.setPaddingSmart(ThirdPartyPhoneActivity.this, titleView);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_name = getIntent().getStringExtra("name");
            re_id = getIntent().getStringExtra("id");
            re_type = getIntent().getIntExtra("type", 0);
        }
        // If the name extra is absent, re_name is null and string concatenation shows the text
        // null.
        titleTv.setText("嗨，" + re_name);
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
                // The clear icon shows only while the phone field has text.
                oneIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Confirm enablement is recomputed from both fields on every change of either one.
                dealEtChange(s.toString(), twoEt.getText().toString());
                // Any length other than 11 or 12 resets the button to the bind label and hides the
                // register tips, so a membership result for an earlier number does not stay on
                // screen.
                if (TextUtils.isEmpty(s.toString()) || (s.toString().length() != 11 && s.toString().length() != 12)) {
                    confirmBtn.setText("完成绑定");
                    registerTipsLl.setVisibility(View.GONE);
                    getCodeTv.setTextColor(ContextCompat.getColor(ThirdPartyPhoneActivity.this, R.color.c_99));
                } else {
                    getCodeTv.setTextColor(ContextCompat.getColor(ThirdPartyPhoneActivity.this, R.color.c_blue_f0));
                    // Each edit that reaches a valid length sends a membership lookup; its answer
                    // is handled in case 139.
                    mPresenter.getData(139, s.toString());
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
                dealEtChange(oneEt.getText().toString(), s.toString());
            }
        });
    }

    /**
     * Confirm is enabled only when the phone has 11 or 12 characters and the code is non-empty;
     * e.g. 11 digits with an empty code gives disabled. This is only a length check, and
     * checkPhone does the format check on click.
     */
    private void dealEtChange(String oneStr, String twoStr) {
        if (TextUtils.isEmpty(oneStr) || (oneStr.length() != 11 && oneStr.length() != 12)) {
            confirmBtn.setEnabled(false);
        } else {
            confirmBtn.setEnabled(twoStr.length() > 0);
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            // userData is filled by response 15. Request 9 is sent only after 15 has been handled,
            // so userData is null only when the user info could not be loaded, and the flow then
            // takes the same path as an account with no gift.
            case 9:
                SelectedProjectBean selectBean = (SelectedProjectBean) t[0];
                if (selectBean.getCode().equals("200")) {
                    // Only the first project in the list is stored; an empty or missing list, like
                    // a non-200 code, goes to project choice instead.
                    if (selectBean.getData() != null && selectBean.getData().size() > 0) {
                        MMKVUtils.getInstance().put("classify_name", selectBean.getData().get(0).getName());
                        MMKVUtils.getInstance().put("classify_id", selectBean.getData().get(0).getId());
                        MMKVUtils.getInstance().put("examRemainDays", selectBean.getData().get(0).getExamRemainDays());
                        MMKVUtils.getInstance().put("qrcodeImage", selectBean.getData().get(0).getQrcodeImage());
                        if (userData == null) {
                            if (re_type == 1) {
                                ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                            }
                            finish();
                        } else if (AppUtils.getInstance().isAfter24(userData.getCreateTime()) || userData.getIsGiftClass()) {
                            if (re_type == 1) {
                                ActivityUtils.jumpToActivity(this, MainActivity.class, null);
                            }
                            finish();
                        } else {
                            //看领取
                            GetNewGiftActivity.actionStart(ThirdPartyPhoneActivity.this, 1, new JumpNewGiftBean(userData.getCreateTime(), userData.getRegisterReceive(), userData.getIsGiftClass()));
                            finish();
                        }
                    } else {
                        jumpChoose();
                    }
                } else {
                    jumpChoose();
                }

                finish();
                break;
            case 14:
                LoginMsgBean bean = (LoginMsgBean) t[0];
                if (bean.getCode().equals("200")) {
                    Gson gson = new Gson();
                    // Serialising the response data to JSON and parsing it back copies its fields
                    // into the database entity by matching names.
                    LoginEntity entity = gson.fromJson(gson.toJson(bean.getData()), LoginEntity.class);
                    DBManager.delLogin(ThirdPartyPhoneActivity.this);
                    DBManager.insertLogin(ThirdPartyPhoneActivity.this, entity);
                    // User info is requested only after the login has been written.
                    jumpAfterLogin();
                } else {
                    showLongToast(bean.getMsg());
                }
                break;
            case 15:
                UserInfoBean userInfoBean = (UserInfoBean) t[0];
                if (userInfoBean.getCode().equals("200")) {
                    // Kept for case 9 and jumpChoose, which use it to decide whether to route to
                    // the gift screen.
                    userData = userInfoBean.getData();
                    Gson gson1 = new Gson();
                    UserInfoEntity entity = gson1.fromJson(gson1.toJson(userInfoBean.getData()), UserInfoEntity.class);
                    DBManager.delUserInfo(ThirdPartyPhoneActivity.this);
                    DBManager.insertUserInfo(ThirdPartyPhoneActivity.this, entity);
                    CommonUtils.getInstance().loginByThirdId(ThirdPartyPhoneActivity.this);
                }
                // Sent whether or not user info succeeded, so the flow always goes on to project
                // loading.
                mPresenter.getData(9, 0);
                break;
            case 2:
                PhoneCodeBean codeBean = (PhoneCodeBean) t[0];
                // A non-200 result shows nothing; the countdown was already started on click.
                if (codeBean.getCode().equals("200")) {
                    showLongToast("发送验证码成功");
                }
                break;
            case 139:
                PhoneMesBean iBean = (PhoneMesBean) t[0];
                if (iBean.getCode().equals("200")) {
                    // An unknown number relabels confirm as register-and-bind and shows the
                    // register tips.
                    boolean isExist = iBean.getData().isMemberExist();
                    confirmBtn.setText(isExist ? "完成绑定" : "注册并绑定");
                    registerTipsLl.setVisibility(isExist ? View.GONE : View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // A failed user info request still loads the project. A failed project request always
        // opens project choice with type 1, without gift data.
        if (whichApi == 15) {
            mPresenter.getData(9, 0);
        }
        if (whichApi == 9) {
            ChooseProjectActivity.actionStart(ThirdPartyPhoneActivity.this, 1);
            finish();
        }
    }

    private void jumpAfterLogin() {
        // Stores the entered phone as the account before user info is requested.
        MMKVUtils.getInstance().put("account", oneEt.getText().toString());
        mPresenter.getData(15);
    }

    private UserInfoBean.DataDTO userData;

    /**
     * Same test as case 9, but for the no-project path: type 2 with gift data only for a user who
     * passes neither check; everyone else, including when there is no user data, gets type 1.
     */
    private void jumpChoose() {
        if (userData == null) {
            ChooseProjectActivity.actionStart(ThirdPartyPhoneActivity.this, 1);
        } else if (AppUtils.getInstance().isAfter24(userData.getCreateTime()) || userData.getIsGiftClass()) {
            ChooseProjectActivity.actionStart(ThirdPartyPhoneActivity.this, 1);
        } else {
            ChooseProjectActivity.actionStart(ThirdPartyPhoneActivity.this, 2, new JumpNewGiftBean(userData.getCreateTime(), userData.getRegisterReceive(), userData.getIsGiftClass()));
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.one_iv, R.id.get_code_tv, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // isCanClick(500) throttles repeated taps; checkPhone shows a toast and returns
                // false for empty or malformed input.
                if (AppUtils.isCanClick(500) && checkPhone()) {
                    submit();
                }
                break;
            case R.id.get_code_tv:
                if (AppUtils.isCanClick(500) && checkPhone()) {
                    // The countdown starts as soon as the request is sent, not when the reply
                    // arrives.
                    mPresenter.getData(2, oneEt.getText().toString(), 3, "123456789");
                    cdTimer.start();
                }
                break;
            case R.id.one_iv:
                // Clearing the field fires the text watcher, which hides this icon and disables
                // confirm.
                oneEt.setText("");
                break;
            case R.id.tt_back_iv:
                finish();
                break;
        }
    }

    private void submit() {
        // Confirm is already disabled by dealEtChange while the code is empty, so this toast is a
        // second guard.
        if (TextUtils.isEmpty(twoEt.getText().toString())) {
            showLongToast("请输入验证码");
        } else {
            // Bind request with the phone, the code and the id from the intent; the result comes
            // back as case 14.
            mPresenter.getData(14, oneEt.getText().toString(), twoEt.getText().toString(), re_id);
        }
    }

    private boolean checkPhone() {
        String msg = oneEt.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            showLongToast("请输入手机号");
        } else {
            if (AppUtils.getInstance().isPhone(msg)) {
                return true;
            } else {
                showLongToast("请输入正确手机号");
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the views after the activity is destroyed.
        if (cdTimer != null) {
            cdTimer.cancel();
            cdTimer = null;
        }
    }
}
