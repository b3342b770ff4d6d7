/*
 * Binds the fragment's swipe-refresh layout and two RecyclerViews from the given root view with
 * ButterKnife. The refresh field is looked up under the id refresh_view.
 */
package com.zk.wangxiao.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class HomeNewCourseFragment_ViewBinding implements Unbinder {
  private HomeNewCourseFragment target;

  public HomeNewCourseFragment_ViewBinding(final HomeNewCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, if the id is absent or the
    // view has another type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvMs = Utils.findRequiredViewAsType(source, R.id.rv_ms, "field 'rvMs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeNewCourseFragment target = this.target;
    // A second unbind throws, and the first one nulls all three fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rv = null;
    target.rvMs = null;
  }
}
