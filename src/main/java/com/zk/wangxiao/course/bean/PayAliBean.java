package com.zk.wangxiao.course.bean;

/** Alipay form of the pay reply (api 55); body is the order string. */
public class PayAliBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String body;

        public String getBody() { return body; }
    }
}
