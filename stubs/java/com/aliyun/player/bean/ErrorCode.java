// Stand-in for the Aliyun player's ErrorCode (AliyunPlayer, not served): the errors the stand-in
// player and downloader can report.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_DATASOURCE_EMPTY(1), ERROR_FILE_NOT_FOUND(2), ERROR_DOWNLOAD_FAILED(3);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
