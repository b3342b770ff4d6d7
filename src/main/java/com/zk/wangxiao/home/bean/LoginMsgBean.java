package com.zk.wangxiao.home.bean;

/** Reply of the login requests; data is copied into LoginEntity through Gson, so the names follow it. */
public class LoginMsgBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String token;
        private String tokenExpire;
        private String refreshToken;

        public String getToken() { return token; }
        public String getTokenExpire() { return tokenExpire; }
        public String getRefreshToken() { return refreshToken; }
    }
}
