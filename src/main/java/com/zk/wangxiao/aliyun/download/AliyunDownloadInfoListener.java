/*
 * Callbacks ADownloadManager sends as a lesson's cache state changes. Each takes the
 * AliyunDownloadMediaInfo involved, and onError also gets the error code and message.
 */
package com.zk.wangxiao.aliyun.download;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;

import java.util.List;

/**
 * Events of the video cache (ADownloadManager), on the main thread.
 */
public interface AliyunDownloadInfoListener {
    /**
     * ADownloadManager passes a one-item list holding the lesson being prepared.
     */
    void onPrepared(List<AliyunDownloadMediaInfo> list, VidAuth vidAuth);

    void onStart(AliyunDownloadMediaInfo info);

    void onProgress(AliyunDownloadMediaInfo info, int percent);

    void onStop(AliyunDownloadMediaInfo info);

    void onCompletion(AliyunDownloadMediaInfo info);

    /**
     * ADownloadManager always passes null as requestId.
     */
    void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId);

    void onWait(AliyunDownloadMediaInfo info);

    void onFileProgress(AliyunDownloadMediaInfo info);

    void onAdd(AliyunDownloadMediaInfo info);

    void onDelete(AliyunDownloadMediaInfo info);

    void onDeleteAll();
}
