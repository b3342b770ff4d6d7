package com.zk.wangxiao.home.bean;

/** Reply of api 112 (home advert). */
public class AdListBean {
    private String code;
    private String msg;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
}
