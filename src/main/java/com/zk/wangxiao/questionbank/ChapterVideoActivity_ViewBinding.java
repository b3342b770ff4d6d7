/*
 * Binds ChapterVideoActivity's view fields to views in its layout by id with ButterKnife, and
 * routes clicks on the back icon to onBindClick. unbind clears those fields and removes the click
 * listener again.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.BKVideoView;

public class ChapterVideoActivity_ViewBinding implements Unbinder {
  private ChapterVideoActivity target;

  private View view7f0906e0;

  @UiThread
  public ChapterVideoActivity_ViewBinding(ChapterVideoActivity target) {
    // Uses the activity's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterVideoActivity_ViewBinding(final ChapterVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must hold all four views.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'videoView'", BKVideoView.class);
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f0906e0 = view;
    // The debouncing listener drops clicks that come right after an earlier one, so a quick double
    // tap on back calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterVideoActivity target = this.target;
    // A second unbind fails here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;

    // view7f0906e0 is kept only so the listener can be detached here.
    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
  }
}
