/*
 * Connects GatherActivity's view fields and click handler to the inflated layout. The constructor
 * looks up each required view by id and casts it into the activity's field. For the five clickable
 * views it also keeps the view and installs a debouncing listener that forwards to onBindClick.
 * unbind undoes this: it clears the activity's fields, removes those listeners and drops its own
 * references, and may run only once.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;

public class GatherActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private GatherActivity target;

  private View view7f0906e0;

  private View view7f0906e6;

  private View view7f0906e5;

  private View view7f0901e3;

  private View view7f0901e6;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or the required
   * lookups fail.
   */
  @UiThread
  public GatherActivity_ViewBinding(GatherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatherActivity_ViewBinding(final GatherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    // Kept so unbind can remove this listener later.
    view7f0906e0 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click arriving right after another, so a
    // quick double tap runs onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onBindClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    view7f0906e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onBindClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    view7f0906e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.drTopTv = Utils.findRequiredViewAsType(source, R.id.dr_top_tv, "field 'drTopTv'", TextView.class);
    target.drRv = Utils.findRequiredViewAsType(source, R.id.dr_rv, "field 'drRv'", RecyclerView.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
    target.drRvDate = Utils.findRequiredViewAsType(source, R.id.dr_rv_date, "field 'drRvDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dr_reset_bt, "field 'drResetBt' and method 'onBindClick'");
    target.drResetBt = Utils.castView(view, R.id.dr_reset_bt, "field 'drResetBt'", ButtonZj.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_sure_bt, "field 'drSureBt' and method 'onBindClick'");
    target.drSureBt = Utils.castView(view, R.id.dr_sure_bt, "field 'drSureBt'", Button.class);
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.drDateTv = Utils.findRequiredViewAsType(source, R.id.dr_date_tv, "field 'drDateTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  /**
   * Throws on a second call because the first clears target; fields are nulled before the
   * listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    GatherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.ttRightIv = null;
    target.titleView = null;
    target.drTopTv = null;
    target.drRv = null;
    target.drawLayout = null;
    target.drRvDate = null;
    target.drResetBt = null;
    target.drSureBt = null;
    target.drDateTv = null;
    target.bottomLl = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
    view7f0906e6.setOnClickListener(null);
    view7f0906e6 = null;
    view7f0906e5.setOnClickListener(null);
    view7f0906e5 = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
  }
}
