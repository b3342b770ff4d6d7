/*
 * Reuses the order-row layout to list orders for receipts. The status, logistics and details
 * controls are hidden, and the ask-invoice control is relabelled as a view-receipt button. Each
 * row shows the order code, the time, the first product and the paid amount.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.ReceiptListBean;

public class MyReceiptAdapter extends BaseQuickAdapter<ReceiptListBean.DataDTO.DataDTO1, BaseViewHolder> {

    private Context mContext;

    public MyReceiptAdapter(Context mContext) {
        super(R.layout.item_my_order);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceiptListBean.DataDTO.DataDTO1 item) {
        // These views belong to item_my_order and are hidden on every bind, because receipt rows
        // have no status, shipping or details action.
        holder.setGone(R.id.state_tv, true);
        holder.setGone(R.id.logistics_tv, true);

        holder.setGone(R.id.details_tv, true);
        // The control is made visible explicitly because it comes from the shared layout, and its
        // text is set on each bind.
        holder.setGone(R.id.ask_invoice_tv, false);
        holder.setText(R.id.ask_invoice_tv, "查看收据");

        holder.setText(R.id.code_tv, "订单编号：" + item.getOrderId());
        holder.setText(R.id.time_tv, "订单时间：" + item.getCreateTime());

        // Only the first detail entry supplies the name and image; with no details, those views
        // keep whatever they showed before.
        if (item.getOrderDetailList() != null && item.getOrderDetailList().size() > 0) {
            ReceiptListBean.DataDTO.DataDTO1.OrderDetailListDTO dto = item.getOrderDetailList().get(0);
            holder.setText(R.id.name_tv, dto.getProductName());
            GlideEngine.getInstance().loadImage(mContext, dto.getIcon(), R.drawable.bg_zw_item, holder.getView(R.id.order_iv));
        }

        String content = "￥" + item.getPayMoney();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E73928")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView price_tv = holder.getView(R.id.price_tv);
        // Only the ￥ amount gets the red span; the "实付：" prefix keeps the view's own colour.
        price_tv.setText("实付：");
        price_tv.append(spannableString);
    }
}
