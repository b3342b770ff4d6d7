/*
 * Reply whose data carries only an id, read-only; data is null if nothing filled it.
 */
package com.zk.wangxiao.study.bean;

/**
 * Reply of buying a material with points (api 180).
 */
public class ElDataPointsBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String id;

        public String getId() { return id; }
    }
}
