/*
 * Connects `StudyErrorProne3Fragment` to its layout. The constructor finds each required view in
 * `source` and assigns it to the fragment's field, and routes taps on `tv_pop_start` to
 * `onBindClick`. `unbind` clears those fields and the click listener, and it can run only once.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class StudyErrorProne3Fragment_ViewBinding implements Unbinder {
    private StudyErrorProne3Fragment target;

    /**
     * Kept so that `unbind` can detach the listener after the fragment's field is cleared.
     */
    private View tvPopStartView;

    public StudyErrorProne3Fragment_ViewBinding(final StudyErrorProne3Fragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.numRv = Utils.findRequiredViewAsType(source, R.id.num_rv, "field 'numRv'", RecyclerView.class);
        target.popTipsTv = Utils.findRequiredViewAsType(source, R.id.pop_tips_tv, "field 'popTipsTv'", TextView.class);
        // One lookup serves both the `tvPopStart` field and the click binding.
        View view = Utils.findRequiredView(source, R.id.tv_pop_start, "field 'tvPopStart' and method 'onBindClick'");
        target.tvPopStart = Utils.castView(view, R.id.tv_pop_start, "field 'tvPopStart'", TextView.class);
        tvPopStartView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps before they reach
        // `onBindClick`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.numRl = Utils.findRequiredViewAsType(source, R.id.num_rl, "field 'numRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StudyErrorProne3Fragment target = this.target;
        // A second call throws, because the first call nulled `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.numRv = null;
        target.popTipsTv = null;
        target.tvPopStart = null;
        target.numRl = null;

        tvPopStartView.setOnClickListener(null);
        tvPopStartView = null;
    }
}
