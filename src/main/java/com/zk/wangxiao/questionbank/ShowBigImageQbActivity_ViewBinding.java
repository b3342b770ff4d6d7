/*
 * Connects ShowBigImageQbActivity's image, back icon and title bar fields to its layout and sends
 * back-icon clicks to onBindClick. A missing or mistyped view fails at construction with a message
 * naming the field. unbind clears the fields and the listener and throws if called twice.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class ShowBigImageQbActivity_ViewBinding implements Unbinder {
  private ShowBigImageQbActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view7f0900c8;

  public ShowBigImageQbActivity_ViewBinding(ShowBigImageQbActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShowBigImageQbActivity_ViewBinding(final ShowBigImageQbActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.big_img_back_iv, "field 'bigImgBackIv' and method 'onBindClick'");
    target.bigImgBackIv = Utils.castView(view, R.id.big_img_back_iv, "field 'bigImgBackIv'", ImageView.class);
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShowBigImageQbActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.bigImgBackIv = null;
    target.titleRl = null;

    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
  }
}
