package com.zk.wangxiao.course.bean;

/** Reply of api 63: the title video and watermark image of the player. */
public class AdBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String titlesUrl;
        private String watermarkUrl;

        public String getTitlesUrl() { return titlesUrl; }
        public String getWatermarkUrl() { return watermarkUrl; }
    }
}
