/*
 * Binds ChildrenDTO items into item_choose_p_c rows and colours each option by its selected flag:
 * a value of 1 gives the c_blue_fb fill with c_blue_f0 text, while null or any other value gives
 * the c_f6 fill with c_33 text. The context is kept only for colour lookups.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.ChooseProjectBean;

public class ProjectInnerAdapter extends BaseQuickAdapter<ChooseProjectBean.DataDTO.ChildrenDTO, BaseViewHolder> {

    private Context mContext;

    public ProjectInnerAdapter(Context context) {
        super(R.layout.item_choose_p_c);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseProjectBean.DataDTO.ChildrenDTO item) {
        TextViewZj textViewZj = helper.getView(R.id.option_tv);
        textViewZj.setText(item.getName());
        // The null check comes first because getSelected is compared as a boxed value; comparing
        // null with 1 would unbox it and throw.
        if (item.getSelected() != null && item.getSelected() == 1) {
            textViewZj.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_fb));
            textViewZj.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
        } else {
            // Both branches set fill and text colour, so a reused row never keeps the colours of
            // the item it showed before.
            textViewZj.setContentColor(ContextCompat.getColor(mContext, R.color.c_f6));
            textViewZj.setTextColor(ContextCompat.getColor(mContext, R.color.c_33));
        }

        helper.setText(R.id.option_tv, item.getName());
    }
}
