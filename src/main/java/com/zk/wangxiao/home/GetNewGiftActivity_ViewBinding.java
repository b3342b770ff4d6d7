/*
 * Connects GetNewGiftActivity's fields to the views in its layout and sends clicks on five of
 * those views to onBindClick, then undoes both in unbind. The constructor looks up each id under
 * the source view with ButterKnife's Utils helpers, which fail with the given description when a
 * required view is missing or has the wrong type. Click listeners are ButterKnife
 * DebouncingOnClickListener instances. The clickable views are also kept in their own fields so
 * that unbind can remove their listeners after the activity's fields are cleared.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class GetNewGiftActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private GetNewGiftActivity target;

  /**
   * These five fields exist only so unbind can detach the click listeners.
   */
  private View ttBackIvView;

  private View getPointsIvView;

  private View getCourseIvView;

  private View goTkTvView;

  private View goZlTvView;

  public GetNewGiftActivity_ViewBinding(GetNewGiftActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GetNewGiftActivity_ViewBinding(final GetNewGiftActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // Each wrapped listener forwards to the single onBindClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These views only receive fields, with no click handler.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.get_points_iv, "field 'getPointsIv' and method 'onBindClick'");
    target.getPointsIv = Utils.castView(view, R.id.get_points_iv, "field 'getPointsIv'", ImageView.class);
    getPointsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_course_iv, "field 'getCourseIv' and method 'onBindClick'");
    target.getCourseIv = Utils.castView(view, R.id.get_course_iv, "field 'getCourseIv'", ImageView.class);
    getCourseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_tk_tv, "field 'goTkTv' and method 'onBindClick'");
    target.goTkTv = Utils.castView(view, R.id.go_tk_tv, "field 'goTkTv'", TextView.class);
    goTkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_zl_tv, "field 'goZlTv' and method 'onBindClick'");
    target.goZlTv = Utils.castView(view, R.id.go_zl_tv, "field 'goZlTv'", TextView.class);
    goZlTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The countdown digit views are TextViewZj, matching the field types in the activity.
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextViewZj.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minuteTv'", TextViewZj.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextViewZj.class);
    target.downLl = Utils.findRequiredViewAsType(source, R.id.down_ll, "field 'downLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetNewGiftActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail at once instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.getPointsIv = null;
    target.getCourseIv = null;
    target.goTkTv = null;
    target.goZlTv = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.downLl = null;

    // Removing each listener drops the reference its anonymous class holds to the activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    getPointsIvView.setOnClickListener(null);
    getPointsIvView = null;
    getCourseIvView.setOnClickListener(null);
    getCourseIvView = null;
    goTkTvView.setOnClickListener(null);
    goTkTvView = null;
    goZlTvView.setOnClickListener(null);
    goZlTvView = null;
  }
}
