package com.zk.wangxiao.my.bean;

import java.util.List;

/**
 * Study manager info (api 193); callers only test whether the list is empty.
 */
public class MyXGSCodeBean {
    private String code;
    private String msg;
    private List<Object> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<Object> getData() { return data; }
}
