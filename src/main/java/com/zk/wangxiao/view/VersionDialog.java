/*
 * Builds an update prompt and downloads and installs the new APK when the user confirms. The
 * constructor inflates and configures the dialog without showing it; getDialog hands it to the
 * caller. In forced mode (isPlay) the dialog cannot be cancelled and "cancel" exits the app.
 * Confirming requests a permission, then a worker thread saves the file under
 * Constants.APK_FILEPATH and posts DOWNLOAD and DOWNLOAD_FINISH messages to mHandler. The handler
 * updates the progress bar on the main thread, then launches the installer through a FileProvider
 * URI. The worker and the handler share progress and mMSavePath.
 */
package com.zk.wangxiao.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionDialog implements View.OnClickListener{
    /**
     * When true: not cancellable, close icon hidden, cancel exits the app, and the activity
     * finishes once the installer is launched.
     */
    private boolean isPlay;//是否强制更新
    private ImageView closeIv;
    private ButtonZj downBtn;
    private TextView cancelTv;
    private String url;
    private RelativeLayout progressRl;
    private TextView progressText;
    private Activity activity;
    //是否取消更新
    private boolean cancelUpdate = false;

    private ProgressBar mProgress;

    /**
     * Message codes sent by the download thread and handled by mHandler.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int PERMISSION_REQUEST = 1;
    /**
     * Percentage written by the download thread before each DOWNLOAD message and read by the
     * handler.
     */
    private int progress;//实时的进度
    /**
     * Set before any bytes are written; installApk builds its file URI from it.
     */
    private String mMSavePath;//apk地址
    private Dialog dialog = null;
    /**
     * Used as the APK file name, e.g. "2.1" gives "2.1.apk".
     */
    private String VersionCode = "";

    public VersionDialog(Activity activity, boolean isPlay, String version, String info, String url) {
        this.url = url;
        this.activity = activity;
        this.isPlay = isPlay;
        this.VersionCode = version;
        init(version, info);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void init(String version, String info) {
        View Lin = LinearLayout.inflate(activity, R.layout.dialog_version, null);
        Lin.findViewById(R.id.dialog_assign).setOnClickListener(this);
        Lin.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        downBtn=Lin.findViewById(R.id.dialog_assign);
        closeIv=Lin.findViewById(R.id.close_iv);
        cancelTv=Lin.findViewById(R.id.dialog_cancel);
        dialog = new Dialog(activity);
        // A transparent window background lets only the inflated layout's own drawing show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(Lin);
        mProgress = Lin.findViewById(R.id.update_progress);
        progressRl=Lin.findViewById(R.id.progress_rl);
        progressText=Lin.findViewById(R.id.ps_tv);
        closeIv.setOnClickListener(this);
        dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (isPlay) {
            dialog.setCancelable(false);
            cancelTv.setText("退出");
            closeIv.setVisibility(View.GONE);
            // 屏蔽搜索键
            dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                if (i== KeyEvent.KEYCODE_SEARCH){
                    return true;
                }
                return false;
            });
        } else {
            dialog.setCancelable(true);
            cancelTv.setText("暂不升级");
        }
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_version)).setText("发现新版本 V" + version);
        //更新内容的替换
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_content)).setText(info.replace("\\n","\n"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //取消
            case R.id.dialog_cancel:
              if (isPlay){
                  //强制更新时退出应用
                  ActivityUtils.getAppManager().exitAll();
              }else {
                  dialog.cancel();
              }
                break;
            //确定
            case R.id.dialog_assign:
                // The download starts only when AppUtils.isCanClick(2000) allows it and the
                // permission callback runs.
                if (AppUtils.isCanClick(2000)){
                    PermissionUtils.getInstance().getPermissions(activity, () -> {
                        //开始下载
                        downloadApk();
                    },  Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                }
              break;

            case R.id.close_iv:
                dialogDismiss();
                break;
        }
    }

    private void downloadApk() {
        downloadApkThread downloadApkThread = new downloadApkThread();
        downloadApkThread.start();
    }

    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL mUrl = new URL(url);
                LogUtils.getInstance().d("---" + url);
                conn = (HttpURLConnection) mUrl.openConnection();
                conn.connect();
                // Total size reported by the server, used below as the denominator of the
                // percentage.
                int length = conn.getContentLength();
                is = conn.getInputStream();
                File file = new File(Constants.APK_FILEPATH);
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        LogUtils.getInstance().e("文件夹创建失败");
                    }else {
                        LogUtils.getInstance().e("文件夹创建成功");
                    }
                }

                File apkFile = new File(Constants.APK_FILEPATH, VersionCode + ".apk");
                // The APK must resolve to a file directly inside the APK folder; otherwise the
                // IOException is caught below and the buttons come back.
                if (!file.getCanonicalFile().equals(apkFile.getCanonicalFile().getParentFile())) {
                    throw new IOException("invalid apk file name: " + VersionCode);
                }
                mMSavePath = Constants.APK_FILEPATH +"/"+ VersionCode + ".apk";
                fos = new FileOutputStream(apkFile);
                byte[] buf = new byte[1024];
                int numread = 0;
                // Each read posts DOWNLOAD before the end check, e.g. length 2048 and a first read
                // of 1024 give 50%. A read of 0 or less posts DOWNLOAD_FINISH and stops; the loop
                // also ends once cancelUpdate is true.
                do {
                    int count = is.read(buf);
                    numread += count;
                    progress = (int) (((float) numread / length) * 100);
                    mHandler.sendEmptyMessage(DOWNLOAD);
                    if (count <= 0) {
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        break;
                    }
                    fos.write(buf, 0, count);
                    //检测是否取消更新，若已取消则停止下载
                } while (!cancelUpdate);
            } catch (Exception e) {
                LogUtils.getInstance().d("e---"+e.toString());
                e.printStackTrace();
                // Views are only touched on the main thread, so the restore is posted. Buttons
                // reappear and cancelability returns to the mode's setting, since DOWNLOAD
                // messages had made the dialog non-cancellable.
                mHandler.post(() -> {
                    progressRl.setVisibility(View.GONE);
                    downBtn.setVisibility(View.VISIBLE);
                    cancelTv.setVisibility(View.VISIBLE);
                    if (dialog != null) {
                        dialog.setCancelable(!isPlay);
                    }
                });
            } finally {
                // Runs on success and failure alike, so the file, stream and connection are
                // released either way.
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Bound to the main looper so messages sent from the download thread update views on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    //设置进度条
                    if (progressRl.getVisibility()==View.GONE){
                        progressRl.setVisibility(View.VISIBLE);
                    }
                    if (downBtn.getVisibility() == View.VISIBLE){
                        downBtn.setVisibility(View.INVISIBLE);
                        cancelTv.setVisibility(View.GONE);
                    }
                    if (dialog!=null){
                        dialog.setCancelable(false);
                    }
                    mProgress.setProgress(progress);
                    progressText.setText(progress+"%");
                    break;
                case DOWNLOAD_FINISH:
                    // 安装文件
                    installApk();
                    dialogDismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private void installApk() {
        //调起安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared for this package; the file must lie
        // under a path that provider exposes, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".JSharefileprovider", new File(mMSavePath));
        // The read grant lets the installer open the content URI; NEW_TASK allows starting it
        // regardless of the calling task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
        // In forced mode the current activity is finished and removed from the app's activity
        // stack after the installer starts.
        if (isPlay){
            activity.finish();
            ActivityUtils.getAppManager().popActivity(activity);
        }

    }

}
