/*
 * Keeps only a reply's code and msg; no payload is read.
 */
package com.zk.wangxiao.course.bean;

/** Reply of api 49. */
public class OpenChapterBean {
    private String code;
    private String msg;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
}
