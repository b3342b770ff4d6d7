/*
 * Binds the QA list page: the list, the search bar and the ask text. Both clickable views share
 * one debouncing listener type, and each passes the clicked view to target.onClick(View), so the
 * fragment tells the two apart by view id. Both views are also kept in this binding, so unbind can
 * detach their listeners after nulling the fragment's fields.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class CourseQaFragment_ViewBinding implements Unbinder {
  private CourseQaFragment target;

  private View view_search_rl;

  private View view_tv_wen;

  public CourseQaFragment_ViewBinding(final CourseQaFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The same view becomes both the field and the click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'search_rl' and method 'onClick'");
    target.search_rl = Utils.castView(view, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    view_search_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wen, "field 'tv_wen' and method 'onClick'");
    target.tv_wen = Utils.castView(view, R.id.tv_wen, "field 'tv_wen'", TextView.class);
    view_tv_wen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseQaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.search_rl = null;
    target.tv_wen = null;

    // Listeners are removed so the views no longer call into the fragment after unbind.
    view_search_rl.setOnClickListener(null);
    view_search_rl = null;
    view_tv_wen.setOnClickListener(null);
    view_tv_wen = null;
  }
}
