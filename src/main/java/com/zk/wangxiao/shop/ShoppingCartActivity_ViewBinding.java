/*
 * Connects ShoppingCartActivity's annotated fields to views in its layout and wires up click
 * handling. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each id, checks its type, and assigns it into the activity's
 * package-private fields. Three views (back arrow, right label and bottom button) get debouncing
 * listeners that forward to onBindClick. unbind clears every field and listener and may be called
 * only once.
 */
package com.zk.wangxiao.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null so a repeated unbind is detected.
     */
    private ShoppingCartActivity target;

    /**
     * The three clickable views are kept here so their listeners can be removed in unbind, after
     * the activity's own fields are already null.
     */
    private View view7f0906e0;
    private View view7f0906e6;
    private View view7f090429;

    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Searching from the decor view reaches every id in the content layout, so the content
        // view must be set first or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tt_back_iv is absent. The description names the field and handler for the
        // error message.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f0906e0 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
        // onBindClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        // The right-hand label is looked up as a plain view first, so the same reference can be
        // both cast into the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onBindClick'");
        target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
        view7f0906e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_cl, "field 'titleView'", ConstraintLayout.class);
        // findRequiredViewAsType finds the view and checks its type in one step. It throws if the
        // view is missing or is not a CheckBox.
        target.selectAllCb = Utils.findRequiredViewAsType(source, R.id.select_all_cb, "field 'selectAllCb'", CheckBox.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.one_btm_tv, "field 'oneBtmTv' and method 'onBindClick'");
        target.oneBtmTv = Utils.castView(view, R.id.one_btm_tv, "field 'oneBtmTv'", TextViewZj.class);
        view7f090429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // Fails on a second unbind, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null stops the activity from holding its views after unbinding.
        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.ttRightTv = null;
        target.titleView = null;
        target.selectAllCb = null;
        target.numTv = null;
        target.priceTv = null;
        target.oneBtmTv = null;

        // Each listener is detached through its saved reference, then that reference is cleared.
        view7f0906e0.setOnClickListener(null);
        view7f0906e0 = null;
        view7f0906e6.setOnClickListener(null);
        view7f0906e6 = null;
        view7f090429.setOnClickListener(null);
        view7f090429 = null;
    }
}
