/*
 * Binds the search screen's views to QaSearchActivity's fields and routes the back, cancel,
 * clear-text and history-delete views to its onClick, then clears everything in unbind. Each
 * lookup throws if the view is missing or of the wrong type. Every clickable view is also kept in
 * its own field so its listener can be removed later. Calling unbind a second time throws.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.R;

public class QaSearchActivity_ViewBinding implements Unbinder {
	private QaSearchActivity target;

	private View view7f0906e0;

	private View view7f090597;

	private View view7f09059b;

	private View view7f0901ab;

	public QaSearchActivity_ViewBinding(QaSearchActivity target) {
		// Uses the window's decor view as the root, so the ids are searched across the activity's
		// whole view tree.
		this(target, target.getWindow().getDecorView());
	}

	public QaSearchActivity_ViewBinding(final QaSearchActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent; castView then checks that the view is an
		// ImageView.
		view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
		target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
		view7f0906e0 = view;
		// Debounced: a tap arriving before an earlier tap has been handled is dropped, so onClick
		// runs once per quick double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
		target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
		target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
		// The cancel text gets the same field-plus-click binding as the back icon; onClick handles
		// both the same way.
		view = Utils.findRequiredView(source, R.id.search_cancel_tv, "field 'searchCancelTv' and method 'onClick'");
		target.searchCancelTv = Utils.castView(view, R.id.search_cancel_tv, "field 'searchCancelTv'", TextView.class);
		view7f090597 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.search_et_clear_iv, "field 'searchEtClearIv' and method 'onClick'");
		target.searchEtClearIv = Utils.castView(view, R.id.search_et_clear_iv, "field 'searchEtClearIv'", ImageView.class);
		view7f09059b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
		target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.del_iv, "field 'delIv' and method 'onClick'");
		target.delIv = Utils.castView(view, R.id.del_iv, "field 'delIv'", ImageView.class);
		view7f0901ab = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The history tag flow and its panel are bound as fields only; tag taps are handled by a
		// listener the activity sets itself.
		target.searchHistoryFlow = Utils.findRequiredViewAsType(source, R.id.search_history_flow, "field 'searchHistoryFlow'", TagFlowLayout.class);
		target.historyLl = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'historyLl'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		QaSearchActivity target = this.target;
		// A null target means unbind already ran once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ttBackIv = null;
		target.ttTitleTv = null;
		target.titleView = null;
		target.searchEt = null;
		target.searchCancelTv = null;
		target.searchEtClearIv = null;
		target.searchRl = null;
		target.searchRv = null;
		target.delIv = null;
		target.searchHistoryFlow = null;
		target.historyLl = null;

		// Removing each listener breaks the link from the view back to the activity held by the
		// anonymous listener.
		view7f0906e0.setOnClickListener(null);
		view7f0906e0 = null;
		view7f090597.setOnClickListener(null);
		view7f090597 = null;
		view7f09059b.setOnClickListener(null);
		view7f09059b = null;
		view7f0901ab.setOnClickListener(null);
		view7f0901ab = null;
	}
}
