/*
 * Binds the QaSubmitActivity layout's views to the activity's fields and sends clicks on the back
 * image and on the submit text to the activity's onClick. unbind reverses this. The constructor
 * looks up each id under the source view and throws if an id is missing or the view has the wrong
 * type. The two clickable views are kept in fields so that unbind can remove their listeners after
 * the activity's fields are nulled. Binding must happen before unbind, and unbind can run only
 * once.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QaSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, and that null is how a second unbind call is detected.
   */
  private QaSubmitActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View ttBackIvView;
  private View submitTvView;

  public QaSubmitActivity_ViewBinding(QaSubmitActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public QaSubmitActivity_ViewBinding(final QaSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if tt_back_iv is absent, so a bad layout
    // fails here at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener drops a repeated click that arrives while an earlier one is still
    // being handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
    target.typeFt = Utils.findRequiredViewAsType(source, R.id.type_ft, "field 'typeFt'", TagFlowLayout.class);
    target.subjectFt = Utils.findRequiredViewAsType(source, R.id.subject_ft, "field 'subjectFt'", TagFlowLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    // Both clickable views share onClick, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QaSubmitActivity target = this.target;
    // The first unbind nulled target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.projectTv = null;
    target.typeFt = null;
    target.subjectFt = null;
    target.et = null;
    target.countTv = null;
    target.rv = null;
    target.submitTv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
