package com.zk.wangxiao.home.model;

/** Reply of api 139: whether a phone number has an account and orders. */
public class PhoneMesBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private boolean memberExist;
        private boolean orderExist;

        public boolean isMemberExist() { return memberExist; }
        public boolean isOrderExist() { return orderExist; }
    }
}
