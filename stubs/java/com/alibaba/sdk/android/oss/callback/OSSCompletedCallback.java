// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): the OSS service can't be had here, and the
// served SDK can't address the stand-in backend (a 127.0.0.1 endpoint) with the app's placeholder bucket.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface OSSCompletedCallback<T1, T2> {

    void onSuccess(T1 request, T2 result);

    /** One of the two exceptions is set: clientException for a local failure, serviceException for an error answer. */
    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
