// Stand-in for JShare's QZone platform (cn.jiguang.sdk:jshare, not served): only its name is used.
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";
}
