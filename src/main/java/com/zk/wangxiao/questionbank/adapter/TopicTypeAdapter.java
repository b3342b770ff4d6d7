/*
 * Binds a question-type row into item_topic_type, showing the question count and title, with
 * tv_two visible only when the state is "1".
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamListBean;

public class TopicTypeAdapter extends BaseQuickAdapter<ExamListBean.DataDTO.RowsDTO, BaseViewHolder> {

    private  Context mContext;
    public TopicTypeAdapter(Context context){
        super(R.layout.item_topic_type);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataDTO.RowsDTO item) {
        helper.setText(R.id.tv_num, item.getQuestionNumber());
        // A null title is written as an empty string so a recycled row never keeps an earlier
        // title.
        if (item.getTitle()!=null){
            helper.setText(R.id.tv_1, item.getTitle());
        }else {
            helper.setText(R.id.tv_1, "");
        }
        helper.setGone(R.id.tv_two, !"1".equals(item.getState()));
    }
}
