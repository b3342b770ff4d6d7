// Stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelper (carrier one-tap log-in; an aar from
// Aliyun's console, not served). No carrier gateway can be reached here, so getLoginToken always
// answers onTokenFailed, on the main thread, with the SDK's JSON reply for "no mobile network".
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private final TokenResultListener listener;
    private String secret;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String secret) {
        this.secret = secret;
    }

    public void getLoginToken(Context context, int timeout) {
        String ret = secret == null ? "{\"code\":\"600017\",\"msg\":\"AppID、Appkey解析失败\"}"
                : "{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}";
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed(ret));
    }

    public void quitLoginPage() {
    }
}
