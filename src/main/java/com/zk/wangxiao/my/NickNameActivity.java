/*
 * Edits one profile field chosen by the type extra: 1 is the real name, any other value (default
 * 2) the nickname. The current value comes from the locally stored user, the save button sends the
 * new one with request 16, and only a 200 reply writes it back to the local store and closes the
 * page with the new value as its result.
 */
package com.zk.wangxiao.my;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.model.MyModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称(type 2)或真实姓名(type 1)，用 16 保存；返回码 RESULT_OK=昵称、1=真实姓名，extra "nickName" 为新值。
 */
public class NickNameActivity extends BaseActivity<NetPresenter, MyModel> {
    private EditText et;
    private int type;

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
        return R.layout.activity_nick_name;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        // A missing extra falls back to 2, the nickname.
        type = getIntent().getIntExtra("type", 2);
        et = findViewById(R.id.et);
        ((TextView) findViewById(R.id.tt_title_tv)).setText(type == 1 ? "真实姓名" : "昵称");
        TextView rightTv = findViewById(R.id.tt_right_tv);
        rightTv.setText("保存");
        // A null stored value shows as empty text.
        String old = type == 1 ? DBManager.getUser(this).getRealName() : DBManager.getUser(this).getNickName();
        et.setText(old == null ? "" : old);
        et.setHint(type == 1 ? "请输入真实姓名" : "请输入昵称");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        rightTv.setOnClickListener(v -> {
            // Trimmed, so whitespace-only input counts as empty and is rejected.
            String name = et.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showLongToast(type == 1 ? "请输入真实姓名" : "请输入昵称");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // The map holds a single key, so only the edited field is sent.
            map.put(type == 1 ? "realName" : "nickName", name);
            mPresenter.getData(16, map);
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Request 16 is the only one made here, so every reply is read as MainBean.
        MainBean bean = (MainBean) t[0];
        if ("200".equals(bean.getCode())) {
            UserInfoEntity user = DBManager.getUser(this);
            // The stored value is read again from the EditText, trimmed the same way as when it
            // was sent.
            if (type == 1) user.setRealName(et.getText().toString().trim());
            else user.setNickName(et.getText().toString().trim());
            DBManager.updateUserInfo(this, user);
            Intent intent = new Intent();
            intent.putExtra("nickName", et.getText().toString().trim());
            // Callers tell the fields apart by result code: 1 for the real name, RESULT_OK (-1)
            // for the nickname.
            setResult(type == 1 ? 1 : RESULT_OK, intent);
            finish();
        } else {
            showLongToast(bean.getMsg());
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
    }
}
