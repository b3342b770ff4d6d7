/*
 * Binds exam papers to item_topic_list rows, with paging through LoadMoreModule. Each row shows
 * the title, prefixed by a coloured year tag when a year exists, along with the last score, the
 * attempt count and the action buttons. The buttons are first set from the state alone: "2" shows
 * tv_two, "1" shows tv_three, and anything else shows tv_one. tv_four then follows tv_two's
 * visibility. For paper types other than "0", "3" and "4", this result is overridden by the
 * open-time state and, for started or finished papers, by whether more attempts are allowed. Type
 * "7" also switches the three labels to their 估分 wording.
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

public class TopicListAdapter extends BaseQuickAdapter<ExamListBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;


    public TopicListAdapter(Context context) {
        super(R.layout.item_topic_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataDTO.RowsDTO item) {
        String belongYear = item.getBelongYear();
        if (!TextUtils.isEmpty(belongYear)) {
            // The coloured span covers the brackets and the year. For year "2021" the text starts
            // "【2021年】", and a length of 4 + 3 = 7 colours exactly those seven characters.
            helper.setText(R.id.tv_title, TextStyleUtils.changeTextColor("【" + belongYear + "年】" + item.getTitle(), 0, belongYear.length() + 3, "#4C7AF2"));
        } else {
            helper.setText(R.id.tv_title, item.getTitle());
        }
        // The span from 0 to 5 covers the five-character label "上次得分：", so only the label is grey
        // and the score keeps the default colour.
        helper.setText(R.id.tv_last_score, TextStyleUtils.changeTextColor("上次得分：" + item.getLastAnswerScore(), 0, 5, "#999999"));
        helper.setText(R.id.tv_times, "已做：" + item.getAnswerTimes() + "次");
        // All three labels are reset on every bind, because later branches may rewrite them to
        // "成绩单" or to the 估分 wording. Without the reset, a recycled row could keep those labels.
        helper.setText(R.id.tv_one, "开始做题");
        helper.setText(R.id.tv_two, "重新做题");
        helper.setText(R.id.tv_three, "继续做题");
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
        // This step reads the visibility the state block has just set, so it must come after that
        // block. At this point tv_four shows only for state "2", though the paper-type rules below
        // may still change it.
        if (helper.getView(R.id.tv_two).getVisibility() == View.VISIBLE) {
            helper.setGone(R.id.tv_four, false);
        } else {
            helper.setGone(R.id.tv_four, true);
        }
        // Types "0", "3" and "4" skip this block and keep the state-based buttons.
        // getExamPaperType must not be null for this check.
        if (!item.getExamPaperType().equals("0") && !item.getExamPaperType().equals("3") && !item.getExamPaperType().equals("4")) {
            if (item.getExamPaperType().equals("7")) {
                helper.setText(R.id.tv_one, "开始估分");
                helper.setText(R.id.tv_two, "重新估分");
                helper.setText(R.id.tv_three, "继续估分");
            }
            // The open-time line is revealed only when both ends are present. Otherwise it is
            // hidden here.
            if (!TextUtils.isEmpty(item.getOpenbegintime()) && !TextUtils.isEmpty(item.getOpenendtime())) {
                helper.setGone(R.id.open_time_tv, false);
                helper.setText(R.id.open_time_tv, "开放时间：" + item.getOpenbegintime() + "~" + item.getOpenendtime());
            } else {
                helper.setGone(R.id.open_time_tv, true);
            }
            // Not yet open: only tv_one is shown, with the start label set above, whatever the
            // state is.
            if (item.getOpenTimeState().equals("-1")) {//未开放
                helper.setGone(R.id.tv_two, true);
                helper.setGone(R.id.tv_one, false);
                helper.setGone(R.id.tv_three, true);
                helper.setGone(R.id.tv_four, true);
            } else if (item.getOpenTimeState().equals("0")) {//已开放   已经结束(需要判断是否可以查看成绩单)
                // The open window has ended: all three state buttons are hidden and tv_four is
                // shown. A finished paper (state "2") also shows tv_one, relabelled "成绩单".
                helper.setGone(R.id.tv_one, true);
                helper.setGone(R.id.tv_three, true);
                helper.setGone(R.id.tv_two, true);
                helper.setGone(R.id.tv_four, false);
                if ("2".equals(item.getState())) {
                    helper.setText(R.id.tv_one, "成绩单");
                    helper.setGone(R.id.tv_one, false);
                }
            } else {
                // Any other open-time state: a started or finished paper whose allowmultianswer is
                // "0" is limited to the "成绩单" button plus tv_four, and for other values the
                // state-based buttons stay as set. A paper that has not been started hides
                // tv_four.
                if ("1".equals(item.getState()) || "2".equals(item.getState())) {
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
