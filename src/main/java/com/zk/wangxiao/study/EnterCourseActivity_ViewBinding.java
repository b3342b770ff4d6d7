/*
 * Binds the activity's annotated view fields to views found under a root view and routes clicks
 * from five of them to the activity's onClick. The one-argument constructor uses the window's
 * decor view as that root. unbind clears the fields and detaches the listeners, and it can run
 * only once.
 */
package com.zk.wangxiao.study;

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

public class EnterCourseActivity_ViewBinding implements Unbinder {
  private EnterCourseActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View ttBackIvClick;

  private View ttRightTvClick;

  private View drRvClick;

  private View drResetBtClick;

  private View drSureBtClick;

  public EnterCourseActivity_ViewBinding(EnterCourseActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnterCourseActivity_ViewBinding(final EnterCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the description string in its message;
    // castView checks the view's type the same way.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvClick = view;
    // The debouncing listener drops rapid repeat clicks before passing the view on to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    ttRightTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    // The grid gets a click listener as a whole view, apart from its item clicks.
    view = Utils.findRequiredView(source, R.id.dr_rv, "field 'drRv' and method 'onClick'");
    target.drRv = Utils.castView(view, R.id.dr_rv, "field 'drRv'", RecyclerView.class);
    drRvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drRvDate = Utils.findRequiredViewAsType(source, R.id.dr_rv_date, "field 'drRvDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dr_reset_bt, "field 'drResetBt' and method 'onClick'");
    target.drResetBt = Utils.castView(view, R.id.dr_reset_bt, "field 'drResetBt'", ButtonZj.class);
    drResetBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_sure_bt, "field 'drSureBt' and method 'onClick'");
    target.drSureBt = Utils.castView(view, R.id.dr_sure_bt, "field 'drSureBt'", Button.class);
    drSureBtClick = view;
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
    EnterCourseActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.drRv = null;
    target.drRvDate = null;
    target.drResetBt = null;
    target.drSureBt = null;
    target.drawLayout = null;

    // Each listener refers to the activity, so removing it breaks the link from the view back to
    // the activity.
    ttBackIvClick.setOnClickListener(null);
    ttBackIvClick = null;
    ttRightTvClick.setOnClickListener(null);
    ttRightTvClick = null;
    drRvClick.setOnClickListener(null);
    drRvClick = null;
    drResetBtClick.setOnClickListener(null);
    drResetBtClick = null;
    drSureBtClick.setOnClickListener(null);
    drSureBtClick = null;
  }
}
