/*
 * Response model of the news columns. Each entry has an id, a title, a parent id pid and a select
 * flag.
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

/** Reply of api 197: news columns. */
public class ZXColumnBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String title;
        private String pid;
        /**
         * select is view state that can change through setSelect. The four-argument constructor
         * builds a column in code, with select chosen by the caller.
         */
        private boolean select;

        public DataDTO() {
        }

        public DataDTO(String id, String title, String pid, boolean select) {
            this.id = id;
            this.title = title;
            this.pid = pid;
            this.select = select;
        }

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getPid() { return pid; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
