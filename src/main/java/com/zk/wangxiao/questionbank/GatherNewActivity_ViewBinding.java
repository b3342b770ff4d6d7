/*
 * Binds GatherNewActivity's title bar, tab layout and pager by id, and routes clicks on the back
 * and share icons to its onBindClick through debouncing listeners. Each required lookup fails with
 * the given description when a view is missing or of another type. unbind nulls every view field
 * and detaches both click listeners.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zk.wangxiao.R;

public class GatherNewActivity_ViewBinding implements Unbinder {
	private GatherNewActivity target;

	/**
	 * Icon views are kept so unbind can remove the listeners set on them.
	 */
	private View ttBackIvView;

	private View ttRightIvView;

	@UiThread
	public GatherNewActivity_ViewBinding(GatherNewActivity target) {
		// Single-argument form searches the activity's whole window decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GatherNewActivity_ViewBinding(final GatherNewActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
		target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
		ttBackIvView = view;
		// DebouncingOnClickListener ignores clicks arriving too soon after a previous one.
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
		ttRightIvView = view;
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
	@CallSuper
	public void unbind() {
		GatherNewActivity target = this.target;
		// target is cleared first, so a second call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ttBackIv = null;
		target.ttTitleTv = null;
		target.ttRightTv = null;
		target.ttRightIv = null;
		target.titleView = null;
		target.tabLayout = null;
		target.vp2 = null;

		ttBackIvView.setOnClickListener(null);
		ttBackIvView = null;
		ttRightIvView.setOnClickListener(null);
		ttRightIvView = null;
	}
}
