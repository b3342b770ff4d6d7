/*
 * Lists an order's payments, one row each, numbering each row from its adapter position and
 * showing its amount after a ￥ sign.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.OrderDetailsBean;

public class MyOrderPayAdapter extends BaseQuickAdapter<OrderDetailsBean.DataDTO.PayDetailListDTO, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public MyOrderPayAdapter(Context mContext) {
        super(R.layout.item_my_order_pay);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailsBean.DataDTO.PayDetailListDTO item) {
        // The adapter position is zero-based, so the first row reads as payment 1 (第1笔) and the
        // third row as payment 3.
        holder.setText(R.id.one_tv, "第" + (holder.getAbsoluteAdapterPosition() + 1) + "笔付款：");
        holder.setText(R.id.two_tv, "￥" + item.getMoney());

    }
}
