/*
 * Maps a reply whose data is a list of entries that each carry only a URL string.
 */
package com.zk.wangxiao.my.bean;

import java.util.List;

/**
 * Protocol URLs of one type (api 220).
 */
public class ProtocolUrlBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String url;

        public String getUrl() { return url; }
    }
}
