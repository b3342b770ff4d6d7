/*
 * Connects SystemCourseActivity's view fields and click handler to its layout, and later
 * disconnects them. The constructor looks up each required view by id and casts it into the
 * matching field. For the four clickable views it also keeps its own reference and installs a
 * listener that forwards to target.onClick. unbind reverses this by clearing the activity's fields
 * and removing those listeners, and it may be called only once.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;

public class SystemCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, which is how a second unbind call is
   * detected.
   */
  private SystemCourseActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views after clearing
   * those fields, in order to remove their listeners.
   */
  private View ttBackIvView;

  private View ttRightTvView;

  private View drResetBtView;

  private View drSureBtView;

  @UiThread
  public SystemCourseActivity_ViewBinding(SystemCourseActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemCourseActivity_ViewBinding(final SystemCourseActivity target, View source) {
    this.target = target;

    View view;
    // The lookup requires the view to exist; the description string names the field and method for
    // the error raised if it does not.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener drops rapid repeat clicks, and each bound view sends its click to
    // the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    ttRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are only looked up and cast, and no separate reference to them
    // is kept.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.drRv = Utils.findRequiredViewAsType(source, R.id.dr_rv, "field 'drRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dr_reset_bt, "field 'drResetBt' and method 'onClick'");
    target.drResetBt = Utils.castView(view, R.id.dr_reset_bt, "field 'drResetBt'", ButtonZj.class);
    drResetBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_sure_bt, "field 'drSureBt' and method 'onClick'");
    target.drSureBt = Utils.castView(view, R.id.dr_sure_bt, "field 'drSureBt'", Button.class);
    drSureBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemCourseActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here instead of reaching
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.rv = null;
    target.ttTitleTv = null;
    target.drRv = null;
    target.drResetBt = null;
    target.drSureBt = null;
    target.drawLayout = null;
    target.refresh = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    ttRightTvView.setOnClickListener(null);
    ttRightTvView = null;
    drResetBtView.setOnClickListener(null);
    drResetBtView = null;
    drSureBtView.setOnClickListener(null);
    drSureBtView = null;
  }
}
