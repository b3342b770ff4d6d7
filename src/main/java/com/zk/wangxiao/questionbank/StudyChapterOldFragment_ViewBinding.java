/*
 * Assigns the RecyclerView with id rv from the given root to StudyChapterOldFragment.rv, failing
 * with an exception if it is absent or of another type.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.wangxiao.R;

public class StudyChapterOldFragment_ViewBinding implements Unbinder {
    private StudyChapterOldFragment target;

    public StudyChapterOldFragment_ViewBinding(StudyChapterOldFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Drops the fragment reference first, so a second unbind is rejected, then clears the
        // bound view field.
        StudyChapterOldFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
