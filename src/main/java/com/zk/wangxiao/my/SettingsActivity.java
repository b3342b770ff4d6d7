/*
 * Settings screen. Each row's click either opens another screen, shows an agreement, or sends a
 * numbered request through the presenter, and onResponse handles the replies by that number.
 * Request 35 fills the about text. Request 20 compares the server's version number with the
 * installed version code and may open the update dialog. Request 7 is sent only after the user
 * confirms, and its success clears the stored login and closes the page. onResume rechecks the
 * login state each time the page is shown, so the rows meant for logged-in users appear or
 * disappear accordingly.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.MyApplication;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.bean.UpdateBean;
import com.zk.wangxiao.my.bean.AboutBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.DialogUtils;
import com.zk.wangxiao.view.VersionDialog;

import java.util.Map;

/**
 * 设置：消息设置、更换手机号、关于我们(35)、检查更新(20)、协议、注销账号、退出登录(7)。
 */
public class SettingsActivity extends BaseActivity<NetPresenter, MyModel> implements View.OnClickListener {
    /**
     * aboutTv stays hidden until a successful request 35 fills it in onResponse.
     */
    private TextView versionTv, aboutTv, logoutTv;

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
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("设置");
        versionTv = findViewById(R.id.version_tv);
        aboutTv = findViewById(R.id.about_tv);
        logoutTv = findViewById(R.id.logout_tv);
        // The version name gets a V prefix, so 2.3.1 shows as V2.3.1.
        versionTv.setText("V" + SysUtils.getVersionName(this));
        // One listener serves every clickable id. A new row needs both an entry in this array and
        // a case in onClick, or its click is ignored.
        for (int id : new int[]{R.id.tt_back_iv, R.id.msg_setting_rl, R.id.phone_rl, R.id.about_rl, R.id.update_rl,
                R.id.user_xy_rl, R.id.ys_xy_rl, R.id.cancel_rl, R.id.logout_tv}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so the logout, phone and cancel-account rows
        // follow login changes made on other screens.
        boolean login = DBManager.isLogin(this);
        logoutTv.setVisibility(login ? View.VISIBLE : View.GONE);
        findViewById(R.id.phone_rl).setVisibility(login ? View.VISIBLE : View.GONE);
        findViewById(R.id.cancel_rl).setVisibility(login ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.msg_setting_rl:
                ActivityUtils.jumpToActivity(this, MsgSettingActivity.class, null);
                break;
            case R.id.phone_rl:
                ActivityUtils.jumpToActivity(this, SettingsPhoneActivity.class, null);
                break;
            case R.id.about_rl:
                // The reply comes back through onResponse case 35, which renders it into aboutTv.
                mPresenter.getData(35);
                break;
            case R.id.update_rl:
                // The reply comes back through onResponse case 20, which decides between the
                // update dialog and a toast.
                mPresenter.getData(20);
                break;
            case R.id.user_xy_rl:
                CommonUtils.getInstance().showAgreement(this, "用户协议", 1);
                break;
            case R.id.ys_xy_rl:
                CommonUtils.getInstance().showAgreement(this, "隐私政策", 2);
                break;
            case R.id.cancel_rl:
                ActivityUtils.jumpToActivity(this, CancelAccountActivity.class, null);
                break;
            case R.id.logout_tv:
                DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm, "确定退出登录？", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        // Request 7 is sent only from the confirm button; the cancel callback does
                        // nothing here.
                        mPresenter.getData(7);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Each case casts t[0] to the reply type of the request number it handles; a number
        // without a case is ignored.
        switch (whichApi) {
            case 7:
                MainBean bean = (MainBean) t[0];
                if ("200".equals(bean.getCode())) {
                    // On a "200" reply this clears the stored login, the user info and the
                    // classify_id key, then closes the page.
                    DBManager.delLogin(MyApplication.getAppContext());
                    DBManager.delUserInfo(MyApplication.getAppContext());
                    MMKVUtils.getInstance().clear("classify_id");
                    showLongToast("已退出登录");
                    finish();
                } else {
                    showLongToast(bean.getMsg());
                }
                break;
            case 20:
                UpdateBean updateBean = (UpdateBean) t[0];
                // A non-200 code reports failure. Otherwise the dialog opens only when data exists
                // and stToNum of its num exceeds the installed version code. For example, num
                // "105" against version code 104 opens it, while 104 or missing data shows the
                // already-latest toast.
                if (!"200".equals(updateBean.getCode())) {
                    showLongToast("检查更新失败");
                } else if (updateBean.getData() != null
                        && AppUtils.getInstance().stToNum(updateBean.getData().getNum()) > SysUtils.getVersionCode(this)) {
                    // The dialog's boolean flag is true only when state is "1"; every other value,
                    // null included, passes false.
                    new VersionDialog(this, "1".equals(updateBean.getData().getState()), updateBean.getData().getName(),
                            updateBean.getData().getContent(), updateBean.getData().getFileName()).getDialog().show();
                } else {
                    showLongToast("已是最新版本");
                }
                break;
            case 35:
                AboutBean aboutBean = (AboutBean) t[0];
                // data is untyped, so content is read only when it was parsed as a Map. A missing
                // content key renders an empty string, and a non-200 code leaves aboutTv hidden
                // with no toast.
                if ("200".equals(aboutBean.getCode()) && aboutBean.getData() instanceof Map) {
                    Object content = ((Map) aboutBean.getData()).get("content");
                    CommonUtils.getInstance().textViewShowHtml(this, content == null ? "" : content.toString(), aboutTv);
                    aboutTv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Every request's network error ends here as a toast, with no handling specific to the
        // request.
        showLongToast(errorMsg);
    }
}
