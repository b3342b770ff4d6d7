/*
 * Lets the user switch which server host the app uses, between two options. onCreate shows the
 * current host and highlights the option matching the stored "host_state" preference. Tapping the
 * other option opens a confirmation dialog. On confirmation the new state is saved, stored login
 * data, user info and "classify_id" are cleared, and the app restarts after one second.
 */
package com.zk.wangxiao;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.SpUtil;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.base.utils.RestartAPPTool;
import com.zk.wangxiao.view.DialogUtils;

/**
 * 切换服务器地址
 */

public class ChangeHostActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tv1;
    private TextView cloudeTv, kjTv;
    /**
     * Mirrors the "host_state" preference: -1 when never set, 0 or 2 after a switch. It drives
     * both the highlight and the early returns in onClick.
     */
    private int state;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_host);

        tv1 = findViewById(R.id.tv1);
        tv1.setText("当前：" + HostConfig.getInstance().getMainHost());
        cloudeTv = findViewById(R.id.cloude);
        cloudeTv.setOnClickListener(this);
        kjTv = findViewById(R.id.kj);
        kjTv.setOnClickListener(this);


        state = (int) SpUtil.getParam(MyApplication.getApplication(), "host_state", -1);
        // Unset (-1) and 0 both mean the cloude option; any value other than -1, 0 or 2 highlights
        // neither option.
        switch (state) {
            case 0:
            case -1:
                cloudeTv.setBackgroundColor(ContextCompat.getColor(this, R.color.c_99));
                break;
            case 2:
                kjTv.setBackgroundColor(ContextCompat.getColor(this, R.color.c_99));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cloude: //云测
                // Tapping the option already in use does nothing, so no dialog appears and no
                // logout happens.
                if (state == 0 || state == -1) return;
                changeHost(1);
                break;
            case R.id.kj: //科技
                if (state == 2) return;
                changeHost(3);
                break;
            default:
                break;
        }
    }

    /**
     * 切换app地址
     */
    private void changeHost(int type) {
        dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm, "切换地址需要重新登录",
                new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        // The dialog type maps to the stored state: 1 saves 0 and 3 saves 2. It is
                        // written before the restart so the new process can read it.
                        if (type == 1) {
                            SpUtil.setParam(MyApplication.getApplication(), "host_state", 0);
                        } else if (type == 3) {
                            SpUtil.setParam(MyApplication.getApplication(), "host_state", 2);
                        }
                        // Login and user data are deleted because the dialog tells the user that
                        // switching requires logging in again.
                        DBManager.delLogin(ChangeHostActivity.this);
                        DBManager.delUserInfo(ChangeHostActivity.this);
                        MMKVUtils.getInstance().clear("classify_id");
                        restartAPP();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * 延时1s重启app
     */
    private void restartAPP() {
        // The Handler is bound to the calling thread's looper, here the main thread, and runs the
        // restart one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RestartAPPTool.restartAPP(ChangeHostActivity.this);
            }
        }, 1000);
    }

}
