/*
 * Flat list of categories, each an id, name and isCheck text, with setters for all three so the
 * client can build its own entries or reset a choice.
 */
package com.zk.wangxiao.study.bean;

import java.util.List;

/**
 * Material categories (api 114/149). isCheck "1" marks the chosen entry on the client.
 */
public class ElDataTypeBean {
    private String code;
    private String msg;
    /**
     * Null when nothing filled it, so check it before iterating.
     */
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String name;
        private String isCheck;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIsCheck() { return isCheck; }
        public void setIsCheck(String isCheck) { this.isCheck = isCheck; }
    }
}
