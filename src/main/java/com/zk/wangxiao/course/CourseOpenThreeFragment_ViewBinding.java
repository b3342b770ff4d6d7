/*
 * Fills the free course teacher page's fields from its layout: the list, the round head image, the
 * name and description texts, and the empty view. Each lookup is required and cast to the stated
 * type, so a missing id or wrong view class throws at construction. unbind nulls all five fields
 * and refuses a second call.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class CourseOpenThreeFragment_ViewBinding implements Unbinder {
  private CourseOpenThreeFragment target;

  public CourseOpenThreeFragment_ViewBinding(final CourseOpenThreeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapeableImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseOpenThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.headIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.emptyView = null;
  }
}
