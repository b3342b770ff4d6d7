package com.zk.wangxiao.questionbank.bean;

/**
 * Reply envelope; nothing in the app reads data yet, so it stays untyped.
 */
public class CollectListBean {
    private String code;
    private String msg;
    private Object data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public Object getData() { return data; }
}
