package com.zk.wangxiao.my.bean;

/**
 * Content of a scanned QR code: type "1" is a class check-in, anything else a login.
 */
public class ScanCodeBean {
    private String type;
    private String content;

    public String getType() { return type; }
    public String getContent() { return content; }
}
