/*
 * Binds WrongFragment's view fields by id and routes tv_pop_start clicks to onBindClick, and
 * unbind reverses both. The constructor must run against the inflated layout, because every lookup
 * is required and fails when a view is absent.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class WrongFragment_ViewBinding implements Unbinder {
  private WrongFragment target;

  private View tvPopStartView;

  public WrongFragment_ViewBinding(final WrongFragment target, View source) {
    this.target = target;

    View view;
    target.topRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'topRv'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.numRv = Utils.findRequiredViewAsType(source, R.id.num_rv, "field 'numRv'", RecyclerView.class);
    target.popTipsTv = Utils.findRequiredViewAsType(source, R.id.pop_tips_tv, "field 'popTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_start, "field 'tvPopStart' and method 'onBindClick'");
    target.tvPopStart = Utils.castView(view, R.id.tv_pop_start, "field 'tvPopStart'", TextView.class);
    tvPopStartView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap launches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.numRl = Utils.findRequiredViewAsType(source, R.id.num_rl, "field 'numRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WrongFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRv = null;
    target.rv = null;
    target.numRv = null;
    target.popTipsTv = null;
    target.tvPopStart = null;
    target.numRl = null;

    // Detaching the listener stops the view from calling into a fragment whose bindings are gone.
    tvPopStartView.setOnClickListener(null);
    tvPopStartView = null;
  }
}
