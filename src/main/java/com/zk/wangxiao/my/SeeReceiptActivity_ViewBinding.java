/*
 * Connects SeeReceiptActivity's @BindView fields and @OnClick method to the views in its layout.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * looks up each id, throws with a descriptive message if one is missing, casts it to the field's
 * type, and wires the three clickable views to onClick through debouncing listeners. unbind undoes
 * all of this and may run only once.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class SeeReceiptActivity_ViewBinding implements Unbinder {
  private SeeReceiptActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View ttBackView;
  private View saveView;
  private View changeView;

  public SeeReceiptActivity_ViewBinding(SeeReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeReceiptActivity_ViewBinding(final SeeReceiptActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, which forwards
    // the view to onClick, where a switch on its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_tv, "field 'changeTv' and method 'onClick'");
    target.changeTv = Utils.castView(view, R.id.change_tv, "field 'changeTv'", TextView.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextViewZj.class);
  }

  @Override
  public void unbind() {
    SeeReceiptActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.banner = null;
    target.saveTv = null;
    target.changeTv = null;
    target.countTv = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    ttBackView.setOnClickListener(null);
    ttBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
