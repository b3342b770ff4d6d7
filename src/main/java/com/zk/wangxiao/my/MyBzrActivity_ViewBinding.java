/*
 * Binds MyBzrActivity's view fields under a root view and sends clicks on the back button and the
 * phone number to its onBindClick handler. Both clickable views are kept in fields so unbind can
 * detach their listeners. Unbind also clears every bound field and may run only once.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class MyBzrActivity_ViewBinding implements Unbinder {
    private MyBzrActivity target;

    private View ttBackIvView;
    private View phoneTvView;

    public MyBzrActivity_ViewBinding(MyBzrActivity target) {
        // Uses the activity's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public MyBzrActivity_ViewBinding(final MyBzrActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with the quoted field description if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        ttBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        // The local view is reused for the second clickable view. Phone taps get the same
        // debounced listener and go to onBindClick, which decides what to do by view id.
        view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onBindClick'");
        target.phoneTv = Utils.castView(view, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        phoneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.msgCv = Utils.findRequiredViewAsType(source, R.id.msg_cv, "field 'msgCv'", CardView.class);
    }

    @Override
    public void unbind() {
        MyBzrActivity target = this.target;
        // Throws on a second call, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.msgTv = null;
        target.emptyRl = null;
        target.tv = null;
        target.msgCv = null;

        ttBackIvView.setOnClickListener(null);
        ttBackIvView = null;
        // Listeners are cleared so the views no longer hold the activity through the anonymous
        // listeners that capture it.
        phoneTvView.setOnClickListener(null);
        phoneTvView = null;
    }
}
