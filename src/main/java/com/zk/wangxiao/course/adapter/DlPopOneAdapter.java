/*
 * Two-level chapter picker. Each ChildrenDTO row shows a chapter title and a nested list of
 * ChildrenDTO1 entries drawn by DlPopTwoAdapter. A tap on an entry is checked against its check
 * type. Only then is the parent chapter's id stamped onto the entry and reported to
 * OnTwoClickListener together with the entry, its index and the chapter.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ChildrenDTO;
import com.zk.wangxiao.course.bean.ChildrenDTO1;

public class DlPopOneAdapter extends BaseQuickAdapter<ChildrenDTO, BaseViewHolder> {

    private Context mContext;

    public DlPopOneAdapter(Context context) {
        super(R.layout.item_dl_pop_one);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenDTO item) {

        helper.setText(R.id.title_tv, item.getTitle());

        RecyclerView rv = helper.getView(R.id.rv);
        // A new layout manager, entry adapter and click listener are created on every bind, so
        // each chapter row starts fresh with its current children.
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        DlPopTwoAdapter dlPopTwoAdapter = new DlPopTwoAdapter(mContext);

        rv.setAdapter(dlPopTwoAdapter);
        dlPopTwoAdapter.setNewInstance(item.getChildren());

        dlPopTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onTwoClickListener != null) {
                    ChildrenDTO1 itemTwo = dlPopTwoAdapter.getData().get(position);
                    // items with check type 2, 3 or 4 are not selectable
                    if (itemTwo.getCheckType() == null || !itemTwo.getCheckType().equals("2") && !itemTwo.getCheckType().equals("3") && !itemTwo.getCheckType().equals("4")) {
                        // This writes the chapter id into the entry object held in the list's
                        // data, so the id stays on that entry after the tap.
                        itemTwo.setChapterId(item.getId());
                        // The position is the entry's index within this chapter's children, not
                        // within the whole picker.
                        onTwoClickListener.onTwoClick(itemTwo, position, item);
                    }
                }
            }
        });
    }

    /**
     * Read when a tap occurs, so it can be set after rows are bound; while it is null, taps do
     * nothing.
     */
    private OnTwoClickListener onTwoClickListener;

    public interface OnTwoClickListener {
        void onTwoClick(ChildrenDTO1 itemTwo, int position, ChildrenDTO item);
    }

    public void setOnTwoClickListener(OnTwoClickListener onTwoClickListener) {
        this.onTwoClickListener = onTwoClickListener;
    }
}
