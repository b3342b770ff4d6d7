/*
 * Binds each exam paper of a chapter to an item_study_two row: its title, an answered/total
 * progress line, a correctness percentage, and one of three action views chosen by state. The
 * ratio string from the item is parsed as a fraction. A value that fails to parse is logged and
 * treated as zero, and the percentage is written only when the value is above zero. State "1"
 * shows tv_three, "2" shows tv_two, and any other state shows tv_one and hides tv_good.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamChapterBean;

@Deprecated
public class StudyChapterTwoAdapter extends BaseQuickAdapter<ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO, BaseViewHolder> {
    private Context mContext;


    public StudyChapterTwoAdapter(Context context) {
        super(R.layout.item_study_two);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO item) {
        helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.tv_progress, "答题进度：" + item.getAnswerQuestionNumber() + "/" + item.getQuestionNumber());
        // With zero as the default, an unparsable ratio skips the percentage step below.
        Double correctRatio = 0.00;
        try {
            correctRatio = Double.parseDouble(item.getAnswerCorrectRatio());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (correctRatio > 0) {
            // The value is scaled and then truncated, not rounded, so a ratio of "0.876" gives
            // 87.6 and is shown as 87%.
            helper.setText(R.id.tv_good, "正确率：" + (int)(correctRatio * 100) + "%");
        }
        if ("1".equals(item.getState())) {
            helper.setGone(R.id.tv_three, false);
            helper.setGone(R.id.tv_two, true);
            helper.setGone(R.id.tv_one, true);
        } else if ("2".equals(item.getState())) {
            helper.setGone(R.id.tv_one, true);
            helper.setGone(R.id.tv_three, true);
            helper.setGone(R.id.tv_two, false);
        } else {
            helper.setGone(R.id.tv_good, true);
            helper.setGone(R.id.tv_one, false);
            helper.setGone(R.id.tv_three, true);
            helper.setGone(R.id.tv_two, true);
        }
    }
}
