/*
 * Response model of the version check: a code and a message, plus the version num, name, release
 * text, file name and state.
 */
package com.zk.wangxiao.home.bean;

/** Reply of the version check (api 20); num is the version code. */
public class UpdateBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        /**
         * num is a String. Parse it to an int before comparing it with a version code, because as
         * text "10" is less than "9".
         */
        private String num;
        private String name;
        private String content;
        private String fileName;
        private String state;

        public String getNum() { return num; }
        public String getName() { return name; }
        public String getContent() { return content; }
        public String getFileName() { return fileName; }
        public String getState() { return state; }
    }
}
