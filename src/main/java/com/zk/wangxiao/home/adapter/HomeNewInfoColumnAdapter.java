/*
 * Renders column tabs as TextViewZj chips whose fill and text colors follow each item's isSelect
 * flag. The adapter only reads that flag, so moving the highlight means updating isSelect on the
 * items and then notifying the adapter so the rows rebind.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.ZXColumnBean;

public class HomeNewInfoColumnAdapter extends BaseQuickAdapter<ZXColumnBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public HomeNewInfoColumnAdapter(Context context) {
        super(R.layout.item_home_new_info_column);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZXColumnBean.DataDTO item) {
        TextViewZj textViewZj = helper.getView(R.id.tv);
        textViewZj.setText(item.getTitle());
        // A selected tab gets a c_blue_fb fill with c_blue_f0 text; an unselected one gets a white
        // fill with c_33 text.
        textViewZj.setContentColor(ContextCompat.getColor(mContext, item.isSelect() ? R.color.c_blue_fb : R.color.white));
        textViewZj.setTextColor(ContextCompat.getColor(mContext, item.isSelect() ? R.color.c_blue_f0 : R.color.c_33));

    }
}
