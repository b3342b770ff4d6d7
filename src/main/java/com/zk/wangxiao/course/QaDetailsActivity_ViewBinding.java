/*
 * Wires the question-detail screen's views into QaDetailsActivity's fields and routes four of them
 * to its single onClick handler, then undoes all of it in unbind. The constructor looks up each
 * view under the source root and fails at once if a view is absent or of the wrong type. Each
 * clickable view is also kept in its own View field so unbind can detach its listener later.
 * unbind may run only once; a second call throws.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class QaDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
	 * already cleared.
	 */
	private QaDetailsActivity target;

	private View view7f0906e0;

	private View view7f09060e;

	private View view7f090161;

	private View view7f09025a;

	public QaDetailsActivity_ViewBinding(QaDetailsActivity target) {
		// Uses the activity window's decor view as the root, so every id must exist somewhere in
		// the activity's whole view tree.
		this(target, target.getWindow().getDecorView());
	}

	public QaDetailsActivity_ViewBinding(final QaDetailsActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is not found, and the message names the field and
		// method. castView then checks that the view really is an ImageView.
		view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
		target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
		// Kept only so unbind can remove this view's click listener.
		view7f0906e0 = view;
		// Debouncing listener: a tap that arrives before a previous tap has been handled is
		// ignored, so a quick double tap runs onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
		target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
		target.zw_ll = Utils.findRequiredViewAsType(source, R.id.zw_ll, "field 'zw_ll'", LinearLayout.class);
		target.qTv = Utils.findRequiredViewAsType(source, R.id.q_tv, "field 'qTv'", TextView.class);
		target.qRv = Utils.findRequiredViewAsType(source, R.id.q_rv, "field 'qRv'", RecyclerView.class);
		target.qNameTv = Utils.findRequiredViewAsType(source, R.id.q_name_tv, "field 'qNameTv'", TextView.class);
		target.qTimeTv = Utils.findRequiredViewAsType(source, R.id.q_time_tv, "field 'qTimeTv'", TextView.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		target.check_rv = Utils.findRequiredViewAsType(source, R.id.check_rv, "field 'check_rv'", RecyclerView.class);
		target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
		view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onClick'");
		target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
		view7f09060e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.close_this_tv, "field 'closeThisTv' and method 'onClick'");
		target.closeThisTv = Utils.castView(view, R.id.close_this_tv, "field 'closeThisTv'", TextView.class);
		view7f090161 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.closeTipsTv = Utils.findRequiredViewAsType(source, R.id.close_tips_tv, "field 'closeTipsTv'", TextView.class);
		// follow_q_ll gets a click binding but no field, so the activity reacts to it in onClick
		// yet holds no reference to it.
		view = Utils.findRequiredView(source, R.id.follow_q_ll, "method 'onClick'");
		view7f09025a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		QaDetailsActivity target = this.target;
		// A second unbind call fails here, before any field is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ttBackIv = null;
		target.ttTitleTv = null;
		target.titleView = null;
		target.zw_ll = null;
		target.qTv = null;
		target.qRv = null;
		target.qNameTv = null;
		target.qTimeTv = null;
		target.rv = null;
		target.check_rv = null;
		target.et = null;
		target.submit_btn = null;
		target.countTv = null;
		target.closeThisTv = null;
		target.closeTipsTv = null;

		// Listeners are removed as well as references dropped. Each anonymous listener holds the
		// target, so leaving it on the view would keep the activity reachable.
		view7f0906e0.setOnClickListener(null);
		view7f0906e0 = null;
		view7f09060e.setOnClickListener(null);
		view7f09060e = null;
		view7f090161.setOnClickListener(null);
		view7f090161 = null;
		view7f09025a.setOnClickListener(null);
		view7f09025a = null;
	}
}
