/*
 * Connects ExchangeDetailsActivity to its layout. The constructor looks up each view by id, casts
 * it into the matching activity field, and sends clicks on three views to onBindClick; unbind
 * reverses all of this. The one-argument constructor searches from the window's decor view, so the
 * activity's content must already be set when it runs. The three clickable views are kept in
 * fields so unbind can remove their listeners.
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
import com.zk.wangxiao.R;

public class ExchangeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here means the bindings have already been released.
   */
  private ExchangeDetailsActivity target;

  /**
   * backView, goodsMoreView and oneView are kept only so unbind can detach their click listeners.
   */
  private View backView;

  private View goodsMoreView;

  private View oneView;

  public ExchangeDetailsActivity_ViewBinding(ExchangeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeDetailsActivity_ViewBinding(final ExchangeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap runs onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views that only display data are found and cast in one step, with no listener attached.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ShapeableImageView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'goodsTitleTv'", TextView.class);
    target.goodsCountTv = Utils.findRequiredViewAsType(source, R.id.goods_count_tv, "field 'goodsCountTv'", TextView.class);
    target.jeTv = Utils.findRequiredViewAsType(source, R.id.je_tv, "field 'jeTv'", TextView.class);
    target.yfTv = Utils.findRequiredViewAsType(source, R.id.yf_tv, "field 'yfTv'", TextView.class);
    target.orderGoods2Rl = Utils.findRequiredViewAsType(source, R.id.order_goods_2_rl, "field 'orderGoods2Rl'", RelativeLayout.class);
    target.ddTv = Utils.findRequiredViewAsType(source, R.id.dd_tv, "field 'ddTv'", TextView.class);
    target.sjTv = Utils.findRequiredViewAsType(source, R.id.sj_tv, "field 'sjTv'", TextView.class);
    target.psTv = Utils.findRequiredViewAsType(source, R.id.ps_tv, "field 'psTv'", TextView.class);
    target.orderGoods5Rl = Utils.findRequiredViewAsType(source, R.id.order_goods_5_rl, "field 'orderGoods5Rl'", RelativeLayout.class);
    target.kdTv = Utils.findRequiredViewAsType(source, R.id.kd_tv, "field 'kdTv'", TextView.class);
    target.orderGoods6Rl = Utils.findRequiredViewAsType(source, R.id.order_goods_6_rl, "field 'orderGoods6Rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.goods_more_iv, "field 'goodsMoreIv' and method 'onBindClick'");
    target.goodsMoreIv = Utils.castView(view, R.id.goods_more_iv, "field 'goodsMoreIv'", ImageView.class);
    goodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // one_tv is bound for its click only. The activity has no field for it, so oneView is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.one_tv, "method 'onBindClick'");
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeDetailsActivity target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null releases the views from the activity.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.goodsIv = null;
    target.goodsTitleTv = null;
    target.goodsCountTv = null;
    target.jeTv = null;
    target.yfTv = null;
    target.orderGoods2Rl = null;
    target.ddTv = null;
    target.sjTv = null;
    target.psTv = null;
    target.orderGoods5Rl = null;
    target.kdTv = null;
    target.orderGoods6Rl = null;
    target.goodsMoreIv = null;

    // Removing the listeners stops the views from calling onBindClick on an activity whose
    // bindings are gone.
    backView.setOnClickListener(null);
    backView = null;
    goodsMoreView.setOnClickListener(null);
    goodsMoreView = null;
    oneView.setOnClickListener(null);
    oneView = null;
  }
}
