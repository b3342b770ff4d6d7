// Stand-in for JShare's AccessTokenInfo (cn.jiguang.sdk:jshare, not served): the answer of authorize.
// The stand-in JShareInterface never authorises anyone, so no instance is ever produced.
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponse {
    private String token, openid;

    public String getToken() {
        return token;
    }

    public String getOpenid() {
        return openid;
    }
}
