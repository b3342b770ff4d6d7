/*
 * Fills the live fragment's rv and refresh fields from the source view by id; a missing id or
 * wrong view type fails inside Utils.findRequiredViewAsType. unbind() releases both fields once; a
 * second call throws IllegalStateException.
 */
package com.zk.wangxiao.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class HomeNewLiveFragment_ViewBinding implements Unbinder {
  private HomeNewLiveFragment target;

  public HomeNewLiveFragment_ViewBinding(final HomeNewLiveFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeNewLiveFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // re-nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
  }
}
