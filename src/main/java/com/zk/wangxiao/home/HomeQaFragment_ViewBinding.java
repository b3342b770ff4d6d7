/*
 * Wires the views of the Q&A home fragment's layout into its fields and sends clicks to its
 * handler. The constructor looks up each view under source by id and casts it to the field's type.
 * On the three clickable text views it installs a debounced listener that forwards to onBindClick,
 * and it keeps those three views so unbind can detach the listeners. unbind clears the target's
 * view fields and those listeners, and a second call throws.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;

public class HomeQaFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  private HomeQaFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View selectTvView;

  private View toAskTvView;

  private View sxTvView;

  @UiThread
  public HomeQaFragment_ViewBinding(final HomeQaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description when source has no select_tv,
    // so a layout without it cannot bind silently.
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onBindClick'");
    target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // Debounced so rapid repeat taps do not reach onBindClick more than once; one handler serves
    // all three views and tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_ask_tv, "field 'toAskTv' and method 'onBindClick'");
    target.toAskTv = Utils.castView(view, R.id.to_ask_tv, "field 'toAskTv'", TextView.class);
    toAskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sx_tv, "field 'sxTv' and method 'onBindClick'");
    target.sxTv = Utils.castView(view, R.id.sx_tv, "field 'sxTv'", TextView.class);
    sxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These views get no listener, so each is found and cast in one call and is not stored here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.drTopTv = Utils.findRequiredViewAsType(source, R.id.dr_top_tv, "field 'drTopTv'", TextView.class);
    target.drRv = Utils.findRequiredViewAsType(source, R.id.dr_rv, "field 'drRv'", RecyclerView.class);
    target.drResetBt = Utils.findRequiredViewAsType(source, R.id.dr_reset_bt, "field 'drResetBt'", ButtonZj.class);
    target.drSureBt = Utils.findRequiredViewAsType(source, R.id.dr_sure_bt, "field 'drSureBt'", Button.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    HomeQaFragment target = this.target;
    // Stops a second unbind before it reaches the field clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.toAskTv = null;
    target.sxTv = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.refresh = null;
    target.drTopTv = null;
    target.drRv = null;
    target.drResetBt = null;
    target.drSureBt = null;
    target.drawLayout = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    toAskTvView.setOnClickListener(null);
    toAskTvView = null;
    sxTvView.setOnClickListener(null);
    sxTvView = null;
  }
}
