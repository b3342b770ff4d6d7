// Stand-in for the JPush Android SDK (cn.jiguang.sdk:jpush, not served). There is no push service
// to register with or stop, so every call is accepted and nothing is delivered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }
}
