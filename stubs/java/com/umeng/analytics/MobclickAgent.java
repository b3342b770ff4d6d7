package com.umeng.analytics;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK's MobclickAgent (see com.umeng.commonsdk.UMConfigure): nothing to flush. */
public class MobclickAgent {
    public static void onKillProcess(Context context) {
    }
}
