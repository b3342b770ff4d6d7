/*
 * Groups live lessons under categories: each DataDTO has an id, a title, a category name, a fold
 * flag and a list of LiveBean entries from the course package. Only expend is writable.
 */
package com.zk.wangxiao.study.bean;

import com.zk.wangxiao.course.bean.LiveBean;

import java.util.List;

/**
 * Live courses of a class grouped by category (api 64). expend is a client-side fold flag.
 */
public class LiveGroupBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String title;
        private String courseClassifyName;
        /**
         * Defaults to false until setExpend is called.
         */
        private boolean expend;
        /**
         * May be null, so check it before counting lessons.
         */
        private List<LiveBean> liveBean;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getCourseClassifyName() { return courseClassifyName; }
        public boolean isExpend() { return expend; }
        public void setExpend(boolean expend) { this.expend = expend; }
        public List<LiveBean> getLiveBean() { return liveBean; }
    }
}
