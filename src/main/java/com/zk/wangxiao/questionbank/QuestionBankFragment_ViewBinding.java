/*
 * Wires a fragment's views from its inflated layout into the fragment's fields and routes clicks
 * on many of them to the fragment's single onBindClick handler, using the ButterKnife Unbinder
 * contract. The constructor walks the layout ids in a fixed order. Each required view is looked up
 * under source and, where the fragment has a field for it, cast to the field's widget type. Every
 * view given a click listener is also kept in a view7f field here. unbind later uses those fields
 * to detach the listeners and nulls the fragment's fields, and it may run only once per binding.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class QuestionBankFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and read by unbind, which copies it and then sets it to null; that
     * null is how a second unbind call is detected.
     */
    private QuestionBankFragment target;

    /**
     * One field per view given a click listener, kept only so unbind can remove that listener; for
     * go_count_rl, rl_eight, rl_nine, rl_ten and one_rl these fields are the only reference, since
     * the fragment gets no field for them.
     */
    private View view7f0905b1;
    private View view7f090706;
    private View view7f090707;
    private View view7f09070a;
    private View view7f090565;
    private View view7f09056b;
    private View view7f090569;
    private View view7f090563;
    private View view7f090562;
    private View view7f090567;
    private View view7f090566;
    private View view7f090561;
    private View view7f09056a;
    private View view7f0905b8;
    private View view7f090282;
    private View view7f090560;
    private View view7f090564;
    private View view7f090568;
    private View view7f090431;

    /**
     * source must be the root of the inflated layout that contains every id below; a missing id or
     * a wrong widget class throws IllegalStateException partway through, leaving the fragment
     * fields bound so far already assigned.
     */
    public QuestionBankFragment_ViewBinding(final QuestionBankFragment target, View source) {
        this.target = target;

        // Reused for each clickable control: it holds the found View, which is then cast into the
        // fragment field, stored in a view7f field and given a listener.
        View view;
        // The description string is used only in the exception message, naming the field and
        // handler so a missing id can be traced back to this binding.
        view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onBindClick'");
        target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
        view7f0905b1 = view;
        // The anonymous listener captures target, so this view holds a reference to the fragment
        // until unbind clears the listener; DebouncingOnClickListener filters rapid repeat clicks
        // before calling doClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // Display-only views: findRequiredViewAsType finds and casts in one call and sets no
        // listener, so no view7f field is kept for them.
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
        target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_2_1, "field 'tv21' and method 'onBindClick'");
        target.tv21 = Utils.castView(view, R.id.tv_2_1, "field 'tv21'", TextView.class);
        view7f090706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2_2, "field 'tv22' and method 'onBindClick'");
        target.tv22 = Utils.castView(view, R.id.tv_2_2, "field 'tv22'", TextView.class);
        view7f090707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2_3, "field 'tv23' and method 'onBindClick'");
        target.tv23 = Utils.castView(view, R.id.tv_2_3, "field 'tv23'", TextView.class);
        view7f09070a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onBindClick'");
        target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
        view7f090565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // The row labels tvRl2 to tvRl4 are bound between the clickable rows; the order only
        // decides which missing id is reported first.
        target.tvRl2 = Utils.findRequiredViewAsType(source, R.id.tv_rl_2, "field 'tvRl2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onBindClick'");
        target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
        view7f09056b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvRl3 = Utils.findRequiredViewAsType(source, R.id.tv_rl_3, "field 'tvRl3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onBindClick'");
        target.rlThree = Utils.castView(view, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
        view7f090569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvRl4 = Utils.findRequiredViewAsType(source, R.id.tv_rl_4, "field 'tvRl4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'onBindClick'");
        target.rlFour = Utils.castView(view, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
        view7f090563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_five, "field 'rlFive' and method 'onBindClick'");
        target.rlFive = Utils.castView(view, R.id.rl_five, "field 'rlFive'", RelativeLayout.class);
        view7f090562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_six, "field 'rlSix' and method 'onBindClick'");
        target.rlSix = Utils.castView(view, R.id.rl_six, "field 'rlSix'", RelativeLayout.class);
        view7f090567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_seven, "field 'rlSeven' and method 'onBindClick'");
        target.rlSeven = Utils.castView(view, R.id.rl_seven, "field 'rlSeven'", RelativeLayout.class);
        view7f090566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ele, "field 'rlEle' and method 'onBindClick'");
        target.rlEle = Utils.castView(view, R.id.rl_ele, "field 'rlEle'", RelativeLayout.class);
        view7f090561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_twe, "field 'rlTwe' and method 'onBindClick'");
        target.rlTwe = Utils.castView(view, R.id.rl_twe, "field 'rlTwe'", RelativeLayout.class);
        view7f09056a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // Plain field bindings for the state text, the SwipeRefreshLayout, the RecyclerView and
        // the LinearLayout; this class only assigns them and sets no listener, adapter or refresh
        // callback.
        target.tv12State = Utils.findRequiredViewAsType(source, R.id.tv_1_2_state, "field 'tv12State'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_1_3, "field 'tv13'", TextView.class);
        target.dayRv = Utils.findRequiredViewAsType(source, R.id.day_rv, "field 'dayRv'", RecyclerView.class);
        target.cdLl = Utils.findRequiredViewAsType(source, R.id.cd_ll, "field 'cdLl'", LinearLayout.class);
        target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
        // shareIv is the last view that both fills a fragment field and gets a click listener.
        view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onBindClick'");
        target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
        view7f0905b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // From here on the views are bound for clicks only: the description names just the method,
        // and the View survives only in its view7f field so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.go_count_rl, "method 'onBindClick'");
        view7f090282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_eight, "method 'onBindClick'");
        view7f090560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nine, "method 'onBindClick'");
        view7f090564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ten, "method 'onBindClick'");
        view7f090568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_rl, "method 'onBindClick'");
        view7f090431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing this.target lets the rest of unbind keep writing to
        // the fragment's fields.
        QuestionBankFragment target = this.target;
        // A second unbind call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view tree, so a fragment
        // that outlives its view does not keep those views alive.
        target.selectTv = null;
        target.tv11 = null;
        target.tv12 = null;
        target.tv21 = null;
        target.tv22 = null;
        target.tv23 = null;
        target.rlOne = null;
        target.tvRl2 = null;
        target.rlTwo = null;
        target.tvRl3 = null;
        target.rlThree = null;
        target.tvRl4 = null;
        target.rlFour = null;
        target.rlFive = null;
        target.rlSix = null;
        target.rlSeven = null;
        target.rlEle = null;
        target.rlTwe = null;
        target.tv12State = null;
        target.refresh = null;
        target.tv13 = null;
        target.dayRv = null;
        target.cdLl = null;
        target.oneTv = null;
        target.shareIv = null;

        // Removing each listener breaks the view-to-fragment link made by the captured target;
        // every view7f field is non-null here because the constructor returns only after all
        // lookups succeed.
        view7f0905b1.setOnClickListener(null);
        view7f0905b1 = null;
        view7f090706.setOnClickListener(null);
        view7f090706 = null;
        view7f090707.setOnClickListener(null);
        view7f090707 = null;
        view7f09070a.setOnClickListener(null);
        view7f09070a = null;
        view7f090565.setOnClickListener(null);
        view7f090565 = null;
        view7f09056b.setOnClickListener(null);
        view7f09056b = null;
        view7f090569.setOnClickListener(null);
        view7f090569 = null;
        view7f090563.setOnClickListener(null);
        view7f090563 = null;
        view7f090562.setOnClickListener(null);
        view7f090562 = null;
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
        view7f090566.setOnClickListener(null);
        view7f090566 = null;
        view7f090561.setOnClickListener(null);
        view7f090561 = null;
        view7f09056a.setOnClickListener(null);
        view7f09056a = null;
        view7f0905b8.setOnClickListener(null);
        view7f0905b8 = null;
        view7f090282.setOnClickListener(null);
        view7f090282 = null;
        view7f090560.setOnClickListener(null);
        view7f090560 = null;
        view7f090564.setOnClickListener(null);
        view7f090564 = null;
        view7f090568.setOnClickListener(null);
        view7f090568 = null;
        view7f090431.setOnClickListener(null);
        view7f090431 = null;
    }
}
