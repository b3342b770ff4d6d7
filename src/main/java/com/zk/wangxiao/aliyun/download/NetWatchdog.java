/*
 * Reads the active network from ConnectivityManager. isConnected answers whether any network is
 * up, and isWifi whether that network is also Wi-Fi.
 */
package com.zk.wangxiao.aliyun.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the video cache: connected at all, and on Wi-Fi.
 */
public class NetWatchdog {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager yields null, which both checks read as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        // A connected mobile network gives true from isConnected but false here.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
