/*
 * Wraps one DataDTO of three read-only strings behind code and msg, so callers must null-check
 * data before reading it.
 */
package com.zk.wangxiao.course.bean;

/** Reply of api 91: the buyer's name, id number and address. */
public class OrderPeopleInfoBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String name;
        /**
         * Held as a string, which keeps any leading zeros or letters.
         */
        private String certNo;
        private String address;

        public String getName() { return name; }
        public String getCertNo() { return certNo; }
        public String getAddress() { return address; }
    }
}
