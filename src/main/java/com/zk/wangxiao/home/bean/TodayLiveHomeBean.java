/*
 * Response model of today's lives. Unlike LatelyLiveListBean, the LiveBean list sits directly in
 * data, with no page wrapper.
 */
package com.zk.wangxiao.home.bean;

import com.zk.wangxiao.course.bean.LiveBean;

import java.util.List;

/** Reply of api 124: today's lives. */
public class TodayLiveHomeBean {
    private String code;
    private String msg;
    private List<LiveBean> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<LiveBean> getData() { return data; }
}
