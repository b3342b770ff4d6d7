/*
 * Binds StudyPlanFragment's two lists, its bottom bar and the bar's two buttons to the inflated
 * layout, and routes button clicks through a debouncing listener to onBindClick. unbind clears
 * those fields and listeners and throws if called a second time.
 */
package com.zk.wangxiao.study;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class StudyPlanFragment_ViewBinding implements Unbinder {
  private StudyPlanFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View bzrTvView;

  private View xgsTvView;

  /**
   * Lookups fail at once if any id is missing from source or has another view type, so the layout
   * and these fields must change together.
   */
  public StudyPlanFragment_ViewBinding(final StudyPlanFragment target, View source) {
    this.target = target;

    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bottom_rl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottom_rl'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bzr_tv, "field 'bzr_tv' and method 'onBindClick'");
    target.bzr_tv = Utils.castView(view, R.id.bzr_tv, "field 'bzr_tv'", TextViewZj.class);
    bzrTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xgs_tv, "field 'xgs_tv' and method 'onBindClick'");
    target.xgs_tv = Utils.castView(view, R.id.xgs_tv, "field 'xgs_tv'", TextViewZj.class);
    xgsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_top = null;
    target.rv = null;
    target.bottom_rl = null;
    target.bzr_tv = null;
    target.xgs_tv = null;

    // Detaching the listeners drops the views' references to the fragment, which each listener
    // holds.
    bzrTvView.setOnClickListener(null);
    bzrTvView = null;
    xgsTvView.setOnClickListener(null);
    xgsTvView = null;
  }
}
