/*
 * Holds an invite reply: a code, a message and a data object whose only field is the invite URL.
 */
package com.zk.wangxiao.points.bean;

/**
 * Invite link (api 170 and the share/live invite calls).
 */
public class PointsInviteBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String url;

        public String getUrl() { return url; }
    }
}
