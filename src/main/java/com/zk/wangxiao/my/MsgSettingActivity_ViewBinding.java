/*
 * Binds MsgSettingActivity's annotated fields to views found by id in a source view. The back
 * icon's clicks are routed to the activity's onClick through a debouncing listener. unbind then
 * clears every field and detaches that listener. The lookups throw when an id is missing or a view
 * has the wrong type, so the layout and the field types must agree.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class MsgSettingActivity_ViewBinding implements Unbinder {
  private MsgSettingActivity target;

  private View backClickView;

  public MsgSettingActivity_ViewBinding(MsgSettingActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MsgSettingActivity_ViewBinding(final MsgSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    // Kept so unbind can detach the click listener after the fields are cleared.
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    target.oneSw = Utils.findRequiredViewAsType(source, R.id.one_sw, "field 'oneSw'", SwitchCompat.class);
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
    // twoSw is bound here, but no listener is attached to it in this binding.
    target.twoSw = Utils.findRequiredViewAsType(source, R.id.two_sw, "field 'twoSw'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    MsgSettingActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.oneTv = null;
    target.oneSw = null;
    target.twoTv = null;
    target.twoSw = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
