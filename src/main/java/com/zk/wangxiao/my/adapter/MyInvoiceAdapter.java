/*
 * Binds one invoice-list row per order. It first hides the tip label and both invoice buttons,
 * then shows at most one of the tip or the apply-invoice button, chosen by the order type, the
 * openable amount and the application flag, in that order of priority. Separately, it shows the
 * view-invoice button when invoice records exist. After that it fills in the order code, the time,
 * the first product and the openable amount with the figure in red.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.InvoiceListBean;

import java.math.BigDecimal;

public class MyInvoiceAdapter extends BaseQuickAdapter<InvoiceListBean.DataDTO.DataDTO1, BaseViewHolder> {

    private Context mContext;

    public MyInvoiceAdapter(Context mContext) {
        super(R.layout.item_my_order_invoice);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, InvoiceListBean.DataDTO.DataDTO1 item) {
        // Openmoney is parsed as a decimal string, with null treated as "0". A value such as
        // "12.50" is positive and selects the apply-invoice branch, while "0" or "0.00" falls
        // through to the application-flag check.
        BigDecimal openMoney = new BigDecimal(item.getOpenmoney() != null ? item.getOpenmoney() : "0");
        // All three controls start hidden because rows are recycled; without this reset, a button
        // shown for one order would stay visible on another.
        holder.setGone(R.id.invoice_tips_tv, true);
        holder.setGone(R.id.ask_invoice_tv, true);
        holder.setGone(R.id.see_invoice_tv, true);
        //invoiceType 1 为学历类订单
        if (!TextUtils.isEmpty(item.getInvoiceType()) && item.getInvoiceType().equals("1")) {
            holder.setGone(R.id.invoice_tips_tv, false);
            holder.setText(R.id.invoice_tips_tv, "学历类订单暂不支持线上申请开票，如需发票请联系客服。");
        } else if (openMoney.compareTo(BigDecimal.ZERO) > 0) {
            holder.setGone(R.id.ask_invoice_tv, false);
            holder.setText(R.id.ask_invoice_tv, "申请发票");
        } else if(!TextUtils.isEmpty(item.getApplyInvoice())){
            // The tip is hidden when the flag is "0" and shown for any other non-empty value, so
            // "1" shows the submitted-application notice.
            holder.setGone(R.id.invoice_tips_tv, item.getApplyInvoice().equals("0"));
            holder.setText(R.id.invoice_tips_tv, "发票申请已提交，会在提交申请后的7个工作日内开具请留意您的邮箱");
        }

        //有发票情况下显示查看发票按钮
        if (item.getInvoiceVOList() != null && item.getInvoiceVOList().size() > 0) {
            holder.setGone(R.id.see_invoice_tv, false);
        }

        holder.setText(R.id.code_tv, "订单编号：" + item.getOrderId());
        holder.setText(R.id.time_tv, "订单时间：" + item.getCreateTime());

        if (item.getOrderDetailList() != null && item.getOrderDetailList().size() > 0) {
            InvoiceListBean.DataDTO.DataDTO1.OrderDetailListDTO dto = item.getOrderDetailList().get(0);
            holder.setText(R.id.name_tv, dto.getProductName());
            GlideEngine.getInstance().loadImage(mContext, dto.getIcon(), R.drawable.bg_zw_item, holder.getView(R.id.order_iv));
        }

        // The label uses the raw Openmoney string rather than the BigDecimal, so "12.50" prints as
        // ￥12.50 exactly as received.
        String content = "￥" + (item.getOpenmoney() != null ? item.getOpenmoney() : "0");
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E73928")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView price_tv = holder.getView(R.id.price_tv);
        price_tv.setText("可开票金额：");
        // Appending the span after the plain prefix keeps the prefix in the view's own colour and
        // turns only the amount red.
        price_tv.append(spannableString);
    }
}
