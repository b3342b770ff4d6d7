/*
 * Binds HomeBookInnerFragment's list, cart count text and cart card to views under the given root,
 * and routes cart card clicks to the fragment's onBindClick. unbind detaches that listener and
 * clears all three fields, and may run only once per binding.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class HomeBookInnerFragment_ViewBinding implements Unbinder {
  private HomeBookInnerFragment target;

  private View gwcCvView;

  @UiThread
  public HomeBookInnerFragment_ViewBinding(final HomeBookInnerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or if the view has a different type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.gwcNumTv = Utils.findRequiredViewAsType(source, R.id.gwc_num_tv, "field 'gwcNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gwc_cv, "field 'gwcCv' and method 'onBindClick'");
    target.gwcCv = Utils.castView(view, R.id.gwc_cv, "field 'gwcCv'", CardView.class);
    // Kept so unbind can remove the listener even after the target's fields have been cleared.
    gwcCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBookInnerFragment target = this.target;
    // The first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.gwcNumTv = null;
    target.gwcCv = null;

    gwcCvView.setOnClickListener(null);
    gwcCvView = null;
  }
}
