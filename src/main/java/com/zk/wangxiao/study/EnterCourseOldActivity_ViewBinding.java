/*
 * Binds the views of an EnterCourseOldActivity screen to that activity's fields, and sends clicks
 * on five of them to the activity's onClick. The constructor looks up each view by id under a
 * source view and casts it where the field needs a specific type. If a required id is missing or
 * has the wrong type, ButterKnife's Utils throws, with the quoted description in the message. The
 * five clickable views are also kept in this object's own fields, so unbind can later detach their
 * listeners. unbind reverses every assignment and may run only once per binding.
 */
package com.zk.wangxiao.study;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;

public class EnterCourseOldActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; null afterwards marks the bindings as already cleared.
   */
  private EnterCourseOldActivity target;

  /**
   * Keeps the back view so unbind can remove its listener; the next four fields do the same for
   * the other clickable views.
   */
  private View view7f0906e0;

  private View view7f0906e6;

  private View view7f0901e4;

  private View view7f0901e3;

  private View view7f0901e6;

  public EnterCourseOldActivity_ViewBinding(EnterCourseOldActivity target) {
    // Uses the window's decor view as the source, so lookups search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public EnterCourseOldActivity_ViewBinding(final EnterCourseOldActivity target, View source) {
    this.target = target;

    View view;
    // One local is reused for each clickable view, because each needs the same lookup, cast, store
    // and listener steps.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f0906e0 = view;
    // Every listener forwards to the single target.onClick, so the activity must tell the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    view7f0906e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    // The drRv list is also given a click listener on the list view itself, routed to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.dr_rv, "field 'drRv' and method 'onClick'");
    target.drRv = Utils.castView(view, R.id.dr_rv, "field 'drRv'", RecyclerView.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drRvDate = Utils.findRequiredViewAsType(source, R.id.dr_rv_date, "field 'drRvDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dr_reset_bt, "field 'drResetBt' and method 'onClick'");
    target.drResetBt = Utils.castView(view, R.id.dr_reset_bt, "field 'drResetBt'", ButtonZj.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_sure_bt, "field 'drSureBt' and method 'onClick'");
    target.drSureBt = Utils.castView(view, R.id.dr_sure_bt, "field 'drSureBt'", Button.class);
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    EnterCourseOldActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that this binding object no longer holds the activity.
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.drRv = null;
    target.drRvDate = null;
    target.drResetBt = null;
    target.drSureBt = null;
    target.drawLayout = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
    view7f0906e6.setOnClickListener(null);
    view7f0906e6 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
  }
}
