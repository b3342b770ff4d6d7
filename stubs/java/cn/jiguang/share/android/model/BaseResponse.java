// Stand-in for JShare's BaseResponse (cn.jiguang.sdk:jshare, not served): the data type of an
// AuthListener result. The stand-in never signs anyone in, so no instance is ever produced.
package cn.jiguang.share.android.model;

public class BaseResponse {
}
