/*
 * Shows wrong-question tags as a selectable list: setSelect stores one selected position and
 * redraws every row, and convert compares each row's position with it to show the bar and the c_33
 * text colour.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.WrongTagBean;

public class TopicWrongTagAdapter extends BaseQuickAdapter<WrongTagBean.DataDTO, BaseViewHolder> {

    private  Context mContext;
    /**
     * No adapter position is -1, so no tag is highlighted until setSelect is called.
     */
    private int selPos=-1;

    public TopicWrongTagAdapter(Context context){
        super(R.layout.item_topic_wrong_tag);
        mContext=context;
    }
    public void setSelect(int selPos){
        this.selPos=selPos;
        // A full refresh makes the previously selected row rebind too and lose its bar.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, WrongTagBean.DataDTO item) {
        helper.setText(R.id.tv, item.getName());
        // getAbsoluteAdapterPosition counts every item this adapter holds, headers included, so
        // selPos must be given in that same position space.
        helper.setGone(R.id.bar, helper.getAbsoluteAdapterPosition()!=selPos);
        helper.setTextColorRes(R.id.tv,helper.getAbsoluteAdapterPosition()==selPos?R.color.c_33:R.color.c_99);
    }
}
