/*
 * Binds MyAfterSalesActivity's fields to views found by id in a source view. Clicks on the back
 * icon and the submit button go to the activity's onClick through debouncing listeners. The list,
 * refresh layout and bottom container are only assigned; their listeners are set by the activity.
 * unbind clears every field and detaches both click listeners, and may run only once.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class MyAfterSalesActivity_ViewBinding implements Unbinder {
  private MyAfterSalesActivity target;

  private View backClickView;

  private View drSureClickView;

  public MyAfterSalesActivity_ViewBinding(MyAfterSalesActivity target) {
    // Searches the window's decor view, so the activity's layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public MyAfterSalesActivity_ViewBinding(final MyAfterSalesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    // Both clickable views are kept so unbind can remove their listeners.
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The submit button's clicks reach the same onClick as the back icon, which tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.dr_sure_bt, "field 'drSureBt' and method 'onClick'");
    target.drSureBt = Utils.castView(view, R.id.dr_sure_bt, "field 'drSureBt'", Button.class);
    drSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener here; the activity attaches the refresh callback itself in
    // initListener.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    target.dr_sure_rl = Utils.findRequiredViewAsType(source, R.id.dr_sure_rl, "field 'dr_sure_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAfterSalesActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws instead of writing nulls into
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.rv = null;
    target.drSureBt = null;
    target.refreshView = null;
    target.dr_sure_rl = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    drSureClickView.setOnClickListener(null);
    drSureClickView = null;
  }
}
