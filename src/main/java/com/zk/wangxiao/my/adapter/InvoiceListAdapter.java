/*
 * Binds each invoice into a row with its amount, a fixed view label and its formatted creation
 * time.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.DateUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.InvoiceListBean;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList, BaseViewHolder> {

private Context mContext;

        public  InvoiceListAdapter(Context context) {
        super(R.layout.item_receipt_list);
        mContext = context;
        }

@Override
protected void convert(BaseViewHolder helper, InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList item) {

        // The amount is shown as received, after a label and a yuan sign, with no number
        // formatting applied here.
        helper.setText(R.id.price_tv,"发票金额：￥"+ item.getPayMoney());
        helper.setText(R.id.see_tv,"查看发票");
        helper.setText(R.id.time_tv, DateUtils.getDateStrToStr(item.getCreateTime()));
}
        }
