/*
 * Handles the "login_again" broadcast by deleting the stored login, the user info and classify_id,
 * then sending the user to LoginActivity. If there is no live foreground activity it does this at
 * once. Otherwise it first asks in a confirm dialog on the current activity: confirming goes to
 * login, and cancelling clears the same data and closes every activity. The dialog field keeps
 * repeated broadcasts from stacking dialogs.
 */
package com.zk.wangxiao.base.broad;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.MyApplication;
import com.zk.wangxiao.home.LoginActivity;
import com.zk.wangxiao.view.DialogUtils;

/**
 * 描述：  自定义广播
 */
public class MapleBroad extends BroadcastReceiver {

    private Dialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("login_again")) {
            // The activity is checked for finishing because a dialog cannot be shown on an
            // activity that is going away.
            if (ActivityUtils.getAppManager().currentActivity() == null || ActivityUtils.getAppManager().currentActivity().isFinishing()) {
                LogUtils.getInstance().d("重新登录--1-");
                DBManager.delLogin(MyApplication.getAppContext());
                DBManager.delUserInfo(MyApplication.getAppContext());
                MMKVUtils.getInstance().clear("classify_id");
                Intent intent1 = new Intent(context, LoginActivity.class);
                // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TASK
                // drops the existing back stack so login is the only screen.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent1.putExtra("type", 1);
                context.startActivity(intent1);
            } else {
                // A new dialog is built only if none exists or the last one was closed; the msg
                // extra becomes its text and may be null.
                if (dialog == null || !dialog.isShowing()) {
                    String msg = intent.getStringExtra("msg");
                    dialog = DialogUtils.showConfirmDialog(ActivityUtils.getAppManager().currentActivity(), false, msg, "取消", "登录", new DialogUtils.ConfirmClick() {
                        @Override
                        public void okClick() {
                            LogUtils.getInstance().d("重新登录--2-");
                            DBManager.delLogin(MyApplication.getAppContext());
                            DBManager.delUserInfo(MyApplication.getAppContext());
                            MMKVUtils.getInstance().clear("classify_id");
                            Intent intent1 = new Intent(context, LoginActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.putExtra("type", 1);
                            context.startActivity(intent1);
                        }

                        @Override
                        public void cancel() {
                            DBManager.delLogin(MyApplication.getAppContext());
                            DBManager.delUserInfo(MyApplication.getAppContext());
                            MMKVUtils.getInstance().clear("classify_id");
                            // Cancelling still logs out, but it finishes every activity instead of
                            // opening login.
                            ActivityUtils.getAppManager().exitAll();
                        }
                    });
                }
            }
            LogUtils.getInstance().d("重新登录---");
        }
    }
}
