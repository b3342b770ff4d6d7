/*
 * Connects CountQBActivity to its layout. The constructor looks up every view ID, assigns each one
 * to its field in the activity, and routes clicks on the back button, the four week tabs and the
 * wrong-answers button to onBindClick. Each click listener goes through DebouncingOnClickListener.
 * unbind clears the activity's view fields, removes the six click listeners and forgets the
 * target.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class CountQBActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared on the first call to unbind. A null value marks the binding
   * as already released.
   */
  private CountQBActivity target;

  /**
   * The clickable views are kept here so unbind can remove the listeners that were attached to
   * them.
   */
  private View ttBackIvClickView;

  private View thisWeek1ClickView;

  private View lastWeek1ClickView;

  private View thisWeek2ClickView;

  private View lastWeek2ClickView;

  private View goWrongTvClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * this is called.
   */
  public CountQBActivity_ViewBinding(CountQBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountQBActivity_ViewBinding(final CountQBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the ID is missing from the layout. The
    // description string names both the field and the click method, so the error message can say
    // which one is affected.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvClickView = view;
    // DebouncingOnClickListener drops a second click that arrives straight after the first, so a
    // quick double tap reaches onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapeableImageView.class);
    target.topTimeTv = Utils.findRequiredViewAsType(source, R.id.top_time_tv, "field 'topTimeTv'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_1_3, "field 'tv13'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
    target.tv12State = Utils.findRequiredViewAsType(source, R.id.tv_1_2_state, "field 'tv12State'", TextView.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv_2_3, "field 'tv23'", TextView.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv21'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
    target.tv22State = Utils.findRequiredViewAsType(source, R.id.tv_2_2_state, "field 'tv22State'", TextView.class);
    target.bar1 = Utils.findRequiredViewAsType(source, R.id.bar1, "field 'bar1'", BarChart.class);
    target.bar2 = Utils.findRequiredViewAsType(source, R.id.bar2, "field 'bar2'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.this_week_1, "field 'thisWeek1' and method 'onBindClick'");
    target.thisWeek1 = Utils.castView(view, R.id.this_week_1, "field 'thisWeek1'", TextView.class);
    thisWeek1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_week_1, "field 'lastWeek1' and method 'onBindClick'");
    // The last-week tabs are cast to TextViewZj, so the layout must use that type for these IDs.
    target.lastWeek1 = Utils.castView(view, R.id.last_week_1, "field 'lastWeek1'", TextViewZj.class);
    lastWeek1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_week_2, "field 'thisWeek2' and method 'onBindClick'");
    target.thisWeek2 = Utils.castView(view, R.id.this_week_2, "field 'thisWeek2'", TextView.class);
    thisWeek2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_week_2, "field 'lastWeek2' and method 'onBindClick'");
    target.lastWeek2 = Utils.castView(view, R.id.last_week_2, "field 'lastWeek2'", TextViewZj.class);
    lastWeek2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.goWrongTipsTv = Utils.findRequiredViewAsType(source, R.id.go_wrong_tips_tv, "field 'goWrongTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_wrong_tv, "field 'goWrongTv' and method 'onBindClick'");
    target.goWrongTv = Utils.castView(view, R.id.go_wrong_tv, "field 'goWrongTv'", TextView.class);
    goWrongTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CountQBActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer refers to the activity.
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.headIv = null;
    target.topTimeTv = null;
    target.tv13 = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tv12State = null;
    target.tv23 = null;
    target.tv21 = null;
    target.tv22 = null;
    target.tv22State = null;
    target.bar1 = null;
    target.bar2 = null;
    target.thisWeek1 = null;
    target.lastWeek1 = null;
    target.thisWeek2 = null;
    target.lastWeek2 = null;
    target.goWrongTipsTv = null;
    target.goWrongTv = null;
    target.nameTv = null;

    // Removing the listeners breaks the link from each view back to the anonymous listener, which
    // holds a reference to the activity.
    ttBackIvClickView.setOnClickListener(null);
    ttBackIvClickView = null;
    thisWeek1ClickView.setOnClickListener(null);
    thisWeek1ClickView = null;
    lastWeek1ClickView.setOnClickListener(null);
    lastWeek1ClickView = null;
    thisWeek2ClickView.setOnClickListener(null);
    thisWeek2ClickView = null;
    lastWeek2ClickView.setOnClickListener(null);
    lastWeek2ClickView = null;
    goWrongTvClickView.setOnClickListener(null);
    goWrongTvClickView = null;
  }
}
