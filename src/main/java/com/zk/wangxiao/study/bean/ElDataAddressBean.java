/*
 * Wraps one file record: its id, fetch address and file name, all read-only text. data stays null
 * if nothing filled it, so check it before reading the address.
 */
package com.zk.wangxiao.study.bean;

/**
 * Download address of one material (api 150).
 */
public class ElDataAddressBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String id;
        private String fileUrl;
        private String filename;

        public String getId() { return id; }
        public String getFileUrl() { return fileUrl; }
        public String getFilename() { return filename; }
    }
}
