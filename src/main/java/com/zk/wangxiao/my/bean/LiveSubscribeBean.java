/*
 * Maps a reply whose data wraps a second list of live items, reusing LiveBean from the course
 * package.
 */
package com.zk.wangxiao.my.bean;

import com.zk.wangxiao.course.bean.LiveBean;

import java.util.List;

/**
 * Paged list of subscribed lives (api 155).
 */
public class LiveSubscribeBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        /**
         * Reached through getData().getData(); null if absent.
         */
        private List<LiveBean> data;

        public List<LiveBean> getData() { return data; }
    }
}
