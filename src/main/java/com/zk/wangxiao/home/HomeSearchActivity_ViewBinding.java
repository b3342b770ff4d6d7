/*
 * Binds the search screen's views from its layout to its fields and sends clicks on the project
 * selector, search button and cancel button to onBindClick through debounced listeners. The
 * single-argument constructor binds against the activity window's decor view by delegating to the
 * two-argument one. unbind clears the fields and those three listeners, and throws if called a
 * second time.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * Views that get click listeners are kept so unbind can remove those listeners.
   */
  private View selectTvView;

  private View searchTvView;

  private View cancelTvView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw an exception carrying this description, so binding
    // fails at once.
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onBindClick'");
    target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onBindClick'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextViewZj.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept.
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.topTitleRl = Utils.findRequiredViewAsType(source, R.id.top_title_rl, "field 'topTitleRl'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onBindClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // Stops a repeated unbind before it reaches the field clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.searchTv = null;
    target.searchRl = null;
    target.topTitleRl = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.searchEt = null;
    target.cancelTv = null;

    // Dropping the listeners breaks the link from the views back to the activity through target.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
