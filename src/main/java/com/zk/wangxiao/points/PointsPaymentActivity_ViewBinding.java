/*
 * Connects PointsPaymentActivity to its layout. The constructor looks up each bound view by id,
 * casts it to the field's type and assigns it. It also wires the back button, the address row and
 * the submit button to onBindClick. unbind clears the fields and listeners and drops the target,
 * so a second unbind throws IllegalStateException. The one-argument constructor binds against the
 * window's decor view, so the content view must already be set.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class PointsPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PointsPaymentActivity target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners.
   */
  private View ttBackIvView;

  private View addressRlView;

  private View submitTvView;

  public PointsPaymentActivity_ViewBinding(PointsPaymentActivity target) {
    // Uses the decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PointsPaymentActivity_ViewBinding(final PointsPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description text names the field and the
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // Forwards the click to onBindClick, which switches on the view id; the same pattern is used
    // for the address row and the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onBindClick'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ShapeableImageView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'goodsTitleTv'", TextView.class);
    target.goodsMoreIv = Utils.findRequiredViewAsType(source, R.id.goods_more_iv, "field 'goodsMoreIv'", ImageView.class);
    target.goodsCountTv = Utils.findRequiredViewAsType(source, R.id.goods_count_tv, "field 'goodsCountTv'", TextView.class);
    target.jfTv = Utils.findRequiredViewAsType(source, R.id.jf_tv, "field 'jfTv'", TextView.class);
    target.yfTv = Utils.findRequiredViewAsType(source, R.id.yf_tv, "field 'yfTv'", TextView.class);
    target.goodsMsgRl = Utils.findRequiredViewAsType(source, R.id.goods_msg_rl, "field 'goodsMsgRl'", RelativeLayout.class);
    target.psTv = Utils.findRequiredViewAsType(source, R.id.ps_tv, "field 'psTv'", TextView.class);
    target.payScoreTv = Utils.findRequiredViewAsType(source, R.id.pay_score_tv, "field 'payScoreTv'", TextView.class);
    target.payYfTips = Utils.findRequiredViewAsType(source, R.id.pay_yf_tips, "field 'payYfTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onBindClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextViewZj.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.addressRl = null;
    target.goodsIv = null;
    target.goodsTitleTv = null;
    target.goodsMoreIv = null;
    target.goodsCountTv = null;
    target.jfTv = null;
    target.yfTv = null;
    target.goodsMsgRl = null;
    target.psTv = null;
    target.payScoreTv = null;
    target.payYfTips = null;
    target.submitTv = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
