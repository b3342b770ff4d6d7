/*
 * Binds notices in a paged list: the title, the creation time formatted by
 * DateUtils.getSpecTimeStr, and an unread marker.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.DateUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.NoticeListBean;

public class MsgNoticeAdapter extends BaseQuickAdapter<NoticeListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public MsgNoticeAdapter(Context mContext) {
        super(R.layout.item_msg_notice);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.DataDTO.DataDTO1 item) {
        helper.setText(R.id.ont_tv, item.getTitle());
        helper.setText(R.id.time_tv, DateUtils.getSpecTimeStr(item.getCreateTime()));
        // getIsRead() is passed straight in as the gone flag, so a read notice hides num_tv and an
        // unread one shows it, whatever state the recycled row had.
        helper.setGone(R.id.num_tv, item.getIsRead());
    }
}
