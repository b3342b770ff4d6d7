/*
 * Connects PaymentResultActivity to the views of its layout and later releases them. The
 * constructor finds each view by resource ID, casts it to the type of the matching activity field
 * and stores it there. Six of those views also get a click listener that forwards to the
 * activity's single onClick method. The clickable views are also kept in this object's own fields,
 * so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class PaymentResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PaymentResultActivity target;

  /**
   * Each view with a click listener is kept so unbind can remove the listener from that exact
   * view.
   */
  private View ttBackIvView;

  private View xyTvView;

  private View oneTvView;

  private View twoTvView;

  private View threeTvView;

  private View adIvView;

  /**
   * Searches the window's decor view, so every ID is looked up in the whole hierarchy; the
   * activity's layout must already be set.
   */
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the ID is
    // absent, so a layout missing any of these views fails here rather than with a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    // castView throws if the view found under this ID is not an ImageView.
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener drops a click that comes right after another handled click, then
    // passes the clicked view to onClick, which tells the views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not remembered by the
    // binding.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ShapeableImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.yxqTv = Utils.findRequiredViewAsType(source, R.id.yxq_tv, "field 'yxqTv'", TextView.class);
    target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacherTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xy_tv, "field 'xyTv' and method 'onClick'");
    target.xyTv = Utils.castView(view, R.id.xy_tv, "field 'xyTv'", TextView.class);
    xyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_tv, "field 'oneTv' and method 'onClick'");
    // oneTv, twoTv and threeTv must be TextViewZj instances in the layout, or the cast throws
    // here.
    target.oneTv = Utils.castView(view, R.id.one_tv, "field 'oneTv'", TextViewZj.class);
    oneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_tv, "field 'twoTv' and method 'onClick'");
    target.twoTv = Utils.castView(view, R.id.two_tv, "field 'twoTv'", TextViewZj.class);
    twoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_tv, "field 'threeTv' and method 'onClick'");
    target.threeTv = Utils.castView(view, R.id.three_tv, "field 'threeTv'", TextViewZj.class);
    threeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bkRl = Utils.findRequiredViewAsType(source, R.id.bk_rl, "field 'bkRl'", RelativeLayout.class);
    target.goLl = Utils.findRequiredViewAsType(source, R.id.go_ll, "field 'goLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ad_iv, "field 'adIv' and method 'onClick'");
    target.adIv = Utils.castView(view, R.id.ad_iv, "field 'adIv'", ImageView.class);
    adIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentResultActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.codeTv = null;
    target.timeTv = null;
    target.iv = null;
    target.nameTv = null;
    target.yxqTv = null;
    target.teacherTv = null;
    target.classTv = null;
    target.xyTv = null;
    target.oneTv = null;
    target.twoTv = null;
    target.threeTv = null;
    target.bkRl = null;
    target.goLl = null;
    target.adIv = null;

    // Each anonymous listener captures target, so removing it breaks the reference from the view
    // back to the activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    xyTvView.setOnClickListener(null);
    xyTvView = null;
    oneTvView.setOnClickListener(null);
    oneTvView = null;
    twoTvView.setOnClickListener(null);
    twoTvView = null;
    threeTvView.setOnClickListener(null);
    threeTvView = null;
    adIvView.setOnClickListener(null);
    adIvView = null;
  }
}
