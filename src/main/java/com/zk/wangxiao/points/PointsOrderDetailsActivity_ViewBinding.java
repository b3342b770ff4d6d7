/*
 * Looks up the views of the order-details screen under a given root view and stores them in the
 * activity's fields. Clicks on the back icon, one_tv and the more icon go to the activity's
 * onBindClick, which tells them apart by id. Every lookup runs in the constructor, so a missing id
 * or a wrong view type fails at bind time. unbind nulls the fields and detaches the three
 * listeners, and it may run only once.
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

public class PointsOrderDetailsActivity_ViewBinding implements Unbinder {
	private PointsOrderDetailsActivity target;

	/**
	 * The three clickable views are held only so unbind can remove their listeners.
	 */
	private View view7f0906e0;
	private View view7f090434;
	private View view7f09029a;

	public PointsOrderDetailsActivity_ViewBinding(PointsOrderDetailsActivity target) {
		// Uses the window's decor view as root, so the content view must be set before binding.
		this(target, target.getWindow().getDecorView());
	}

	public PointsOrderDetailsActivity_ViewBinding(final PointsOrderDetailsActivity target, View source) {
		this.target = target;

		View view;
		// The back icon is both a field and a click target, so its View is looked up once, cast
		// for the field and kept for the listener.
		view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
		target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
		view7f0906e0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});
		// findRequiredViewAsType checks both presence and type, and its message names the field
		// when either check fails.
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
		view = Utils.findRequiredView(source, R.id.one_tv, "field 'oneTv' and method 'onBindClick'");
		// one_tv must be a TextViewZj in the layout, or the cast fails here.
		target.oneTv = Utils.castView(view, R.id.one_tv, "field 'oneTv'", TextViewZj.class);
		view7f090434 = view;
		// The debounced listeners forward to the same handler as the other two clickable views.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.goods_more_iv, "field 'goodsMoreIv' and method 'onBindClick'");
		target.goodsMoreIv = Utils.castView(view, R.id.goods_more_iv, "field 'goodsMoreIv'", ImageView.class);
		view7f09029a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		PointsOrderDetailsActivity target = this.target;
		// A second unbind fails here, since the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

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
		target.oneTv = null;
		target.goodsMoreIv = null;

		// Listeners are cleared before the references are dropped, so these views no longer reach
		// the activity through the anonymous listeners.
		view7f0906e0.setOnClickListener(null);
		view7f0906e0 = null;
		view7f090434.setOnClickListener(null);
		view7f090434 = null;
		view7f09029a.setOnClickListener(null);
		view7f09029a = null;
	}
}
