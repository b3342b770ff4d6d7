/*
 * Binds error-practice entries to item_topic_error rows: the question count, the title, and one
 * action view chosen by state. State "2" shows tv_two, "1" shows tv_three, and anything else shows
 * tv_one. Every branch hides the other two views. tv_four is shown on every row whatever the
 * state.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamListBean;

public class TopicErrorAdapter extends BaseQuickAdapter<ExamListBean.DataDTO.RowsDTO, BaseViewHolder> {
    private Context mContext;


    public TopicErrorAdapter(Context context) {
        super(R.layout.item_topic_error);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataDTO.RowsDTO item) {
        // The count is set as text straight from the item, so it appears exactly as the item holds
        // it.
        helper.setText(R.id.tv_num, item.getQuestionNumber());
        // The title is written when present and cleared when absent.
        if (item.getTitle() != null) {
            helper.setText(R.id.tv_1, item.getTitle());
        } else {
            helper.setText(R.id.tv_1, "");
        }
        if ("2".equals(item.getState())) {
            helper.setGone(R.id.tv_two, false);
            helper.setGone(R.id.tv_one, true);
            helper.setGone(R.id.tv_three, true);
        } else if ("1".equals(item.getState())) {
            helper.setGone(R.id.tv_three, false);
            helper.setGone(R.id.tv_two, true);
            helper.setGone(R.id.tv_one, true);
        } else {
            helper.setGone(R.id.tv_one, false);
            helper.setGone(R.id.tv_three, true);
            helper.setGone(R.id.tv_two, true);
        }
        helper.setGone(R.id.tv_four, false);
    }
}
