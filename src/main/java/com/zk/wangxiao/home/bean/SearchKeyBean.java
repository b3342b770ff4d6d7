/*
 * Response model of the search keyword list: a list of entries, each holding only a name.
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

/** Reply of api 205: search keywords. */
public class SearchKeyBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String name;

        public String getName() { return name; }
    }
}
