/*
 * Lists error-prone questions from ExamListBean rows, showing the question number, the title, and
 * a marker whose visibility depends on state.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamListBean;

public class ErrorProneAdapter extends BaseQuickAdapter<ExamListBean.DataDTO.RowsDTO, BaseViewHolder> {

    private Context mContext;

    public ErrorProneAdapter(Context context) {
        super(R.layout.item_topic_wrong);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataDTO.RowsDTO item) {
        helper.setText(R.id.tv_num, item.getQuestionNumber());
        // A null title is replaced by an empty string so a recycled holder does not keep the
        // previous row's text.
        if (item.getTitle() != null) {
            helper.setText(R.id.tv_1, item.getTitle());
        } else {
            helper.setText(R.id.tv_1, "");
        }
        // tv_two is visible only when state is "1"; null or any other state hides it.
        helper.setGone(R.id.tv_two, !"1".equals(item.getState()));
    }
}
