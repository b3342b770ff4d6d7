package com.zk.wangxiao.study.bean;

/**
 * Reply envelope of the live course list; nothing in the app reads data yet, so it stays untyped.
 */
public class LiveCourseBean {
    private String code;
    private String msg;
    private Object data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public Object getData() { return data; }
}
