/*
 * Binds the fragment's single rv field to its layout's RecyclerView on construction and releases
 * it on unbind.
 */
package com.zk.wangxiao.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class RecordCourseFragment_ViewBinding implements Unbinder {
  private RecordCourseFragment target;

  public RecordCourseFragment_ViewBinding(RecordCourseFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the fragment's field can still be nulled
    // after the binding drops its reference.
    RecordCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
