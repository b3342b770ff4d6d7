/*
 * Looks up the views of the points-mall screen under a given root view, stores them in the
 * activity's fields, and sends clicks on five of them to the activity's single onBindClick
 * handler. The constructor does every lookup at once, so each id must exist in the layout with the
 * declared view type or construction fails. The five clickable views are also kept here so unbind
 * can detach their listeners. unbind then clears both the activity fields and these references,
 * and it may run only once per binding.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zk.wangxiao.R;

public class PointsMallActivity_ViewBinding implements Unbinder {
	private PointsMallActivity target;

	/**
	 * Clickable views kept only so unbind can remove their listeners; the names are used as they
	 * stand.
	 */
	private View view7f0902b4;
	private View view7f09027c;
	private View view7f0906e0;
	private View view7f090071;
	private View view7f0904a6;

	public PointsMallActivity_ViewBinding(PointsMallActivity target) {
		// Binds against the window's decor view, so the activity's content view must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public PointsMallActivity_ViewBinding(final PointsMallActivity target, View source) {
		this.target = target;

		View view;
		target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
		target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapeableImageView.class);
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
		// For a view that is both a field and a click target, the lookup and the cast are split so
		// the same View can be cached and given a listener; the description names both the field
		// and the method in any failure message.
		view = Utils.findRequiredView(source, R.id.has_exchange_tv, "field 'hasExchangeTv' and method 'onBindClick'");
		target.hasExchangeTv = Utils.castView(view, R.id.has_exchange_tv, "field 'hasExchangeTv'", TextView.class);
		view7f0902b4 = view;
		// DebouncingOnClickListener passes accepted clicks to doClick; all five listeners call the
		// same onBindClick, which has to tell the views apart by the View it receives.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.get_points_tv, "field 'getPointsTv' and method 'onBindClick'");
		target.getPointsTv = Utils.castView(view, R.id.get_points_tv, "field 'getPointsTv'", TextView.class);
		view7f09027c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});
		target.infoRl = Utils.findRequiredViewAsType(source, R.id.info_rl, "field 'infoRl'", RelativeLayout.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
		target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
		view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
		target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
		view7f0906e0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.all_points_tv, "field 'allPointsTv' and method 'onBindClick'");
		target.allPointsTv = Utils.castView(view, R.id.all_points_tv, "field 'allPointsTv'", TextView.class);
		view7f090071 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.points_rule_tv, "field 'pointsRuleTv' and method 'onBindClick'");
		target.pointsRuleTv = Utils.castView(view, R.id.points_rule_tv, "field 'pointsRuleTv'", TextView.class);
		view7f0904a6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		PointsMallActivity target = this.target;
		// A second unbind fails here, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleRl = null;
		target.headIv = null;
		target.nameTv = null;
		target.hasExchangeTv = null;
		target.getPointsTv = null;
		target.infoRl = null;
		target.tabLayout = null;
		target.vp2 = null;
		target.ttBackIv = null;
		target.allPointsTv = null;
		target.pointsRuleTv = null;

		// Listeners are removed before the references are dropped, so these views no longer hold
		// the anonymous listeners that capture the activity.
		view7f0902b4.setOnClickListener(null);
		view7f0902b4 = null;
		view7f09027c.setOnClickListener(null);
		view7f09027c = null;
		view7f0906e0.setOnClickListener(null);
		view7f0906e0 = null;
		view7f090071.setOnClickListener(null);
		view7f090071 = null;
		view7f0904a6.setOnClickListener(null);
		view7f0904a6 = null;
	}
}
