/*
 * Binds PointsInviteActivity's views to its fields by id. Four of them (back, iv3, right title
 * icon and rule row) get debounced listeners that forward to the activity's onBindClick. Those
 * four views are kept so that unbind can detach their listeners after clearing every field. Unbind
 * works only once.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class PointsInviteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which relies on this to reject a repeated call.
   */
  private PointsInviteActivity target;

  /**
   * These four references exist only so that unbind can clear the click listeners it installed.
   */
  private View view7f090544;

  private View view7f090300;

  private View view7f090531;

  private View view7f090329;

  public PointsInviteActivity_ViewBinding(PointsInviteActivity target) {
    // Looks views up in the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public PointsInviteActivity_ViewBinding(final PointsInviteActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with an error message built from the quoted field and
    // method names.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f090544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // iv3 and the right title icon both reach onBindClick, where they trigger the same invite
    // request.
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onBindClick'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.peopleNumTv = Utils.findRequiredViewAsType(source, R.id.people_num_tv, "field 'peopleNumTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onBindClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_ll, "field 'ruleLl' and method 'onBindClick'");
    target.ruleLl = Utils.castView(view, R.id.rule_ll, "field 'ruleLl'", LinearLayout.class);
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsInviteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.iv3 = null;
    target.peopleNumTv = null;
    target.rv = null;
    target.bgIv = null;
    target.titleRl = null;
    target.ttRightIv = null;
    target.ruleLl = null;

    // Clearing the listeners removes the last references from these views back to the activity.
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
  }
}
