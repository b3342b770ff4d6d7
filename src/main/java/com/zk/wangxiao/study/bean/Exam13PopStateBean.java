/*
 * Reply with a single popState text inside data, read-only; both data and popState may be null, so
 * check them before comparing.
 */
package com.zk.wangxiao.study.bean;

/**
 * Whether the entrance-test pop-up is due (api 218).
 */
public class Exam13PopStateBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String popState;

        public String getPopState() { return popState; }
    }
}
