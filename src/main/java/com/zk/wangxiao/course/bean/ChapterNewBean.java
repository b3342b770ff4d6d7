/*
 * Holds a parsed reply whose data is a list of top-level chapter nodes. Each node carries a title,
 * an expand flag and a list of ChildrenDTO sections, so the three types nest into one tree.
 */
package com.zk.wangxiao.course.bean;

import java.util.List;

/** Reply of api 31: the chapter tree of a class (chapter > ChildrenDTO > ChildrenDTO1). */
public class ChapterNewBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public ChapterNewBean() {
    }

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }
    public void setData(List<DataDTO> data) { this.data = data; }

    public static class DataDTO {
        private String title;
        /**
         * This open state of the chapter row has a setter, unlike most parsed fields, so it can be
         * changed after the object is built.
         */
        private boolean expend;
        private List<ChildrenDTO> children;

        public DataDTO() {
        }

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public boolean isExpend() { return expend; }
        public void setExpend(boolean expend) { this.expend = expend; }
        public List<ChildrenDTO> getChildren() { return children; }
        public void setChildren(List<ChildrenDTO> children) { this.children = children; }
    }
}
