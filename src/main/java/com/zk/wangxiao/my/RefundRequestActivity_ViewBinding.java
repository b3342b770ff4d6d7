/*
 * Connects each @BindView field of RefundRequestActivity to its view in a given root, and routes
 * four clickable views to onBindClick. The constructor fills every field and keeps the four
 * clickable views. unbind() clears the fields, removes the listeners and drops the target, so the
 * binding can be cleared only once.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.zk.wangxiao.R;

/**
 * Holds the activity and the clickable views until unbind().
 */
public class RefundRequestActivity_ViewBinding implements Unbinder {
  private RefundRequestActivity target;

  /**
   * The clickable views are kept so unbind() can remove their listeners after the target's fields
   * are cleared.
   */
  private View ttBackIvView;

  private View yyTvView;

  private View drSureBtView;

  private View shxzTvView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole screen.
   */
  public RefundRequestActivity_ViewBinding(RefundRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundRequestActivity_ViewBinding(final RefundRequestActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout. The view is then cast to
    // the field's type, and the description names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener drops clicks that come too close together, then forwards the view to
    // onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The views that take no clicks are found and cast in a single step.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.inTopTv = Utils.findRequiredViewAsType(source, R.id.in_top_tv, "field 'inTopTv'", TextView.class);
    target.inSkuIv = Utils.findRequiredViewAsType(source, R.id.in_sku_iv, "field 'inSkuIv'", ShapeableImageView.class);
    target.inNameTv = Utils.findRequiredViewAsType(source, R.id.in_name_tv, "field 'inNameTv'", TextView.class);
    target.inTypeTv = Utils.findRequiredViewAsType(source, R.id.in_type_tv, "field 'inTypeTv'", TextView.class);
    // The reason text view is both a bound field and a click source that opens the reason pop-up.
    view = Utils.findRequiredView(source, R.id.yy_tv, "field 'yyTv' and method 'onBindClick'");
    target.yyTv = Utils.castView(view, R.id.yy_tv, "field 'yyTv'", TextView.class);
    yyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tjTv = Utils.findRequiredViewAsType(source, R.id.tj_tv, "field 'tjTv'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The confirm button goes through the same onBindClick switch, where the reason and score
    // checks run.
    view = Utils.findRequiredView(source, R.id.dr_sure_bt, "field 'drSureBt' and method 'onBindClick'");
    target.drSureBt = Utils.castView(view, R.id.dr_sure_bt, "field 'drSureBt'", Button.class);
    drSureBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tjTipsTv = Utils.findRequiredViewAsType(source, R.id.tj_tips_tv, "field 'tjTipsTv'", TextView.class);
    target.tjTvXing = Utils.findRequiredViewAsType(source, R.id.tj_tv_xing, "field 'tjTvXing'", TextView.class);
    target.tjTTv = Utils.findRequiredViewAsType(source, R.id.tj_t_tv, "field 'tjTTv'", TextView.class);
    target.yyTTv = Utils.findRequiredViewAsType(source, R.id.yy_t_tv, "field 'yyTTv'", TextView.class);
    target.sub_rv = Utils.findRequiredViewAsType(source, R.id.sub_rv, "field 'sub_rv'", RecyclerView.class);
    // The rules link is bound even when it is hidden for types other than 0.
    view = Utils.findRequiredView(source, R.id.shxz_tv, "field 'shxz_tv' and method 'onBindClick'");
    target.shxz_tv = Utils.castView(view, R.id.shxz_tv, "field 'shxz_tv'", TextView.class);
    shxzTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Both containers are bound regardless of type; initData decides whether they are visible.
    target.score_ll = Utils.findRequiredViewAsType(source, R.id.score_ll, "field 'score_ll'", LinearLayout.class);
    target.tuifei_price_rl = Utils.findRequiredViewAsType(source, R.id.tuifei_price_rl, "field 'tuifei_price_rl'", RelativeLayout.class);
  }

  /**
   * Once target is set to null, a second call throws IllegalStateException instead of clearing
   * again.
   */
  @Override
  public void unbind() {
    RefundRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbinding.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.inTopTv = null;
    target.inSkuIv = null;
    target.inNameTv = null;
    target.inTypeTv = null;
    target.yyTv = null;
    target.tjTv = null;
    target.et = null;
    target.countTv = null;
    target.rv = null;
    target.drSureBt = null;
    target.tjTipsTv = null;
    target.tjTvXing = null;
    target.tjTTv = null;
    target.yyTTv = null;
    target.sub_rv = null;
    target.shxz_tv = null;
    target.score_ll = null;
    target.tuifei_price_rl = null;

    // Removing each listener drops the listener's reference to the target.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    yyTvView.setOnClickListener(null);
    yyTvView = null;
    drSureBtView.setOnClickListener(null);
    drSureBtView = null;
    shxzTvView.setOnClickListener(null);
    shxzTvView = null;
  }
}
