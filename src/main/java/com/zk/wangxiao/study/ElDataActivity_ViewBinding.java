/*
 * Connects an ElDataActivity to its layout through ButterKnife. The constructor finds each id
 * under a root view, casts it to the expected widget type and stores it in the activity's fields.
 * The back icon, oneRl and twoRl also get a debouncing click listener that forwards the clicked
 * view to the activity's onBindClick. unbind undoes this by nulling the fields and detaching those
 * listeners, and it works only once.
 */
package com.zk.wangxiao.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

/**
 * Keeps the target and the three clickable views so that unbind can reach them after construction.
 */
public class ElDataActivity_ViewBinding implements Unbinder {
  private ElDataActivity target;

  private View ttBackView;

  private View oneRlView;

  private View twoRlView;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * activity layout.
   */
  public ElDataActivity_ViewBinding(ElDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElDataActivity_ViewBinding(final ElDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a layout change that drops any of
    // these ids fails right here at bind time. Keeping the raw View in ttBackView lets unbind
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackView = view;
    // The debouncing listener drops clicks that come right after another one, so fast taps call
    // onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_rl, "field 'oneRl' and method 'onBindClick'");
    target.oneRl = Utils.castView(view, R.id.one_rl, "field 'oneRl'", RelativeLayout.class);
    oneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.two_rl, "field 'twoRl' and method 'onBindClick'");
    target.twoRl = Utils.castView(view, R.id.two_rl, "field 'twoRl'", RelativeLayout.class);
    twoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.fileAddTv = Utils.findRequiredViewAsType(source, R.id.file_add_tv, "field 'fileAddTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ElDataActivity target = this.target;
    // A second call fails because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.rv = null;
    target.iv1 = null;
    target.iv2 = null;
    target.selectLl = null;
    target.oneTv = null;
    target.oneRl = null;
    target.twoTv = null;
    target.twoRl = null;
    target.fileAddTv = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes, which capture target.
    ttBackView.setOnClickListener(null);
    ttBackView = null;
    oneRlView.setOnClickListener(null);
    oneRlView = null;
    twoRlView.setOnClickListener(null);
    twoRlView = null;
  }
}
