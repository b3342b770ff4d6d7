/*
 * Uses the same cell layout and the same colour rules as SheetTwoAdapter, one numbered cell per
 * question. An outlined white cell marks an empty result, the result "2", or question type 3, 4 or
 * 5, with a grey or blue border chosen by the answer state. The result "1" gives a solid cell with
 * dark text, and any other result gives a solid red cell with white text. The cell matching the
 * current question id is then repainted grey.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;

/**
 * 功能描述：答题卡
 */
public class SheetTwoResultAdapter extends BaseQuickAdapter<QuestionListDTO, BaseViewHolder> {
    private Context mContext;
    /**
     * Id of the cell to highlight; equals is called on it for every bind, so it has to be
     * non-null.
     */
    private String re_questionId;

    public SheetTwoResultAdapter(Context mContext, String questionId) {
        super(R.layout.item_sheet_two);
        this.mContext = mContext;
        re_questionId = questionId;

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListDTO item) {
        TextViewZj textViewZj = helper.getView(R.id.tv);
        // Cell labels are 1-based positions: the first cell reads "1".
        textViewZj.setText(String.valueOf(helper.getAbsoluteAdapterPosition() + 1));
        // Short-circuit order matters: a null or empty result never reaches equals, and question
        // type is read only for a non-empty result other than "2".
        if (TextUtils.isEmpty(item.getAnswerResult()) || item.getAnswerResult().equals("2")
                || item.getQuestionType().equals("4") || item.getQuestionType().equals("5") || item.getQuestionType().equals("3")) {
            textViewZj.setTextColor(ContextCompat.getColor(mContext, R.color.c_66));
            textViewZj.setStrokeWidth(SysUtils.dp2px(mContext, 1.0F));
            textViewZj.setPressedColor(ContextCompat.getColor(mContext, R.color.white));
            textViewZj.setContentColor(ContextCompat.getColor(mContext, R.color.white));
            // Border colour for outlined cells: empty or "0" is grey, "1" is blue, and other
            // states keep the previous stroke colour of a reused view.
            if (TextUtils.isEmpty(item.getAnswerState()) || item.getAnswerState().equals("0")) {
                textViewZj.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_cc));
            } else if (item.getAnswerState().equals("1")) {
                textViewZj.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));

            }
        } else {
            // A result of "1" takes the solid style with dark text; any other non-empty result
            // takes solid red with white text; both zero the stroke width to clear an earlier
            // outline.
            if (item.getAnswerResult().equals("1")) {

                textViewZj.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_5c_7b));
                textViewZj.setPressedColor(ContextCompat.getColor(mContext, R.color.c_5c_7b));
                textViewZj.setContentColor(ContextCompat.getColor(mContext, R.color.c_5c_7b));
                textViewZj.setTextColor(ContextCompat.getColor(mContext, R.color.c_66));
                textViewZj.setStrokeWidth(0);
            } else {
                textViewZj.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_red_28));
                textViewZj.setPressedColor(ContextCompat.getColor(mContext, R.color.c_red_28));
                textViewZj.setContentColor(ContextCompat.getColor(mContext, R.color.c_red_28));
                textViewZj.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                textViewZj.setStrokeWidth(0);
            }
        }

        // Applied after every other style, so the current question's cell is always grey with
        // white text, even if answered wrongly.
        if (re_questionId.equals(item.getQuestionId())) {
            textViewZj.setPressedColor(ContextCompat.getColor(mContext, R.color.c_cc));
            textViewZj.setContentColor(ContextCompat.getColor(mContext, R.color.c_cc));
            textViewZj.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_cc));
            textViewZj.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            textViewZj.setStrokeWidth(0);
        }
    }
}
