/*
 * A ButterKnife binder for H5KeFuActivity. The constructor looks up the title bar views and the
 * WebView by id, writes them into the activity's fields, and gives the back and call icons
 * debounced click listeners that forward to onClick. unbind clears those fields and listeners, and
 * it can run only once.
 */
package com.zk.wangxiao.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class H5KeFuActivity_ViewBinding implements Unbinder {
  private H5KeFuActivity target;

  private View backClickView;

  private View callClickView;

  public H5KeFuActivity_ViewBinding(H5KeFuActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public H5KeFuActivity_ViewBinding(final H5KeFuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops extra clicks that arrive before the main thread re-enables it,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_iv, "field 'call_iv' and method 'onClick'");
    target.call_iv = Utils.castView(view, R.id.call_iv, "field 'call_iv'", ImageView.class);
    callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  public void unbind() {
    H5KeFuActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.call_iv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.wv = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;
  }
}
