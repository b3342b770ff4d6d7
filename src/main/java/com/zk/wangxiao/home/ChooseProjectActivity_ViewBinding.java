/*
 * Binds seven views of ChooseProjectActivity's layout to its fields with ButterKnife and routes
 * taps on the close and edit views to the activity's single onClick method. The constructor fails
 * fast if an id is missing or has the wrong type. unbind reverses the binding by clearing the
 * fields and detaching both listeners, and it may run only once.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class ChooseProjectActivity_ViewBinding implements Unbinder {
  private ChooseProjectActivity target;

  /**
   * These are kept only so unbind can remove the click listeners the two views were given.
   */
  private View closeIvView;
  private View editTvView;

  public ChooseProjectActivity_ViewBinding(ChooseProjectActivity target) {
    // In the activity form, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseProjectActivity_ViewBinding(final ChooseProjectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself. Both views call the same onClick, so the activity must tell close and edit apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectedNumTv = Utils.findRequiredViewAsType(source, R.id.selected_num_tv, "field 'selectedNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onClick'");
    target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectedRv = Utils.findRequiredViewAsType(source, R.id.selected_rv, "field 'selectedRv'", RecyclerView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.optionRv = Utils.findRequiredViewAsType(source, R.id.option_rv, "field 'optionRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseProjectActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.selectedNumTv = null;
    target.editTv = null;
    target.selectedRv = null;
    target.topRl = null;
    target.optionRv = null;
    target.titleTv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
  }
}
