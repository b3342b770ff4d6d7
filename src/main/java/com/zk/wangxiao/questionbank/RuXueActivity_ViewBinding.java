/*
 * Connects RuXueActivity's fields to the views of its layout and routes clicks on the back and
 * right icons to onBindClick. Each lookup fails with a message naming the field when the view is
 * missing or of another type. unbind undoes all of this and may be called only once.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zk.wangxiao.R;

public class RuXueActivity_ViewBinding implements Unbinder {
  private RuXueActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0906e0;

  private View view7f0906e5;

  public RuXueActivity_ViewBinding(RuXueActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RuXueActivity_ViewBinding(final RuXueActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f0906e0 = view;
    // The debouncing listener wraps the forward to onBindClick; the right icon is wired the same
    // way below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.ttRightTv = Utils.findRequiredViewAsType(source, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onBindClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    view7f0906e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    RuXueActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so the bound views no longer point at the activity,
    // or it at them, after unbind.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.ttRightIv = null;
    target.titleView = null;
    target.tabLayout = null;
    target.vp2 = null;

    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
    view7f0906e5.setOnClickListener(null);
    view7f0906e5 = null;
  }
}
