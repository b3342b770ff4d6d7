// Stand-in for the Aliyun number-auth SDK's ResultCode (not served): the reply code the app reads.
package com.mobile.auth.gatewayauth;

public class ResultCode {
    public static final String CODE_SUCCESS = "600000";
}
