/*
 * Wires the points goods detail screen's views into the activity's fields, looking each one up by
 * id in a root view. It gives the back button and two action texts one debounced listener that
 * forwards to the activity's onBindClick. It keeps the three clickable views so that unbind can
 * detach their listeners. Unbind clears every field and can run only once.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class PointsGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind, which uses it to reject a second call.
   */
  private PointsGoodsDetailsActivity target;

  /**
   * The three clickable views are held here only so that unbind can remove their listeners.
   */
  private View view7f090544;

  private View view7f090305;

  private View view7f090308;

  public PointsGoodsDetailsActivity_ViewBinding(PointsGoodsDetailsActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PointsGoodsDetailsActivity_ViewBinding(final PointsGoodsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message uses the
    // quoted description, so a layout change surfaces at bind time and not as a later null.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f090544 = view;
    // All three clickable views share the activity's onBindClick, which has to tell them apart by
    // view id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bgMsgIv = Utils.findRequiredViewAsType(source, R.id.bg_msg_iv, "field 'bgMsgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.exchangeNumTv = Utils.findRequiredViewAsType(source, R.id.exchange_num_tv, "field 'exchangeNumTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
    target.goodsTipsTv = Utils.findRequiredViewAsType(source, R.id.goods_tips_tv, "field 'goodsTipsTv'", TextView.class);
    target.needPointsTv = Utils.findRequiredViewAsType(source, R.id.need_points_tv, "field 'needPointsTv'", TextView.class);
    target.hasPointsNumTv = Utils.findRequiredViewAsType(source, R.id.has_points_num_tv, "field 'hasPointsNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_tv, "field 'oneTv' and method 'onBindClick'");
    // Cast to the custom TextViewZj, so the layout must declare that widget type for this id.
    target.oneTv = Utils.castView(view, R.id.one_tv, "field 'oneTv'", TextViewZj.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_tv, "field 'twoTv' and method 'onBindClick'");
    target.twoTv = Utils.castView(view, R.id.two_tv, "field 'twoTv'", TextViewZj.class);
    view7f090308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.bannerCountTv = Utils.findRequiredViewAsType(source, R.id.banner_count_tv, "field 'bannerCountTv'", TextViewZj.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PointsGoodsDetailsActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleRl = null;
    target.banner = null;
    target.bgMsgIv = null;
    target.nameTv = null;
    target.exchangeNumTv = null;
    target.pointsTv = null;
    target.goodsTipsTv = null;
    target.needPointsTv = null;
    target.hasPointsNumTv = null;
    target.oneTv = null;
    target.twoTv = null;
    target.bannerCountTv = null;
    target.flLayout = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the captured constructor parameter.
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090308.setOnClickListener(null);
    view7f090308 = null;
  }
}
