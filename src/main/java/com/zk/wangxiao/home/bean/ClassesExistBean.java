package com.zk.wangxiao.home.bean;

/** Reply of api 123; state "1" means the user has a class. */
public class ClassesExistBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String state;

        public String getState() { return state; }
    }
}
