/*
 * Maps a reply that carries the head teacher's name, phone, message and an image field, all as
 * text and with no setters.
 */
package com.zk.wangxiao.my.bean;

/**
 * The head teacher's card (api 111).
 */
public class MyBzrBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String realname;
        private String mobile;
        private String sendword;
        /**
         * Holds the image text as received; nothing here loads it or checks it.
         */
        private String weixinCodeImage;

        public String getRealname() { return realname; }
        public String getMobile() { return mobile; }
        public String getSendword() { return sendword; }
        public String getWeixinCodeImage() { return weixinCodeImage; }
    }
}
