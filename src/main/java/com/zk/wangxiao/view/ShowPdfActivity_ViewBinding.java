/*
 * Connects ShowPdfActivity's annotated fields to views found by id under a root view, and routes
 * taps on the back icon and the button to the activity's onClick. The constructor must run after
 * the layout is set, because each required lookup throws when its view is absent. unbind clears
 * every field and listener it set, and may be called only once.
 */
package com.zk.wangxiao.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zk.wangxiao.R;

public class ShowPdfActivity_ViewBinding implements Unbinder {
  private ShowPdfActivity target;

  private View ttBackIvSource;

  private View btnSource;

  @UiThread
  public ShowPdfActivity_ViewBinding(ShowPdfActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPdfActivity_ViewBinding(final ShowPdfActivity target, View source) {
    this.target = target;

    // The description string only names the field in the exception thrown when the view is missing
    // or of another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    // Kept so unbind can later remove the listener from this exact view.
    ttBackIvSource = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely and passes the
    // rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.dialogLoadingView = Utils.findRequiredViewAsType(source, R.id.dialog_loading_view, "field 'dialogLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPdfActivity target = this.target;
    // target is cleared before the fields, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.pdfView = null;
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.dialogLoadingView = null;
    target.btn = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    ttBackIvSource.setOnClickListener(null);
    ttBackIvSource = null;
    btnSource.setOnClickListener(null);
    btnSource = null;
  }
}
