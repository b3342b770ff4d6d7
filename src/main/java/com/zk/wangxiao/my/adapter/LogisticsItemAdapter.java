/*
 * Shows one shipment of an order per row: a send-status label, carrier and tracking number, the
 * recipient's name and phone, and the full delivery address.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.SendOrderVOListDTO;

public class LogisticsItemAdapter extends BaseQuickAdapter<SendOrderVOListDTO, BaseViewHolder> {
    private Context mContext;

    public LogisticsItemAdapter(Context mContext) {
        super(R.layout.item_logistics);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SendOrderVOListDTO item) {
        // Status "3" shows "shipped", reveals the view-logistics hint and makes the row clickable.
        // "2" shows "delivery cancelled", and any other value shows "not shipped"; both hide the
        // hint and turn clicks off. A null status clears the label and also turns clicks off.
        if (item.getSendStatus() != null) {
            helper.setGone(R.id.see_msg_tv, !item.getSendStatus().equals("3"));//是否显示可查看物流的标识
            helper.itemView.setClickable(item.getSendStatus().equals("3"));
            helper.setText(R.id.one_tv, item.getSendStatus().equals("3") ? "已发货" : (item.getSendStatus().equals("2") ? "取消发货" : "未发货"));

        } else {
            helper.setGone(R.id.see_msg_tv, true);
            helper.itemView.setClickable(false);
            helper.setText(R.id.one_tv, "");
        }
        // The tracking number only appears when the company name is non-null, as "name：number";
        // otherwise the view is blanked.
        helper.setText(R.id.two_tv, item.getCompanyName() != null ? item.getCompanyName() + "：" + item.getLogisticsNumber() : "");
        helper.setText(R.id.three_tv, "收货人：" + item.getAddressName());
        // The phone goes through nullToEmpty, while the name and address fields below are
        // concatenated as they come.
        helper.setText(R.id.four_tv, AppUtils.getInstance().nullToEmpty(item.getAddressPhone()));
        // The parts are joined with no separator, in the order province, city, town, detail.
        helper.setText(R.id.five_tv, "收货地址：" + item.getAddressProvince() + item.getAddressCity() + item.getAddressTown() + item.getAddress());
    }
}
