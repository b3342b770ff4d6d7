/*
 * Looks up the RecyclerView with id rv in the fragment's root and assigns it to RuXueFragment.rv;
 * unbind clears both the field and this binding's hold on the fragment.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class RuXueFragment_ViewBinding implements Unbinder {
    private RuXueFragment target;

    public RuXueFragment_ViewBinding(RuXueFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Only the first unbind succeeds; any later call finds target null and throws.
        RuXueFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
