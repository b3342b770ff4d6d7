/*
 * Read-only holder for a parsed reply: a status code, a message and a nested data object with one
 * state string. The fields have getters only, so nothing in this class writes them.
 */
package com.zk.wangxiao.course.bean;

/** Reply of api 130. */
public class TeacherScoreStateBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String state;

        public String getState() { return state; }
    }
}
