/*
 * Wires HomeFragment's annotated view fields and click handler to a root view, and takes them
 * apart again in unbind. The constructor looks up each required view, casts it into the matching
 * field, and gives five of them click listeners that forward to target.onClick. Those five views
 * are also kept in this object, so unbind can remove their listeners after clearing the fragment's
 * fields.
 */
package com.zk.wangxiao.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private HomeFragment target;

    /**
     * One field per clickable view, held only so unbind can remove its listener.
     */
    private View view7f0905b1;
    private View view7f090349;
    private View view7f090190;
    private View view7f09015f;
    private View view7f09028a;

    /**
     * Each lookup throws if the id is missing from source or the view has the wrong type, so
     * binding fails at once instead of leaving a null field.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onClick'");
        target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
        view7f0905b1 = view;
        // The debouncing listener merges rapid repeated clicks, so onClick is not run twice for
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kefu_iv, "field 'kefu_iv' and method 'onClick'");
        target.kefu_iv = Utils.castView(view, R.id.kefu_iv, "field 'kefu_iv'", ImageView.class);
        view7f090349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list, refresh layout and both bars are bound as fields only, with no click handling.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ctrl_tv, "field 'ctrlTv' and method 'onClick'");
        target.ctrlTv = Utils.castView(view, R.id.ctrl_tv, "field 'ctrlTv'", TextView.class);
        view7f090190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_qm_iv, "field 'closeQmIv' and method 'onClick'");
        target.closeQmIv = Utils.castView(view, R.id.close_qm_iv, "field 'closeQmIv'", ImageView.class);
        view7f09015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.qmBRl = Utils.findRequiredViewAsType(source, R.id.qm_b_rl, "field 'qmBRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.go_login_tv, "field 'goLoginTv' and method 'onClick'");
        target.goLoginTv = Utils.castView(view, R.id.go_login_tv, "field 'goLoginTv'", TextView.class);
        view7f09028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loginBRl = Utils.findRequiredViewAsType(source, R.id.login_b_rl, "field 'loginBRl'", RelativeLayout.class);
    }

    /**
     * A second call throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are nulled first, then the listeners on the five kept views, so
        // neither holds the fragment after unbinding.
        target.selectTv = null;
        target.kefu_iv = null;
        target.rv = null;
        target.refreshView = null;
        target.ctrlTv = null;
        target.closeQmIv = null;
        target.qmBRl = null;
        target.goLoginTv = null;
        target.loginBRl = null;

        view7f0905b1.setOnClickListener(null);
        view7f0905b1 = null;
        view7f090349.setOnClickListener(null);
        view7f090349 = null;
        view7f090190.setOnClickListener(null);
        view7f090190 = null;
        view7f09015f.setOnClickListener(null);
        view7f09015f = null;
        view7f09028a.setOnClickListener(null);
        view7f09028a = null;
    }
}
