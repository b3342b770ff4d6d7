package com.zk.wangxiao.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.DateUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.MessageListBean;

/**
 * Paged list of message-centre entries.
 */
public class MsgCenterAdapter extends BaseQuickAdapter<MessageListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public MsgCenterAdapter(Context mContext) {
        super(R.layout.item_msg_center);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataDTO.DataDTO1 item) {
        helper.setText(R.id.ont_tv, item.getTitle());
        helper.setText(R.id.two_tv, item.getContent());
        helper.setText(R.id.time_tv, DateUtils.getSpecTimeStr(item.getCreateTime()));
        // The unread marker is gone when getIsRead() is true, so it shows only for unread
        // messages.
        helper.setGone(R.id.num_tv, item.getIsRead());

        // The icon is loaded only when one is given; otherwise the view is left as it is.
        if (item.getIcon() != null) {
            GlideEngine.getInstance().loadImage(mContext, item.getIcon(), helper.getView(R.id.iv));
        }
    }
}
