/*
 * Shows each selected-project entry as one row holding only its name in option_tv. The adapter
 * itself sets no selection state and no click handling.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.SelectedProjectBean;

public class ProjectLikeAdapter extends BaseQuickAdapter<SelectedProjectBean.DataDTO, BaseViewHolder> {

    private Context mContext;


    public ProjectLikeAdapter(Context mContext) {
        super(R.layout.item_choose_p_c_like);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectedProjectBean.DataDTO item) {
        // The name is the only field bound, so other DataDTO fields have no effect on the row.
        holder.setText(R.id.option_tv, item.getName());
    }
}
