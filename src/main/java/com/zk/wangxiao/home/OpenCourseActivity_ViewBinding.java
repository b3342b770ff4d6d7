/*
 * Connects OpenCourseActivity's title bar, tab, pager and drawer views to its fields and routes
 * clicks on five of them to its onClick method. The constructor needs the layout already set,
 * since each required lookup throws when an id is absent or the view has another class. unbind
 * clears the fields and listeners and throws if called a second time.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;

public class OpenCourseActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind to mark the bindings cleared.
   */
  private OpenCourseActivity target;

  /**
   * These five fields are kept only so unbind can detach the listeners set in the constructor.
   */
  private View ttBackIvClickView;

  private View ttRightClickView;

  private View drRvClickView;

  private View drResetClickView;

  private View drSureClickView;

  public OpenCourseActivity_ViewBinding(OpenCourseActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OpenCourseActivity_ViewBinding(final OpenCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call one onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    ttRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.drTopTv = Utils.findRequiredViewAsType(source, R.id.dr_top_tv, "field 'drTopTv'", TextView.class);
    // dr_rv is a RecyclerView yet still gets a plain click listener, and onClick has no case for
    // it.
    view = Utils.findRequiredView(source, R.id.dr_rv, "field 'drRv' and method 'onClick'");
    target.drRv = Utils.castView(view, R.id.dr_rv, "field 'drRv'", RecyclerView.class);
    drRvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_reset_bt, "field 'drResetBt' and method 'onClick'");
    // Cast to ButtonZj; a dr_reset_bt view of any other class throws here.
    target.drResetBt = Utils.castView(view, R.id.dr_reset_bt, "field 'drResetBt'", ButtonZj.class);
    drResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_sure_bt, "field 'drSureBt' and method 'onClick'");
    target.drSureBt = Utils.castView(view, R.id.dr_sure_bt, "field 'drSureBt'", Button.class);
    drSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    OpenCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above instead of touching the
    // activity again.
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.drTopTv = null;
    target.drRv = null;
    target.drResetBt = null;
    target.drSureBt = null;
    target.drawLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    ttBackIvClickView.setOnClickListener(null);
    ttBackIvClickView = null;
    ttRightClickView.setOnClickListener(null);
    ttRightClickView = null;
    drRvClickView.setOnClickListener(null);
    drRvClickView = null;
    drResetClickView.setOnClickListener(null);
    drResetClickView = null;
    drSureClickView.setOnClickListener(null);
    drSureClickView = null;
  }
}
