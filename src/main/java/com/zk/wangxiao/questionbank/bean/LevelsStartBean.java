package com.zk.wangxiao.questionbank.bean;

/**
 * Reply of starting or continuing a challenge (225): data.id is the challenge record id whose
 * stages 223 lists.
 */
public class LevelsStartBean {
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
