// Stand-in for the Aliyun player's AliMediaDownloader (AliyunPlayer, not served). No VOD server is
// reached: prepare(VidAuth) offers one track (index 0, "OD"), and start() "downloads" it in four
// 25% steps 250 ms apart, then writes a small placeholder file <saveDir>/<vid>_<index>.mp4, which
// the stand-in AliPlayer plays as a local UrlSource. Listeners are called on the main looper.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

public class AliMediaDownloader {
    public interface OnPreparedListener { void onPrepared(MediaInfo mediaInfo); }
    public interface OnProgressListener { void onDownloadingProgress(int percent); }
    public interface OnCompletionListener { void onCompletion(); }
    public interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private String saveDir, filePath;
    private VidAuth vidAuth;
    private int trackIndex = -1, percent;
    private OnPreparedListener preparedListener;
    private OnProgressListener progressListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;

    AliMediaDownloader() {
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void prepare(VidAuth auth) {
        vidAuth = auth;
        main.post(() -> {
            if (auth == null || TextUtils.isEmpty(auth.getVid()) || TextUtils.isEmpty(auth.getPlayAuth())) {
                error(ErrorCode.ERROR_DATASOURCE_EMPTY, "no vid or playAuth");
            } else if (preparedListener != null) {
                // The track's size is the byte length of the text from content(), not the size of
                // a video, unlike the Aliyun downloader, whose track sizes come from the VOD
                // server.
                TrackInfo track = new TrackInfo(0, "OD", content().length);
                // The duration is the same fixed value for every vid, where the Aliyun downloader
                // reports each video's own duration from the VOD server.
                preparedListener.onPrepared(new MediaInfo(auth.getVid(), AliPlayer.STANDIN_DURATION, Collections.singletonList(track)));
            }
        });
    }

    public void selectItem(int index) {
        trackIndex = index;
    }

    public void start() {
        main.removeCallbacks(step);
        if (vidAuth == null || trackIndex != 0 || TextUtils.isEmpty(saveDir)) {
            main.post(() -> error(ErrorCode.ERROR_DATASOURCE_EMPTY, "not prepared, no track selected or no save dir"));
            return;
        }
        filePath = new File(saveDir, vidAuth.getVid() + "_" + trackIndex + ".mp4").getPath();
        if (percent >= 100) percent = 0;
        main.postDelayed(step, 250);
    }

    private void step() {
        percent += 25;
        if (percent < 100) {
            if (progressListener != null) progressListener.onDownloadingProgress(percent);
            main.postDelayed(step, 250);
            return;
        }
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content());
        } catch (IOException e) {
            percent = 0;
            error(ErrorCode.ERROR_DOWNLOAD_FAILED, e.getMessage());
            return;
        }
        if (progressListener != null) progressListener.onDownloadingProgress(100);
        if (completionListener != null) completionListener.onCompletion();
    }

    private byte[] content() {
        return ("Aliyun downloader stand-in: vid " + vidAuth.getVid() + "\n").getBytes();
    }

    private void error(ErrorCode code, String msg) {
        if (errorListener != null) errorListener.onError(new ErrorInfo(code, msg, null));
    }

    public void stop() {
        main.removeCallbacks(step);
    }

    public void deleteFile() {
        stop();
        percent = 0;
        if (filePath != null) new File(filePath).delete();
    }

    public String getFilePath() {
        return filePath;
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        preparedListener = null; progressListener = null; completionListener = null; errorListener = null;
    }

    public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    public void setOnProgressListener(OnProgressListener l) { progressListener = l; }
    public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
}
