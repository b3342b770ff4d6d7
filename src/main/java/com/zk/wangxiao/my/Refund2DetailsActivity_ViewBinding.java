/*
 * Binds the activity's views by id into its fields and sends taps on seven of them to the single
 * onBindClick, which must tell them apart by view id. The constructor resolves every view in the
 * source root and fails at once if any id is missing or has the wrong class. unbind clears all
 * those fields and detaches the seven listeners. It also marks the binding as spent, so it can run
 * only once per construction.
 */
package com.zk.wangxiao.my;

import android.view.View;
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

public class Refund2DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what marks the binding as already released.
   */
  private Refund2DetailsActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, so unbind can still
   * remove its listener after the activity fields are nulled.
   */
  private View ttBackIvView;

  private View btnOneTvView;

  private View btnTwoTvView;

  private View xy11View;

  private View xy21View;

  private View xyGoTvView;

  private View topXy1TvView;

  public Refund2DetailsActivity_ViewBinding(Refund2DetailsActivity target) {
    // The decor view holds the content only once the layout has been set, so this constructor
    // needs that done first.
    this(target, target.getWindow().getDecorView());
  }

  public Refund2DetailsActivity_ViewBinding(final Refund2DetailsActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup: findRequiredView returns a plain View, which is stored
    // and given a listener, while castView checks its class separately.
    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before its shared enabled
    // flag is reset by a post to the main thread, so a quick double tap runs onBindClick once. The
    // flag is shared by all such listeners, so a near-simultaneous tap on another bound view is
    // dropped too. The raw view p0 is passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the class check for views that get no
    // listener; it throws if the id is missing or the view is of an unrelated class.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.titleProgressTv = Utils.findRequiredViewAsType(source, R.id.title_progress_tv, "field 'titleProgressTv'", TextView.class);
    target.titleTimeTv = Utils.findRequiredViewAsType(source, R.id.title_time_tv, "field 'titleTimeTv'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // Field names drop the underscores of the ids, so tv_1_1 becomes tv11; the string argument
    // only names the field in error messages.
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv21'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv31 = Utils.findRequiredViewAsType(source, R.id.tv_3_1, "field 'tv31'", TextView.class);
    target.tv32 = Utils.findRequiredViewAsType(source, R.id.tv_3_2, "field 'tv32'", TextView.class);
    target.inTopTv = Utils.findRequiredViewAsType(source, R.id.in_top_tv, "field 'inTopTv'", TextView.class);
    // The inflated view must be a ShapeableImageView or a subclass of it, or the check fails as
    // soon as the binding is built.
    target.inSkuIv = Utils.findRequiredViewAsType(source, R.id.in_sku_iv, "field 'inSkuIv'", ShapeableImageView.class);
    target.inNameTv = Utils.findRequiredViewAsType(source, R.id.in_name_tv, "field 'inNameTv'", TextView.class);
    target.inTypeTv = Utils.findRequiredViewAsType(source, R.id.in_type_tv, "field 'inTypeTv'", TextView.class);
    target.bhTv = Utils.findRequiredViewAsType(source, R.id.bh_tv, "field 'bhTv'", TextView.class);
    target.sqJeTv = Utils.findRequiredViewAsType(source, R.id.sq_je_tv, "field 'sqJeTv'", TextView.class);
    target.tyyTv = Utils.findRequiredViewAsType(source, R.id.tyy_tv, "field 'tyyTv'", TextView.class);
    target.sqSjTv = Utils.findRequiredViewAsType(source, R.id.sq_sj_tv, "field 'sqSjTv'", TextView.class);
    target.jjLyTv = Utils.findRequiredViewAsType(source, R.id.jj_ly_tv, "field 'jjLyTv'", TextView.class);
    // Both buttons are checked against TextViewZj, so the layout must inflate that widget or a
    // subclass for these ids.
    view = Utils.findRequiredView(source, R.id.btn_one_tv, "field 'btnOneTv' and method 'onBindClick'");
    target.btnOneTv = Utils.castView(view, R.id.btn_one_tv, "field 'btnOneTv'", TextViewZj.class);
    btnOneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two_tv, "field 'btnTwoTv' and method 'onBindClick'");
    target.btnTwoTv = Utils.castView(view, R.id.btn_two_tv, "field 'btnTwoTv'", TextViewZj.class);
    btnTwoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tv41 = Utils.findRequiredViewAsType(source, R.id.tv_4_1, "field 'tv41'", TextView.class);
    target.tv42 = Utils.findRequiredViewAsType(source, R.id.tv_4_2, "field 'tv42'", TextView.class);
    // xy1_1 and xy2_1 get click listeners, but their _ll counterparts are bound as plain
    // LinearLayouts without one, so taps on those containers do not reach onBindClick through this
    // binding.
    view = Utils.findRequiredView(source, R.id.xy1_1, "field 'xy11' and method 'onBindClick'");
    target.xy11 = Utils.castView(view, R.id.xy1_1, "field 'xy11'", TextView.class);
    xy11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.xy11Ll = Utils.findRequiredViewAsType(source, R.id.xy1_1_ll, "field 'xy11Ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xy2_1, "field 'xy21' and method 'onBindClick'");
    target.xy21 = Utils.castView(view, R.id.xy2_1, "field 'xy21'", TextView.class);
    xy21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.xy21Ll = Utils.findRequiredViewAsType(source, R.id.xy2_1_ll, "field 'xy21Ll'", LinearLayout.class);
    target.price1Tv = Utils.findRequiredViewAsType(source, R.id.price_1_tv, "field 'price1Tv'", TextView.class);
    target.price2Tv = Utils.findRequiredViewAsType(source, R.id.price_2_tv, "field 'price2Tv'", TextView.class);
    target.price3Tv = Utils.findRequiredViewAsType(source, R.id.price_3_tv, "field 'price3Tv'", TextView.class);
    target.tReasonTv = Utils.findRequiredViewAsType(source, R.id.t_reason_tv, "field 'tReasonTv'", TextView.class);
    target.sk1Tv = Utils.findRequiredViewAsType(source, R.id.sk1_tv, "field 'sk1Tv'", TextView.class);
    target.sk2Tv = Utils.findRequiredViewAsType(source, R.id.sk2_tv, "field 'sk2Tv'", TextView.class);
    target.sk3Tv = Utils.findRequiredViewAsType(source, R.id.sk3_tv, "field 'sk3Tv'", TextView.class);
    target.sk4Tv = Utils.findRequiredViewAsType(source, R.id.sk4_tv, "field 'sk4Tv'", TextView.class);
    target.midLl = Utils.findRequiredViewAsType(source, R.id.mid_ll, "field 'midLl'", LinearLayout.class);
    // xy_go_tv and top_xy_1_tv follow the same pattern; together with the back icon and the two
    // buttons they make seven views routed to onBindClick.
    view = Utils.findRequiredView(source, R.id.xy_go_tv, "field 'xyGoTv' and method 'onBindClick'");
    target.xyGoTv = Utils.castView(view, R.id.xy_go_tv, "field 'xyGoTv'", TextViewZj.class);
    xyGoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.xyTopLl = Utils.findRequiredViewAsType(source, R.id.xy_top_ll, "field 'xyTopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_xy_1_tv, "field 'topXy1Tv' and method 'onBindClick'");
    target.topXy1Tv = Utils.castView(view, R.id.top_xy_1_tv, "field 'topXy1Tv'", TextView.class);
    topXy1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These RelativeLayouts, like the amount views below, are bound without listeners and are only
    // reachable through the activity's fields.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    target.cJeTTv = Utils.findRequiredViewAsType(source, R.id.c_je_t_tv, "field 'cJeTTv'", TextView.class);
    target.cJeTv = Utils.findRequiredViewAsType(source, R.id.c_je_tv, "field 'cJeTv'", TextView.class);
    target.progressTopPriceRl = Utils.findRequiredViewAsType(source, R.id.progress_top_price_rl, "field 'progressTopPriceRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Refund2DetailsActivity target = this.target;
    // A repeated call finds target already null and throws, because the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before any other release step, so the binding no longer
    // holds it even if a later statement throws.
    this.target = null;

    // After this, any activity code that touches one of these views dereferences a null field and
    // throws a NullPointerException instead of reaching a detached view.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.titleProgressTv = null;
    target.titleTimeTv = null;
    target.iv1 = null;
    target.tv11 = null;
    target.tv12 = null;
    target.iv2 = null;
    target.tv21 = null;
    target.tv22 = null;
    target.iv3 = null;
    target.tv31 = null;
    target.tv32 = null;
    target.inTopTv = null;
    target.inSkuIv = null;
    target.inNameTv = null;
    target.inTypeTv = null;
    target.bhTv = null;
    target.sqJeTv = null;
    target.tyyTv = null;
    target.sqSjTv = null;
    target.jjLyTv = null;
    target.btnOneTv = null;
    target.btnTwoTv = null;
    target.iv4 = null;
    target.tv41 = null;
    target.tv42 = null;
    target.xy11 = null;
    target.xy11Ll = null;
    target.xy21 = null;
    target.xy21Ll = null;
    target.price1Tv = null;
    target.price2Tv = null;
    target.price3Tv = null;
    target.tReasonTv = null;
    target.sk1Tv = null;
    target.sk2Tv = null;
    target.sk3Tv = null;
    target.sk4Tv = null;
    target.midLl = null;
    target.xyGoTv = null;
    target.xyTopLl = null;
    target.topXy1Tv = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.cJeTTv = null;
    target.cJeTv = null;
    target.progressTopPriceRl = null;

    // Listeners are removed through the stored views, because the matching activity fields were
    // nulled above; this releases each anonymous listener's reference to the activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    btnOneTvView.setOnClickListener(null);
    btnOneTvView = null;
    btnTwoTvView.setOnClickListener(null);
    btnTwoTvView = null;
    xy11View.setOnClickListener(null);
    xy11View = null;
    xy21View.setOnClickListener(null);
    xy21View = null;
    xyGoTvView.setOnClickListener(null);
    xyGoTvView = null;
    // The last of the seven clickable views is cleared the same way, leaving the binding holding
    // no views at all.
    topXy1TvView.setOnClickListener(null);
    topXy1TvView = null;
  }
}
