/*
 * Response model of the open-course classifications: a flat list of entries, each with an id and a
 * display name.
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

/** Reply of api 46: open-course classifications. */
public class OpenTypeBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
