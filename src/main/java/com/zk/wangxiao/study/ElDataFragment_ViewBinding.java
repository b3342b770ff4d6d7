/*
 * Connects an ElDataFragment to a given root view through ButterKnife. The constructor finds each
 * id, casts it and stores it in the fragment's fields. oneRl and twoRl get debouncing click
 * listeners that forward to the fragment's onBindClick. unbind nulls those fields and detaches
 * both listeners, and a second call throws.
 */
package com.zk.wangxiao.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class ElDataFragment_ViewBinding implements Unbinder {
  private ElDataFragment target;

  private View oneRlView;

  private View twoRlView;

  /**
   * A fragment has no window of its own, so the only constructor takes the root explicitly. That
   * root must contain every id below, or findRequiredView throws.
   */
  public ElDataFragment_ViewBinding(final ElDataFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_rl, "field 'oneRl' and method 'onBindClick'");
    target.oneRl = Utils.castView(view, R.id.one_rl, "field 'oneRl'", RelativeLayout.class);
    oneRlView = view;
    // Debouncing drops a click that comes right after another one, so a quick double tap opens the
    // popup once.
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
    ElDataFragment target = this.target;
    // The first call sets target to null, which is what makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.iv1 = null;
    target.iv2 = null;
    target.selectLl = null;
    target.oneTv = null;
    target.oneRl = null;
    target.twoTv = null;
    target.twoRl = null;
    target.fileAddTv = null;

    // Removing the listeners lets the views stop holding the fragment through the anonymous
    // classes that capture target.
    oneRlView.setOnClickListener(null);
    oneRlView = null;
    twoRlView.setOnClickListener(null);
    twoRlView = null;
  }
}
