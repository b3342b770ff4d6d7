/*
 * Same two-level shape as the material project tree: projects holding ChildrenDTO subjects, each
 * level with its own isCheck. Here the child list has no setter, so it can only be edited through
 * the list that getChildren returns.
 */
package com.zk.wangxiao.study.bean;

import java.util.List;

/**
 * Projects with their subjects for the local material filter (api 152). isCheck "1" marks the
 * chosen entry on the client.
 */
public class LocalElSubjectBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String name;
        private String isCheck;
        private List<ChildrenDTO> children;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getIsCheck() { return isCheck; }
        public void setIsCheck(String isCheck) { this.isCheck = isCheck; }
        /**
         * Returns the held list itself, so adding or removing through it changes this project; it
         * may be null.
         */
        public List<ChildrenDTO> getChildren() { return children; }

        public static class ChildrenDTO {
            private String id;
            private String name;
            private String isCheck;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getIsCheck() { return isCheck; }
            public void setIsCheck(String isCheck) { this.isCheck = isCheck; }
        }
    }
}
