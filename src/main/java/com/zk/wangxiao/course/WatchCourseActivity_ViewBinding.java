/*
 * Binds the views of a course-watching screen into the activity's fields and connects four
 * clickable views to its single onClick handler. The video view, tabs, pager, drawer, app bar and
 * teacher list are only looked up and stored. The one-argument constructor searches from the
 * window's decor view, so the content view must already be set. Any missing id or wrong view type
 * throws in the constructor. unbind nulls every field, detaches the four listeners, and rejects a
 * second call.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torvaro.comment.widget.MarqueeTextView;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.BKVideoView;

public class WatchCourseActivity_ViewBinding implements Unbinder {
  private WatchCourseActivity target;

  /**
   * These four view references exist only so unbind can clear the click listeners it set on them.
   */
  private View fBackIvView;

  private View fShareIvView;

  private View fScoreIvView;

  private View toAskTvView;

  public WatchCourseActivity_ViewBinding(WatchCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchCourseActivity_ViewBinding(final WatchCourseActivity target, View source) {
    this.target = target;

    // The video field is filled from the view with id top_cl and cast to BKVideoView, so that
    // layout element must be of that type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'videoView'", BKVideoView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // The same view supplies the fBackIv field and receives the listener, which is why the
    // description names both.
    View view = Utils.findRequiredView(source, R.id.f_back_iv, "field 'fBackIv' and method 'onClick'");
    target.fBackIv = Utils.castView(view, R.id.f_back_iv, "field 'fBackIv'", ImageView.class);
    fBackIvView = view;
    // Debouncing drops repeated clicks until the main thread re-enables them, so one tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", MarqueeTextView.class);
    // The back, share, score and ask views all route to the same onClick, which must branch on the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.f_share_iv, "field 'fShareIv' and method 'onClick'");
    target.fShareIv = Utils.castView(view, R.id.f_share_iv, "field 'fShareIv'", ImageView.class);
    fShareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_score_iv, "field 'fScoreIv' and method 'onClick'");
    target.fScoreIv = Utils.castView(view, R.id.f_score_iv, "field 'fScoreIv'", ImageView.class);
    fScoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collbar = Utils.findRequiredViewAsType(source, R.id.collbar, "field 'collbar'", CollapsingToolbarLayout.class);
    target.mainRl = Utils.findRequiredViewAsType(source, R.id.main_rl, "field 'mainRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.to_ask_tv, "field 'toAskTv' and method 'onClick'");
    target.toAskTv = Utils.castView(view, R.id.to_ask_tv, "field 'toAskTv'", TextView.class);
    toAskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field teacherRv is filled from the id left_teacher_rv, so renaming either side requires
    // changing this line.
    target.teacherRv = Utils.findRequiredViewAsType(source, R.id.left_teacher_rv, "field 'teacherRv'", RecyclerView.class);
    target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WatchCourseActivity target = this.target;
    // Clearing target before the fields makes any later unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.drawLayout = null;
    target.appBar = null;
    target.toolBar = null;
    target.fBackIv = null;
    target.fTitleTv = null;
    target.fShareIv = null;
    target.fScoreIv = null;
    target.collbar = null;
    target.mainRl = null;
    target.toAskTv = null;
    target.teacherRv = null;
    target.leftLl = null;

    // Removing the listeners drops the captured activity reference held by each anonymous
    // listener.
    fBackIvView.setOnClickListener(null);
    fBackIvView = null;
    fShareIvView.setOnClickListener(null);
    fShareIvView = null;
    fScoreIvView.setOnClickListener(null);
    fScoreIvView = null;
    toAskTvView.setOnClickListener(null);
    toAskTvView = null;
  }
}
