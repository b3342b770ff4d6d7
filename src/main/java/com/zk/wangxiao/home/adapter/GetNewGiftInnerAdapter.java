/*
 * Shows each price option's subject name in a TextViewZj and colours it by the option's selected
 * flag: blue fill and text when the flag is "1", grey fill and dark text otherwise.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.NewGiftClassesListBean;

public class GetNewGiftInnerAdapter
        extends BaseQuickAdapter<NewGiftClassesListBean.DataDTO.PriceListDTO, BaseViewHolder> {
    private Context mContext;

    public GetNewGiftInnerAdapter(Context context){
        super(R.layout.item_get_new_gift_inner);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGiftClassesListBean.DataDTO.PriceListDTO item) {
        TextViewZj textViewZj = helper.getView(R.id.option_tv);
        textViewZj.setText(item.getSubjectName());

        // Only the exact string "1" counts as selected, and any other value such as "0" gets the
        // unselected colours. Both branches set both colours, so a recycled view never keeps an
        // earlier row's highlight.
        if (item.getSelected().equals("1")) {
            textViewZj.setContentColor(ContextCompat.getColor(mContext,R.color.c_blue_fb));
            textViewZj.setTextColor(ContextCompat.getColor(mContext,R.color.c_blue_f0));
        }else {
            textViewZj.setContentColor(ContextCompat.getColor(mContext,R.color.c_f6));
            textViewZj.setTextColor(ContextCompat.getColor(mContext,R.color.c_33));
        }

    }
}
