/*
 * Connects H5UniversalActivity's annotated fields to the views in its layout, and routes clicks on
 * the back and right icons to the activity's onClick. The constructor looks up each view by id and
 * throws at once when a required view is missing or has the wrong type. It keeps the two clickable
 * views so that unbind can later detach their listeners. unbind nulls every field it set and can
 * run only once.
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

public class H5UniversalActivity_ViewBinding implements Unbinder {
  private H5UniversalActivity target;

  private View backIvView;

  private View rightIvView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public H5UniversalActivity_ViewBinding(H5UniversalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5UniversalActivity_ViewBinding(final H5UniversalActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that is thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    H5UniversalActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.line = null;
    target.wv = null;
    target.ttRightIv = null;

    // Clearing the listeners drops the views' references back to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
  }
}
