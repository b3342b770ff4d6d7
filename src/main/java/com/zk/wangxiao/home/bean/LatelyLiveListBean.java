/*
 * Response model for a page of recent lives. The data object wraps a list of LiveBean, read as
 * getData().getData().
 */
package com.zk.wangxiao.home.bean;

import com.zk.wangxiao.course.bean.LiveBean;

import java.util.List;

/** Reply of api 45: a page of recent lives. */
public class LatelyLiveListBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private List<LiveBean> data;

        public List<LiveBean> getData() { return data; }
    }
}
