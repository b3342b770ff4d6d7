/*
 * Renders column titles in a popup list, colouring the text blue when the item's select flag is
 * set and dark otherwise. The flag is read on each bind, so a changed selection only shows once
 * the row is bound again.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.ZXColumnBean;

public class ZxPopSelect2Adapter extends BaseQuickAdapter<ZXColumnBean.DataDTO, BaseViewHolder> {

    private Context mContext;

    public ZxPopSelect2Adapter(Context context) {
        super(R.layout.item_zx_pop1_select);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZXColumnBean.DataDTO o) {
        helper.setText(R.id.tv, o.getTitle());
        helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, o.isSelect() ? R.color.c_blue_f0 : R.color.c_33));
    }


}
