/*
 * Holds the points-rules reply: a code, a message and a data object whose single field is the
 * rules' rich text, kept as a plain string.
 */
package com.zk.wangxiao.points.bean;

/**
 * Points rules as rich text (api 181).
 */
public class PointsRuleBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String richText;

        public String getRichText() { return richText; }
    }
}
