/*
 * Plays one video full screen: actionStart puts the address in the "url" extra, and onCreate makes
 * a BKVideoView the whole content, hands it that address as a UrlSource and starts playback. The
 * stop and destroy callbacks are forwarded to the view, so it follows the activity's lifecycle.
 */
package com.zk.wangxiao.aliyun.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.source.UrlSource;

/**
 * Full-screen player of a video file or URL (course materials), started at once.
 */
public class QPVideoActivity extends AppCompatActivity {

    private BKVideoView videoView;

    /**
     * The "url" key here must match the one read in onCreate.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, QPVideoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new BKVideoView(this);
        setContentView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.ctrlByQB(false);
        videoView.setKeepScreenOn(true);
        // The view's back button closes this activity.
        videoView.setBackListener(v -> finish());
        UrlSource source = new UrlSource();
        source.setUri(getIntent().getStringExtra("url"));
        videoView.setLocalSource(source);
        videoView.changePlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
    }
}
