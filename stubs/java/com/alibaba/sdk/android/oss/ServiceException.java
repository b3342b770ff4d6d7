// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): the OSS service can't be had here, and the
// served SDK can't address the stand-in backend (a 127.0.0.1 endpoint) with the app's placeholder bucket.
package com.alibaba.sdk.android.oss;

/** The server answered with an error status. */
public class ServiceException extends Exception {

    private final String errorCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    public ServiceException(String errorCode, String requestId, String hostId, String rawMessage) {
        super(errorCode + " " + rawMessage);
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
