/*
 * Binds each exam paper row of a paged list into item_topic_model_list, showing subject, title, a
 * stats line and four action labels. Which labels show is decided in two passes: first by the
 * answer state, then, for paper types other than 0, 3 and 4, by the open-time state, which
 * overwrites the first pass. Every label and visibility is set on each call because row views are
 * recycled.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamListBean;

public class TopicModelListAdapter extends BaseQuickAdapter<ExamListBean.DataDTO.RowsDTO, BaseViewHolder>
        implements LoadMoreModule {

    private  Context mContext;
    public TopicModelListAdapter(Context context){
        super(R.layout.item_topic_model_list);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataDTO.RowsDTO item) {
        helper.setText(R.id.tv_title, item.getSubjectName());
        helper.setText(R.id.tv_title_2, item.getTitle());
        // The coloured span is the bracket prefix: for a four-character year, 【 + 4 + 年 + 】 is 7
        // characters, which is belongYear.length() + 3, so the range 0 to 7 passed to
        // changeTextColor covers only the prefix.
        String belongYear = item.getBelongYear();
        if (!TextUtils.isEmpty(belongYear)) {
            helper.setText(R.id.tv_title_2,
                    TextStyleUtils.changeTextColor("【" + belongYear + "年】" + item.getTitle(),0 ,
                            belongYear.length() + 3,"#4C7AF2"));
        }else {
            helper.setText(R.id.tv_title_2, item.getTitle());
        }
        helper.setText(R.id.open_time_tv, "人数: "+item.getAnswerPersonNumber()+"  总分: "+item.getTotalScore()
        +"  时长: "+item.getDuration());
        // Labels go back to their default wording on every bind because type 7 and the 成绩单
        // branches below rename them, and a recycled holder would otherwise carry those names.
        helper.setText(R.id.tv_one, "开始做题");
        helper.setText(R.id.tv_two, "重新做题");
        helper.setText(R.id.tv_three, "继续做题");
        //0-未作答 1-继续答题 2-重新答题
        if ("2".equals(item.getState())) {
            helper.setGone(R.id.tv_two, false);
            helper.setGone(R.id.tv_one, true);
            helper.setGone(R.id.tv_three, true);
        } else if("1".equals(item.getState())) {
            helper.setGone(R.id.tv_three, false);
            helper.setGone(R.id.tv_two, true);
            helper.setGone(R.id.tv_one, true);
        }else {
            helper.setGone(R.id.tv_one, false);
            helper.setGone(R.id.tv_three, true);
            helper.setGone(R.id.tv_two, true);
        }
        //tv_two 显示时显示 tv_four，否则隐藏 tv_four
        boolean oneIsVis = (helper.getView(R.id.tv_two)).getVisibility() == View.VISIBLE;
        // The view is read back after the setGone calls above, so tv_four ends up shown exactly
        // when the state is "2".
        if (oneIsVis) {
            helper.setGone(R.id.tv_four, false);
        } else {
            helper.setGone(R.id.tv_four, true);
        }
        //习题 导学答疑 冲刺课堂类型
        if (item.getExamPaperType().equals("0")
                ||item.getExamPaperType().equals("3")
                ||item.getExamPaperType().equals("4")) {

        } else {
            //选模分 试卷类型
            if (item.getExamPaperType().equals("7")) {
                // Type 7 only renames the labels; which one shows is still settled by the
                // open-time checks below.
                helper.setText(R.id.tv_one, "开始估分");
                helper.setText(R.id.tv_two, "重新估分");
                helper.setText(R.id.tv_three, "继续估分");
            }
            // The value "-1" leaves only tv_one, and "0" hides all three and shows tv_four,
            // bringing tv_one back as 成绩单 only once the state is "2"; any other value is handled
            // as ended.
            if (item.getOpenTimeState().equals("-1")) {//未开始
                helper.setGone(R.id.tv_two, true);
                helper.setGone(R.id.tv_one, false);
                helper.setGone(R.id.tv_three, true);
                helper.setGone(R.id.tv_four, true);
            }else if (item.getOpenTimeState().equals("0")) {//进行中
                helper.setGone(R.id.tv_one, true);
                helper.setGone(R.id.tv_three, true);
                helper.setGone(R.id.tv_two, true);
                helper.setGone(R.id.tv_four, false);
                if ("2".equals(item.getState())) {//已交卷显示查看成绩
                    helper.setText(R.id.tv_one, "成绩单");
                    helper.setGone(R.id.tv_one, false);
                }
            }else {//已结束
                // In the ended case, state "1" or "2" with allowmultianswer "0" collapses to a 成绩单
                // button plus tv_four; any other allowmultianswer keeps the state-pass visibility,
                // and other states only hide tv_four.
                if ("1".equals(item.getState())
                        || "2".equals(item.getState())) {
                    if (item.getAllowmultianswer().equals("0")) {
                        helper.setText(R.id.tv_one, "成绩单");
                        helper.setGone(R.id.tv_one, false);
                        helper.setGone(R.id.tv_three, true);
                        helper.setGone(R.id.tv_two, true);
                        helper.setGone(R.id.tv_four, false);
                    }
                } else {
                    helper.setGone(R.id.tv_four, true);
                }
            }
        }
    }
}
