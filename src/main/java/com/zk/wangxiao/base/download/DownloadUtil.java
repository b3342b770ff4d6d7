/*
 * Fetches one file without reporting back: download enqueues an OkHttp request and, on a 2xx
 * answer with a body, streams it into fileName.tmp in dirPath, then renames that file to fileName.
 * The caller gets no result, and failures reach only the log.
 */
package com.zk.wangxiao.base.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torvaro.comment.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台下载文件到指定目录，同名文件下载完成后被替换
 */
public class DownloadUtil {

    private static class DownloadUtilHolder {
        private static final DownloadUtil instance = new DownloadUtil();
    }

    /**
     * This is a lazy singleton through the holder class, created on first call by the JVM's
     * thread-safe class initialisation.
     */
    public static DownloadUtil getInstance() {
        return DownloadUtilHolder.instance;
    }

    private final OkHttpClient client = new OkHttpClient();

    public void download(String url, String dirPath, String fileName) {
        // An empty or null url is dropped silently.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogUtils.getInstance().d("DownloadUtil---失败：" + url + "---" + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    LogUtils.getInstance().d("DownloadUtil---失败：" + url + "---" + response.code());
                    // Closing the response releases the connection, since the body is not read on
                    // this path.
                    response.close();
                    return;
                }
                File dir = new File(dirPath);
                dir.mkdirs();
                // 先写临时文件，完整下载后再替换，避免留下半个文件
                File tmp = new File(dir, fileName + ".tmp");
                // An IOException while copying propagates out of onResponse and leaves the .tmp
                // file in place; try-with-resources still closes the stream and the file.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                }
                tmp.renameTo(new File(dir, fileName));
                LogUtils.getInstance().d("DownloadUtil---完成：" + dirPath + "/" + fileName);
            }
        });
    }
}
