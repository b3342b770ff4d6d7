/*
 * Connects the fragment's annotated fields to views found in the inflated layout and sends clicks
 * on the rule text and the two button layouts to onBindClick. The constructor looks up each view
 * by id and fails if a required view is missing or of the wrong type. It keeps the three clickable
 * views so unbind can detach their listeners. unbind nulls every field it set and may run only
 * once.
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

import com.google.android.material.tabs.TabLayout;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class StudyModelFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private StudyModelFragment target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View view7f0903bd;
    private View view7f090107;
    private View view7f090108;

    public StudyModelFragment_ViewBinding(final StudyModelFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tab_title_tv = Utils.findRequiredViewAsType(source, R.id.tab_title_tv, "field 'tab_title_tv'", TextView.class);
        // One lookup serves both the field and the click binding, so the failure text names both
        // the field and the method.
        View view = Utils.findRequiredView(source, R.id.model_rule_tv, "field 'modelRuleTv' and method 'onBindClick'");
        target.modelRuleTv = Utils.castView(view, R.id.model_rule_tv, "field 'modelRuleTv'", TextViewZj.class);
        view7f0903bd = view;
        // Clicks pass through a debouncing listener before reaching the fragment's onBindClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.downDayTv = Utils.findRequiredViewAsType(source, R.id.down_day_tv, "field 'downDayTv'", TextView.class);
        target.downHourTv = Utils.findRequiredViewAsType(source, R.id.down_hour_tv, "field 'downHourTv'", TextView.class);
        target.downMinTv = Utils.findRequiredViewAsType(source, R.id.down_min_tv, "field 'downMinTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_rl_1, "field 'btnRl1' and method 'onBindClick'");
        target.btnRl1 = Utils.castView(view, R.id.btn_rl_1, "field 'btnRl1'", RelativeLayout.class);
        view7f090107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rl_2, "field 'btnRl2' and method 'onBindClick'");
        target.btnRl2 = Utils.castView(view, R.id.btn_rl_2, "field 'btnRl2'", RelativeLayout.class);
        view7f090108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.topTimeLl = Utils.findRequiredViewAsType(source, R.id.top_time_ll, "field 'topTimeLl'", LinearLayout.class);
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
        target.topTipsTv = Utils.findRequiredViewAsType(source, R.id.top_tips_tv, "field 'topTipsTv'", TextView.class);
        target.tTv2 = Utils.findRequiredViewAsType(source, R.id.t_tv2, "field 'tTv2'", TextView.class);
        target.tTv22 = Utils.findRequiredViewAsType(source, R.id.t_tv2_2, "field 'tTv22'", TextView.class);
    }

    @Override
    public void unbind() {
        StudyModelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which is why its timer callbacks check
        // views for null before using them.
        target.rv = null;
        target.tab_title_tv = null;
        target.modelRuleTv = null;
        target.downDayTv = null;
        target.downHourTv = null;
        target.downMinTv = null;
        target.btnRl1 = null;
        target.btnRl2 = null;
        target.tabLayout = null;
        target.topTimeLl = null;
        target.bgIv = null;
        target.topTipsTv = null;
        target.tTv2 = null;
        target.tTv22 = null;

        // Detaching the listeners means the views no longer call into the fragment.
        view7f0903bd.setOnClickListener(null);
        view7f0903bd = null;
        view7f090107.setOnClickListener(null);
        view7f090107 = null;
        view7f090108.setOnClickListener(null);
        view7f090108 = null;
    }
}
