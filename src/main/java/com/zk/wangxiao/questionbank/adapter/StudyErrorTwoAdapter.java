/*
 * Binds one exam paper within a chapter of the error list to an item_error_two row: its title,
 * answered/total progress, a correctness percentage, and an action view chosen by state. The ratio
 * string is parsed as a fraction. A parse failure is logged and counts as zero, and only a
 * positive value is written. State "1" reveals tv_three and "2" reveals tv_two. Any other state
 * hides tv_good and reveals tv_one. Each branch only reveals views, except for hiding tv_good in
 * the fallback.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamChapterBean;

@Deprecated
public class StudyErrorTwoAdapter extends BaseQuickAdapter<ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO, BaseViewHolder> {
    private Context mContext;


    public StudyErrorTwoAdapter(Context context) {
        super(R.layout.item_error_two);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO item) {
        helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.tv_progress, "答题进度：" + item.getAnswerQuestionNumber() + "/" + item.getQuestionNumber());
        Double correctRatio = 0.00;
        try {
            correctRatio = Double.parseDouble(item.getAnswerCorrectRatio());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (correctRatio > 0) {
            // The product is printed as a double, not an integer, so "0.875" is shown as "87.5%".
            helper.setText(R.id.tv_good, "正确率：" + (correctRatio * 100) + "%");
        }
        if ("1".equals(item.getState())) {
            helper.setGone(R.id.tv_three, false);
        } else if ("2".equals(item.getState())) {
            helper.setGone(R.id.tv_two, false);
        } else {
            helper.setGone(R.id.tv_good, true);
            helper.setGone(R.id.tv_one, false);
        }
    }
}
