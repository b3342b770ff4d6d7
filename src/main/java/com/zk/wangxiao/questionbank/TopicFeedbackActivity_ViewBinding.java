/*
 * Connects a TopicFeedbackActivity to the views of its layout. The constructor looks up each
 * required view by id, stores it in the activity's field, and routes clicks on the back icon and
 * the submit text to the activity's onBindClick. The two clickable views are also kept here so
 * that unbind can detach their listeners after the activity fields are cleared. unbind must come
 * after construction and may run only once.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.R;

public class TopicFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TopicFeedbackActivity target;

  private View ttBackIvClickView;

  private View tvSubmitClickView;

  @UiThread
  public TopicFeedbackActivity_ViewBinding(TopicFeedbackActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicFeedbackActivity_ViewBinding(final TopicFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    // The field topFt is filled from the one_ft view, not from a view with a matching name.
    target.topFt = Utils.findRequiredViewAsType(source, R.id.one_ft, "field 'topFt'", TagFlowLayout.class);
    target.twoFt = Utils.findRequiredViewAsType(source, R.id.two_ft, "field 'twoFt'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    TopicFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.et = null;
    target.tvSubmit = null;
    target.countTv = null;
    target.topFt = null;
    target.twoFt = null;

    // Listeners are removed through the views held here, because the activity's own fields were
    // nulled just above.
    ttBackIvClickView.setOnClickListener(null);
    ttBackIvClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
