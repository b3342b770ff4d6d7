// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): the OSS service can't be had here, and the
// served SDK can't address the stand-in backend (a 127.0.0.1 endpoint) with the app's placeholder bucket.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {

    /** Uploads the request's file on a worker thread; the callback is called there. */
    void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback);

    /** The object's public URL: <endpoint>/<bucket>/<key>. */
    String presignPublicObjectURL(String bucketName, String objectKey);
}
