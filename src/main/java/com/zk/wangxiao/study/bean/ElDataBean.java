/*
 * Reply whose data is a plain list of ElDataEntity rows, not the paged wrapper that OpenElDataBean
 * uses.
 */
package com.zk.wangxiao.study.bean;

import java.util.List;

/**
 * Materials of the enrolled course (api 113).
 */
public class ElDataBean {
    private String code;
    private String msg;
    private List<ElDataEntity> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ElDataEntity> getData() { return data; }
}
