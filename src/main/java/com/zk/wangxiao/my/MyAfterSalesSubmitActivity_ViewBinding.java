/*
 * Connects MyAfterSalesSubmitActivity's annotated fields to views found under a root view and
 * sends back-button taps to the activity's onClick handler. Construction binds everything at once;
 * unbind() may be called only once, after which the activity's view fields are null.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class MyAfterSalesSubmitActivity_ViewBinding implements Unbinder {
    private MyAfterSalesSubmitActivity target;

    private View ttBackIvView;

    public MyAfterSalesSubmitActivity_ViewBinding(MyAfterSalesSubmitActivity target) {
        // The one-argument form uses the activity's window decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public MyAfterSalesSubmitActivity_ViewBinding(final MyAfterSalesSubmitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using the quoted description of field and
        // method in the message. The view is kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        ttBackIvView = view;
        // The debouncing listener drops rapid repeated taps before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyAfterSalesSubmitActivity target = this.target;
        // A second call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.rv = null;
        target.refreshView = null;

        ttBackIvView.setOnClickListener(null);
        ttBackIvView = null;
    }
}
