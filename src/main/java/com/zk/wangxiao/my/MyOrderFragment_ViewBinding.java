/*
 * Binds MyOrderFragment's list and pull-to-refresh views from the given root view and clears them
 * on unbind; no click handlers are attached.
 */
package com.zk.wangxiao.my;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

/**
 * Butter Knife binding for MyOrderFragment: finds the bound views by id and sends the clicks to their handler.
 */
public class MyOrderFragment_ViewBinding implements Unbinder {
    private MyOrderFragment target;


    public MyOrderFragment_ViewBinding(final MyOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, naming the field in the message.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderFragment target = this.target;
        // target is dropped on the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.refreshView = null;
    }
}
