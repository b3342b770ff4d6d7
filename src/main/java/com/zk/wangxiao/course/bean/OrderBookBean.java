/*
 * Keeps only a reply's code and msg, with no payload.
 */
package com.zk.wangxiao.course.bean;

/** Reply of api 59. */
public class OrderBookBean {
    private String code;
    private String msg;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
}
