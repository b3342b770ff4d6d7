/*
 * Connects ResultsPageActivity's annotated fields to views found under a root view, and routes
 * clicks on the back icon and the three text buttons to onBindClick. Each lookup fails when its id
 * is absent, and the descriptive string names the field for that failure. unbind reverses the work
 * by nulling the fields and detaching the four click listeners, and it may run only once.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.CircleProgress;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class ResultsPageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which lets a second unbind call be detected.
     */
    private ResultsPageActivity target;

    /**
     * These fields keep the four clickable views so that unbind can remove their listeners.
     */
    private View view7f0906e0;
    private View view7f090734;
    private View view7f090751;
    private View view7f09074b;

    public ResultsPageActivity_ViewBinding(ResultsPageActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ResultsPageActivity_ViewBinding(final ResultsPageActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found first and then cast, because the plain View is still needed
        // for attaching the listener.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f0906e0 = view;
        // Debouncing ignores clicks that arrive in quick succession, so one tap does not run
        // onBindClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // Views without click handling are found and cast in a single call.
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgress.class);
        target.sumTv = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'sumTv'", TextView.class);
        target.rightNumTv = Utils.findRequiredViewAsType(source, R.id.right_num_tv, "field 'rightNumTv'", TextView.class);
        target.wrongNumTv = Utils.findRequiredViewAsType(source, R.id.wrong_num_tv, "field 'wrongNumTv'", TextView.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onBindClick'");
        target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        view7f090734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onBindClick'");
        target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextViewZj.class);
        view7f090751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onBindClick'");
        target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextViewZj.class);
        view7f09074b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvTypeThree = Utils.findRequiredViewAsType(source, R.id.tv_type_three, "field 'tvTypeThree'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rvSheet = Utils.findRequiredViewAsType(source, R.id.rv_sheet, "field 'rvSheet'", RecyclerView.class);
        target.sheetLl = Utils.findRequiredViewAsType(source, R.id.sheet_ll, "field 'sheetLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ResultsPageActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleRl = null;
        target.circleProgress = null;
        target.sumTv = null;
        target.rightNumTv = null;
        target.wrongNumTv = null;
        target.tipsTv = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvTypeThree = null;
        target.rv = null;
        target.rvSheet = null;
        target.sheetLl = null;

        // Detaching the listeners drops the anonymous listeners that hold a reference to the
        // activity.
        view7f0906e0.setOnClickListener(null);
        view7f0906e0 = null;
        view7f090734.setOnClickListener(null);
        view7f090734 = null;
        view7f090751.setOnClickListener(null);
        view7f090751 = null;
        view7f09074b.setOnClickListener(null);
        view7f09074b = null;
    }
}
