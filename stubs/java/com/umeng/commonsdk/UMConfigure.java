package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK's UMConfigure. The served com.umeng.umsdk:common jars (9.4.4, 9.8.9) carry
 * obfuscated bytecode that a desktop JVM's verifier rejects (VerifyError), so it can't run under Robolectric.
 * Analytics is an outside service with nothing to do here.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
