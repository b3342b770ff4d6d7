/*
 * Binds StudyImitateFragment's RecyclerView, id rv, into its rv field when the binding is created,
 * and clears that field when unbind is called.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class StudyImitateFragment_ViewBinding implements Unbinder {
    private StudyImitateFragment target;

    public StudyImitateFragment_ViewBinding(StudyImitateFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Because target becomes null here, a second unbind throws instead of clearing the field
        // again.
        StudyImitateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
