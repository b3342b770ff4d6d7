/*
 * Binds the fragment's one RecyclerView from the given root into its rv field and clears it on
 * unbind. A missing or mistyped view fails the constructor.
 */
package com.zk.wangxiao.points;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class PointsMallFragment_ViewBinding implements Unbinder {
  private PointsMallFragment target;

  public PointsMallFragment_ViewBinding(PointsMallFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointsMallFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
