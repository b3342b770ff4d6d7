/*
 * Wires a StudyFragment to its inflated layout. The constructor looks up each required view by id
 * in the source view, casts it to the field's type and stores it on the fragment. For six of those
 * views it also installs a click listener that forwards to the fragment's onBindClick. unbind
 * reverses this by clearing every view field on the fragment and detaching the six listeners, and
 * it can run only once per binding, so the fragment's view fields are valid only between
 * construction and unbind.
 */
package com.zk.wangxiao.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.widget.CenteredDrawableTextView;
import com.torvaro.comment.widget.MarqueeTextView;
import com.zk.wangxiao.R;

public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released, so a second unbind
   * fails.
   */
  private StudyFragment target;

  /**
   * Kept only so unbind can remove the click listener; views bound without a click handler are not
   * stored in fields of this class.
   */
  private View loginBtnView;

  private View tv11View;

  private View statesTv1View;

  private View statesTv2View;

  private View statesTv3View;

  private View recordKeepTvView;

  /**
   * Each lookup fails with an exception carrying the description string if the id is missing from
   * source or the view has another type. A layout change that drops or retypes one of these ids
   * therefore breaks binding at once rather than leaving a null field.
   */
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.msg_iv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msg_iv'", ImageView.class);
    target.tv_badge_num = Utils.findRequiredViewAsType(source, R.id.tv_badge_num, "field 'tv_badge_num'", TextView.class);
    View view;
    // Clickable views are looked up once, cast for the field, and the same view is kept for the
    // listener. The description names both the field and onBindClick, so a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onBindClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    // The debouncing listener drops rapid repeated clicks, so a burst of taps reaches onBindClick
    // once; the fragment tells the clicked views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.noLoginLl = Utils.findRequiredViewAsType(source, R.id.no_login_ll, "field 'noLoginLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_1_1, "field 'tv11' and method 'onBindClick'");
    target.tv11 = Utils.castView(view, R.id.tv_1_1, "field 'tv11'", TextView.class);
    tv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_1_3, "field 'tv13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.states_tv1, "field 'statesTv1' and method 'onBindClick'");
    // statesTv1 and statesTv3 are cast to CenteredDrawableTextView while statesTv2 is a plain
    // TextView; the layout must use matching view classes or the cast fails.
    target.statesTv1 = Utils.castView(view, R.id.states_tv1, "field 'statesTv1'", CenteredDrawableTextView.class);
    statesTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.states_tv2, "field 'statesTv2' and method 'onBindClick'");
    target.statesTv2 = Utils.castView(view, R.id.states_tv2, "field 'statesTv2'", TextView.class);
    statesTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.states_tv3, "field 'statesTv3' and method 'onBindClick'");
    target.statesTv3 = Utils.castView(view, R.id.states_tv3, "field 'statesTv3'", CenteredDrawableTextView.class);
    statesTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.recordNameTv = Utils.findRequiredViewAsType(source, R.id.record_name_tv, "field 'recordNameTv'", TextView.class);
    target.recordLastTimeTv = Utils.findRequiredViewAsType(source, R.id.record_last_time_tv, "field 'recordLastTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_keep_tv, "field 'recordKeepTv' and method 'onBindClick'");
    target.recordKeepTv = Utils.castView(view, R.id.record_keep_tv, "field 'recordKeepTv'", TextView.class);
    recordKeepTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.recordRl = Utils.findRequiredViewAsType(source, R.id.record_rl, "field 'recordRl'", RelativeLayout.class);
    target.recordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'recordIv'", ShapeableImageView.class);
    target.tagTitleTv = Utils.findRequiredViewAsType(source, R.id.tag_title_tv, "field 'tagTitleTv'", TextView.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.topStateLl = Utils.findRequiredViewAsType(source, R.id.top_state_ll, "field 'topStateLl'", LinearLayout.class);
    target.record_title_tv = Utils.findRequiredViewAsType(source, R.id.record_title_tv, "field 'record_title_tv'", MarqueeTextView.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // Checked before anything is cleared, so a double unbind throws instead of calling through the
    // already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be released while the fragment object
    // lives on; fragment code must not touch these fields after unbind.
    target.ttTitleTv = null;
    target.titleView = null;
    target.rv = null;
    target.refresh = null;
    target.msg_iv = null;
    target.tv_badge_num = null;
    target.loginBtn = null;
    target.noLoginLl = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tv13 = null;
    target.statesTv1 = null;
    target.statesTv2 = null;
    target.statesTv3 = null;
    target.recordNameTv = null;
    target.recordLastTimeTv = null;
    target.recordKeepTv = null;
    target.recordRl = null;
    target.recordIv = null;
    target.tagTitleTv = null;
    target.recordTv = null;
    target.nsv = null;
    target.topStateLl = null;
    target.record_title_tv = null;

    // Each anonymous listener holds the fragment, so listeners are removed to stop the views from
    // keeping the fragment reachable.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    tv11View.setOnClickListener(null);
    tv11View = null;
    statesTv1View.setOnClickListener(null);
    statesTv1View = null;
    statesTv2View.setOnClickListener(null);
    statesTv2View = null;
    statesTv3View.setOnClickListener(null);
    statesTv3View = null;
    recordKeepTvView.setOnClickListener(null);
    recordKeepTvView = null;
  }
}
