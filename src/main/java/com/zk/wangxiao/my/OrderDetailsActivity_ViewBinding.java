/*
 * Connects OrderDetailsActivity's fields to views in its layout and routes twelve clickable views
 * to its single onClick handler. The constructor looks up each view by id and assigns it to the
 * matching target field. For each clickable view it also keeps the view in a private field and
 * attaches a debouncing listener. unbind reverses this, clearing every target field and detaching
 * and dropping each kept listener view, and it may run only once.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torvaro.comment.widget.TextViewZj;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

/**
 * Butter Knife binding for OrderDetailsActivity: finds the bound views by id and sends the clicks to their handler.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null also marks that unbind has already run.
     */
    private OrderDetailsActivity target;

    /**
     * Each clickable view is kept here as well as in the target, so unbind can still remove its
     * listener after the target's fields are cleared.
     */
    private View ttBackIvView;
    private View kf1TvView;
    private View kf2TvView;
    private View sqTvView;
    private View cancelTvView;
    private View payTvView;
    private View sq2TvView;
    private View tipsOneTvView;
    private View tipsTwoTvView;
    private View bottomTwoTvView;
    private View bottomOneTvView;
    private View bottomThreeTvView;

    /**
     * For the activity itself: its window's decor view is the root searched for every id.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source must contain every id below; a missing view, or one of the wrong class, throws with
     * the field named, and no later field gets bound.
     */
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn: looked up, cast into the target field, stored,
        // then given a listener.
        View view;
        // The top_cl id binds to the titleView field; the names differ, and only the id has to
        // match the layout.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
        // findRequiredView checks only that the id exists; castView then checks the class and
        // throws with the field named if it does not match.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        ttBackIvView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // re-enabled on the main thread, so a double tap reaches onClick once. Every clickable
        // view here forwards to the same target.onClick, which gets the clicked view to tell them
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
        target.skuIv = Utils.findRequiredViewAsType(source, R.id.sku_iv, "field 'skuIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.kf1_tv, "field 'kf1Tv' and method 'onClick'");
        target.kf1Tv = Utils.castView(view, R.id.kf1_tv, "field 'kf1Tv'", TextView.class);
        kf1TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.end_time_top_tv = Utils.findRequiredViewAsType(source, R.id.end_time_top_tv, "field 'end_time_top_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.kf2_tv, "field 'kf2Tv' and method 'onClick'");
        // kf2 is cast to TextViewZj while kf1 is a plain TextView, so the layout must use those
        // classes for the casts to pass.
        target.kf2Tv = Utils.castView(view, R.id.kf2_tv, "field 'kf2Tv'", TextViewZj.class);
        kf2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
        target.realPriceTv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'realPriceTv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sq_tv, "field 'sqTv' and method 'onClick'");
        target.sqTv = Utils.castView(view, R.id.sq_tv, "field 'sqTv'", TextView.class);
        sqTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sq2_tv, "field 'sq2Tv' and method 'onClick'");
        target.sq2Tv = Utils.castView(view, R.id.sq2_tv, "field 'sq2Tv'", TextViewZj.class);
        sq2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here, fields without a listener keep no private view and need nothing in unbind
        // beyond being nulled.
        target.btTotalTv = Utils.findRequiredViewAsType(source, R.id.bt_total_tv, "field 'btTotalTv'", TextView.class);
        target.btDiscountTv = Utils.findRequiredViewAsType(source, R.id.bt_discount_tv, "field 'btDiscountTv'", TextView.class);
        target.btRealTv = Utils.findRequiredViewAsType(source, R.id.bt_real_tv, "field 'btRealTv'", TextView.class);
        target.btTimeTv = Utils.findRequiredViewAsType(source, R.id.bt_time_tv, "field 'btTimeTv'", TextView.class);
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
        target.tuifeiRl = Utils.findRequiredViewAsType(source, R.id.tuifei_rl, "field 'tuifeiRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bottom_two_tv, "field 'bottomTwoTv' and method 'onClick'");
        target.bottomTwoTv = Utils.castView(view, R.id.bottom_two_tv, "field 'bottomTwoTv'", TextViewZj.class);
        bottomTwoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_one_tv, "field 'bottomOneTv' and method 'onClick'");
        target.bottomOneTv = Utils.castView(view, R.id.bottom_one_tv, "field 'bottomOneTv'", TextViewZj.class);
        bottomOneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tipsTwo is bound before tipsOne; each lookup is independent, so the order has no effect.
        view = Utils.findRequiredView(source, R.id.tips_two_tv, "field 'tipsTwoTv' and method 'onClick'");
        target.tipsTwoTv = Utils.castView(view, R.id.tips_two_tv, "field 'tipsTwoTv'", TextViewZj.class);
        tipsTwoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tips_one_tv, "field 'tipsOneTv' and method 'onClick'");
        target.tipsOneTv = Utils.castView(view, R.id.tips_one_tv, "field 'tipsOneTv'", TextViewZj.class);
        tipsOneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tuiTipsTv = Utils.findRequiredViewAsType(source, R.id.tui_tips_tv, "field 'tuiTipsTv'", TextView.class);
        target.dingTagTv = Utils.findRequiredViewAsType(source, R.id.ding_tag_tv, "field 'dingTagTv'", TextView.class);
        target.bottomRl2 = Utils.findRequiredViewAsType(source, R.id.bottom_rl2, "field 'bottomRl2'", RelativeLayout.class);
        // payTv and cancelTv sit among the plain fields but are handled like every other clickable
        // view.
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onClick'");
        target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextViewZj.class);
        payTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_three_tv, "field 'bottomThreeTv' and method 'onClick'");
        target.bottomThreeTv = Utils.castView(view, R.id.bottom_three_tv, "field 'bottomThreeTv'", TextViewZj.class);
        bottomThreeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bottomRl1 = Utils.findRequiredViewAsType(source, R.id.bottom_rl1, "field 'bottomRl1'", RelativeLayout.class);
    }

    /**
     * Runs once after the constructor; a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped before anything else, so the binding counts as cleared even if a later
        // step fails.
        this.target = null;

        // Releases the activity's references to its views; any of these fields read afterwards is
        // null.
        target.titleView = null;
        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.orderNumTv = null;
        target.orderTimeTv = null;
        target.skuIv = null;
        target.nameTv = null;
        target.kf1Tv = null;
        target.end_time_top_tv = null;
        target.kf2Tv = null;
        target.oldPriceTv = null;
        target.realPriceTv = null;
        target.stateTv = null;
        target.sqTv = null;
        target.sq2Tv = null;
        target.btTotalTv = null;
        target.btDiscountTv = null;
        target.btRealTv = null;
        target.btTimeTv = null;
        target.bottomRl = null;
        target.tuifeiRl = null;
        target.bottomTwoTv = null;
        target.bottomOneTv = null;
        target.tipsTwoTv = null;
        target.tipsOneTv = null;
        target.rv = null;
        target.tuiTipsTv = null;
        target.dingTagTv = null;
        target.bottomRl2 = null;
        target.payTv = null;
        target.cancelTv = null;
        target.bottomThreeTv = null;
        target.bottomRl1 = null;

        // Listeners are detached through the kept views because the target fields are already
        // null. Each anonymous listener holds the target, so removing it stops the views from
        // keeping the activity reachable.
        ttBackIvView.setOnClickListener(null);
        ttBackIvView = null;
        kf1TvView.setOnClickListener(null);
        kf1TvView = null;
        kf2TvView.setOnClickListener(null);
        kf2TvView = null;
        sqTvView.setOnClickListener(null);
        sqTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        payTvView.setOnClickListener(null);
        payTvView = null;
        sq2TvView.setOnClickListener(null);
        sq2TvView = null;
        tipsOneTvView.setOnClickListener(null);
        tipsOneTvView = null;
        tipsTwoTvView.setOnClickListener(null);
        tipsTwoTvView = null;
        bottomTwoTvView.setOnClickListener(null);
        bottomTwoTvView = null;
        bottomOneTvView.setOnClickListener(null);
        bottomOneTvView = null;
        bottomThreeTvView.setOnClickListener(null);
        bottomThreeTvView = null;
    }
}
