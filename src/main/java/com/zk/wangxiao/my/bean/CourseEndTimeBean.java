/*
 * Holds a reply with a code, a message and one data object that carries a course's end time as a
 * string.
 */
package com.zk.wangxiao.my.bean;

/**
 * Validity end of a course (api 100).
 */
public class CourseEndTimeBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        /**
         * Kept as the text received, and null if the reply omits it.
         */
        private String endTime;

        public String getEndTime() { return endTime; }
    }
}
