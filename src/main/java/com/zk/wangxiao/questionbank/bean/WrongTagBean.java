/*
 * Carries a list of subject entries, each an id and name pair. Each entry has setters as well as
 * getters, so client code can create or edit entries itself.
 */
package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * Subjects that have wrong or collected questions (api 131/132).
 */
public class WrongTagBean {
    private String code;
    private String msg;
    /**
     * A list rather than an object, and null when nothing has filled it.
     */
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String name;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
