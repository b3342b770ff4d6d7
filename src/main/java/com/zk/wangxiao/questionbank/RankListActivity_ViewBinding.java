/*
 * Connects RankListActivity's annotated fields and its click method to views found under a root
 * view. The one-argument constructor uses the window's decor view as that root. Each required view
 * is looked up by id and cast to the field's type. The back icon and the right text also get
 * listeners that forward to onBindClick. unbind clears every field and both listeners, and it may
 * run only once.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.zk.wangxiao.R;

public class RankListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private RankListActivity target;

  /**
   * Kept so unbind can remove the back icon's listener.
   */
  private View view7f0906e0;

  /**
   * Kept so unbind can remove the right text's listener.
   */
  private View view7f0906e6;

  public RankListActivity_ViewBinding(RankListActivity target) {
    // The lookups fail for any id that is not found, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f0906e0 = view;
    // The debouncing listener filters rapid repeated clicks before calling onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onBindClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    view7f0906e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.topHeadIv = Utils.findRequiredViewAsType(source, R.id.top_head_iv, "field 'topHeadIv'", ShapeableImageView.class);
    target.topNameTv = Utils.findRequiredViewAsType(source, R.id.top_name_tv, "field 'topNameTv'", TextView.class);
    target.topScoreTv = Utils.findRequiredViewAsType(source, R.id.top_score_tv, "field 'topScoreTv'", TextView.class);
    target.topRankTv = Utils.findRequiredViewAsType(source, R.id.top_rank_tv, "field 'topRankTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.topSubject1Tv = Utils.findRequiredViewAsType(source, R.id.top_subject1_tv, "field 'topSubject1Tv'", TextView.class);
    target.topSubject2Tv = Utils.findRequiredViewAsType(source, R.id.top_subject2_tv, "field 'topSubject2Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttRightTv = null;
    target.flLayout = null;
    target.topHeadIv = null;
    target.topNameTv = null;
    target.topScoreTv = null;
    target.topRankTv = null;
    target.titleRl = null;
    target.topSubject1Tv = null;
    target.topSubject2Tv = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the activity.
    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
    view7f0906e6.setOnClickListener(null);
    view7f0906e6 = null;
  }
}
