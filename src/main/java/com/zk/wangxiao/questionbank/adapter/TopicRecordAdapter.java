/*
 * Binds each answer-record row of a paged list into item_topic_record: a title prefixed with the
 * exam type name from CommonUtils, progress as answered over total questions, elapsed time,
 * creation time, score and two action labels. The answer state picks which label shows; for paper
 * types other than 0, 3 and 4, tv_two is always hidden and, when allowmultianswer is "0", tv_one
 * becomes a 成绩单 button.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.TextStyleUtils;
import com.torvaro.comment.utils.TimeUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.questionbank.bean.RecordListBean;

public class TopicRecordAdapter extends BaseQuickAdapter<RecordListBean.DataDTO.RowsDTO, BaseViewHolder>
        implements LoadMoreModule {

    private  Context mContext;
    public TopicRecordAdapter(Context context){
        super(R.layout.item_topic_record);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean.DataDTO.RowsDTO item) {
        // The coloured span is 【 + examType + 】, so it ends at examType.length() + 2; a
        // two-character type name gives the range 0 to 4.
        String  examType=CommonUtils.getInstance().getExamType(item.getExamPaperType());
        if (!TextUtils.isEmpty(examType)){
            helper.setText(R.id.tv_title, TextStyleUtils.changeTextColor("【" + examType+"】" + item.getTitle(),0 ,
                    examType.length() + 2,"#4C7AF2"));
        }else {
            helper.setText(R.id.tv_title, item.getTitle());
        }
        helper.setText(R.id.tv_progress, "答题进度："+item.getAnswerQuestionNumber()+"/"+item.getQuestionNumber());
        // Null or "0" leaves the time text empty. A non-numeric value is caught and also leaves it
        // empty.
        helper.setText(R.id.tv_use_time, "");
        if (item.getElapsedDuration()!=null && !item.getElapsedDuration().equals("0")){
            try {
            helper.setText(R.id.tv_use_time, "用时："+ TimeUtils.formatMs(Long.parseLong(item.getElapsedDuration())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        helper.setText(R.id.tv_time, item.getCreateTime());
        // Default labels are rewritten on every bind because type 7 and the 成绩单 branch rename
        // them.
        helper.setText(R.id.tv_one, "重新做题");
        helper.setText(R.id.tv_two, "继续做题");
        if (item.getExamPaperType().equals("7")){//选模分
            helper.setText(R.id.tv_one,"重新估分");
            helper.setText(R.id.tv_two,"继续估分");
        }
        //state 是否完成答案提交 0-未完成，1-完成，2-废弃(超过交卷时间)
        if (item.getState().equals("1")) {
            // State "1" shows only tv_two; any other state shows only tv_one.
            helper.setGone(R.id.tv_two, false);
            helper.setGone(R.id.tv_one, true);
        }else {
            helper.setGone(R.id.tv_one, false);
            helper.setGone(R.id.tv_two, true);
        }
        // Only the three-character label 得分： falls in the range 0 to 3 given to changeTextColor;
        // an empty or "0" score blanks the field.
        if (!TextUtils.isEmpty(item.getAnswerScore()) && !item.getAnswerScore().equals("0")){
            helper.setText(R.id.tv_score, TextStyleUtils.changeTextColor("得分："+item.getAnswerScore(),0 ,
                    3,"#999999"));
        }else {
            helper.setText(R.id.tv_score, "");
        }
        if (item.getExamPaperType().equals("0")//习题 导学答疑 冲刺课堂
                ||item.getExamPaperType().equals("3")
                ||item.getExamPaperType().equals("4")) {
        }else {
            // With allowmultianswer other than "0", tv_one keeps its visibility from the state
            // check, so a row whose state is "1" ends with neither button shown.
            if (item.getAllowmultianswer().equals("0")){
                helper.setText(R.id.tv_one, "成绩单");
                helper.setGone(R.id.tv_one, false);
            }
            helper.setGone(R.id.tv_two, true);
        }
    }
}
