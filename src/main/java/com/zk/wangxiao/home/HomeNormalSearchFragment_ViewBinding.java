/*
 * Looks up the single RecyclerView for the normal-search fragment and stores it in target.rv.
 * unbind() clears it and can succeed only once per binding.
 */
package com.zk.wangxiao.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class HomeNormalSearchFragment_ViewBinding implements Unbinder {
  private HomeNormalSearchFragment target;

  public HomeNormalSearchFragment_ViewBinding(final HomeNormalSearchFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeNormalSearchFragment target = this.target;
    // The target is read and cleared before the field is nulled, so a second unbind sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
