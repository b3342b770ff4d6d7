/*
 * Finds the order-confirmation screen's views by resource id and stores them in the activity's 39
 * view fields. Taps on nine of those views are forwarded to the activity's one onClick handler.
 * The constructor does every lookup in a single pass, so a missing id or an incompatible view
 * class throws there rather than failing later. The nine clickable views are kept in this object's
 * fields, because unbind clears the activity's fields before it detaches the listeners. unbind can
 * run only once; a second call throws.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * A null value here marks a binding that unbind has already released. unbind relies on that to
   * reject a second call.
   */
  private OrderConfirmActivity target;

  /**
   * Like the eight View fields after it, this keeps a clickable view only so unbind can remove the
   * listener set on it.
   */
  private View ttBackIvView;

  private View ttRightIvView;

  private View addressRlView;

  private View couponMoreIvView;

  private View couponRlView;

  private View submitTvView;

  /**
   * Holds an EditText that is also a click source, so taps on that input field reach onClick just
   * as taps on the buttons do.
   */
  private View address3EtView;

  private View qmTvView;

  private View qmClearIvView;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the decor view as the search root, so it must run after the content view is set.
    // Otherwise the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup and reassigned before each use, so no value carries over
    // from one view to the next.
    View view;
    // The error text names both the field and onClick, because a missing id here would leave both
    // unbound.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing wrapper filters out a tap that arrives before the previous one has finished,
    // then hands the tapped view to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are fetched and cast in one call and get no listener, so only the nine
    // listed views react to taps through this class.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    ttRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to ConstraintLayout, so the view at top_cl in this layout must be of that class or a
    // subclass.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ShapeableImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.twoPriceTv = Utils.findRequiredViewAsType(source, R.id.two_price_tv, "field 'twoPriceTv'", TextView.class);
    target.twoTimeTv = Utils.findRequiredViewAsType(source, R.id.two_time_tv, "field 'twoTimeTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_more_iv, "field 'couponMoreIv' and method 'onClick'");
    target.couponMoreIv = Utils.castView(view, R.id.coupon_more_iv, "field 'couponMoreIv'", ImageView.class);
    couponMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.freePriceTv = Utils.findRequiredViewAsType(source, R.id.free_price_tv, "field 'freePriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onClick'");
    target.couponRl = Utils.castView(view, R.id.coupon_rl, "field 'couponRl'", RelativeLayout.class);
    couponRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.needPriceTv = Utils.findRequiredViewAsType(source, R.id.need_price_tv, "field 'needPriceTv'", TextView.class);
    // The agreement CheckBox is bound only as a field. Its checked state is not routed to onClick
    // here, so the activity must read it itself.
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    target.realTitleTv = Utils.findRequiredViewAsType(source, R.id.real_title_tv, "field 'realTitleTv'", TextView.class);
    target.realPriceTv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'realPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressTipsTv = Utils.findRequiredViewAsType(source, R.id.address_tips_tv, "field 'addressTipsTv'", TextView.class);
    target.objTypeTv = Utils.findRequiredViewAsType(source, R.id.obj_type_tv, "field 'objTypeTv'", TextViewZj.class);
    target.objNameTv = Utils.findRequiredViewAsType(source, R.id.obj_name_tv, "field 'objNameTv'", TextView.class);
    target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.coupon_price_tv, "field 'couponPriceTv'", TextView.class);
    target.needTitleTv = Utils.findRequiredViewAsType(source, R.id.need_title_tv, "field 'needTitleTv'", TextView.class);
    // These TextViewZj fields require the layout to declare that widget class. A plain TextView at
    // these ids would make castView throw.
    target.timeHourTv = Utils.findRequiredViewAsType(source, R.id.time_hour_tv, "field 'timeHourTv'", TextViewZj.class);
    target.timeSecTv = Utils.findRequiredViewAsType(source, R.id.time_sec_tv, "field 'timeSecTv'", TextViewZj.class);
    target.objFlagTv = Utils.findRequiredViewAsType(source, R.id.obj_flag_tv, "field 'objFlagTv'", TextViewZj.class);
    // Both EditTexts are bound as plain fields with no listener; their text stays with the
    // activity to read.
    target.peopleNameEt = Utils.findRequiredViewAsType(source, R.id.people_name_et, "field 'peopleNameEt'", EditText.class);
    target.peopleIdEt = Utils.findRequiredViewAsType(source, R.id.people_id_et, "field 'peopleIdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address3_et, "field 'address3Et' and method 'onClick'");
    target.address3Et = Utils.castView(view, R.id.address3_et, "field 'address3Et'", EditText.class);
    address3EtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qm_tv, "field 'qmTv' and method 'onClick'");
    target.qmTv = Utils.castView(view, R.id.qm_tv, "field 'qmTv'", TextView.class);
    qmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qmLl = Utils.findRequiredViewAsType(source, R.id.qm_ll, "field 'qmLl'", LinearLayout.class);
    target.qmIv = Utils.findRequiredViewAsType(source, R.id.qm_iv, "field 'qmIv'", ImageView.class);
    // This is the last of the nine clickable bindings, all of which share the one onClick entry
    // point.
    view = Utils.findRequiredView(source, R.id.qm_clear_iv, "field 'qmClearIv' and method 'onClick'");
    target.qmClearIv = Utils.castView(view, R.id.qm_clear_iv, "field 'qmClearIv'", ImageView.class);
    qmClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the final lookup. If it throws, the fields already assigned stay set, and this
    // binding never finishes construction.
    target.qmBackRl = Utils.findRequiredViewAsType(source, R.id.qm_back_rl, "field 'qmBackRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before nulling, so the 39 field resets below still reach the activity.
    OrderConfirmActivity target = this.target;
    // Guards against a repeated call: the first unbind nulls this.target, so any later call stops
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, any later use of the view fields in the activity sees null instead
    // of a detached view.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightIv = null;
    target.titleView = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.addressRl = null;
    target.goodsIv = null;
    target.goodsNameTv = null;
    target.twoPriceTv = null;
    target.twoTimeTv = null;
    target.totalPriceTv = null;
    target.couponMoreIv = null;
    target.freePriceTv = null;
    target.couponRl = null;
    target.needPriceTv = null;
    target.agreeCb = null;
    target.agreementTv = null;
    target.realTitleTv = null;
    target.realPriceTv = null;
    target.submitTv = null;
    target.addressTipsTv = null;
    target.objTypeTv = null;
    target.objNameTv = null;
    target.couponPriceTv = null;
    target.needTitleTv = null;
    target.timeHourTv = null;
    target.timeSecTv = null;
    target.objFlagTv = null;
    target.peopleNameEt = null;
    target.peopleIdEt = null;
    target.address3Et = null;
    target.bottom_ll = null;
    target.qmTv = null;
    target.qmLl = null;
    target.qmIv = null;
    target.qmClearIv = null;
    target.qmBackRl = null;

    // The listeners are removed through the stored references, since by this point each matching
    // activity field is already null.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    ttRightIvView.setOnClickListener(null);
    ttRightIvView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    couponMoreIvView.setOnClickListener(null);
    couponMoreIvView = null;
    couponRlView.setOnClickListener(null);
    couponRlView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    address3EtView.setOnClickListener(null);
    address3EtView = null;
    qmTvView.setOnClickListener(null);
    qmTvView = null;
    qmClearIvView.setOnClickListener(null);
    qmClearIvView = null;
  }
}
