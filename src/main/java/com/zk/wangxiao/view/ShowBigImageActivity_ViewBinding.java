/*
 * Fills ShowBigImageActivity's five view fields from its layout by id and routes clicks on the
 * save text to onBindClick. Each lookup throws when its id is missing or the view has a different
 * type. The save view is kept so that unbind can detach its listener after nulling the fields, and
 * unbind can run only once.
 */
package com.zk.wangxiao.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class ShowBigImageActivity_ViewBinding implements Unbinder {
  private ShowBigImageActivity target;

  private View saveTvView;

  /**
   * Uses the decor view as the search root, so the content view must be set first.
   */
  public ShowBigImageActivity_ViewBinding(ShowBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowBigImageActivity_ViewBinding(final ShowBigImageActivity target, View source) {
    this.target = target;

    View view;
    target.imgShowVp = Utils.findRequiredViewAsType(source, R.id.img_show_vp, "field 'imgShowVp'", ViewPager2.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.big_img_back_iv, "field 'backIv'", ImageView.class);
    target.indexTv = Utils.findRequiredViewAsType(source, R.id.image_index_tv, "field 'indexTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // The description string names both the field and the method, and it appears in the exception
    // if save_tv is missing from the layout.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onBindClick'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
    // DebouncingOnClickListener ignores a second tap until the main thread re-enables clicks, so a
    // quick double tap on save calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowBigImageActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShowVp = null;
    target.backIv = null;
    target.indexTv = null;
    target.titleRl = null;
    target.saveTv = null;

    // Detaching the listener drops the view's reference back to the activity.
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
