/*
 * Uploads local files to Alibaba Cloud OSS with temporary STS credentials. init must run first
 * with the endpoint and credential data, because upload uses the client it creates. upload puts
 * one file asynchronously and reports its URL or failure on the main thread, and uploadList starts
 * one upload per non-empty path.
 */
package com.zk.wangxiao.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.MyApplication;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.my.bean.OssBean;

import java.util.List;

public class OssUtils {

    private static class OssUtilsHolder {
        private static OssUtils instance = new OssUtils();
    }

    public static OssUtils getInstance() {
        return OssUtils.OssUtilsHolder.instance;
    }


    /**
     * Null until init runs, and replaced by each later init call, e.g. one with fresh credentials.
     */
    private OSS oss;

    public void init(OssBean.DataDTO ossBean) {
        String endpoint = ossBean.getEndpoint();
        // The client signs requests with the temporary key id, secret and security token taken
        // from ossBean.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        oss = new OSSClient(MyApplication.getAppContext(), endpoint, credentialProvider, conf);

    }

    public void upload(UploadResult uploadResult, String path, String pic_Name) {
//        设置bucket名
        String bucketName = "YOUR_BUCKET_NAME";
//        设置文件名
        String picName = "upload/" + HostConfig.getInstance().getOosPrefix() + "android/" + pic_Name;


//        构造上传请求
        PutObjectRequest request = new PutObjectRequest(bucketName, picName, path);
//        设置上传进度回调
        request.setProgressCallback((request1, currentSize, totalSize) -> {
        });
//        异步上传
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Returns the public URL built from the bucket and key.
                // The SDK answers on its worker threads (up to 5 at once); callers count results on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> uploadResult.Success(oss.presignPublicObjectURL(bucketName, picName)));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    LogUtils.getInstance().d("---" + clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.getInstance().d("ErrorCode---" + serviceException.getErrorCode());
                    LogUtils.getInstance().d("RequestId---" + serviceException.getRequestId());
                    LogUtils.getInstance().d("HostId---" + serviceException.getHostId());
                    LogUtils.getInstance().d("RawMessage---" + serviceException.getRawMessage());
                }
                // Both error kinds are only logged; the caller gets Fail with no detail, posted to
                // the main thread like Success.
                new Handler(Looper.getMainLooper()).post(uploadResult::Fail);
            }
        });
    }

    public void uploadList(UploadResult uploadResult, List<String> listPath) {
        // Null or empty paths are skipped. Each upload reports on its own, so three non-empty
        // paths give three Success or Fail calls, in no fixed order.
        for (String string : listPath) {
            if (!TextUtils.isEmpty(string)) {
                // Names are the current milliseconds, a slash and a random int from 0 to 999999,
                // e.g. millis 1000 and random 0.5 give 1000/500000.jpg. Paths started in the same
                // millisecond differ only by the random part.
                upload(uploadResult, string, System.currentTimeMillis() + "/" + (int) (Math.random() * 1000000) + ".jpg");
            }
        }
    }

    public interface UploadResult {
        void Success(String fragment);

        void Fail();
    }


}
