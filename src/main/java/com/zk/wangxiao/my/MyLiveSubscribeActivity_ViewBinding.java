/*
 * Binds MyLiveSubscribeActivity's view fields to layout views by id and wires the back icon's
 * click to onBindClick through a debouncing listener. The two-argument constructor does the work.
 * The one-argument form searches from the window's decor view, so the content view must already be
 * set. unbind nulls every bound field and detaches the click listener, and calling it a second
 * time throws.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class MyLiveSubscribeActivity_ViewBinding implements Unbinder {
  private MyLiveSubscribeActivity target;

  private View ttBackIvView;

  @UiThread
  public MyLiveSubscribeActivity_ViewBinding(MyLiveSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveSubscribeActivity_ViewBinding(final MyLiveSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view reports both
    // in its error.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    // This view is kept so unbind can remove the click listener from this exact view.
    ttBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveSubscribeActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.rv1 = null;
    target.rv2 = null;

    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
  }
}
