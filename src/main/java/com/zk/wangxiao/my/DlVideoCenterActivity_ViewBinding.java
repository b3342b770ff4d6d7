/*
 * Binds DlVideoCenterActivity's view fields by id under a source view, and routes clicks on four
 * of those views to the activity's onClick. Each clickable view is also kept in a private field,
 * so unbind can detach its listener after the target's fields have been nulled. unbind clears the
 * target first and throws if it is called again on the same binding.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

/**
 * Butter Knife binding for DlVideoCenterActivity: finds the bound views by id and sends the clicks to their handler.
 */
public class DlVideoCenterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which makes any later unbind
     * call throw.
     */
    private DlVideoCenterActivity target;

    /**
     * These are the raw clickable views, kept only so unbind can clear their listeners once the
     * target fields are null.
     */
    private View ttBackIvView;
    private View ttRightTvView;
    private View checkAllTvView;
    private View delTvView;

    /**
     * Searches from the window's decor view, so views anywhere in the activity window can be
     * found.
     */
    public DlVideoCenterActivity_ViewBinding(DlVideoCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it. source must already
     * contain every listed id.
     */
    public DlVideoCenterActivity_ViewBinding(final DlVideoCenterActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
        target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
        // tt_right_tv is clickable in this binding, so it is both cast into a field and kept for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
        target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
        ttRightTvView = view;
        // The debouncing listener drops repeat clicks until its posted re-enable runs. All four
        // listeners pass the clicked view to the same handler, which must dispatch on the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
        target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
        ttBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onClick'");
        target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
        delTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A required lookup throws if memory_tv is missing or is not a TextView.
        target.memoryTv = Utils.findRequiredViewAsType(source, R.id.memory_tv, "field 'memoryTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_all_tv, "field 'checkAllTv' and method 'onClick'");
        target.checkAllTv = Utils.castView(view, R.id.check_all_tv, "field 'checkAllTv'", TextView.class);
        checkAllTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
        // rv1 and rv2 are bound as plain fields. The binding sets up neither list; the activity is
        // responsible for both.
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.btmRl = Utils.findRequiredViewAsType(source, R.id.btm_rl, "field 'btmRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the target be cleared before the fields are nulled, so the null
        // check catches a repeated unbind.
        DlVideoCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.ttTitleTv = null;
        target.ttRightTv = null;
        target.ttBackIv = null;
        target.delTv = null;
        target.memoryTv = null;
        target.checkAllTv = null;
        target.emptyRl = null;
        target.rv1 = null;
        target.rv2 = null;
        target.ll1 = null;
        target.ll2 = null;
        target.btmRl = null;

        // Each listener is removed through the kept view and then that reference is dropped. The
        // target fields are already null at this point.
        ttBackIvView.setOnClickListener(null);
        ttBackIvView = null;
        ttRightTvView.setOnClickListener(null);
        ttRightTvView = null;
        checkAllTvView.setOnClickListener(null);
        checkAllTvView = null;
        delTvView.setOnClickListener(null);
        delTvView = null;
    }
}
