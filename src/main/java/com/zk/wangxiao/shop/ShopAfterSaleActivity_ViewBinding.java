/*
 * ButterKnife binding for ShopAfterSaleActivity. The constructor finds each required view under
 * the source view, casts it into the activity's fields, and gives the back icon and both
 * after-sale rows debouncing listeners that all call onBindClick. unbind may run only once: it
 * nulls every bound field, removes the three listeners, and throws if the bindings are already
 * cleared.
 */
package com.zk.wangxiao.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class ShopAfterSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private ShopAfterSaleActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View ttBackIvView;

  private View afterOnlyLlView;

  private View afterMoneyLlView;

  @UiThread
  public ShopAfterSaleActivity_ViewBinding(ShopAfterSaleActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAfterSaleActivity_ViewBinding(final ShopAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.after_only_ll, "field 'afterOnlyLl' and method 'onBindClick'");
    target.afterOnlyLl = Utils.castView(view, R.id.after_only_ll, "field 'afterOnlyLl'", LinearLayout.class);
    afterOnlyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_money_ll, "field 'afterMoneyLl' and method 'onBindClick'");
    target.afterMoneyLl = Utils.castView(view, R.id.after_money_ll, "field 'afterMoneyLl'", LinearLayout.class);
    afterMoneyLlView = view;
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
    ShopAfterSaleActivity target = this.target;
    // Guards against a double unbind, which would otherwise try to clear listeners on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.afterOnlyLl = null;
    target.afterMoneyLl = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    afterOnlyLlView.setOnClickListener(null);
    afterOnlyLlView = null;
    afterMoneyLlView.setOnClickListener(null);
    afterMoneyLlView = null;
  }
}
