/*
 * Binds the fragment's list, question button and search bar from its root view, and sends clicks
 * on the button and the search bar to the fragment's single onClick. unbind reverses all of this
 * and works once; a second call throws.
 */
package com.zk.wangxiao.study;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class CourseQaCourseFragment_ViewBinding implements Unbinder {
  private CourseQaCourseFragment target;

  /**
   * Kept only so unbind can detach the click listeners set on these views.
   */
  private View tvWenView;
  private View searchRlView;

  public CourseQaCourseFragment_ViewBinding(final CourseQaCourseFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if source has no view with this id, naming the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_wen, "field 'tv_wen' and method 'onClick'");
    target.tv_wen = Utils.castView(view, R.id.tv_wen, "field 'tv_wen'", TextView.class);
    tvWenView = view;
    // DebouncingOnClickListener drops further clicks until a runnable posted on the first click
    // has run. Both views share onClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'search_rl' and method 'onClick'");
    target.search_rl = Utils.castView(view, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    searchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseQaCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the check above instead of nulling fields twice.
    this.target = null;

    target.rv = null;
    target.tv_wen = null;
    target.search_rl = null;

    tvWenView.setOnClickListener(null);
    tvWenView = null;
    searchRlView.setOnClickListener(null);
    searchRlView = null;
  }
}
