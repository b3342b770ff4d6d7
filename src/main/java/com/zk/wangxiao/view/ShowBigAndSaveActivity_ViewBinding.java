/*
 * Assigns ShowBigAndSaveActivity's four view fields from its layout by id, throwing when any view
 * is missing or has another type, and clears them again in unbind. No click handling is bound
 * here; the activity sets its own listeners in initData.
 */
package com.zk.wangxiao.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.ZoomImageView;
import com.zk.wangxiao.R;

public class ShowBigAndSaveActivity_ViewBinding implements Unbinder {
  private ShowBigAndSaveActivity target;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  public ShowBigAndSaveActivity_ViewBinding(ShowBigAndSaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowBigAndSaveActivity_ViewBinding(ShowBigAndSaveActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.big_img_back_iv, "field 'backIv'", ImageView.class);
    target.zoomIv = Utils.findRequiredViewAsType(source, R.id.zoom_iv, "field 'zoomIv'", ZoomImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'saveTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowBigAndSaveActivity target = this.target;
    // unbind can succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.zoomIv = null;
    target.titleRl = null;
    target.saveTv = null;
  }
}
