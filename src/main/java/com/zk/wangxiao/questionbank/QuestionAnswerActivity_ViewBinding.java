/*
 * Wires the question-answer activity's views to its fields and routes their clicks to the
 * activity, then undoes all of it on unbind. The constructor looks up each view by id in the given
 * root, casts it to the field's type and stores it in the activity. Ten of the views also get a
 * click listener, and every listener forwards to the same onBindClick method. The binding keeps
 * its own references to those ten views so that unbind can later detach their listeners.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.zk.wangxiao.R;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared, which unbind checks before doing anything.
   */
  private QuestionAnswerActivity target;

  /**
   * Only views that received a click listener are kept here. Unbind needs them to remove the
   * listener, and views bound as plain fields are not stored.
   */
  private View ttBackIvView;

  private View ttRightTvView;

  private View ttRight1IvView;

  private View ttRight2IvView;

  private View tvOneBottomView;

  private View tvTwoBottomView;

  private View tvThreeBottomView;

  private View tvFourBottomView;

  private View fkTagIv1View;

  private View fkTagTvView;

  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once. The quoted
   * field text is used only to build that error message.
   */
  public QuestionAnswerActivity_ViewBinding(final QuestionAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Pattern repeated for each clickable view: find it, cast it into the activity field, keep it
    // for unbind, then attach a listener. All ten listeners call onBindClick, so the activity must
    // tell the sources apart by view id.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The Butterknife debouncing listener drops a click that arrives too soon after the last one.
    // The anonymous class captures the final target, so the view holds a reference to the activity
    // until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in a field of
    // the binding.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'tt_right_tv' and method 'onBindClick'");
    target.tt_right_tv = Utils.castView(view, R.id.tt_right_tv, "field 'tt_right_tv'", TextView.class);
    ttRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_right1_iv, "field 'ttRight1Iv' and method 'onBindClick'");
    target.ttRight1Iv = Utils.castView(view, R.id.tt_right1_iv, "field 'ttRight1Iv'", ImageView.class);
    ttRight1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_right2_iv, "field 'tt_right2_iv' and method 'onBindClick'");
    target.tt_right2_iv = Utils.castView(view, R.id.tt_right2_iv, "field 'tt_right2_iv'", ImageView.class);
    ttRight2IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_cl, "field 'titleView'", ConstraintLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_bottom, "field 'tvOneBottom' and method 'onBindClick'");
    target.tvOneBottom = Utils.castView(view, R.id.tv_one_bottom, "field 'tvOneBottom'", TextView.class);
    tvOneBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_bottom, "field 'tvTwoBottom' and method 'onBindClick'");
    target.tvTwoBottom = Utils.castView(view, R.id.tv_two_bottom, "field 'tvTwoBottom'", TextView.class);
    tvTwoBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_bottom, "field 'tvThreeBottom' and method 'onBindClick'");
    target.tvThreeBottom = Utils.castView(view, R.id.tv_three_bottom, "field 'tvThreeBottom'", TextView.class);
    tvThreeBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four_bottom, "field 'tvFourBottom' and method 'onBindClick'");
    target.tvFourBottom = Utils.castView(view, R.id.tv_four_bottom, "field 'tvFourBottom'", TextView.class);
    tvFourBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fk_tag_iv1, "field 'fk_tag_iv1' and method 'onBindClick'");
    // This view is cast to ShapeableImageView, so the layout must use that class or the cast
    // throws.
    target.fk_tag_iv1 = Utils.castView(view, R.id.fk_tag_iv1, "field 'fk_tag_iv1'", ShapeableImageView.class);
    fkTagIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fk_tag_tv, "field 'fk_tag_tv' and method 'onBindClick'");
    target.fk_tag_tv = Utils.castView(view, R.id.fk_tag_tv, "field 'fk_tag_tv'", TextView.class);
    fkTagTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.fk_tag_iv2 = Utils.findRequiredViewAsType(source, R.id.fk_tag_iv2, "field 'fk_tag_iv2'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any clearing, so a second call to unbind
    // hits the exception instead of repeating the work.
    QuestionAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops the view references the activity held after binding.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.tt_right_tv = null;
    target.ttRight1Iv = null;
    target.tt_right2_iv = null;
    target.titleView = null;
    target.progress = null;
    target.numTv = null;
    target.tvOneBottom = null;
    target.tvTwoBottom = null;
    target.tvThreeBottom = null;
    target.tvFourBottom = null;
    target.vp2 = null;
    target.loadView = null;
    target.fk_tag_iv1 = null;
    target.fk_tag_tv = null;
    target.fk_tag_iv2 = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target. The view reference is dropped right after.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    ttRightTvView.setOnClickListener(null);
    ttRightTvView = null;
    ttRight1IvView.setOnClickListener(null);
    ttRight1IvView = null;
    ttRight2IvView.setOnClickListener(null);
    ttRight2IvView = null;
    tvOneBottomView.setOnClickListener(null);
    tvOneBottomView = null;
    tvTwoBottomView.setOnClickListener(null);
    tvTwoBottomView = null;
    tvThreeBottomView.setOnClickListener(null);
    tvThreeBottomView = null;
    tvFourBottomView.setOnClickListener(null);
    tvFourBottomView = null;
    fkTagIv1View.setOnClickListener(null);
    fkTagIv1View = null;
    fkTagTvView.setOnClickListener(null);
    fkTagTvView = null;
  }
}
