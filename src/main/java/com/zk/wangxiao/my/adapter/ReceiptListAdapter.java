/*
 * Lists the receipts of an order, one row each, showing the receipt amount after a ￥ label and the
 * creation time as reformatted by DateUtils.getDateStrToStr.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.DateUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.ReceiptListBean;

public class ReceiptListAdapter extends BaseQuickAdapter<ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO, BaseViewHolder> {

    private Context mContext;

    public ReceiptListAdapter(Context mContext) {
        super(R.layout.item_receipt_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO item) {
        // The amount string is printed exactly as received, after the label and ￥ sign.
        holder.setText(R.id.price_tv, "收据金额：￥" + item.getPayMoney());
        holder.setText(R.id.time_tv, DateUtils.getDateStrToStr(item.getCreateTime()));
    }
}
