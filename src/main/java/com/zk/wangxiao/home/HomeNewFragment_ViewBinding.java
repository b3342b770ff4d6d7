/*
 * Connects HomeNewFragment's fields to its layout with ButterKnife. Thirteen views are looked up
 * in the given root, and seven of them also get a debouncing click listener that forwards to the
 * fragment's single onClick method. unbind reverses both steps and can run only once, after which
 * those fields are null. unbind is also what removes these listeners, each of which keeps a
 * reference to the fragment.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  /**
   * There is one field per clickable view, held only so unbind can detach its listener. The six
   * bound views without a listener need no such field.
   */
  private View selectTvView;
  private View goLoginTvView;
  private View searchRlView;
  private View closeQmIvView;
  private View signIvView;
  private View ctrlTvView;
  private View kefuIvView;

  /**
   * Only the two-argument form exists, so the caller must supply the root view to search.
   */
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    // findRequiredView throws with the quoted description if select_tv is absent, and castView
    // throws if it is not a TextView. The same holds for each lookup below.
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // All seven listeners call the same target.onClick, so the fragment tells the views apart by
    // the clicked view's id. A repeat click before the debouncer re-enables is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.loginBRl = Utils.findRequiredViewAsType(source, R.id.login_b_rl, "field 'loginBRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_login_tv, "field 'goLoginTv' and method 'onClick'");
    target.goLoginTv = Utils.castView(view, R.id.go_login_tv, "field 'goLoginTv'", TextView.class);
    goLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'searchRl' and method 'onClick'");
    target.searchRl = Utils.castView(view, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    searchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qmBRl = Utils.findRequiredViewAsType(source, R.id.qm_b_rl, "field 'qmBRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_qm_iv, "field 'closeQmIv' and method 'onClick'");
    target.closeQmIv = Utils.castView(view, R.id.close_qm_iv, "field 'closeQmIv'", ImageView.class);
    closeQmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_iv, "field 'sign_iv' and method 'onClick'");
    target.sign_iv = Utils.castView(view, R.id.sign_iv, "field 'sign_iv'", ImageView.class);
    signIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctrl_tv, "field 'ctrlTv' and method 'onClick'");
    target.ctrlTv = Utils.castView(view, R.id.ctrl_tv, "field 'ctrlTv'", TextView.class);
    ctrlTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topTitleRl, like tabLayout, vp2, searchTv, loginBRl and qmBRl, is bound without a listener.
    target.topTitleRl = Utils.findRequiredViewAsType(source, R.id.top_title_rl, "field 'topTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.kefu_iv, "field 'kefu_iv' and method 'onClick'");
    target.kefu_iv = Utils.castView(view, R.id.kefu_iv, "field 'kefu_iv'", ImageView.class);
    kefuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeNewFragment target = this.target;
    // Nulling target before the fields are cleared makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp2 = null;
    target.selectTv = null;
    target.searchTv = null;
    target.loginBRl = null;
    target.goLoginTv = null;
    target.searchRl = null;
    target.qmBRl = null;
    target.closeQmIv = null;
    target.sign_iv = null;
    target.ctrlTv = null;
    target.topTitleRl = null;
    target.kefu_iv = null;

    // Each listener is detached as well as each reference dropped, because the anonymous listeners
    // keep the fragment reachable from their views.
    selectTvView.setOnClickListener(null);
    selectTvView = null;

    goLoginTvView.setOnClickListener(null);
    goLoginTvView = null;

    searchRlView.setOnClickListener(null);
    searchRlView = null;

    closeQmIvView.setOnClickListener(null);
    closeQmIvView = null;

    signIvView.setOnClickListener(null);
    signIvView = null;

    ctrlTvView.setOnClickListener(null);
    ctrlTvView = null;

    kefuIvView.setOnClickListener(null);
    kefuIvView = null;
  }
}
