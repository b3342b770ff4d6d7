/*
 * Connects the views of a SystemCourseDetailsActivity layout to the activity's fields, routes six
 * clickable views to its onClick method, and undoes all of it on unbind. The constructor looks up
 * each view by resource id in the given root, casting it where a specific widget type is needed.
 * It also stores the clickable views in private fields so that unbind can detach their listeners
 * later. unbind works once: a second call finds target already null and throws.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvaro.comment.widget.MarqueeTextView;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.BKVideoView;

public class SystemCourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private SystemCourseDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener placed on this view; the other view-prefixed
   * fields below play the same role for their own clickable views.
   */
  private View view7f09034b;

  private View view7f0900db;

  private View view7f0904ca;

  private View view7f09022d;

  private View view7f09022f;

  private View view7f0906a3;

  /**
   * Uses the activity window's decor view as the search root, so every id below must be present in
   * the activity's content when this runs; a missing id makes the lookup throw with the quoted
   * field description.
   */
  public SystemCourseDetailsActivity_ViewBinding(SystemCourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemCourseDetailsActivity_ViewBinding(final SystemCourseDetailsActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception naming the quoted field when the id
    // is absent or the view is not of the requested class, so a layout change that drops or
    // retypes one of these views breaks construction instead of leaving a null field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'videoView'", BKVideoView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    // Scratch variable reused for each clickable view: it is found once, cast into the target
    // field, remembered in its view-prefixed field, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.kefu_tv, "field 'kefuTv' and method 'onClick'");
    target.kefuTv = Utils.castView(view, R.id.kefu_tv, "field 'kefuTv'", TextView.class);
    view7f09034b = view;
    // DebouncingOnClickListener suppresses rapid repeat taps; every clickable view forwards to the
    // same target.onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_right_btn, "field 'bottomRightBtn' and method 'onClick'");
    target.bottomRightBtn = Utils.castView(view, R.id.bottom_right_btn, "field 'bottomRightBtn'", TextView.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promotion_ll, "field 'promotionLl' and method 'onClick'");
    target.promotionLl = Utils.castView(view, R.id.promotion_ll, "field 'promotionLl'", LinearLayout.class);
    view7f0904ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ptLl = Utils.findRequiredViewAsType(source, R.id.pt_ll, "field 'ptLl'", LinearLayout.class);
    target.fwLl = Utils.findRequiredViewAsType(source, R.id.fw_ll, "field 'fwLl'", LinearLayout.class);
    target.cenLl = Utils.findRequiredViewAsType(source, R.id.cen_ll, "field 'cenLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.f_back_iv, "field 'fBackIv' and method 'onClick'");
    target.fBackIv = Utils.castView(view, R.id.f_back_iv, "field 'fBackIv'", ImageView.class);
    view7f09022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.f_share_iv, "field 'fShareIv' and method 'onClick'");
    target.fShareIv = Utils.castView(view, R.id.f_share_iv, "field 'fShareIv'", ImageView.class);
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.collbar = Utils.findRequiredViewAsType(source, R.id.collbar, "field 'collbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.promotionLine = Utils.findRequiredView(source, R.id.promotion_line, "field 'promotionLine'");
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    target.fwFt = Utils.findRequiredViewAsType(source, R.id.fw_ft, "field 'fwFt'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.to_ask_tv, "field 'toAskTv' and method 'onClick'");
    target.toAskTv = Utils.castView(view, R.id.to_ask_tv, "field 'toAskTv'", TextViewZj.class);
    view7f0906a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teacher_name_tv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacher_name_tv'", TextView.class);
    target.topFt = Utils.findRequiredViewAsType(source, R.id.one_ft, "field 'topFt'", TagFlowLayout.class);
    target.sceTimeRl = Utils.findRequiredViewAsType(source, R.id.sce_time_rl, "field 'sceTimeRl'", RelativeLayout.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextViewZj.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextViewZj.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minuteTv'", TextViewZj.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextViewZj.class);
    target.no_start_tv = Utils.findRequiredViewAsType(source, R.id.no_start_tv, "field 'no_start_tv'", TextView.class);
    target.down_time_ll = Utils.findRequiredViewAsType(source, R.id.down_time_ll, "field 'down_time_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemCourseDetailsActivity target = this.target;
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // activity's references while this binding already reports itself as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; activity code
    // that reads these fields after unbind will see null.
    target.videoView = null;
    target.priceTv = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.kefuTv = null;
    target.bottomRightBtn = null;
    target.nameTv = null;
    target.typeTv = null;
    target.promotionLl = null;
    target.ptLl = null;
    target.fwLl = null;
    target.cenLl = null;
    target.fBackIv = null;
    target.fTitleTv = null;
    target.fShareIv = null;
    target.toolBar = null;
    target.collbar = null;
    target.appBar = null;
    target.bottomRl = null;
    target.rootRl = null;
    target.promotionLine = null;
    target.couponTv = null;
    target.fwFt = null;
    target.toAskTv = null;
    target.teacher_name_tv = null;
    target.topFt = null;
    target.sceTimeRl = null;
    target.dayTv = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.no_start_tv = null;
    target.down_time_ll = null;

    // Listeners are detached before the remembered views are dropped, so a later click cannot
    // reach the activity through this binding.
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0904ca.setOnClickListener(null);
    view7f0904ca = null;
    view7f09022d.setOnClickListener(null);
    view7f09022d = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f0906a3.setOnClickListener(null);
    view7f0906a3 = null;
  }
}
