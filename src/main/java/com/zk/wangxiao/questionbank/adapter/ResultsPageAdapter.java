/*
 * Binds one row per question category on a results page: the category name, a correct-answer
 * count, and either the score or the question count, depending on the type passed to the
 * constructor.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.TopicSaveSuccessBean;

/**
 * 功能描述：成绩页
 */
public class ResultsPageAdapter extends BaseQuickAdapter<TopicSaveSuccessBean.DataDTO.AnswerRecordQCStatsListDTO, BaseViewHolder> {
    private Context mContext;
    private int re_type;//1显示得分，其他显示题数

    public ResultsPageAdapter(Context context, int type) {
        super(R.layout.item_result_pager_type);
        mContext = context;
        re_type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicSaveSuccessBean.DataDTO.AnswerRecordQCStatsListDTO item) {
        // The spacer is shown only above the first row, at position 0.
        if (helper.getAbsoluteAdapterPosition() == 0) {
            helper.setGone(R.id.view_space, false);
        } else {
            helper.setGone(R.id.view_space, true);
        }
        helper.setText(R.id.one_tv, item.getQuestionCategoryName());

        // Types 3 or more, except 6, show "--" in place of a correct count; types 1, 2 and 6 show
        // it with "题". A non-numeric type throws NumberFormatException.
        if (Integer.parseInt(item.getQuestionType()) >= 3 && !(item.getQuestionType().equals("6"))) {
            helper.setText(R.id.two_tv, "--");
        } else {
            helper.setText(R.id.two_tv, item.getAnswerCorrectNumber() + "题");
        }
        if (re_type == 1) {
            helper.setText(R.id.three_tv, item.getAnswerScore() + "分");
        } else {
            helper.setText(R.id.three_tv, item.getQuestionNumber() + "题");
        }
    }
}
