/*
 * Renders filter options as TextViewZj chips, with at most one position highlighted. setSelect
 * stores the chosen index and rebinds every row. convert compares each row's position with that
 * index: the matching row gets a blue stroke, fill and text, and the others get no stroke on grey.
 * The starting value of -1 matches no row, so nothing is highlighted until setSelect is called.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ScreenBean;

public class ScreenViewAdapter extends BaseQuickAdapter<ScreenBean.DataDTO, BaseViewHolder> {

    private Context mContext;
    /**
     * Holds the highlighted row's position; -1 means none.
     */
    private int selPos = -1;

    public ScreenViewAdapter(Context context) {
        super(R.layout.item_screen_view);
        this.mContext = context;
    }

    public void setSelect(int pos) {
        this.selPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenBean.DataDTO item) {
        helper.setText(R.id.tv,item.getName());
        TextViewZj textViewZj=helper.getView(R.id.tv);
        // getAbsoluteAdapterPosition counts every row of the adapter, including any header views
        // the base adapter holds, so selPos must be given in that same numbering.
        if (helper.getAbsoluteAdapterPosition() == selPos) {
            textViewZj.setStrokeWidth(2);
            textViewZj.setStrokeColor(ContextCompat.getColor(mContext,R.color.c_blue_f0));
            textViewZj.setContentColor(ContextCompat.getColor(mContext,R.color.c_blue_fb));
            textViewZj.setTextColor(ContextCompat.getColor(mContext,R.color.c_blue_f0));
        } else {
            // The stroke is reset to 0 because a reused view may still carry the highlighted style
            // from an earlier bind.
            textViewZj.setStrokeWidth(0);
            textViewZj.setContentColor(ContextCompat.getColor(mContext,R.color.c_f6));
            textViewZj.setTextColor(ContextCompat.getColor(mContext,R.color.c_33));
        }
    }
}
