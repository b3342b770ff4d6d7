/*
 * Response model of the advert url request: a code, a message and a data object that carries a
 * single web url.
 */
package com.zk.wangxiao.home.bean;

/** Reply of the advert url request. */
public class AdUrlBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String webUrl;

        public String getWebUrl() { return webUrl; }
    }
}
