/*
 * Binds InfoOptionBean rows: the option name into tv and an icon taken from a drawable resource
 * id, loaded into iv through GlideEngine.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.InfoOptionBean;

public class MyInfoOptionAdapter extends BaseQuickAdapter<InfoOptionBean, BaseViewHolder> {
    private Context mContext;

    public MyInfoOptionAdapter(Context mContext) {
        super(R.layout.item_my_info_option);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoOptionBean item) {
        holder.setText(R.id.tv, item.getName());
        // The icon is a resource id, so it goes through loadDrawable rather than the
        // URL-and-placeholder loadImage used for live covers.
        GlideEngine.getInstance().loadDrawable(mContext, item.getResourceId(), holder.getView(R.id.iv));
    }
}
