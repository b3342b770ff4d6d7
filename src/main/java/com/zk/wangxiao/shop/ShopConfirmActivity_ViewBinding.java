/*
 * ButterKnife binding for ShopConfirmActivity. The constructor finds each required view under the
 * source view and casts it into the activity's fields. It gives four views debouncing listeners
 * that forward to onBindClick: the back icon, the bottom button, the select-address row and the
 * address row. The activity's titleView field is bound to the title_cl id, not a title_view id.
 * unbind nulls all eleven bound fields and removes the four listeners, and a second call throws.
 */
package com.zk.wangxiao.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class ShopConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private ShopConfirmActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener without looking
   * it up again.
   */
  private View ttBackIvView;

  private View oneBtmTvView;

  private View selectAddLlView;

  private View addressRlView;

  @UiThread
  public ShopConfirmActivity_ViewBinding(ShopConfirmActivity target) {
    // Searches from the decor view, so the activity's layout must already be set; a missing id
    // makes the required-view lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopConfirmActivity_ViewBinding(final ShopConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on an address row starts
    // the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    // The field is named titleView, but its view comes from the title_cl id in this layout.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_cl, "field 'titleView'", ConstraintLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_btm_tv, "field 'oneBtmTv' and method 'onBindClick'");
    // Cast to the library's TextViewZj type; a plain TextView under this id would fail the cast at
    // bind time.
    target.oneBtmTv = Utils.castView(view, R.id.one_btm_tv, "field 'oneBtmTv'", TextViewZj.class);
    oneBtmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_add_ll, "field 'selectAddLl' and method 'onBindClick'");
    target.selectAddLl = Utils.castView(view, R.id.select_add_ll, "field 'selectAddLl'", LinearLayout.class);
    selectAddLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onBindClick'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    // This listener and the select-address one both call onBindClick, which handles their two ids
    // in the same case.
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
    ShopConfirmActivity target = this.target;
    // Fails loudly on a second call instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no view references after unbinding.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.numTv = null;
    target.priceTv = null;
    target.oneBtmTv = null;
    target.selectAddLl = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.addressRl = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    oneBtmTvView.setOnClickListener(null);
    oneBtmTvView = null;
    selectAddLlView.setOnClickListener(null);
    selectAddLlView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
  }
}
