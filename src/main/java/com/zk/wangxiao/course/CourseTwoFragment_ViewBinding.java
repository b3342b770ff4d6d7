/*
 * Gives the catalogue page its RecyclerView from the layout by id and clears that field on unbind.
 * A second unbind throws.
 */
package com.zk.wangxiao.course;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class CourseTwoFragment_ViewBinding implements Unbinder {
  private CourseTwoFragment target;

  public CourseTwoFragment_ViewBinding(final CourseTwoFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
