/*
 * Looks up the handout fragment's list, text view and empty-state layout by id and assigns them to
 * its fields. unbind nulls them again and throws if it is called twice. Each lookup throws if the
 * layout lacks that id.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class CourseHandoutFragment_ViewBinding implements Unbinder {
  private CourseHandoutFragment target;

  public CourseHandoutFragment_ViewBinding(final CourseHandoutFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.empty_rl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'empty_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseHandoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv = null;
    target.empty_rl = null;
  }
}
