/*
 * Binds the three title-bar views of PointInviteRuleActivity by id and sends back-button clicks to
 * onBindClick. unbind sets those fields to null, removes the listener, and throws if called twice.
 * The one-argument constructor searches the window's decor view, so the content view must be set
 * first.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class PointInviteRuleActivity_ViewBinding implements Unbinder {
  private PointInviteRuleActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View backView;

  public PointInviteRuleActivity_ViewBinding(PointInviteRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointInviteRuleActivity_ViewBinding(final PointInviteRuleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tt_back_iv is not in the layout. The text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PointInviteRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
