/*
 * Binds ApplyInvoiceActivity's view fields to views found by id under a source view, and routes
 * clicks on six of those views to the activity's single onClick handler. The constructor looks up
 * every view and fails if one is missing or has the wrong type. It also keeps a private reference
 * to each clickable view, so unbind can detach that view's listener later. unbind nulls every
 * target field and listener, and works once per binding; a second call throws. Lookups search the
 * existing view tree, so the activity's layout must already be in place when the binding is built.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

/**
 * Butter Knife binding for ApplyInvoiceActivity: finds the bound views by id and sends the clicks to their handler.
 */
public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is what marks
     * the binding as cleared.
     */
    private ApplyInvoiceActivity target;

    /**
     * These six references let unbind remove each listener added in the constructor. unbind nulls
     * the matching target fields before it reaches them, so the listeners can only be found
     * through these copies.
     */
    private View ttBackIvView;
    private View addressLlView;
    private View submitTvView;
    private View proveInnerRlView;
    private View removeIvView;
    private View smallIvView;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * activity window.
     */
    public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. target is final because the anonymous click
     * listeners below capture it.
     */
    public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or if the view is not the
        // given class. The quoted text names the field in that error message.
        target.rb11 = Utils.findRequiredViewAsType(source, R.id.rb1_1, "field 'rb11'", RadioButton.class);
        target.rb12 = Utils.findRequiredViewAsType(source, R.id.rb1_2, "field 'rb12'", RadioButton.class);
        target.rb13 = Utils.findRequiredViewAsType(source, R.id.rb1_3, "field 'rb13'", RadioButton.class);
        target.rb21 = Utils.findRequiredViewAsType(source, R.id.rb2_1, "field 'rb21'", RadioButton.class);
        target.rb22 = Utils.findRequiredViewAsType(source, R.id.rb2_2, "field 'rb22'", RadioButton.class);
        // A clickable view is found and cast in two steps so the raw view can be kept for unbind
        // and given a listener. The description names both the field and the method, and that text
        // is used in the error if the lookup fails.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        ttBackIvView = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
        // main thread. Rapid double taps therefore reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler with the clicked view, so the activity
                // must tell them apart by the view's id.
                target.onClick(p0);
            }
        });
        target.geNameEt = Utils.findRequiredViewAsType(source, R.id.ge_name_et, "field 'geNameEt'", EditText.class);
        // gePhoneEt is bound as a TextView rather than an EditText. The activity field must
        // therefore be TextView or a supertype of it.
        target.gePhoneEt = Utils.findRequiredViewAsType(source, R.id.ge_phone_et, "field 'gePhoneEt'", TextView.class);
        target.qyNameEt = Utils.findRequiredViewAsType(source, R.id.qy_name_et, "field 'qyNameEt'", EditText.class);
        target.qyMsgFlagTv2 = Utils.findRequiredViewAsType(source, R.id.qy_msg_2_flag_tv, "field 'qyMsgFlagTv2'", TextView.class);
        target.qyMsgFlagTv1 = Utils.findRequiredViewAsType(source, R.id.qy_msg_1_flag_tv, "field 'qyMsgFlagTv1'", TextView.class);
        target.qyMsgFlagTv3 = Utils.findRequiredViewAsType(source, R.id.qy_msg_3_flag_tv, "field 'qyMsgFlagTv3'", TextView.class);
        target.qyMsgFlagTv4 = Utils.findRequiredViewAsType(source, R.id.qy_msg_4_flag_tv, "field 'qyMsgFlagTv4'", TextView.class);
        target.qyCodeEt = Utils.findRequiredViewAsType(source, R.id.qy_code_et, "field 'qyCodeEt'", EditText.class);
        target.zcBankEt = Utils.findRequiredViewAsType(source, R.id.zc_bank_et, "field 'zcBankEt'", EditText.class);
        target.zcAccountEt = Utils.findRequiredViewAsType(source, R.id.zc_account_et, "field 'zcAccountEt'", EditText.class);
        target.zcAddEt = Utils.findRequiredViewAsType(source, R.id.zc_add_et, "field 'zcAddEt'", EditText.class);
        target.zcPhoneEt = Utils.findRequiredViewAsType(source, R.id.zc_phone_et, "field 'zcPhoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onClick'");
        target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", RelativeLayout.class);
        addressLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        submitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addPeopleTv = Utils.findRequiredViewAsType(source, R.id.add_people_tv, "field 'addPeopleTv'", TextView.class);
        target.addDetailsTv = Utils.findRequiredViewAsType(source, R.id.add_details_tv, "field 'addDetailsTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        // Both radio groups are bound as plain fields with no listener. Any check-change handling
        // has to be set up by the activity itself.
        target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
        target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
        target.ttRightTv = Utils.findRequiredViewAsType(source, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
        target.ttLl = Utils.findRequiredViewAsType(source, R.id.tt_ll, "field 'ttLl'", LinearLayout.class);
        // The titleView field maps to the top_cl id. Here the field name and the id name differ.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
        target.ttLeftIv = Utils.findRequiredViewAsType(source, R.id.tt_left_iv, "field 'ttLeftIv'", ImageView.class);
        target.ttRightIv = Utils.findRequiredViewAsType(source, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
        target.qySend = Utils.findRequiredViewAsType(source, R.id.qy_send, "field 'qySend'", LinearLayout.class);
        target.qySendNameEt = Utils.findRequiredViewAsType(source, R.id.qy_send_name_et, "field 'qySendNameEt'", EditText.class);
        target.qySendPhoneEt = Utils.findRequiredViewAsType(source, R.id.qy_send_phone_et, "field 'qySendPhoneEt'", EditText.class);
        target.qySendAddEt = Utils.findRequiredViewAsType(source, R.id.qy_send_add_et, "field 'qySendAddEt'", EditText.class);
        target.bigPriceTipsTv = Utils.findRequiredViewAsType(source, R.id.big_price_tips_tv, "field 'bigPriceTipsTv'", TextView.class);
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
        target.emallEt = Utils.findRequiredViewAsType(source, R.id.emall_et, "field 'emallEt'", EditText.class);
        target.emallLl = Utils.findRequiredViewAsType(source, R.id.emall_ll, "field 'emallLl'", LinearLayout.class);
        target.grNameLl = Utils.findRequiredViewAsType(source, R.id.gr_name_ll, "field 'grNameLl'", LinearLayout.class);
        target.grPhoneLl = Utils.findRequiredViewAsType(source, R.id.gr_phone_ll, "field 'grPhoneLl'", LinearLayout.class);
        target.qyVsView = Utils.findRequiredViewAsType(source, R.id.qy_vs, "field 'qyVsView'", LinearLayout.class);
        target.qyMsgVsView = Utils.findRequiredViewAsType(source, R.id.qy_msg_vs, "field 'qyMsgVsView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.remove_iv, "field 'removeIv' and method 'onClick'");
        target.removeIv = Utils.castView(view, R.id.remove_iv, "field 'removeIv'", ImageView.class);
        removeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.small_iv, "field 'smallIv' and method 'onClick'");
        // The cast class is ShapeableImageView, so the view at small_iv in the layout must be that
        // class or a subclass, or the cast throws.
        target.smallIv = Utils.castView(view, R.id.small_iv, "field 'smallIv'", ShapeableImageView.class);
        smallIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.prove_inner_rl, "field 'proveInnerRl' and method 'onClick'");
        target.proveInnerRl = Utils.castView(view, R.id.prove_inner_rl, "field 'proveInnerRl'", RelativeLayout.class);
        proveInnerRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // proveRl is only bound. Clicks are handled on proveInnerRl, the inner layout bound above.
        target.proveRl = Utils.findRequiredViewAsType(source, R.id.prove_rl, "field 'proveRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first. A second unbind then hits the null
        // check and throws instead of nulling fields again.
        ApplyInvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views. The order of these
        // assignments has no effect.
        target.rb11 = null;
        target.rb12 = null;
        target.rb13 = null;
        target.rb21 = null;
        target.rb22 = null;
        target.ttBackIv = null;
        target.geNameEt = null;
        target.gePhoneEt = null;
        target.qyNameEt = null;
        target.qyMsgFlagTv2 = null;
        target.qyMsgFlagTv1 = null;
        target.qyMsgFlagTv3 = null;
        target.qyMsgFlagTv4 = null;
        target.qyCodeEt = null;
        target.zcBankEt = null;
        target.zcAccountEt = null;
        target.zcAddEt = null;
        target.zcPhoneEt = null;
        target.addressLl = null;
        target.submitTv = null;
        target.addPeopleTv = null;
        target.addDetailsTv = null;
        target.priceTv = null;
        target.ttTitleTv = null;
        target.rg1 = null;
        target.rg2 = null;
        target.ttRightTv = null;
        target.ttLl = null;
        target.titleView = null;
        target.ttLeftIv = null;
        target.ttRightIv = null;
        target.qySend = null;
        target.qySendNameEt = null;
        target.qySendPhoneEt = null;
        target.qySendAddEt = null;
        target.bigPriceTipsTv = null;
        target.remarkEt = null;
        target.emallEt = null;
        target.emallLl = null;
        target.grNameLl = null;
        target.grPhoneLl = null;
        target.qyVsView = null;
        target.qyMsgVsView = null;
        target.removeIv = null;
        target.smallIv = null;
        target.proveInnerRl = null;
        target.proveRl = null;

        // Listeners are removed through the kept views because the target fields above are already
        // null. Each removal drops an anonymous listener that still captured target.
        ttBackIvView.setOnClickListener(null);
        ttBackIvView = null;
        addressLlView.setOnClickListener(null);
        addressLlView = null;
        submitTvView.setOnClickListener(null);
        submitTvView = null;
        proveInnerRlView.setOnClickListener(null);
        proveInnerRlView = null;
        removeIvView.setOnClickListener(null);
        removeIvView = null;
        smallIvView.setOnClickListener(null);
        smallIvView = null;
    }
}
