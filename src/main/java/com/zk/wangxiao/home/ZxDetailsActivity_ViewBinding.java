/*
 * Butter Knife binding for ZxDetailsActivity. It finds the title bar, text views, web view and
 * path text under a root view and assigns them to the activity's fields. Clicks on the back icon
 * are routed to onBindClick through a debouncing listener. unbind nulls every field, detaches that
 * listener, and throws if it is called a second time.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class ZxDetailsActivity_ViewBinding implements Unbinder {
  private ZxDetailsActivity target;

  /**
   * The back icon is kept here so that unbind can still remove its click listener after the
   * activity's own field has been nulled.
   */
  private View ttBackIvView;

  public ZxDetailsActivity_ViewBinding(ZxDetailsActivity target) {
    // The window's decor view is used as the root, so the activity's layout must already be set.
    // Otherwise the required lookups below cannot find their views and fail.
    this(target, target.getWindow().getDecorView());
  }

  public ZxDetailsActivity_ViewBinding(final ZxDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the back
    // icon reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.path = Utils.findRequiredViewAsType(source, R.id.path, "field 'path'", TextView.class);
  }

  @Override
  public void unbind() {
    ZxDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind stops at the check above
    // instead of nulling fields twice.
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleRl = null;
    target.title = null;
    target.timeTv = null;
    target.countTv = null;
    target.webview = null;
    target.path = null;

    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
  }
}
