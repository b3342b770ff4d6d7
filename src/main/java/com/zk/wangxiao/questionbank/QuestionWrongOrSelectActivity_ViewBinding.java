/*
 * Binds an activity's title bar, progress widgets, bottom buttons, pager and tag views to the
 * activity's fields, and sends clicks on ten of them to the activity's onBindClick. The
 * one-argument constructor takes the window's decor view as the lookup root and delegates to the
 * two-argument one. That constructor finds each required view, casts it to the field type and, for
 * clickable ones, stores it in a view7f field and attaches a listener. unbind reverses this once,
 * clearing the activity's fields and then detaching each stored listener.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.zk.wangxiao.R;

public class QuestionWrongOrSelectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means this binding has already been released.
     */
    private QuestionWrongOrSelectActivity target;

    /**
     * The ten click-bound views, kept only so unbind can remove their listeners.
     */
    private View view7f0906e0;
    private View view7f0906e6;
    private View view7f090735;
    private View view7f090752;
    private View view7f09074c;
    private View view7f090725;
    private View view7f0906e3;
    private View view7f0906e4;
    private View view7f09024d;
    private View view7f09024f;

    /**
     * The decor view makes the lookups span the whole window, so this must run after the
     * activity's content view is set, or the first lookup throws IllegalStateException.
     */
    public QuestionWrongOrSelectActivity_ViewBinding(QuestionWrongOrSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every listed id must exist under source with a compatible widget class; a missing id or
     * wrong class throws IllegalStateException whose message quotes the description string.
     */
    public QuestionWrongOrSelectActivity_ViewBinding(final QuestionWrongOrSelectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        view7f0906e0 = view;
        // Each listener forwards the tapped view to target.onBindClick; the captured target keeps
        // the activity reachable from these views until unbind clears the listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        // The field keeps its underscore name tt_right_tv as declared on the activity, and the
        // description string must match it for error messages to name the right field.
        view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'tt_right_tv' and method 'onBindClick'");
        target.tt_right_tv = Utils.castView(view, R.id.tt_right_tv, "field 'tt_right_tv'", TextView.class);
        view7f0906e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // The field name titleView differs from the id title_cl; the message reports the field
        // name.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_cl, "field 'titleView'", ConstraintLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_one_bottom, "field 'tvOneBottom' and method 'onBindClick'");
        target.tvOneBottom = Utils.castView(view, R.id.tv_one_bottom, "field 'tvOneBottom'", TextView.class);
        view7f090735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two_bottom, "field 'tvTwoBottom' and method 'onBindClick'");
        target.tvTwoBottom = Utils.castView(view, R.id.tv_two_bottom, "field 'tvTwoBottom'", TextView.class);
        view7f090752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three_bottom, "field 'tvThreeBottom' and method 'onBindClick'");
        target.tvThreeBottom = Utils.castView(view, R.id.tv_three_bottom, "field 'tvThreeBottom'", TextView.class);
        view7f09074c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_four_bottom, "field 'tvFourBottom' and method 'onBindClick'");
        target.tvFourBottom = Utils.castView(view, R.id.tv_four_bottom, "field 'tvFourBottom'", TextView.class);
        view7f090725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // The pager and the loading layout are only assigned here; this class sets no adapter or
        // visibility on them.
        target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tt_right1_iv, "field 'ttRight1Iv' and method 'onBindClick'");
        target.ttRight1Iv = Utils.castView(view, R.id.tt_right1_iv, "field 'ttRight1Iv'", ImageView.class);
        view7f0906e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tt_right2_iv, "field 'tt_right2_iv' and method 'onBindClick'");
        target.tt_right2_iv = Utils.castView(view, R.id.tt_right2_iv, "field 'tt_right2_iv'", ImageView.class);
        view7f0906e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // fk_tag_iv1 is cast to ShapeableImageView, so the layout element must be that class or a
        // subclass for castView to succeed.
        view = Utils.findRequiredView(source, R.id.fk_tag_iv1, "field 'fk_tag_iv1' and method 'onBindClick'");
        target.fk_tag_iv1 = Utils.castView(view, R.id.fk_tag_iv1, "field 'fk_tag_iv1'", ShapeableImageView.class);
        view7f09024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fk_tag_tv, "field 'fk_tag_tv' and method 'onBindClick'");
        target.fk_tag_tv = Utils.castView(view, R.id.fk_tag_tv, "field 'fk_tag_tv'", TextView.class);
        view7f09024f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // Bound last with no listener, so there is no view7f field for it and unbind only nulls
        // the activity field.
        target.fk_tag_iv2 = Utils.findRequiredViewAsType(source, R.id.fk_tag_iv2, "field 'fk_tag_iv2'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuestionWrongOrSelectActivity target = this.target;
        // Calling unbind twice throws here rather than clearing already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released even if the activity object is
        // kept.
        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.tt_right_tv = null;
        target.titleView = null;
        target.progress = null;
        target.numTv = null;
        target.tvOneBottom = null;
        target.tvTwoBottom = null;
        target.tvThreeBottom = null;
        target.tvFourBottom = null;
        target.vp2 = null;
        target.loadView = null;
        target.ttRight1Iv = null;
        target.tt_right2_iv = null;
        target.fk_tag_iv1 = null;
        target.fk_tag_tv = null;
        target.fk_tag_iv2 = null;

        // Clearing each listener removes the captured activity reference from the view, then the
        // view7f field is nulled so this binding holds no views.
        view7f0906e0.setOnClickListener(null);
        view7f0906e0 = null;
        view7f0906e6.setOnClickListener(null);
        view7f0906e6 = null;
        view7f090735.setOnClickListener(null);
        view7f090735 = null;
        view7f090752.setOnClickListener(null);
        view7f090752 = null;
        view7f09074c.setOnClickListener(null);
        view7f09074c = null;
        view7f090725.setOnClickListener(null);
        view7f090725 = null;
        view7f0906e3.setOnClickListener(null);
        view7f0906e3 = null;
        view7f0906e4.setOnClickListener(null);
        view7f0906e4 = null;
        view7f09024d.setOnClickListener(null);
        view7f09024d = null;
        view7f09024f.setOnClickListener(null);
        view7f09024f = null;
    }
}
