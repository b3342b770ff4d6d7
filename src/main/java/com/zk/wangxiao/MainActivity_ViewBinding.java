/*
 * Binds MainActivity's bottom navigation bar, ViewPager2 and the tab_three image to its fields,
 * and routes clicks on tab_three to target.onClick(). The constructor searches the views under
 * source, so the activity's layout must already be set; unbind() undoes all of it once.
 */
package com.zk.wangxiao;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabThreeView;

  public MainActivity_ViewBinding(MainActivity target) {
    // With only the activity given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", BottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tab_three, "field 'tabThree' and method 'onClick'");
    target.tabThree = Utils.castView(view, R.id.tab_three, "field 'tabThree'", ImageView.class);
    tabThreeView = view;
    // A debouncing listener drops a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomView = null;
    target.viewPager = null;
    target.tabThree = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    tabThreeView.setOnClickListener(null);
    tabThreeView = null;
  }
}
