/*
 * Binds HomeNewInfoFragment's annotated view fields to views found under the given root view, and
 * routes clicks on add_tv to onBindClick through a debouncing listener; unbind clears those fields
 * and the listener and may run only once.
 */
package com.zk.wangxiao.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.view.NestedRecyclerView;

public class HomeNewInfoFragment_ViewBinding implements Unbinder {
  private HomeNewInfoFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View addTvView;

  public HomeNewInfoFragment_ViewBinding(final HomeNewInfoFragment target, View source) {
    this.target = target;

    View view;
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.topRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'topRv'", NestedRecyclerView.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onBindClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextViewZj.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeNewInfoFragment target = this.target;
    // target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rv = null;
    target.refresh = null;
    target.topRv = null;
    target.addTv = null;

    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
