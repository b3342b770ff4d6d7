/*
 * Binds four views of the rules screen into the activity's fields and routes taps on the back
 * image to the activity's onBindClick. unbind clears the fields and that listener. A missing or
 * mistyped view fails construction.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class PointsRuleActivity_ViewBinding implements Unbinder {
  private PointsRuleActivity target;

  /**
   * Kept only so unbind can remove the click listener this view was given.
   */
  private View ttBackIvView;

  public PointsRuleActivity_ViewBinding(PointsRuleActivity target) {
    // Looks up views in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PointsRuleActivity_ViewBinding(final PointsRuleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener drops further taps until a task it posts to the main thread runs, so
    // a double tap calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PointsRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleRl = null;
    target.flLayout = null;

    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
  }
}
