/*
 * Binds the QA fragment's list, top bar and ask button by id to the fragment's fields when
 * constructed, and clears them again in unbind. Clicks on the ask button go through a debouncing
 * listener that ignores rapid repeats, then call target.onClick() with no argument.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class CourseCurrentQaFragment_ViewBinding implements Unbinder {
  private CourseCurrentQaFragment target;

  /**
   * The ask view is held here so unbind can remove its listener after the fragment's own field has
   * been nulled.
   */
  private View view_to_ask_tv;

  public CourseCurrentQaFragment_ViewBinding(final CourseCurrentQaFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.top_rl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'top_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.to_ask_tv, "field 'toAskTv' and method 'onClick'");
    target.toAskTv = Utils.castView(view, R.id.to_ask_tv, "field 'toAskTv'", TextView.class);
    view_to_ask_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CourseCurrentQaFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.top_rl = null;
    target.toAskTv = null;

    view_to_ask_tv.setOnClickListener(null);
    view_to_ask_tv = null;
  }
}
