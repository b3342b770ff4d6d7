/*
 * Response model of the unread message count. notRead is a primitive int, so it reads 0 until a
 * value is set.
 */
package com.zk.wangxiao.home.bean;

/** Reply of api 109: the unread message count. */
public class MsgNoReadBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private int notRead;

        public int getNotRead() { return notRead; }
    }
}
