// Stand-in for the Aliyun number-auth SDK's TokenResultListener (not served): the JSON answer of getLoginToken.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
