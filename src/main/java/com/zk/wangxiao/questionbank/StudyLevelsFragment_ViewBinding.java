/*
 * Wires a StudyLevelsFragment to its layout: the constructor finds two RecyclerViews in the given
 * root view and stores them on the fragment, and unbind nulls them again. A binding can be unbound
 * only once.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class StudyLevelsFragment_ViewBinding implements Unbinder {
    private StudyLevelsFragment target;

    public StudyLevelsFragment_ViewBinding(StudyLevelsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent from source or the view is not
        // a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rvTwo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StudyLevelsFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.rvTwo = null;
    }
}
