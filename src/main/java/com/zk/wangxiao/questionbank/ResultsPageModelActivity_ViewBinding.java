/*
 * Binds ResultsPageModelActivity to its layout for ButterKnife: the constructor finds each view by
 * id, casts it to the field's type, assigns it to the activity and routes clicks on five views to
 * onBindClick. unbind clears those fields and listeners and may run only once. All lookups are
 * required, so a missing id or a view of the wrong type fails at bind time with a message naming
 * the field.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.widget.CircleProgress;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class ResultsPageModelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a second call.
   */
  private ResultsPageModelActivity target;

  /**
   * The clickable views are also kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View ttBackIvView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  private View goScoreTvView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public ResultsPageModelActivity_ViewBinding(ResultsPageModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultsPageModelActivity_ViewBinding(final ResultsPageModelActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are found first and then cast, so the same view can be kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // DebouncingOnClickListener drops extra clicks until its posted re-enable runs, so a fast
    // double tap calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgress.class);
    target.sumTv = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'sumTv'", TextView.class);
    target.rightNumTv = Utils.findRequiredViewAsType(source, R.id.right_num_tv, "field 'rightNumTv'", TextView.class);
    target.wrongNumTv = Utils.findRequiredViewAsType(source, R.id.wrong_num_tv, "field 'wrongNumTv'", TextView.class);
    // Tabs one, two and three follow the same pattern: find, cast, keep the view and route its
    // clicks to onBindClick.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onBindClick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextViewZj.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onBindClick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextViewZj.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onBindClick'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextViewZj.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvTypeThree = Utils.findRequiredViewAsType(source, R.id.tv_type_three, "field 'tvTypeThree'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvSheet = Utils.findRequiredViewAsType(source, R.id.rv_sheet, "field 'rvSheet'", RecyclerView.class);
    target.sheetLl = Utils.findRequiredViewAsType(source, R.id.sheet_ll, "field 'sheetLl'", LinearLayout.class);
    target.topHeadIv = Utils.findRequiredViewAsType(source, R.id.top_head_iv, "field 'topHeadIv'", ShapeableImageView.class);
    target.topNameTv = Utils.findRequiredViewAsType(source, R.id.top_name_tv, "field 'topNameTv'", TextView.class);
    target.topScoreTv = Utils.findRequiredViewAsType(source, R.id.top_score_tv, "field 'topScoreTv'", TextView.class);
    target.hasKoTv = Utils.findRequiredViewAsType(source, R.id.has_ko_tv, "field 'hasKoTv'", TextView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.rankLl = Utils.findRequiredViewAsType(source, R.id.rank_ll, "field 'rankLl'", LinearLayout.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    // The go-score text gets the same click routing; its container row is bound after it as a
    // plain view.
    view = Utils.findRequiredView(source, R.id.go_score_tv, "field 'goScoreTv' and method 'onBindClick'");
    target.goScoreTv = Utils.castView(view, R.id.go_score_tv, "field 'goScoreTv'", TextView.class);
    goScoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.goScoreLl = Utils.findRequiredViewAsType(source, R.id.go_score_ll, "field 'goScoreLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResultsPageModelActivity target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as done before any field is touched.
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleRl = null;
    target.circleProgress = null;
    target.sumTv = null;
    target.rightNumTv = null;
    target.wrongNumTv = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvTypeThree = null;
    target.rv = null;
    target.rvSheet = null;
    target.sheetLl = null;
    target.topHeadIv = null;
    target.topNameTv = null;
    target.topScoreTv = null;
    target.hasKoTv = null;
    target.flLayout = null;
    target.rankLl = null;
    target.nsView = null;
    target.goScoreTv = null;
    target.goScoreLl = null;

    // Listeners are removed through the kept views, since the activity fields are already null at
    // this point.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    goScoreTvView.setOnClickListener(null);
    goScoreTvView = null;
  }
}
