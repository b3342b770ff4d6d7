/*
 * Connects ShopOrderDetailsActivity's annotated fields to views in its layout and wires up click
 * handling. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each id, checks its type, and assigns it straight into the activity's
 * package-private fields. It also attaches debouncing listeners that forward clicks to
 * onBindClick. unbind undoes all of this and may be called only once per binding.
 */
package com.zk.wangxiao.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class ShopOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null so that a second unbind can be detected.
     */
    private ShopOrderDetailsActivity target;

    /**
     * The clickable back-arrow and bottom-button views are kept here so unbind can still detach
     * their listeners after the activity's fields are set to null.
     */
    private View view7f0906e0;
    private View view7f090429;

    public ShopOrderDetailsActivity_ViewBinding(ShopOrderDetailsActivity target) {
        // The decor view is the window's root, so every id in the content layout can be reached
        // from it. The content view must be set before this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ShopOrderDetailsActivity_ViewBinding(final ShopOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
        // castView throws if the found view is not an ImageView, so a layout type mismatch fails
        // here at binding time.
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f0906e0 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a
        // quick double tap on back reaches onBindClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // Views without click handlers are looked up and type-checked in a single call.
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_cl, "field 'titleView'", ConstraintLayout.class);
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
        target.selectAddLl = Utils.findRequiredViewAsType(source, R.id.select_add_ll, "field 'selectAddLl'", LinearLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopOrderDetailsActivity target = this.target;
        // A second unbind fails loudly here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding references to views after unbinding.
        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.numTv = null;
        target.priceTv = null;
        target.oneBtmTv = null;
        target.selectAddLl = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.addressTv = null;

        // Listeners are removed through the saved references because the activity's fields were
        // already set to null above.
        view7f0906e0.setOnClickListener(null);
        view7f0906e0 = null;
        view7f090429.setOnClickListener(null);
        view7f090429 = null;
    }
}
