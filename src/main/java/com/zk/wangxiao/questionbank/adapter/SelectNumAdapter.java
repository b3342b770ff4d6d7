/*
 * Shows page ranges as "start~end" chips and highlights the chip at the selected position.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.CurrentBean;

/**
 * 功能描述：选择页码
 */
public class SelectNumAdapter extends BaseQuickAdapter<CurrentBean.DataDTO.PageListDTO, BaseViewHolder> {
    private Context mContext;
    /**
     * -1 means nothing is selected, because no adapter position equals it.
     */
    private int selPos = -1;

    public SelectNumAdapter(Context context) {
        super(R.layout.item_page_split);
        mContext = context;

    }

    /**
     * Stores the position and redraws every row, so the old chip loses the highlight and the new
     * one gains it; an out-of-range value leaves all chips plain.
     */
    public void setSelect(int pos) {
        selPos = pos;
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentBean.DataDTO.PageListDTO item) {
        TextView option_tv = helper.getView(R.id.option_tv);

        option_tv.setText(item.getStartNum() + "~" + item.getEndNum());

        // Selected chip: filled background with white text; others: circle background with blue
        // text.
        boolean isChoice = helper.getAbsoluteAdapterPosition() == selPos;
        option_tv.setBackgroundResource(isChoice ? R.drawable.bg_gr_btn_blue : R.drawable.bg_blue_circle);
        option_tv.setTextColor(ContextCompat.getColor(getContext(), isChoice ? R.color.white : R.color.c_blue_f0));

    }
}
