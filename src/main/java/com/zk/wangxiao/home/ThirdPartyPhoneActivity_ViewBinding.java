/*
 * Wires the activity's annotated view fields and click handlers to its layout, and tears them down
 * again. The constructor looks up each view by id, casts it to the field type and stores it on the
 * target. The four clickable views also get a debouncing listener that forwards to target.onClick,
 * and they are kept here so that unbind can remove those listeners. unbind clears every field and
 * listener, and a second call throws.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class ThirdPartyPhoneActivity_ViewBinding implements Unbinder {
  private ThirdPartyPhoneActivity target;

  private View ttBackIvClick;
  private View oneIvClick;
  private View getCodeTvClick;
  private View confirmBtnClick;

  public ThirdPartyPhoneActivity_ViewBinding(ThirdPartyPhoneActivity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdPartyPhoneActivity_ViewBinding(final ThirdPartyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvClick = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.oneEt = Utils.findRequiredViewAsType(source, R.id.one_et, "field 'oneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.one_iv, "field 'oneIv' and method 'onClick'");
    target.oneIv = Utils.castView(view, R.id.one_iv, "field 'oneIv'", ImageView.class);
    oneIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.twoEt = Utils.findRequiredViewAsType(source, R.id.two_et, "field 'twoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerTipsLl = Utils.findRequiredViewAsType(source, R.id.register_tips_ll, "field 'registerTipsLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThirdPartyPhoneActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.titleView = null;
    target.titleTv = null;
    target.oneEt = null;
    target.oneIv = null;
    target.twoEt = null;
    target.getCodeTv = null;
    target.confirmBtn = null;
    target.registerTipsLl = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it after unbinding.
    ttBackIvClick.setOnClickListener(null);
    ttBackIvClick = null;
    oneIvClick.setOnClickListener(null);
    oneIvClick = null;
    getCodeTvClick.setOnClickListener(null);
    getCodeTvClick = null;
    confirmBtnClick.setOnClickListener(null);
    confirmBtnClick = null;
  }
}
