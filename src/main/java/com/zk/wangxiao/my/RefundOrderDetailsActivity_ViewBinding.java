/*
 * Connects RefundOrderDetailsActivity's view fields and click handler to the views of a layout.
 * The constructor looks up each required id under the source view, casts the view to the field's
 * type and stores it on the activity. The four clickable views get listeners that forward to
 * onBindClick, and this class keeps its own references to them. unbind undoes both, clearing the
 * fields and removing the listeners, and can run only once.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class RefundOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
     */
    private RefundOrderDetailsActivity target;

    /**
     * The clickable views are held separately so unbind can still remove their listeners after the
     * activity's fields are cleared.
     */
    private View ttBackIvView;
    private View goStudyTvView;
    private View btnOneTvView;
    private View btnTwoTvView;

    /**
     * Searches from the window's decor view, so the layout must be set before this runs or the
     * required-view lookups fail.
     */
    public RefundOrderDetailsActivity_ViewBinding(RefundOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefundOrderDetailsActivity_ViewBinding(final RefundOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
        // castView checks the view's type and reports a mismatch using the same id and field name.
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        this.ttBackIvView = view;
        // The debouncing listener drops clicks that come too close together and passes the rest to
        // onBindClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // Views with no click handling are found and cast in a single call.
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
        target.inSkuIv = Utils.findRequiredViewAsType(source, R.id.in_sku_iv, "field 'inSkuIv'", ShapeableImageView.class);
        target.inNameTv = Utils.findRequiredViewAsType(source, R.id.in_name_tv, "field 'inNameTv'", TextView.class);
        target.inTypeTv = Utils.findRequiredViewAsType(source, R.id.in_type_tv, "field 'inTypeTv'", TextView.class);
        target.cjTv = Utils.findRequiredViewAsType(source, R.id.cj_tv, "field 'cjTv'", TextView.class);
        target.yfTv = Utils.findRequiredViewAsType(source, R.id.yf_tv, "field 'yfTv'", TextView.class);
        target.bhTv = Utils.findRequiredViewAsType(source, R.id.bh_tv, "field 'bhTv'", TextView.class);
        target.sjTv = Utils.findRequiredViewAsType(source, R.id.sj_tv, "field 'sjTv'", TextView.class);
        target.sjFkTv = Utils.findRequiredViewAsType(source, R.id.sj_fk_tv, "field 'sjFkTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_study_tv, "field 'goStudyTv' and method 'onBindClick'");
        target.goStudyTv = Utils.castView(view, R.id.go_study_tv, "field 'goStudyTv'", TextViewZj.class);
        this.goStudyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_one_tv, "field 'btnOneTv' and method 'onBindClick'");
        target.btnOneTv = Utils.castView(view, R.id.btn_one_tv, "field 'btnOneTv'", TextViewZj.class);
        this.btnOneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_two_tv, "field 'btnTwoTv' and method 'onBindClick'");
        target.btnTwoTv = Utils.castView(view, R.id.btn_two_tv, "field 'btnTwoTv'", TextViewZj.class);
        this.btnTwoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RefundOrderDetailsActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the fields means the activity no longer holds references to views from this
        // layout.
        target.ttBackIv = null;
        target.ttTitleTv = null;
        target.titleView = null;
        target.inSkuIv = null;
        target.inNameTv = null;
        target.inTypeTv = null;
        target.cjTv = null;
        target.yfTv = null;
        target.bhTv = null;
        target.sjTv = null;
        target.sjFkTv = null;
        target.goStudyTv = null;
        target.btnOneTv = null;
        target.btnTwoTv = null;

        // Each listener is removed before its view is released, so the views stop calling into the
        // activity.
        this.ttBackIvView.setOnClickListener(null);
        this.ttBackIvView = null;
        this.goStudyTvView.setOnClickListener(null);
        this.goStudyTvView = null;
        this.btnOneTvView.setOnClickListener(null);
        this.btnOneTvView = null;
        this.btnTwoTvView.setOnClickListener(null);
        this.btnTwoTvView = null;
    }
}
