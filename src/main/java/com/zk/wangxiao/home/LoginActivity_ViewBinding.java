/*
 * Connects the login screen's views to fields of LoginActivity and sends clicks on nine of them to
 * its single onClick method. The constructor looks up each view by id under a root view, checks
 * its class and stores it on the activity. For each clickable view it also keeps a reference here,
 * so the listener can be removed later. unbind undoes all of this: it clears the activity's
 * fields, detaches the listeners and drops its own references. It must follow construction and may
 * run only once.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Each ...ClickView field holds a view that got a listener in the constructor and exists only so
   * unbind can remove that listener; views bound without a click handler have no such field.
   */
  private View ttBackIvClickView;

  private View oneIvClickView;

  private View getCodeClickView;

  private View confirmClickView;

  private View switchTypeClickView;

  private View forgetPswClickView;

  private View wechatClickView;

  private View autoAliClickView;

  private View agreementClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; target is final so the anonymous listeners below can capture it.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception raised when the id is missing; this view
    // is both stored and given the click handler, hence one lookup followed by castView.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so LoginActivity.onClick
        // has to tell them apart, for example by view id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and type-checked in one call; a view of another
    // class than the one named throws instead of being cast.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleView'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.oneEt = Utils.findRequiredViewAsType(source, R.id.one_et, "field 'oneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.one_iv, "field 'oneIv' and method 'onClick'");
    target.oneIv = Utils.castView(view, R.id.one_iv, "field 'oneIv'", ImageView.class);
    oneIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.twoEt = Utils.findRequiredViewAsType(source, R.id.two_et, "field 'twoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_type_tv, "field 'switchTypeTv' and method 'onClick'");
    target.switchTypeTv = Utils.castView(view, R.id.switch_type_tv, "field 'switchTypeTv'", TextView.class);
    switchTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw_tv, "field 'forgetPswTv' and method 'onClick'");
    target.forgetPswTv = Utils.castView(view, R.id.forget_psw_tv, "field 'forgetPswTv'", TextView.class);
    forgetPswClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.otherLl = Utils.findRequiredViewAsType(source, R.id.other_ll, "field 'otherLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wechat_iv, "field 'wechatIv' and method 'onClick'");
    target.wechatIv = Utils.castView(view, R.id.wechat_iv, "field 'wechatIv'", ImageView.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_ali_iv, "field 'autoAliIv' and method 'onClick'");
    target.autoAliIv = Utils.castView(view, R.id.auto_ali_iv, "field 'autoAliIv'", ImageView.class);
    autoAliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onClick'");
    target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
    target.oneCb = Utils.findRequiredViewAsType(source, R.id.one_cb, "field 'oneCb'", CheckBox.class);
    target.registerTipsLl = Utils.findRequiredViewAsType(source, R.id.register_tips_ll, "field 'registerTipsLl'", LinearLayout.class);
    target.loading_ll = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loading_ll'", LinearLayout.class);
    // Stored as a plain View, so no class check applies to it.
    target.code_line_view = Utils.findRequiredView(source, R.id.code_line_view, "field 'code_line_view'");
  }

  @Override
  public void unbind() {
    // Read into a local before clearing the field, so the clears below still reach the activity
    // while any later unbind call finds null and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field on the activity is null, so activity code that runs after
    // unbind must not use them.
    target.ttBackIv = null;
    target.titleView = null;
    target.titleTv = null;
    target.tipsTv = null;
    target.oneEt = null;
    target.oneIv = null;
    target.twoEt = null;
    target.getCodeTv = null;
    target.confirmBtn = null;
    target.switchTypeTv = null;
    target.forgetPswTv = null;
    target.otherLl = null;
    target.wechatIv = null;
    target.autoAliIv = null;
    target.agreementTv = null;
    target.bottomLl = null;
    target.agreeCb = null;
    target.oneCb = null;
    target.registerTipsLl = null;
    target.loading_ll = null;
    target.code_line_view = null;

    // Each listener captures the activity; removing it stops the views from keeping the activity
    // reachable.
    ttBackIvClickView.setOnClickListener(null);
    ttBackIvClickView = null;
    oneIvClickView.setOnClickListener(null);
    oneIvClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    switchTypeClickView.setOnClickListener(null);
    switchTypeClickView = null;
    forgetPswClickView.setOnClickListener(null);
    forgetPswClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    autoAliClickView.setOnClickListener(null);
    autoAliClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
  }
}
