/*
 * Binds an order-list row whose controls and price line depend on orderStatus and state. Statuses
 * "3" and "4" show a finished row with the paid amount in black. Status "2" and all other statuses
 * show the pay button and the amount due, and state "1" turns the row into a disabled, grey
 * expired entry. The logistics link, the agreement link and the countdown are each shown only when
 * their data is present.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.TimeUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.OrderListBean;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    private int mType = 0;

    public MyOrderAdapter(Context mContext, int mType) {
        super(R.layout.item_my_order);
        this.mContext = mContext;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.DataDTO.DataDTO1 item) {
        TextView price_tv = holder.getView(R.id.price_tv);
        // The logistics link appears only when at least one shipment record exists.
        if (item.getSendOrderVOList() != null && item.getSendOrderVOList().size() > 0) {
            holder.setGone(R.id.logistics_tv, false);
        } else {
            holder.setGone(R.id.logistics_tv, true);
        }

        String pStatus = item.getOrderStatus();
        // A null state becomes "", which the checks below treat as not expired.
        String state = item.getState() == null ? "" : item.getState();
        TextView pay_tv = holder.getView(R.id.pay_tv);

        // In the finished branch, state "1" labels the row as expired and any other state as
        // completed. The pay button and part_ll are hidden, and details_tv is shown.
        if (pStatus.equals("3") || pStatus.equals("4")) {
            holder.getView(R.id.details_tv).setVisibility(View.VISIBLE);
            pay_tv.setVisibility(View.GONE);
            holder.getView(R.id.part_ll).setVisibility(View.GONE);
            String st = state.equals("1") ? "已失效" : "已完成";
            holder.setText(R.id.state_tv, st);
            // Black is set explicitly because a recycled row may still carry the grey used for
            // expired orders.
            price_tv.setTextColor(Color.parseColor("#000000"));
            price_tv.setText("成交金额：￥" + item.getPayMoney());
        } else if (pStatus.equals("2")) {
            pay_tv.setVisibility(View.VISIBLE);
            holder.getView(R.id.part_ll).setVisibility(View.GONE);
            // For status "2", the amount due prefers arrears when it is non-empty and falls back
            // to the order money otherwise; for example, arrears "300" with order money "1000"
            // shows ￥300.
            String payStr = "￥" + (TextUtils.isEmpty(item.getArrears()) ? item.getOrderMoney() : item.getArrears());

            // Expired rows disable the pay button and print the whole line in grey with no red
            // span.
            if (state.equals("1") /*已过期*/) {
                holder.setText(R.id.state_tv, "已失效");
                pay_tv.setEnabled(false);
                price_tv.setTextColor(Color.parseColor("#ADB1B7"));
                price_tv.setText("应付金额：" + payStr);
            } else {
                holder.setText(R.id.state_tv, "未付款");
                pay_tv.setEnabled(true);
                price_tv.setTextColor(Color.parseColor("#000000"));
                // Only the amount is wrapped in a red span and appended after the black prefix, so
                // the figure alone is red.
                SpannableString spannableString = new SpannableString(payStr);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E73928")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                price_tv.setText("应付金额：");
                price_tv.append(spannableString);
            }

        } else {
            pay_tv.setVisibility(View.VISIBLE);
            holder.getView(R.id.part_ll).setVisibility(View.GONE);
            // Statuses other than 2, 3 and 4 ignore arrears and always show the full order money.
            String payStr = "￥" + item.getOrderMoney();

            if (state.equals("1") /*已过期*/) {
                holder.setText(R.id.state_tv, "已失效");
                pay_tv.setEnabled(false);
                price_tv.setTextColor(Color.parseColor("#ADB1B7"));
                price_tv.setText("应付金额：" + payStr);
            } else {
                holder.setText(R.id.state_tv, "未付款");
                pay_tv.setEnabled(true);
                price_tv.setTextColor(Color.parseColor("#000000"));
                SpannableString spannableString = new SpannableString(payStr);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E73928")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                price_tv.setText("应付金额：");
                price_tv.append(spannableString);
            }
        }


        holder.setText(R.id.code_tv, "订单编号：" + item.getId());
        holder.setText(R.id.time_tv, "订单时间：" + item.getCreateTime());

        if (item.getOrderDetailList() != null && item.getOrderDetailList().size() > 0) {
            OrderListBean.DataDTO.DataDTO1.OrderDetailListDTO dto = item.getOrderDetailList().get(0);
            holder.setText(R.id.name_tv, dto.getProductName());
            GlideEngine.getInstance().loadImage(mContext, dto.getIcon(), R.drawable.bg_zw_item, holder.getView(R.id.order_iv));
        }
        // The agreement link is hidden when there is no detail list, when its first entry is null,
        // or when that entry has an empty url.
        holder.setGone(R.id.xieyi_tv, item.getOrderDetailList() == null || item.getOrderDetailList().size() <= 0
                || item.getOrderDetailList().get(0) == null || TextUtils.isEmpty(item.getOrderDetailList().get(0).getUrl()));

        //剩余时间
        holder.setGone(R.id.end_time_ll, TextUtils.isEmpty(item.getTime()));
        if (!TextUtils.isEmpty(item.getTime())) {
            // The time must be a decimal integer string to pass Long.parseLong. Every "小" and "钟"
            // is then removed from the formatted text to shorten the labels.
            String endTime = TimeUtils.formatMsStrEnd(Long.parseLong(item.getTime())).replace("小", "").replace("钟", "");
            holder.setText(R.id.end_time_tv, endTime);
        }
    }
}
