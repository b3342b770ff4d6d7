/*
 * Binds daily practice entries to item_study_day rows, with paged loading through LoadMoreModule.
 * Each row gets a title, a participant count whose digits alone are coloured, and a question-count
 * line. The state string picks exactly one of three action views: "1" shows tv_three, "2" shows
 * tv_two, and anything else, null included, shows tv_one. States "1" and "2" show correct answers
 * over the total, while the fallback shows only the total number of questions.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamListBean;

public class StudyDayAdapter extends BaseQuickAdapter<ExamListBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public StudyDayAdapter(Context context) {
        super(R.layout.item_study_day);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataDTO.RowsDTO item) {
        helper.setText(R.id.name_tv, item.getTitle());
        // Only the leading count is coloured #4C7AF2: "128人已参与练习" colours the 3 characters of
        // "128". With no count, the text is cleared.
        if (!TextUtils.isEmpty(item.getAnswerPersonNumber())) {
            helper.setText(R.id.tv_people_num, TextStyleUtils.changeTextColor(item.getAnswerPersonNumber() + "人已参与练习", 0, item.getAnswerPersonNumber().length(), "#4C7AF2"));
        } else {
            helper.setText(R.id.tv_people_num, "");
        }
        // Every branch sets all three action views and tv_num, so a recycled row keeps nothing
        // from the item it showed before.
        if ("1".equals(item.getState())) {
            helper.setGone(R.id.tv_three, false);
            helper.setGone(R.id.tv_two, true);
            helper.setGone(R.id.tv_one, true);
            helper.setText(R.id.tv_num, "答对题数：" + item.getAnswerCorrectNumber() + "/" + item.getQuestionNumber());
        } else if ("2".equals(item.getState())) {
            helper.setGone(R.id.tv_two, false);
            helper.setGone(R.id.tv_three, true);
            helper.setGone(R.id.tv_one, true);
            helper.setText(R.id.tv_num, "答对题数：" + item.getAnswerCorrectNumber() + "/" + item.getQuestionNumber());
        } else {
            helper.setGone(R.id.tv_one, false);
            helper.setGone(R.id.tv_three, true);
            helper.setGone(R.id.tv_two, true);
            // Here only the total is shown, because no correct count is displayed for this state.
            // For a total of 20 the line reads "总题数：20".
            helper.setText(R.id.tv_num, "总题数：" + item.getQuestionNumber());
        }

    }
}
