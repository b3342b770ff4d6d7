/*
 * Parses a WeChat pay reply whose data carries the fields a client pay request needs: app id,
 * partner id, prepay id, nonce, timestamp, package and signature.
 */
package com.zk.wangxiao.course.bean;

import com.google.gson.annotations.SerializedName;

/** WeChat form of the pay reply (api 55). */
public class PayWechatBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" onto the field packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() { return appid; }
        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getPackageX() { return packageX; }
        public String getSign() { return sign; }
    }
}
