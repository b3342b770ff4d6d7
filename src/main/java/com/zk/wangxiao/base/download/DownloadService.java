/*
 * Downloads course files in the background, resuming from whatever is already on disk.
 * onStartCommand routes start and pause intents. start opens one OkHttp call per file name and
 * keeps it in calls, so a second start for the same name is ignored; the call's callback streams
 * bytes to disk and broadcasts each whole-percent change. Every end of a call (success, failure or
 * pause) goes through finish, which clears the call, broadcasts the outcome and stops the service
 * once no call remains.
 */
package com.zk.wangxiao.base.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 资料下载服务：action "0x01"开始/继续下载(已下载的部分断点续传)，"0x02"暂停。
 * 文件保存到 AppUtils.getKJPath()/name，通过本地广播 bc_down(name, progress)、bc_down_suc(name)、
 * bc_down_pause(name, progress) 通知列表页。
 */
public class DownloadService extends Service {

    private final OkHttpClient client = new OkHttpClient();
    //正在下载的任务，key为文件名
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    /**
     * Holds the last percent sent for each file, so a pause can report where it stopped. Both maps
     * are concurrent because OkHttp callbacks run on its own threads while commands arrive on the
     * main thread.
     */
    private final Map<String, Integer> progressMap = new ConcurrentHashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String name = intent.getStringExtra("name");
            if (Constants.DL_START.equals(intent.getAction())) {
                start(intent.getStringExtra("url"), name);
            } else if (Constants.DL_PAUSE.equals(intent.getAction())) {
                pause(name);
            }
        }
        // Not sticky: if the process is killed, the service is not recreated, and an interrupted
        // download resumes only when start is sent again.
        return START_NOT_STICKY;
    }

    private void start(String url, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name) || calls.containsKey(name)) {
            return;
        }
        File file = new File(AppUtils.getInstance().getKJPath(), name);
        file.getParentFile().mkdirs();
        // The bytes already on disk decide the resume point. A missing file has length 0, so the
        // request asks for the whole file.
        long have = file.length();
        Request.Builder builder = new Request.Builder().url(url.trim());
        if (have > 0) {
            builder.header("Range", "bytes=" + have + "-");
        }
        Call call = client.newCall(builder.build());
        calls.put(name, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogUtils.getInstance().d("DownloadService---" + name + "---" + e.getMessage());
                finish(name, false);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                boolean success = false;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        // 206为续传，否则服务器返回整个文件，从头写
                        boolean append = response.code() == 206;
                        // Example: 500 bytes on disk and a 206 answer with a 1500-byte body give a
                        // total of 2000. After 500 more bytes, progress is 1000*100/2000 = 50.
                        long done = append ? have : 0;
                        long total = body.contentLength() < 0 ? -1 : done + body.contentLength();
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                            byte[] buf = new byte[8192];
                            int len;
                            int last = -1;
                            while ((len = in.read(buf)) != -1) {
                                out.write(buf, 0, len);
                                done += len;
                                // With an unknown length (total -1), progress stays 0; because
                                // last starts at -1, only one broadcast is sent.
                                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                                if (progress != last) {
                                    last = progress;
                                    progressMap.put(name, progress);
                                    send(Constants.BC_DOWN, name, progress);
                                }
                            }
                        }
                        success = true;
                    }
                } catch (IOException e) {
                    LogUtils.getInstance().d("DownloadService---" + name + "---" + e.getMessage());
                }
                // success stays false on a non-2xx answer, a missing body, or a read or write
                // error, including the error a cancel causes mid-stream. All of these end as a
                // pause broadcast with the stored percent.
                finish(name, success);
            }
        });
    }

    //暂停：取消请求，读流中断后由finish发出暂停广播
    private void pause(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Call call = calls.get(name);
        if (call != null) {
            call.cancel();
        } else {
            // With no running call, the pause is answered here directly, using the last stored
            // percent or 0.
            send(Constants.BC_DOWN_PAUSE, name, getProgress(name));
        }
    }

    private void finish(String name, boolean success) {
        calls.remove(name);
        if (success) {
            // The entry is dropped on success, so a later pause for this name reports 0 rather
            // than an old percent.
            progressMap.remove(name);
            send(Constants.BC_DOWN_SUC, name, 100);
        } else {
            send(Constants.BC_DOWN_PAUSE, name, getProgress(name));
        }
        // The service stops itself only when the last running file ends.
        if (calls.isEmpty()) {
            stopSelf();
        }
    }

    private int getProgress(String name) {
        Integer progress = progressMap.get(name);
        return progress == null ? 0 : progress;
    }

    private void send(String action, String name, int progress) {
        Intent intent = new Intent(action);
        intent.putExtra("name", name);
        intent.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
