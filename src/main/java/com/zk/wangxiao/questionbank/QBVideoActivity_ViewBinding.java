/*
 * Binds the video activity's single player view, looked up by id top_cl as a BKVideoView, into its
 * videoView field. The one-argument constructor uses the window's decor view as the root. unbind
 * nulls the field and throws if called a second time.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.BKVideoView;

public class QBVideoActivity_ViewBinding implements Unbinder {
    private QBVideoActivity target;

    @UiThread
    public QBVideoActivity_ViewBinding(QBVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QBVideoActivity_ViewBinding(QBVideoActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'videoView'", BKVideoView.class);
    }

    @Override
    public void unbind() {
        QBVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
    }
}
