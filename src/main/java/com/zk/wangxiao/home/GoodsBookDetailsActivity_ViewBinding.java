/*
 * Binds views from the book details layout onto fields of GoodsBookDetailsActivity with Butter
 * Knife, and sends clicks on five of them to the activity's single onBindClick handler. The
 * constructor looks up each view by id under a source view and casts it to the field's type. For
 * clickable views it also keeps the view in a private field and attaches a debouncing listener.
 * unbind later uses those kept views to detach the listeners, then nulls every field. Each binding
 * is built once and may be unbound only once.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class GoodsBookDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null here is how a second unbind call is detected.
   */
  private GoodsBookDetailsActivity target;

  /**
   * The clickable views are kept here as well as in the target, so unbind can still reach them
   * after the target's fields are nulled.
   */
  private View ttBackIvView;

  private View oneTvView;

  private View twoTvView;

  private View kefuLlView;

  private View gwcLlView;

  @UiThread
  public GoodsBookDetailsActivity_ViewBinding(GoodsBookDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsBookDetailsActivity_ViewBinding(final GoodsBookDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    // castView throws if the found view is not an ImageView, so the layout and the field type must
    // agree.
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread posts its
    // reset, so a quick double tap calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which lets one handler serve all five clickable
        // views.
        target.onBindClick(p0);
      }
    });
    // Views that have no click handler are found and type-checked in a single call.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.exchangeNumTv = Utils.findRequiredViewAsType(source, R.id.exchange_num_tv, "field 'exchangeNumTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_tv, "field 'oneTv' and method 'onBindClick'");
    target.oneTv = Utils.castView(view, R.id.one_tv, "field 'oneTv'", TextViewZj.class);
    oneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_tv, "field 'twoTv' and method 'onBindClick'");
    target.twoTv = Utils.castView(view, R.id.two_tv, "field 'twoTv'", TextViewZj.class);
    twoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.bannerCountTv = Utils.findRequiredViewAsType(source, R.id.banner_count_tv, "field 'bannerCountTv'", TextViewZj.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.kefu_ll, "field 'kefuLl' and method 'onBindClick'");
    target.kefuLl = Utils.castView(view, R.id.kefu_ll, "field 'kefuLl'", LinearLayout.class);
    kefuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gwc_ll, "field 'gwcLl' and method 'onBindClick'");
    target.gwcLl = Utils.castView(view, R.id.gwc_ll, "field 'gwcLl'", LinearLayout.class);
    gwcLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBookDetailsActivity target = this.target;
    // A second unbind fails fast here instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleRl = null;
    target.banner = null;
    target.nameTv = null;
    target.exchangeNumTv = null;
    target.pointsTv = null;
    target.oneTv = null;
    target.twoTv = null;
    target.bannerCountTv = null;
    target.flLayout = null;
    target.kefuLl = null;
    target.gwcLl = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // cannot call back into the activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    oneTvView.setOnClickListener(null);
    oneTvView = null;
    twoTvView.setOnClickListener(null);
    twoTvView = null;
    kefuLlView.setOnClickListener(null);
    kefuLlView = null;
    gwcLlView.setOnClickListener(null);
    gwcLlView = null;
  }
}
