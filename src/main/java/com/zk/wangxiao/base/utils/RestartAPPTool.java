/*
 * Restarts the app: it starts the package's launch activity in a new, cleared task, then kills the
 * current process so only the new start remains.
 */
package com.zk.wangxiao.base.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 重启app：从启动页重新打开并结束当前进程
 */
public class RestartAPPTool {

    public static void restartAPP(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The process is killed only after the start request is handed to the system, so the
        // relaunch still happens.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
