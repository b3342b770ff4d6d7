/*
 * Fills the fragment's tabLayout and vp2 fields from the inflated root and clears them in unbind,
 * so the fragment stops referencing those views once unbound.
 */
package com.zk.wangxiao.study;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zk.wangxiao.R;

public class EnterCourseFragment_ViewBinding implements Unbinder {
  private EnterCourseFragment target;

  public EnterCourseFragment_ViewBinding(EnterCourseFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or it is not a TabLayout, quoting the field name.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    EnterCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp2 = null;
  }
}
