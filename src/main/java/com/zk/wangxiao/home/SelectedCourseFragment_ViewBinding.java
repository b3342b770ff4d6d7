/*
 * Butter Knife binding for SelectedCourseFragment. The constructor finds the refresh layout and
 * the list under the given root view and stores them in the fragment's fields. unbind clears those
 * fields again.
 */
package com.zk.wangxiao.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class SelectedCourseFragment_ViewBinding implements Unbinder {
  private SelectedCourseFragment target;

  public SelectedCourseFragment_ViewBinding(final SelectedCourseFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectedCourseFragment target = this.target;
    // A binding can be cleared once. A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rv = null;
  }
}
