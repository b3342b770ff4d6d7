/*
 * Renders one tracking event of a shipment per row: the status message, the accept time split into
 * a clock time and a date by DateUtils, and an icon chosen from the event type.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.DateUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.LogisticsDetailsBean;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsDetailsBean.DataDTO.TracesDTO, BaseViewHolder> {
    private Context mContext;

    public LogisticsAdapter(Context mContext) {
        super(R.layout.item_logistics_details);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsDetailsBean.DataDTO.TracesDTO item) {
        // Only a type of exactly "success" shows the success icon; a null, empty or other type
        // shows the flow icon. Each case hides the other icon, so a recycled row never shows both.
        if (!TextUtils.isEmpty(item.getType())){
            if (item.getType().equals("success")){
                helper.setVisible(R.id.success_iv,true);
                helper.setGone(R.id.flow_type_iv,true);
            }else {
                helper.setVisible(R.id.flow_type_iv,true);
                helper.setGone(R.id.success_iv,true);
            }
        }else {
            helper.setVisible(R.id.flow_type_iv,true);
            helper.setGone(R.id.success_iv,true);
        }
        helper.setText(R.id.msg_tv,item.getAcceptStation());
        // The same accept-time string feeds both getHHMM and getMMDD, so the two views always
        // describe one moment.
        helper.setText(R.id.time_tv, DateUtils.getHHMM(item.getAcceptTime()));
        helper.setText(R.id.date_tv, DateUtils.getMMDD(item.getAcceptTime()));
    }
}
