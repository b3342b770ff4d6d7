/*
 * Finds the open-course details screen's views by resource id and stores them in the activity's
 * fields. Taps on five of those views are sent to the activity's single onClick method. All
 * lookups run once in the constructor, so every id must exist in the hierarchy with a compatible
 * type, or construction throws. The clickable views are also held in this object's own fields, so
 * unbind can still detach their listeners after it has cleared the activity's fields.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.torvaro.comment.widget.MarqueeTextView;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.BKVideoView;

public class OpenDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the binding has already
   * been released.
   */
  private OpenDetailsActivity target;

  /**
   * Held apart from target.kefuTv because unbind nulls that activity field before it removes this
   * view's listener.
   */
  private View kefuTvView;

  private View studyBtnView;

  private View fBackIvView;

  private View fShareIvView;

  private View toAskTvView;

  /**
   * Searches the window's decor view, so it finds the views only after the activity's content has
   * been set. Called earlier, the first required lookup throws.
   */
  public OpenDetailsActivity_ViewBinding(OpenDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenDetailsActivity_ViewBinding(final OpenDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing or the view
    // has another class. The quoted text names the field in that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    View view;
    // For clickable views, lookup and cast are separate steps, so one View reference can be stored
    // in the activity, kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.kefu_tv, "field 'kefuTv' and method 'onClick'");
    target.kefuTv = Utils.castView(view, R.id.kefu_tv, "field 'kefuTv'", TextView.class);
    kefuTvView = view;
    // The debouncing listener drops a repeat tap that arrives while an earlier one is still being
    // handled, then passes the view on. onClick must tell the five sources apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_btn, "field 'studyBtn' and method 'onClick'");
    target.studyBtn = Utils.castView(view, R.id.study_btn, "field 'studyBtn'", Button.class);
    studyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    // The view with id top_cl is cast to BKVideoView, so the layout must declare that class at
    // this id.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'videoView'", BKVideoView.class);
    target.bkNameTv = Utils.findRequiredViewAsType(source, R.id.bk_name_tv, "field 'bkNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_back_iv, "field 'fBackIv' and method 'onClick'");
    target.fBackIv = Utils.castView(view, R.id.f_back_iv, "field 'fBackIv'", ImageView.class);
    fBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.f_share_iv, "field 'fShareIv' and method 'onClick'");
    target.fShareIv = Utils.castView(view, R.id.f_share_iv, "field 'fShareIv'", ImageView.class);
    fShareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.collbar = Utils.findRequiredViewAsType(source, R.id.collbar, "field 'collbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.to_ask_tv, "field 'toAskTv' and method 'onClick'");
    target.toAskTv = Utils.castView(view, R.id.to_ask_tv, "field 'toAskTv'", TextViewZj.class);
    toAskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teacher_name_tv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacher_name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared through it after this.target
    // is nulled.
    OpenDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp2 = null;
    target.kefuTv = null;
    target.studyBtn = null;
    target.bottomRl = null;
    target.videoView = null;
    target.bkNameTv = null;
    target.fBackIv = null;
    target.fTitleTv = null;
    target.fShareIv = null;
    target.toolBar = null;
    target.collbar = null;
    target.appBar = null;
    target.rootView = null;
    target.toAskTv = null;
    target.teacher_name_tv = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity through
    // the captured target.
    kefuTvView.setOnClickListener(null);
    kefuTvView = null;
    studyBtnView.setOnClickListener(null);
    studyBtnView = null;
    fBackIvView.setOnClickListener(null);
    fBackIvView = null;
    fShareIvView.setOnClickListener(null);
    fShareIvView = null;
    toAskTvView.setOnClickListener(null);
    toAskTvView = null;
  }
}
