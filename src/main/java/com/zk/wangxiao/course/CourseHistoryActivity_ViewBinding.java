/*
 * Binds the history screen's views. The constructor looks up each id in the source view, stores
 * the view in the activity's fields, and hooks four of the views to the activity's onClick through
 * debouncing listeners; unbind undoes both. The four clickable views are also kept here so that
 * their listeners can be removed later.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class CourseHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CourseHistoryActivity target;

  private View backIconView;

  private View rightTextView;

  private View deleteButtonView;

  private View rightIconView;

  /**
   * With no source given, the activity's window decor view is searched, so the activity's layout
   * must already be set.
   */
  public CourseHistoryActivity_ViewBinding(CourseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseHistoryActivity_ViewBinding(final CourseHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the text names the field and
    // method for that failure.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    backIconView = view;
    // Each debouncing listener forwards the tap to the same onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.allCb = Utils.findRequiredViewAsType(source, R.id.all_cb, "field 'allCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run only once: a second call throws because target is already null. It nulls the
   * activity's bound fields and removes the four click listeners, dropping the references held
   * here and in the activity.
   */
  @Override
  public void unbind() {
    CourseHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.rv = null;
    target.allCb = null;
    target.deleteBtn = null;
    target.bottomRl = null;
    target.ttRightIv = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
