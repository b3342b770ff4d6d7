// Stand-in for JShare's UserInfo (cn.jiguang.sdk:jshare, not served): the answer of getUserInfo.
// The stand-in JShareInterface never signs anyone in, so no instance is ever produced.
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponse {
    private String name;

    public String getName() {
        return name;
    }
}
