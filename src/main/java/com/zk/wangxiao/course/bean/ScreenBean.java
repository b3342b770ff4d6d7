/*
 * Parses a list of filter options, each with an id, a name and two string flags; the setters let
 * the selection change locally after parsing.
 */
package com.zk.wangxiao.course.bean;

import java.util.List;

/** Reply of api 28: filter options (subjects). */
public class ScreenBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String name;
        /**
         * Both selection flags are strings, not booleans, so callers compare them with equals
         * against the reply's values.
         */
        private String selected;
        private String isCheck;

        public DataDTO() {
        }

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getSelected() { return selected; }
        public void setSelected(String selected) { this.selected = selected; }
        public String getIsCheck() { return isCheck; }
        public void setIsCheck(String isCheck) { this.isCheck = isCheck; }
    }
}
