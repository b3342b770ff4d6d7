/*
 * Writes debug and error lines to Logcat under one tag, and only when the build flag
 * BuildConfig.LOG is on.
 */
package com.torvaro.comment.utils;

import android.util.Log;

import com.zk.wangxiao.BuildConfig;

/**
 * Logs under one tag, only while BuildConfig.LOG is on.
 */
public class LogUtils {

    private static final String TAG = "zkwx";

    private static final class SingleHolder {
        static LogUtils mInstance = new LogUtils();
    }

    public static LogUtils getInstance() {
        return SingleHolder.mInstance;
    }

    public void d(String msg) {
        if (BuildConfig.LOG) {
            // String.valueOf turns a null message into the text "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public void e(String msg) {
        if (BuildConfig.LOG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
