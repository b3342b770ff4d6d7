/*
 * Connects PointsPaymentResultActivity to its layout. The constructor looks up the back button,
 * title views and the two result buttons by id, assigns them to the activity's fields and routes
 * the three clickable views to onClick. unbind nulls those fields, removes the listeners and
 * clears the target, so a second call throws IllegalStateException. The one-argument constructor
 * searches the window's decor view.
 */
package com.zk.wangxiao.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class PointsPaymentResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private PointsPaymentResultActivity target;

  private View ttBackIvView;

  /**
   * Holds the view behind tv1, which onClick treats as the view-order button.
   */
  private View codeTvView;

  /**
   * Holds the view behind tv2, which onClick treats as the back-to-mall button.
   */
  private View timeTvView;

  public PointsPaymentResultActivity_ViewBinding(PointsPaymentResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsPaymentResultActivity_ViewBinding(final PointsPaymentResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'codeTv' and method 'onClick'");
    target.codeTv = Utils.castView(view, R.id.tv1, "field 'codeTv'", TextViewZj.class);
    codeTvView = view;
    // Every clickable view forwards to the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'timeTv' and method 'onClick'");
    target.timeTv = Utils.castView(view, R.id.tv2, "field 'timeTv'", TextViewZj.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsPaymentResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the null check.
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.codeTv = null;
    target.timeTv = null;

    // Each kept view has its listener removed and is then released.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    timeTvView.setOnClickListener(null);
    timeTvView = null;
  }
}
