/*
 * Maps the storage credential reply: data carries an endpoint, a key id, a key secret and a
 * security token, all as plain strings with getters only.
 */
package com.zk.wangxiao.my.bean;

/**
 * Reply of the OSS STS request (api 21); data is handed to OssUtils.init.
 */
public class OssBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    /**
     * Any of the four fields is null if its key is missing from the reply.
     */
    public static class DataDTO {
        private String endpoint;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getEndpoint() { return endpoint; }
        public String getAccessKeyId() { return accessKeyId; }
        public String getAccessKeySecret() { return accessKeySecret; }
        public String getSecurityToken() { return securityToken; }
    }
}
