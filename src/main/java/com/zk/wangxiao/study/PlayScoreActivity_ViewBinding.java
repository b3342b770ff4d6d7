/*
 * Wires PlayScoreActivity's annotated fields to the views found by id under a source view, and
 * routes clicks on the back icon and the OK button to onBindClick. The constructor binds all
 * fields and both listeners at once, and unbind clears them and may run only once. The two
 * clickable views are kept in their own fields so that unbind can detach their listeners.
 */
package com.zk.wangxiao.study;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PlayScoreActivity_ViewBinding implements Unbinder {
  private PlayScoreActivity target;

  private View ttBackIvView;
  private View okBtnView;

  @UiThread
  public PlayScoreActivity_ViewBinding(PlayScoreActivity target) {
    // The one-argument form looks views up under the activity window's decor view, so it must run
    // after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayScoreActivity_ViewBinding(final PlayScoreActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is absent or the view has
    // the wrong type. A layout change therefore fails at binding time instead of leaving a null
    // field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores further clicks until
    // the current one has been dispatched to onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onBindClick'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", ButtonZj.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.rbar1 = Utils.findRequiredViewAsType(source, R.id.rbar_1, "field 'rbar1'", MaterialRatingBar.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rbar2 = Utils.findRequiredViewAsType(source, R.id.rbar_2, "field 'rbar2'", MaterialRatingBar.class);
    target.rbar3 = Utils.findRequiredViewAsType(source, R.id.rbar_3, "field 'rbar3'", MaterialRatingBar.class);
    target.rbar4 = Utils.findRequiredViewAsType(source, R.id.rbar_4, "field 'rbar4'", MaterialRatingBar.class);
  }

  /**
   * A second call finds target already null and throws. The first call nulls every bound field on
   * the activity and detaches both click listeners, so the views stop referencing it.
   */
  @Override
  public void unbind() {
    PlayScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.okBtn = null;
    target.rbar1 = null;
    target.et = null;
    target.countTv = null;
    target.rv = null;
    target.rbar2 = null;
    target.rbar3 = null;
    target.rbar4 = null;

    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
