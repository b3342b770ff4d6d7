package com.zk.wangxiao.home.bean;

/** Reply of the SMS code request (api 2). */
public class PhoneCodeBean {
    private String code;
    private String msg;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
}
