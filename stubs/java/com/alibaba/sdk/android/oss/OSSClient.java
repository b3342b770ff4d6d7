// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): the OSS service can't be had here, and the
// served SDK can't address the stand-in backend (a 127.0.0.1 endpoint) with the app's placeholder bucket.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** PUTs each object's bytes to <endpoint>/<bucket>/<key> over HTTP, at most maxConcurrentRequest at a time. */
public class OSSClient implements OSS {

    private final String endpoint;
    private final ClientConfiguration conf;
    private final ThreadPoolExecutor executor;

    /**
     * The context and credentialProvider are ignored, so uploads go out unsigned, unlike the OSS
     * SDK, which signs each request with the provider's credentials.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.conf = conf;
        executor = new ThreadPoolExecutor(conf.maxConcurrentRequest, conf.maxConcurrentRequest, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "oss-upload");
            t.setDaemon(true);
            return t;
        });
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        executor.execute(() -> {
            // Local failures (no file, no connection) are retried up to maxErrorRetry times; an error answer is not.
            for (int attempt = 0; ; attempt++) {
                try {
                    put(request, callback);
                    return;
                } catch (IOException e) {
                    if (attempt >= conf.maxErrorRetry) {
                        callback.onFailure(request, new ClientException(e), null);
                        return;
                    }
                }
            }
        });
    }

    private void put(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) throws IOException {
        File file = new File(request.getUploadFilePath());
        long total = file.length();
        URL url = new URL(presignPublicObjectURL(request.getBucketName(), request.getObjectKey()));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try {
            c.setConnectTimeout(conf.connectionTimeout);
            c.setReadTimeout(conf.socketTimeout);
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(total);
            try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                byte[] buf = new byte[8192];
                long sent = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    sent += n;
                    if (request.getProgressCallback() != null) {
                        request.getProgressCallback().onProgress(request, sent, total);
                    }
                }
            }
            int status = c.getResponseCode();
            if (status / 100 == 2) {
                callback.onSuccess(request, new PutObjectResult());
            } else {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream err = c.getErrorStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; err != null && (n = err.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                }
                // The error code here is the HTTP status, such as "403", unlike the OSS SDK, which
                // takes OSS's own error code from the XML body.
                callback.onFailure(request, null, new ServiceException(String.valueOf(status), c.getHeaderField("x-oss-request-id"),
                        url.getHost(), body.toString("UTF-8")));
            }
        } finally {
            c.disconnect();
        }
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        // This builds a path-style URL with the key unencoded, unlike the OSS SDK, which puts the
        // bucket in the host name as <bucket>.<endpoint host>/<key>.
        return endpoint + "/" + bucketName + "/" + objectKey;
    }
}
