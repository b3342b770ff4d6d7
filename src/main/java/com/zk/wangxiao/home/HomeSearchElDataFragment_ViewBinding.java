/*
 * Finds the R.id.rv RecyclerView in the source view and assigns it to the fragment's rv field.
 * unbind() nulls that field, and any call after the first throws.
 */
package com.zk.wangxiao.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class HomeSearchElDataFragment_ViewBinding implements Unbinder {
  private HomeSearchElDataFragment target;

  public HomeSearchElDataFragment_ViewBinding(final HomeSearchElDataFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSearchElDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
