/*
 * Downloads course videos one lesson at a time. startItem checks the network and the mobile-data
 * switch, fetches a play auth if the lesson has none, then hands it to download(). download()
 * drives one Aliyun downloader per lesson through prepare, track choice, progress, completion or
 * error. Every status change goes through save() to the database before the listeners hear it. The
 * downloaders and pendingAuth maps, keyed by lesson vid, are the shared state that stops two jobs
 * running for one lesson and lets stopItem cancel a request still in flight.
 */
package com.zk.wangxiao.aliyun.dlvideo;

import android.content.Context;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.define.Constants;
import com.zk.wangxiao.MyApplication;
import com.zk.wangxiao.aliyun.download.AliyunDownloadInfoListener;
import com.zk.wangxiao.aliyun.download.NetWatchdog;
import com.zk.wangxiao.base.basemvp.ResultCallBack;
import com.zk.wangxiao.course.bean.PlayerAuthBean;
import com.zk.wangxiao.course.model.CourseModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The video cache: gets a lesson's play auth (api 57) when it has none, downloads it with the
 * Aliyun downloader into Constants.COURSE_FILEPATH, keeps every state change in the database
 * (DBManager.insertDl) and tells the listeners. Off Wi-Fi it downloads only after setCan4G(true).
 */
public class ADownloadManager {

    /**
     * Lazily created on first getInstance() and built on the application context, so it outlives
     * any activity.
     */
    private static ADownloadManager instance;
    private final Context context;
    private final List<AliyunDownloadInfoListener> listeners = new ArrayList<>();
    /**
     * One running downloader per vid; an entry exists from download() until completion, error,
     * stop or delete.
     */
    private final Map<String, AliMediaDownloader> downloaders = new HashMap<>();
    /**
     * Vids whose auth request is still in flight; a callback for a vid no longer here is ignored.
     */
    private final Set<String> pendingAuth = new HashSet<>();
    /**
     * When true, downloads may run on a network other than Wi-Fi; it starts false.
     */
    private boolean can4G;

    private ADownloadManager(Context context) {
        this.context = context;
    }

    public static ADownloadManager getInstance() {
        if (instance == null) {
            instance = new ADownloadManager(MyApplication.getAppContext());
        }
        return instance;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.remove(listener);
    }

    public void setCan4G(boolean can4G) {
        this.can4G = can4G;
    }

