/*
 * Wires CourseQaActivity to its layout in the ButterKnife binder style. The constructor looks up
 * each required view by id, casts it into the activity's annotated fields, and routes back-icon
 * taps to the activity's onClick. unbind reverses this in one pass.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zk.wangxiao.R;

public class CourseQaActivity_ViewBinding implements Unbinder {
  private CourseQaActivity target;

  /**
   * Kept so unbind can detach the click listener it installed on the back icon.
   */
  private View view1d26;

  public CourseQaActivity_ViewBinding(CourseQaActivity target) {
    // Binds against the window's decor view, so every id must be found in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CourseQaActivity_ViewBinding(final CourseQaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view1d26 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.ttRightIv = Utils.findRequiredViewAsType(source, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CourseQaActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightIv = null;
    target.titleView = null;
    target.tabLayout = null;
    target.vp2 = null;

    // Removing the listener releases the anonymous listener, which holds the activity.
    view1d26.setOnClickListener(null);
    view1d26 = null;
  }
}
