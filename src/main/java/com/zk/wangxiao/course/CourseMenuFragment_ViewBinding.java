/*
 * Binds CourseMenuFragment's views from its inflated layout and sends clicks on the teacher name,
 * download and evaluation views to the fragment's onClick. The constructor looks up and casts each
 * view and keeps the clickable ones, so unbind can later detach their listeners and drop every
 * reference. After unbind the binding can't be used again.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class CourseMenuFragment_ViewBinding implements Unbinder {
  private CourseMenuFragment target;

  private View view7f090657;

  private View view7f0901df;

  private View view7f090652;

  public CourseMenuFragment_ViewBinding(final CourseMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView checks the
    // view's type, so a layout change fails here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.teacher_name_tv, "field 'teacherNameTv' and method 'onClick'");
    target.teacherNameTv = Utils.castView(view, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    view7f090657 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then passes the
    // view to the shared onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_tv, "field 'downTv' and method 'onClick'");
    target.downTv = Utils.castView(view, R.id.down_tv, "field 'downTv'", TextViewZj.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tea_ping_tv, "field 'teaPingTv' and method 'onClick'");
    target.teaPingTv = Utils.castView(view, R.id.tea_ping_tv, "field 'teaPingTv'", TextViewZj.class);
    view7f090652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.teacherRl = Utils.findRequiredViewAsType(source, R.id.teacher_rl, "field 'teacherRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseMenuFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherNameTv = null;
    target.downTv = null;
    target.teaPingTv = null;
    target.rv = null;
    target.teacherRl = null;

    // Removing the listeners means the views no longer reach the fragment through the click
    // callbacks.
    view7f090657.setOnClickListener(null);
    view7f090657 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f090652.setOnClickListener(null);
    view7f090652 = null;
  }
}
