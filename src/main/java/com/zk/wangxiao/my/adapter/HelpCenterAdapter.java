/*
 * Binds each help article from the help center data into a row showing its title.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.HelpCenterBean;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterBean.DataDTO.SysHelpArticleListDTO, BaseViewHolder> {

    private Context mContext;

    public HelpCenterAdapter(Context context) {
        super(R.layout.item_help_center);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HelpCenterBean.DataDTO.SysHelpArticleListDTO item) {

        // Only the title is read from the item; no other article data reaches the row.
        holder.setText(R.id.tv, item.getTitle());

    }
}
