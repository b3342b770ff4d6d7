/*
 * Looks up the fragment's views by id inside the given root view and stores them in the fragment's
 * fields. The constructor also attaches a debounced click listener to 13 of those views, so a
 * rapid second tap is not handled twice. Every listener forwards to the same target.onClick(View),
 * so the fragment has to tell the clicks apart by the view's id. The clickable views are also kept
 * in this object's own fields. unbind later nulls the fragment's fields and removes those
 * listeners, and it may run only once per binding.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zk.wangxiao.R;

public class MyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind. A null value marks the binding as
   * already released, and unbind checks for that.
   */
  private MyInfoFragment target;

  /**
   * Each ...ClickView field holds a view that got a click listener, so unbind can still reach it
   * after the fragment's own field is nulled. Views that are only read or written, such as oneIv,
   * rv or nameTv, have no such field.
   */
  private View oneTvClickView;

  private View twoTvClickView;

  private View threeTvClickView;

  private View fourTvClickView;

  private View fiveTvClickView;

  private View scanIvClickView;

  private View msgIvClickView;

  private View settingIvClickView;

  private View headIvClickView;

  private View fabClickView;

  private View moreRlClickView;

  private View tsPhoneTvClickView;

  private View myNewIvClickView;

  /**
   * Takes the fragment and the root of its inflated layout, and searches for every id inside
   * source. If an id is missing or a view has another class, ButterKnife throws
   * IllegalStateException quoting the field description. The layout must therefore contain all 23
   * views with matching types.
   */
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    View view;
    target.oneIv = Utils.findRequiredViewAsType(source, R.id.one_iv, "field 'oneIv'", ImageView.class);
    // Here findRequiredView is followed by castView rather than findRequiredViewAsType because the
    // untyped view is needed again below, as the click field and the listener owner.
    view = Utils.findRequiredView(source, R.id.one_tv, "field 'oneTv' and method 'onClick'");
    target.oneTv = Utils.castView(view, R.id.one_tv, "field 'oneTv'", TextView.class);
    oneTvClickView = view;
    // The anonymous listener captures the final target parameter. The view therefore keeps the
    // fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.twoIv = Utils.findRequiredViewAsType(source, R.id.two_iv, "field 'twoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.two_tv, "field 'twoTv' and method 'onClick'");
    target.twoTv = Utils.castView(view, R.id.two_tv, "field 'twoTv'", TextView.class);
    twoTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.threeIv = Utils.findRequiredViewAsType(source, R.id.three_iv, "field 'threeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.three_tv, "field 'threeTv' and method 'onClick'");
    target.threeTv = Utils.castView(view, R.id.three_tv, "field 'threeTv'", TextView.class);
    threeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fourIv = Utils.findRequiredViewAsType(source, R.id.four_iv, "field 'fourIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.four_tv, "field 'fourTv' and method 'onClick'");
    target.fourTv = Utils.castView(view, R.id.four_tv, "field 'fourTv'", TextView.class);
    fourTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fiveIv = Utils.findRequiredViewAsType(source, R.id.five_iv, "field 'fiveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.five_tv, "field 'fiveTv' and method 'onClick'");
    target.fiveTv = Utils.castView(view, R.id.five_tv, "field 'fiveTv'", TextView.class);
    fiveTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv is bound for the fragment to fill, and no click handling is attached to it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scan_iv, "field 'scanIv' and method 'onClick'");
    target.scanIv = Utils.castView(view, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    scanIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_iv, "field 'msgIv' and method 'onClick'");
    target.msgIv = Utils.castView(view, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    msgIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'settingIv' and method 'onClick'");
    target.settingIv = Utils.castView(view, R.id.setting_iv, "field 'settingIv'", ImageView.class);
    settingIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onClick'");
    // The layout view must really be a ShapeableImageView, otherwise castView throws while
    // binding.
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ShapeableImageView.class);
    headIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three text views are bound for display only, so no listener or click field is kept for
    // them.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.tv_badge_num = Utils.findRequiredViewAsType(source, R.id.tv_badge_num, "field 'tv_badge_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    // The cast requires the Material FloatingActionButton class at this id.
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_rl, "field 'moreRl' and method 'onClick'");
    target.moreRl = Utils.castView(view, R.id.more_rl, "field 'moreRl'", RelativeLayout.class);
    moreRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts_phone_tv, "field 'tsPhoneTv' and method 'onClick'");
    target.tsPhoneTv = Utils.castView(view, R.id.ts_phone_tv, "field 'tsPhoneTv'", TextView.class);
    tsPhoneTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_new_iv, "field 'myNewIv' and method 'onClick'");
    target.myNewIv = Utils.castView(view, R.id.my_new_iv, "field 'myNewIv'", ImageView.class);
    myNewIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else. A second call then fails the
    // check and throws instead of touching the views twice.
    MyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each of the 23 view fields on the fragment releases the view tree, while the
    // fragment instance itself can live on.
    target.oneIv = null;
    target.oneTv = null;
    target.twoIv = null;
    target.twoTv = null;
    target.threeIv = null;
    target.threeTv = null;
    target.fourIv = null;
    target.fourTv = null;
    target.fiveIv = null;
    target.fiveTv = null;
    target.rv = null;
    target.scanIv = null;
    target.msgIv = null;
    target.settingIv = null;
    target.topRl = null;
    target.headIv = null;
    target.nameTv = null;
    target.accountTv = null;
    target.tv_badge_num = null;
    target.fab = null;
    target.moreRl = null;
    target.tsPhoneTv = null;
    target.myNewIv = null;

    // Listeners are removed after the fields are cleared. Each one holds the fragment, so leaving
    // them attached would keep it referenced from the released views.
    oneTvClickView.setOnClickListener(null);
    oneTvClickView = null;
    twoTvClickView.setOnClickListener(null);
    twoTvClickView = null;
    threeTvClickView.setOnClickListener(null);
    threeTvClickView = null;
    fourTvClickView.setOnClickListener(null);
    fourTvClickView = null;
    fiveTvClickView.setOnClickListener(null);
    fiveTvClickView = null;
    scanIvClickView.setOnClickListener(null);
    scanIvClickView = null;
    msgIvClickView.setOnClickListener(null);
    msgIvClickView = null;
    settingIvClickView.setOnClickListener(null);
    settingIvClickView = null;
    headIvClickView.setOnClickListener(null);
    headIvClickView = null;
    fabClickView.setOnClickListener(null);
    fabClickView = null;
    moreRlClickView.setOnClickListener(null);
    moreRlClickView = null;
    tsPhoneTvClickView.setOnClickListener(null);
    tsPhoneTvClickView = null;
    myNewIvClickView.setOnClickListener(null);
    myNewIvClickView = null;
  }
}
