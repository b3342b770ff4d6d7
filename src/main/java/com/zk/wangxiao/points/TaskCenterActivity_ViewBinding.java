/*
 * Binds the task center screen's views, found by id under a root view, into the activity's fields,
 * and wires eighteen of them to the activity's single onBindClick handler. The constructor fails
 * at once if any required view is missing or has the wrong type. Each clickable view is also
 * stored in a local field whose only use is letting unbind detach its listener. Call order is
 * construct, then at most one unbind. unbind nulls every activity field and listener, and a second
 * call throws.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.haibin.calendarview.CalendarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so it also records whether unbind has
   * already run.
   */
  private TaskCenterActivity target;

  /**
   * Each View field below holds one view that was given a click listener. They are set once in the
   * constructor and exist only so unbind can remove those listeners.
   */
  private View ttBackIvView;
  private View pointsMallTvView;
  private View pointsAllRlView;
  /**
   * btnTv11View to btnTv35View follow the ids btn_tv1_1 to btn_tv3_5, in groups of five, two and
   * five buttons.
   */
  private View btnTv11View;
  private View btnTv12View;
  private View btnTv13View;
  private View btnTv14View;
  private View btnTv15View;
  private View btnTv21View;
  private View btnTv22View;
  private View btnTv31View;
  private View btnTv32View;
  private View btnTv33View;
  private View btnTv34View;
  private View btnTv35View;
  private View monthLeftIvView;
  private View monthRightIvView;
  private View handleLlView;

  /**
   * Searches the decor view, so the activity's content view must be set before this runs, or every
   * required lookup fails.
   */
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls back into it.
   */
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it carries the looked-up view through the cast, the local
    // field and the listener install.
    View view;
    // The description string goes into the exception thrown when the id is not found, naming both
    // the field and the handler that need the view.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    // Casts to the field's declared type and throws with the same kind of description if the view
    // is of another class.
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener disables clicks for all such listeners until a task it posts to the
    // main thread runs. So a double tap, or taps on two buttons in one pass, reach onBindClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view unchanged, so onBindClick has only that view to
        // tell the eighteen sources apart.
        target.onBindClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType only fill a field; this class gives them no
    // listener.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.points_mall_tv, "field 'pointsMallTv' and method 'onBindClick'");
    target.pointsMallTv = Utils.castView(view, R.id.points_mall_tv, "field 'pointsMallTv'", TextView.class);
    pointsMallTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // A RelativeLayout, not a button; giving it a click listener also makes it clickable.
    view = Utils.findRequiredView(source, R.id.points_all_rl, "field 'pointsAllRl' and method 'onBindClick'");
    target.pointsAllRl = Utils.castView(view, R.id.points_all_rl, "field 'pointsAllRl'", RelativeLayout.class);
    pointsAllRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.remind_tv, "field 'remindTv'", TextView.class);
    // The switch only fills a field; nothing here reacts to it being toggled.
    target.oneSw = Utils.findRequiredViewAsType(source, R.id.one_sw, "field 'oneSw'", SwitchCompat.class);
    // Here the field keeps the id's underscore, while tv31 later binds id tv3_1. Each line pairs
    // an id with a field by hand, so renaming either side means editing that line.
    target.tv1_1 = Utils.findRequiredViewAsType(source, R.id.tv1_1, "field 'tv1_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv1_1, "field 'btnTv11' and method 'onBindClick'");
    target.btnTv11 = Utils.castView(view, R.id.btn_tv1_1, "field 'btnTv11'", TextView.class);
    btnTv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.headTv1 = Utils.findRequiredViewAsType(source, R.id.head_tv1, "field 'headTv1'", TextView.class);
    target.headTv2 = Utils.findRequiredViewAsType(source, R.id.head_tv2, "field 'headTv2'", TextView.class);
    // headIv must be a ShapeableImageView in the layout, or the cast throws.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapeableImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv1_2, "field 'btnTv12' and method 'onBindClick'");
    target.btnTv12 = Utils.castView(view, R.id.btn_tv1_2, "field 'btnTv12'", TextView.class);
    btnTv12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv1_3, "field 'btnTv13' and method 'onBindClick'");
    target.btnTv13 = Utils.castView(view, R.id.btn_tv1_3, "field 'btnTv13'", TextView.class);
    btnTv13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv1_4, "field 'btnTv14' and method 'onBindClick'");
    target.btnTv14 = Utils.castView(view, R.id.btn_tv1_4, "field 'btnTv14'", TextView.class);
    btnTv14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Unlike the four buttons before it, btn_tv1_5 has no text view bound beside it.
    view = Utils.findRequiredView(source, R.id.btn_tv1_5, "field 'btnTv15' and method 'onBindClick'");
    target.btnTv15 = Utils.castView(view, R.id.btn_tv1_5, "field 'btnTv15'", TextView.class);
    btnTv15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The two buttons of the second group are bound with no text views at all.
    view = Utils.findRequiredView(source, R.id.btn_tv2_1, "field 'btnTv21' and method 'onBindClick'");
    target.btnTv21 = Utils.castView(view, R.id.btn_tv2_1, "field 'btnTv21'", TextView.class);
    btnTv21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv2_2, "field 'btnTv22' and method 'onBindClick'");
    target.btnTv22 = Utils.castView(view, R.id.btn_tv2_2, "field 'btnTv22'", TextView.class);
    btnTv22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // nodeRv only fills a field; its adapter and layout manager are not set here.
    target.nodeRv = Utils.findRequiredViewAsType(source, R.id.node_rv, "field 'nodeRv'", RecyclerView.class);
    // tv3_1 to tv3_5 bind into fields tv31 to tv35, each followed by its btn_tv3_x button.
    target.tv31 = Utils.findRequiredViewAsType(source, R.id.tv3_1, "field 'tv31'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv3_1, "field 'btnTv31' and method 'onBindClick'");
    target.btnTv31 = Utils.castView(view, R.id.btn_tv3_1, "field 'btnTv31'", TextView.class);
    btnTv31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tv32 = Utils.findRequiredViewAsType(source, R.id.tv3_2, "field 'tv32'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv3_2, "field 'btnTv32' and method 'onBindClick'");
    target.btnTv32 = Utils.castView(view, R.id.btn_tv3_2, "field 'btnTv32'", TextView.class);
    btnTv32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv3_3, "field 'tv33'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv3_3, "field 'btnTv33' and method 'onBindClick'");
    target.btnTv33 = Utils.castView(view, R.id.btn_tv3_3, "field 'btnTv33'", TextView.class);
    btnTv33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tv34 = Utils.findRequiredViewAsType(source, R.id.tv3_4, "field 'tv34'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv3_4, "field 'btnTv34' and method 'onBindClick'");
    target.btnTv34 = Utils.castView(view, R.id.btn_tv3_4, "field 'btnTv34'", TextView.class);
    btnTv34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tv35 = Utils.findRequiredViewAsType(source, R.id.tv3_5, "field 'tv35'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv3_5, "field 'btnTv35' and method 'onBindClick'");
    target.btnTv35 = Utils.castView(view, R.id.btn_tv3_5, "field 'btnTv35'", TextView.class);
    btnTv35View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // topDateRv and yearMonthTv only fill fields; the month arrows below are the clickable part of
    // this area.
    target.topDateRv = Utils.findRequiredViewAsType(source, R.id.top_date_rv, "field 'topDateRv'", RecyclerView.class);
    target.yearMonthTv = Utils.findRequiredViewAsType(source, R.id.year_month_tv, "field 'yearMonthTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month_left_iv, "field 'monthLeftIv' and method 'onBindClick'");
    target.monthLeftIv = Utils.castView(view, R.id.month_left_iv, "field 'monthLeftIv'", ImageView.class);
    monthLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_right_iv, "field 'monthRightIv' and method 'onBindClick'");
    target.monthRightIv = Utils.castView(view, R.id.month_right_iv, "field 'monthRightIv'", ImageView.class);
    monthRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // CalendarView here is the com.haibin.calendarview class, so the layout must use that class,
    // not the platform one, or the cast throws.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLl = Utils.findRequiredViewAsType(source, R.id.calendar_ll, "field 'calendarLl'", LinearLayout.class);
    // Last of the eighteen clickable views; its order matches the field list and the unbind calls.
    view = Utils.findRequiredView(source, R.id.handle_ll, "field 'handleLl' and method 'onBindClick'");
    target.handleLl = Utils.castView(view, R.id.handle_ll, "field 'handleLl'", LinearLayout.class);
    handleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  /**
   * Runs in two passes: first it nulls the activity's fields, then it detaches and drops each
   * stored listener view.
   */
  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, a repeat call still reports
    // the bindings as cleared.
    this.target = null;

    // After this, any use of these fields in the activity meets null.
    target.ttBackIv = null;
    target.titleRl = null;
    target.pointsTv = null;
    target.pointsMallTv = null;
    target.pointsAllRl = null;
    target.remindTv = null;
    target.oneSw = null;
    target.tv1_1 = null;
    target.btnTv11 = null;
    target.headTv1 = null;
    target.headTv2 = null;
    target.headIv = null;
    target.tv2 = null;
    target.btnTv12 = null;
    target.tv3 = null;
    target.btnTv13 = null;
    target.tv4 = null;
    target.btnTv14 = null;
    target.btnTv15 = null;
    target.btnTv21 = null;
    target.btnTv22 = null;
    target.nodeRv = null;
    target.tv31 = null;
    target.btnTv31 = null;
    target.tv32 = null;
    target.btnTv32 = null;
    target.tv33 = null;
    target.btnTv33 = null;
    target.tv34 = null;
    target.btnTv34 = null;
    target.tv35 = null;
    target.btnTv35 = null;
    target.topDateRv = null;
    target.yearMonthTv = null;
    target.monthLeftIv = null;
    target.monthRightIv = null;
    target.calendarView = null;
    target.calendarLl = null;
    target.handleLl = null;

    // Each listener holds the activity through its captured target. Removing it stops views that
    // outlive unbind from pinning the activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    pointsMallTvView.setOnClickListener(null);
    pointsMallTvView = null;
    pointsAllRlView.setOnClickListener(null);
    pointsAllRlView = null;
    btnTv11View.setOnClickListener(null);
    btnTv11View = null;
    btnTv12View.setOnClickListener(null);
    btnTv12View = null;
    btnTv13View.setOnClickListener(null);
    btnTv13View = null;
    btnTv14View.setOnClickListener(null);
    btnTv14View = null;
    btnTv15View.setOnClickListener(null);
    btnTv15View = null;
    btnTv21View.setOnClickListener(null);
    btnTv21View = null;
    btnTv22View.setOnClickListener(null);
    btnTv22View = null;
    btnTv31View.setOnClickListener(null);
    btnTv31View = null;
    btnTv32View.setOnClickListener(null);
    btnTv32View = null;
    btnTv33View.setOnClickListener(null);
    btnTv33View = null;
    btnTv34View.setOnClickListener(null);
    btnTv34View = null;
    btnTv35View.setOnClickListener(null);
    btnTv35View = null;
    monthLeftIvView.setOnClickListener(null);
    monthLeftIvView = null;
    monthRightIvView.setOnClickListener(null);
    monthRightIvView = null;
    handleLlView.setOnClickListener(null);
    handleLlView = null;
  }
}
