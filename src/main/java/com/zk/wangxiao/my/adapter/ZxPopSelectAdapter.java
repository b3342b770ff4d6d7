/*
 * Renders column titles in a popup list, marking the item whose select flag is set with blue text
 * on a white background. Unselected rows get dark text on the c_f7 background. Both colours are
 * read from the flag on each bind, so a change only shows after the row is rebound.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.ZXColumnBean;

public class ZxPopSelectAdapter extends BaseQuickAdapter<ZXColumnBean.DataDTO, BaseViewHolder> {

    private Context mContext;

    public ZxPopSelectAdapter(Context context) {
        super(R.layout.item_zx_pop_select);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZXColumnBean.DataDTO o) {
        helper.setText(R.id.tv, o.getTitle());
        helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, o.isSelect() ? R.color.c_blue_f0 : R.color.c_33));
        // Setting the background in both branches keeps a recycled row from keeping the previous
        // item's selected look.
        helper.setBackgroundColor(R.id.item_rl, ContextCompat.getColor(mContext, o.isSelect() ? R.color.white : R.color.c_f7));
    }

}
