/*
 * Binds RefundProgressActivity's annotated view fields to views found by id under a root view. It
 * also routes clicks on the back icon and the three buttons to onBindClick through debouncing
 * listeners. Each lookup throws if the id is missing or the view has the wrong type, and the
 * message names the field. unbind nulls every bound field, detaches the four listeners and may run
 * only once.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class RefundProgressActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value also marks the bindings as already cleared.
   */
  private RefundProgressActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View ttBackIvView;
  private View btnOneTvView;
  private View btnTwoTvView;
  private View btnThreeTvView;

  public RefundProgressActivity_ViewBinding(RefundProgressActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RefundProgressActivity_ViewBinding(final RefundProgressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string ends up in
    // that exception's message.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    // castView checks that the view is an ImageView and throws if it is not.
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not call
    // onBindClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.tagIv = Utils.findRequiredViewAsType(source, R.id.tag_iv, "field 'tagIv'", ShapeableImageView.class);
    target.titleProgressTv = Utils.findRequiredViewAsType(source, R.id.title_progress_tv, "field 'titleProgressTv'", TextView.class);
    target.titleTimeTv = Utils.findRequiredViewAsType(source, R.id.title_time_tv, "field 'titleTimeTv'", TextView.class);
    target.cJeTv = Utils.findRequiredViewAsType(source, R.id.c_je_tv, "field 'cJeTv'", TextView.class);
    target.cJeFhTv = Utils.findRequiredViewAsType(source, R.id.c_je_fh_tv, "field 'cJeFhTv'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv21'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv31 = Utils.findRequiredViewAsType(source, R.id.tv_3_1, "field 'tv31'", TextView.class);
    target.tv32 = Utils.findRequiredViewAsType(source, R.id.tv_3_2, "field 'tv32'", TextView.class);
    target.inTopTv = Utils.findRequiredViewAsType(source, R.id.in_top_tv, "field 'inTopTv'", TextView.class);
    target.inSkuIv = Utils.findRequiredViewAsType(source, R.id.in_sku_iv, "field 'inSkuIv'", ShapeableImageView.class);
    target.inNameTv = Utils.findRequiredViewAsType(source, R.id.in_name_tv, "field 'inNameTv'", TextView.class);
    target.inTypeTv = Utils.findRequiredViewAsType(source, R.id.in_type_tv, "field 'inTypeTv'", TextView.class);
    target.bhTv = Utils.findRequiredViewAsType(source, R.id.bh_tv, "field 'bhTv'", TextView.class);
    target.sqJeTv = Utils.findRequiredViewAsType(source, R.id.sq_je_tv, "field 'sqJeTv'", TextView.class);
    target.tyyTv = Utils.findRequiredViewAsType(source, R.id.tyy_tv, "field 'tyyTv'", TextView.class);
    target.sqSjTv = Utils.findRequiredViewAsType(source, R.id.sq_sj_tv, "field 'sqSjTv'", TextView.class);
    target.jjLyTv = Utils.findRequiredViewAsType(source, R.id.jj_ly_tv, "field 'jjLyTv'", TextView.class);
    // Each of the three buttons follows the same find, cast, store and listen steps. All of them
    // call the same onBindClick, which switches on the view id.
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
    view = Utils.findRequiredView(source, R.id.btn_three_tv, "field 'btnThreeTv' and method 'onBindClick'");
    target.btnThreeTv = Utils.castView(view, R.id.btn_three_tv, "field 'btnThreeTv'", TextViewZj.class);
    btnThreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken because the field is nulled before the views are cleared.
    RefundProgressActivity target = this.target;
    // A second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views after unbind.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.tagIv = null;
    target.titleProgressTv = null;
    target.titleTimeTv = null;
    target.cJeTv = null;
    target.cJeFhTv = null;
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
    target.btnThreeTv = null;

    // The listeners capture target, so they are removed before the stored views are dropped.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    btnOneTvView.setOnClickListener(null);
    btnOneTvView = null;
    btnTwoTvView.setOnClickListener(null);
    btnTwoTvView = null;
    btnThreeTvView.setOnClickListener(null);
    btnThreeTvView = null;
  }
}
