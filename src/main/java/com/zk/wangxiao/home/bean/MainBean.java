package com.zk.wangxiao.home.bean;

/** Generic reply: data is left untyped (a String, a Number or a JSON tree) for the caller to read. */
public class MainBean {
    private String code;
    private String msg;
    private Object data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public Object getData() { return data; }
}
