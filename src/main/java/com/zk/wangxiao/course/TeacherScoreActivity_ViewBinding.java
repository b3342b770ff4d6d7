/*
 * Binds the views of a teacher-scoring screen into the activity's fields and connects the back
 * icon and the OK button to its onBindClick handler. The one-argument constructor searches from
 * the window's decor view, so it must run after the activity has set its content view. Every
 * lookup is required: a missing id or a view of the wrong type throws in the constructor, with a
 * message naming the field. unbind clears the fields and detaches both listeners, and it can
 * succeed only once per binding.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TeacherScoreActivity_ViewBinding implements Unbinder {
  private TeacherScoreActivity target;

  /**
   * Kept here, not only in the activity field, so unbind can still reach the view to remove its
   * listener after the field is nulled.
   */
  private View ttBackIvView;

  private View okBtnView;

  public TeacherScoreActivity_ViewBinding(TeacherScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherScoreActivity_ViewBinding(final TeacherScoreActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    // One lookup serves both the field and the click handler, so the description names both and an
    // error shows which binding failed.
    View view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onBindClick once.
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
    // Both clickable views share onBindClick, so the handler has to tell them apart by the view it
    // receives.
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
    target.oneFt = Utils.findRequiredViewAsType(source, R.id.one_ft, "field 'oneFt'", TagFlowLayout.class);
    target.rbar2 = Utils.findRequiredViewAsType(source, R.id.rbar_2, "field 'rbar2'", MaterialRatingBar.class);
    target.rbar3 = Utils.findRequiredViewAsType(source, R.id.rbar_3, "field 'rbar3'", MaterialRatingBar.class);
    target.rbar4 = Utils.findRequiredViewAsType(source, R.id.rbar_4, "field 'rbar4'", MaterialRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherScoreActivity target = this.target;
    // A second unbind throws instead of doing nothing, which exposes a double release.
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
    target.oneFt = null;
    target.rbar2 = null;
    target.rbar3 = null;
    target.rbar4 = null;
    target.tvScore = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // holding the activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