    /**
     * isAdd: the lesson is new to the cache, so it is saved and onAdd is told first.
     */
    public void startItem(AliyunDownloadMediaInfo info, boolean isAdd) {
        if (isAdd) {
            info.setStatus(AliyunDownloadMediaInfo.Status.Wait);
            save(info);
            // Each notification loop walks a copy, so a listener may add or remove itself inside
            // its callback without breaking the iteration.
            for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) l.onAdd(info);
        }
        // A lesson already downloading is left alone; with isAdd it has still been saved and
        // announced above.
        if (downloaders.containsKey(info.getVid())) return;
        if (!NetWatchdog.isConnected(context)) {
            fail(info, ErrorCode.ERROR_DOWNLOAD_FAILED, "当前无网络");
            return;
        }
        // Off Wi-Fi without permission the lesson is parked as stopped with stop net state 2
        // rather than failed, so it can be started again later.
        if (!NetWatchdog.isWifi(context) && !can4G) {
            info.setStatus(AliyunDownloadMediaInfo.Status.Stop);
            info.setStopNetState(2);
            save(info);
            for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) l.onStop(info);
            return;
        }
        // Clears any earlier stop net state before the lesson goes to waiting.
        info.setStopNetState(0);
        for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) l.onWait(info);
        // A lesson that already carries an auth (from an earlier fetch) goes straight to the
        // downloader.
        if (info.getVidAuth() != null) {
            download(info);
            return;
        }
        pendingAuth.add(info.getVid());
        new CourseModel().getData(new ResultCallBack() {
            @Override
            public void onResponse(int whichApi, Object... t) {
                // remove() returns false after stopItem has run, so a late reply does not restart
                // a paused lesson.
                if (!pendingAuth.remove(info.getVid())) return;
                PlayerAuthBean bean = (PlayerAuthBean) t[0];
                // Only code "200" with data builds a VidAuth; any other reply fails the lesson
                // with the server's message.
                if ("200".equals(bean.getCode()) && bean.getData() != null) {
                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(info.getVid());
                    vidAuth.setPlayAuth(bean.getData().getPlayAuth());
                    info.setVidAuth(vidAuth);
                    download(info);
                } else {
                    fail(info, ErrorCode.ERROR_DATASOURCE_EMPTY, bean.getMsg());
                }
            }

            @Override
            public void onError(int whichApi, String errorMsg) {
                if (!pendingAuth.remove(info.getVid())) return;
                fail(info, ErrorCode.ERROR_DOWNLOAD_FAILED, errorMsg);
            }
        }, 57, new Object[]{info.getVid(), info.getCourseSeriesId()});
    }

    /**
     * One lesson of "download all": a lesson not yet in the cache is added first.
     */
    public void startAll(AliyunDownloadMediaInfo info) {
        // A lesson with no status or Idle status is treated as new (isAdd true); one in Wait,
        // Stop, Error or Complete is only restarted.
        startItem(info, info.getStatus() == null || info.getStatus() == AliyunDownloadMediaInfo.Status.Idle);
    }

    /**
     * Pauses one lesson (DlVideoDetailsActivity): its download stops and it is kept as stopped.
     */
    public void stopItem(AliyunDownloadMediaInfo info) {
        // Dropping the vid from pendingAuth makes an auth reply still on its way a no-op.
        pendingAuth.remove(info.getVid());
        AliMediaDownloader downloader = downloaders.remove(info.getVid());
        if (downloader != null) {
            downloader.stop();
            downloader.release();
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        save(info);
        for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) l.onStop(info);
    }

    private void download(AliyunDownloadMediaInfo info) {
        // The map entry is made before prepare() so a repeated call for the same vid returns here.
        if (downloaders.containsKey(info.getVid())) return;
        AliMediaDownloader downloader = AliDownloaderFactory.create(context);
        downloaders.put(info.getVid(), downloader);
        downloader.setSaveDir(Constants.COURSE_FILEPATH);
        downloader.setOnPreparedListener(mediaInfo -> {
            for (AliyunDownloadInfoListener l : new ArrayList<>(listeners))
                l.onPrepared(Collections.singletonList(info), info.getVidAuth());
            // The first track of the media is always downloaded; its reported size is stored until
            // the real file size is known.
            TrackInfo track = mediaInfo.getTrackInfos().get(0);
            info.setSize(track.getVodFileSize());
            downloader.selectItem(track.getIndex());
            downloader.start();
            info.setStatus(AliyunDownloadMediaInfo.Status.Start);
            save(info);
            for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) l.onStart(info);
        });
        downloader.setOnProgressListener(percent -> {
            info.setProgress(percent);
            save(info);
            for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) l.onProgress(info, percent);
        });
        downloader.setOnCompletionListener(() -> {
            // On completion the size is replaced by the length of the file actually written, and
            // progress is forced to 100.
            info.setSavePath(downloader.getFilePath());
            info.setSize(new File(downloader.getFilePath()).length());
            info.setProgress(100);
            info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            save(info);
            downloaders.remove(info.getVid());
            downloader.release();
            for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) l.onCompletion(info);
        });
        downloader.setOnErrorListener(errorInfo -> {
            // The downloader is removed and released before fail() so a retry through startItem
            // can create a new one.
            downloaders.remove(info.getVid());
            downloader.release();
            fail(info, errorInfo.getCode(), errorInfo.getMsg());
        });
        downloader.prepare(info.getVidAuth());
    }

    private void fail(AliyunDownloadMediaInfo info, ErrorCode code, String msg) {
        info.setStatus(AliyunDownloadMediaInfo.Status.Error);
        // Every failure path (no network, auth reply, auth error, downloader error) sets stop net
        // state 3.
        info.setStopNetState(3);
        save(info);
        for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) l.onError(info, code, msg, null);
    }

    private void save(AliyunDownloadMediaInfo info) {
        // Each call writes the whole info object, so save() runs on every progress tick as well as
        // on status changes.
        DBManager.insertDl(context, info);
    }

    /**
     * Stops a running download of the lesson and deletes its file.
     */
    public void deleteFile(AliyunDownloadMediaInfo info) {
        AliMediaDownloader downloader = downloaders.remove(info.getVid());
        if (downloader != null) {
            downloader.deleteFile();
            downloader.release();
        }
        // The file at the saved path is deleted as well, covering a finished download that has no
        // downloader left.
        if (info.getSavePath() != null) new File(info.getSavePath()).delete();
        for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) l.onDelete(info);
    }

    /**
     * Stops the running downloads (kept as stopped) and drops the listeners.
     */
    public void release() {
        // Only downloads still in the map are stopped; auth requests in pendingAuth are not
        // cancelled here.
        for (AliMediaDownloader downloader : downloaders.values()) {
            downloader.stop();
            downloader.release();
        }
        downloaders.clear();
        listeners.clear();
    }
}
