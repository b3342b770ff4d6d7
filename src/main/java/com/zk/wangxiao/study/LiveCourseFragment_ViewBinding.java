/*
 * Sets the fragment's rv field to the RecyclerView found in its root view, and sets it back to
 * null in unbind; unbind works once, and a second call throws.
 */
package com.zk.wangxiao.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class LiveCourseFragment_ViewBinding implements Unbinder {
  private LiveCourseFragment target;

  public LiveCourseFragment_ViewBinding(LiveCourseFragment target, View source) {
    this.target = target;

    // Fails at construction if the layout lacks this id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
