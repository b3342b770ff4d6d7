package com.zk.wangxiao.course.bean;

/** Reply of the video state request; valid "1" means still valid. */
public class VideoStateBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String valid;

        public String getValid() { return valid; }
    }
}
