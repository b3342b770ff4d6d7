/*
 * Binds CollectFragment's six view fields to views under the given root by id with ButterKnife,
 * and routes clicks on the start button of the part chooser to onBindClick. unbind clears all
 * those fields and removes the click listener again.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  private View view7f090737;

  @UiThread
  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.topRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'topRv'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.numRv = Utils.findRequiredViewAsType(source, R.id.num_rv, "field 'numRv'", RecyclerView.class);
    target.popTipsTv = Utils.findRequiredViewAsType(source, R.id.pop_tips_tv, "field 'popTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_start, "field 'tvPopStart' and method 'onBindClick'");
    target.tvPopStart = Utils.castView(view, R.id.tv_pop_start, "field 'tvPopStart'", TextView.class);
    view7f090737 = view;
    // The debouncing listener drops clicks that come right after an earlier one, so a double tap
    // does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.numRl = Utils.findRequiredViewAsType(source, R.id.num_rl, "field 'numRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // Calling unbind twice fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRv = null;
    target.rv = null;
    target.numRv = null;
    target.popTipsTv = null;
    target.tvPopStart = null;
    target.numRl = null;

    // view7f090737 is held only so its listener can be removed here.
    view7f090737.setOnClickListener(null);
    view7f090737 = null;
  }
}
