/*
 * Shows each DataDTO group as a row with its title and a TagFlowLayout of its children, building a
 * fresh MyChooseTagAdapter on every bind. The first child whose selected flag is 1 is preselected.
 * A tap on a tag hands that child to the ChildItemClickListener set on this adapter.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.ChooseProjectBean;

public class ProjectListAdapter extends BaseQuickAdapter<ChooseProjectBean.DataDTO, BaseViewHolder> {
    private Context mContext;
    private ChildItemClickListener childItemClickListener;

    public void setChildItemClickListener(ChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }

    public ProjectListAdapter(Context context) {
        super(R.layout.item_choose_p_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseProjectBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getName());
        TagFlowLayout tagFlowLayout = helper.getView(R.id.one_ft);
        // A new tag adapter per bind means a reused row always shows the children of the group now
        // being bound.
        MyChooseTagAdapter myChooseTagAdapter = new MyChooseTagAdapter(item.getChildren(), mContext);
        tagFlowLayout.setAdapter(myChooseTagAdapter);

        // Only the first child flagged 1 is marked because the loop breaks there; with children
        // flagged at indices 1 and 3, only index 1 shows as selected. getChildren must not return
        // null here or above.
        for (int i = 0; i < item.getChildren().size(); i++) {
            if (item.getChildren().get(i).getSelected() != null && item.getChildren().get(i).getSelected() == 1) {
                myChooseTagAdapter.setSelectedList(i);
                break;
            }
        }

        // The lambda captures this bind's item, so position indexes that group's children, and the
        // listener field is read at click time, so a listener set later is still used.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            if (childItemClickListener != null)
                childItemClickListener.childItemClick(item.getChildren().get(position));
            return false;
        });
    }

    public interface ChildItemClickListener {
        void childItemClick(ChooseProjectBean.DataDTO.ChildrenDTO child);
    }
}
