package com.zk.wangxiao.questionbank.bean;

/**
 * Reply of starting a paper (api 89/186): the new answer record.
 */
public class InitPaperBean {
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
