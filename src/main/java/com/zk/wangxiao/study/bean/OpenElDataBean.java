/*
 * Paged materials nest twice: data is an object whose own data field holds the ElDataEntity rows,
 * so callers read getData().getData().
 */
package com.zk.wangxiao.study.bean;

import java.util.List;

/**
 * Paged open materials (api 148/151).
 */
public class OpenElDataBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private List<ElDataEntity> data;

        public List<ElDataEntity> getData() { return data; }
    }
}
