/*
 * Binds the coupon screen's views into the activity's fields and routes clicks on the back icon,
 * OK button and right icon to onBindClick. Lookups throw if a required id is missing or has the
 * wrong type. unbind reverses this: it nulls the fields, removes the listeners, and may run only
 * once.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * The clicked views are kept here so unbind can still detach their listeners after the activity
   * fields are nulled.
   */
  private View ttBackIvView;

  private View okBtnView;

  private View ttRightIvView;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // A debouncing listener drops a second click that arrives before its re-enable post runs, so a
    // double tap calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onBindClick'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", ButtonZj.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onBindClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    ttRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.rv = null;
    target.okBtn = null;
    target.ttRightIv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    ttRightIvView.setOnClickListener(null);
    ttRightIvView = null;
  }
}
