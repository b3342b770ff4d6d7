/*
 * Finds the required paper_rv RecyclerView in the fragment's view and stores it in the fragment's
 * field. unbind clears that field, and a second unbind call throws IllegalStateException.
 */
package com.zk.wangxiao.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class CourseExamPaperFragment_ViewBinding implements Unbinder {
  private CourseExamPaperFragment target;

  public CourseExamPaperFragment_ViewBinding(CourseExamPaperFragment target, View source) {
    this.target = target;

    target.paperRv = Utils.findRequiredViewAsType(source, R.id.paper_rv, "field 'paperRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseExamPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperRv = null;
  }
}
