// Stand-in for JShare's JShareInterface (cn.jiguang.sdk:jshare, not served). No WeChat or QQ client
// can be reached from here, so every platform counts as not installed: isClientValid answers false
// (the app then shows its own "please install" toast), nothing is ever authorised, and share,
// authorize and getUserInfo report an error on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JShareInterface {
    private static final int ACTION_AUTHORIZING = 1, ACTION_REMOVE_AUTHORIZING = 7, ACTION_USER_INFO = 8, ACTION_SHARE = 9;
    private static final int ERROR_CLIENT_INVALID = 40009;
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
    }

    public static boolean isClientValid(String platName) {
        return false;
    }

    public static boolean isAuthorize(String platName) {
        return false;
    }

    public static void share(String platName, ShareParams params, PlatActionListener listener) {
        if (listener != null)
            main.post(() -> listener.onError(new Platform(platName), ACTION_SHARE, ERROR_CLIENT_INVALID, notInstalled(platName)));
    }

    public static void authorize(String platName, AuthListener listener) {
        if (listener != null)
            main.post(() -> listener.onError(new Platform(platName), ACTION_AUTHORIZING, ERROR_CLIENT_INVALID, notInstalled(platName)));
    }

    public static void getUserInfo(String platName, AuthListener listener) {
        if (listener != null)
            main.post(() -> listener.onError(new Platform(platName), ACTION_USER_INFO, ERROR_CLIENT_INVALID, notInstalled(platName)));
    }

    /** Nothing is ever authorised, so there is nothing to remove: the removal completes at once. */
    public static void removeAuthorize(String platName, AuthListener listener) {
        if (listener != null)
            main.post(() -> listener.onComplete(new Platform(platName), ACTION_REMOVE_AUTHORIZING, null));
    }

    private static Throwable notInstalled(String platName) {
        return new IllegalStateException(platName + " client is not available");
    }
}
