/*
 * Binds GuideActivity's annotated fields to views in its layout and routes agree and reject clicks
 * to GuideActivity.onClick; unbind reverses both.
 */
package com.zk.wangxiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View agreeTvView;
  private View rejectTvView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // The one-argument constructor searches the activity's decor view, which means the whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an IllegalStateException naming the field if the id is missing or
    // the view has the wrong type.
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onClick'");
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    // The view is kept separately so that unbind can detach its listener after the field has been
    // cleared.
    agreeTvView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reject_tv, "field 'rejectTv' and method 'onClick'");
    target.rejectTv = Utils.castView(view, R.id.reject_tv, "field 'rejectTv'", TextView.class);
    rejectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipsRl = Utils.findRequiredViewAsType(source, R.id.tips_rl, "field 'tipsRl'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.guide_point_iv, "field 'point'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.agreeTv = null;
    target.rejectTv = null;
    target.tipsRl = null;
    target.mViewPager = null;
    target.point = null;

    // Removing the listeners drops the views' references back to the activity.
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    rejectTvView.setOnClickListener(null);
    rejectTvView = null;
  }
}
