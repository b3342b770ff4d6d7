/*
 * Assigns the course detail page's web view and empty view to the fragment's fields from the
 * inflated layout, and clears both in unbind, which can run only once per binding.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class CourseOneFragment_ViewBinding implements Unbinder {
  private CourseOneFragment target;

  public CourseOneFragment_ViewBinding(final CourseOneFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.emptyView = null;
  }
}
