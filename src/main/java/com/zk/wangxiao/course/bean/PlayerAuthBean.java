/*
 * Parses a play-authorization reply: data holds the auth token and, for both watermark and titles,
 * a state string paired with a URL.
 */
package com.zk.wangxiao.course.bean;

/** Reply of api 57: the play auth of a video. */
public class PlayerAuthBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String playAuth;
        /**
         * State and URL come in pairs, and both are plain strings, so compare states with equals.
         */
        private String watermarkState;
        private String watermarkUrl;
        private String titlesState;
        private String titlesUrl;

        public String getPlayAuth() { return playAuth; }
        public String getWatermarkState() { return watermarkState; }
        public String getWatermarkUrl() { return watermarkUrl; }
        public String getTitlesState() { return titlesState; }
        public String getTitlesUrl() { return titlesUrl; }
    }
}
