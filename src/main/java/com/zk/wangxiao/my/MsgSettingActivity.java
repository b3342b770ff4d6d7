/*
 * Shows one notification switch and keeps it in step with the server, a local MMKV flag and JPush.
 * initView picks where the starting state comes from. For a logged-in user that is request 15,
 * read back in onResponse; otherwise it is the stored "msgSettingCheck" flag. The change listener
 * reacts only to user presses: it stores the flag and, when logged in, sends request 75 with the
 * user id and new state, then resumes or stops JPush.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.my.bean.UserInfoBean;
import com.zk.wangxiao.my.model.MyModel;

/**
 * description: 消息设置
 */
public class MsgSettingActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.one_sw)
    SwitchCompat oneSw;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.two_sw)
    SwitchCompat twoSw;

    /**
     * Set only when initView finds the user logged in; the listener checks login again before
     * using it in request 75.
     */
    private String userId = "";

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("消息设置");
        // Request 15 answers asynchronously, so until onResponse runs the switch shows its layout
        // default.
        if (IconJumpUtils.getInstance().isLogin(this)) {
            mPresenter.getData(15);
            userId = DBManager.getUser(this).getId();
        } else {
            // Logged-out users see the last value the listener stored under this key.
            oneSw.setChecked(MMKVUtils.getInstance().getBoolean("msgSettingCheck"));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        oneSw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked calls from initView and onResponse are not presses, so restoring the
            // state neither resends request 75 nor starts or stops JPush.
            if (buttonView.isPressed()) {//判断是不是用户手动触发
                // Stored even when logged in, so a later logged-out visit shows the user's last
                // choice.
                MMKVUtils.getInstance().put("msgSettingCheck", isChecked);
                if (IconJumpUtils.getInstance().isLogin(this)) {
                    if (isChecked) {
                        //发送请求接口
                        mPresenter.getData(75, userId, true);
                        //开启通知
                        JPushInterface.resumePush(getApplicationContext());
                    } else {
                        //发送请求接口
                        mPresenter.getData(75, userId, false);

                        //关闭推送
                        JPushInterface.stopPush(getApplicationContext());
                    }
                }
            }
        });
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
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 15) {
            UserInfoBean bean = (UserInfoBean) t[0];
            if (bean.getCode().equals("200")) {
                // Only a reply with code "200" updates the switch; any other reply leaves it
                // unchanged.
                oneSw.setChecked(bean.getData().isNoticeSwitch());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_setting;
    }

    @OnClick({R.id.tt_back_iv})
    public void onClick(View v) {
        if (v.getId() == R.id.tt_back_iv) {
            finish();
        }
    }

    @Override
    public void onError(int whichApi, String e) {

    }
}
