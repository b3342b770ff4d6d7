/*
 * Connects the paint dialog's layout to its fields and click handler. The constructor looks up
 * every required view under the given root and stores each one in the fragment's package-visible
 * fields. For the three control rows and the close icon, it also routes clicks to onBindClick
 * through debouncing listeners. Those four views are kept in this object so unbind can detach
 * their listeners. unbind nulls all eleven fragment fields, which is why the fragment null-checks
 * paint before touching views.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.PaintBoardView;
import com.zk.wangxiao.R;

public class PaintBoardDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    private PaintBoardDialogFragment target;

    /**
     * References to the clickable views, held only so unbind can remove their click listeners.
     */
    private View paintLl1View;
    private View paintLl2View;
    private View paintLl3View;
    private View paintCloseView;

    public PaintBoardDialogFragment_ViewBinding(final PaintBoardDialogFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing from the
        // layout, so a missing view fails binding at once rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.paint_ll1, "field 'paintLl1' and method 'onBindClick'");
        target.paintLl1 = Utils.castView(view, R.id.paint_ll1, "field 'paintLl1'", LinearLayout.class);
        paintLl1View = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled. Rapid taps on undo or redo therefore act once per handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paint_ll2, "field 'paintLl2' and method 'onBindClick'");
        target.paintLl2 = Utils.castView(view, R.id.paint_ll2, "field 'paintLl2'", LinearLayout.class);
        paintLl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paint_ll3, "field 'paintLl3' and method 'onBindClick'");
        target.paintLl3 = Utils.castView(view, R.id.paint_ll3, "field 'paintLl3'", LinearLayout.class);
        paintLl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paint_close, "field 'paintClose' and method 'onBindClick'");
        target.paintClose = Utils.castView(view, R.id.paint_close, "field 'paintClose'", ImageView.class);
        paintCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // These views take no listeners, so only their type-checked lookup is needed.
        target.paint = Utils.findRequiredViewAsType(source, R.id.paint, "field 'paint'", PaintBoardView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    }

    @Override
    public void unbind() {
        PaintBoardDialogFragment target = this.target;
        // A second unbind throws instead of silently repeating, because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paintLl1 = null;
        target.paintLl2 = null;
        target.paintLl3 = null;
        target.paintClose = null;
        target.paint = null;
        target.iv1 = null;
        target.tv1 = null;
        target.iv2 = null;
        target.tv2 = null;
        target.iv3 = null;
        target.tv3 = null;

        // Listeners are removed before the references are dropped, so a late click cannot reach a
        // fragment whose fields are null.
        paintLl1View.setOnClickListener(null);
        paintLl1View = null;
        paintLl2View.setOnClickListener(null);
        paintLl2View = null;
        paintLl3View.setOnClickListener(null);
        paintLl3View = null;
        paintCloseView.setOnClickListener(null);
        paintCloseView = null;
    }
}
