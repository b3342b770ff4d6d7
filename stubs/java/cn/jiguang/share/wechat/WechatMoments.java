// Stand-in for JShare's WechatMoments platform (cn.jiguang.sdk:jshare, not served): only its name is used.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
