/*
 * Draws one option row per item of a choice question. Each row gets a tag made from its position
 * and HTML content. Its colour and selected state come from the selectTag and answerTag strings
 * that the caller sets on each option before handing over the list.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;

/**
 * 功能描述：选择题选项（单选/多选/判断）
 */
public class OptionAdapter extends BaseQuickAdapter<QuestionListDTO.OptionsDTO, BaseViewHolder> {
    private Context mContext;

    public OptionAdapter(Context context) {
        super(R.layout.item_topic_option);
        mContext = context;
    }

    /**
     * selectTag "1" 已选；answerTag "1" 正确答案、"0" 非正确答案（选了即为错）、"2" 作答中恢复的选择。
     */
    @Override
    protected void convert(BaseViewHolder helper, QuestionListDTO.OptionsDTO item) {
        TextView tagTv = helper.getView(R.id.option_tag_tv);
        TextView contentTv = helper.getView(R.id.option_content_tv);
        // The tag is whatever Arabic2English returns for the row's absolute position, so it
        // follows list order and not the option's id.
        tagTv.setText(CommonUtils.getInstance().Arabic2English(helper.getAbsoluteAdapterPosition()));
        contentTv.setText("");
        CommonUtils.getInstance().textViewShowHtml(mContext, item.getContent(), contentTv);
        // LinkMovementMethod makes links inside the HTML content respond to taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        boolean selected = "1".equals(item.getSelectTag());
        int color = R.color.c_33;
        // The order of the checks sets precedence. An option with answerTag "1" is c_5c_7b whether
        // selected or not. If selected with answerTag "0", it is c_red_28. Any other selected
        // option, including answerTag "2" or null, is c_blue_f0. Unselected options that are not
        // correct stay c_33. Example: selectTag "1" with answerTag "0" gives red, and selectTag
        // "0" with answerTag "1" gives c_5c_7b.
        if ("1".equals(item.getAnswerTag())) {
            color = R.color.c_5c_7b;
        } else if ("0".equals(item.getAnswerTag()) && selected) {
            color = R.color.c_red_28;
        } else if (selected) {
            color = R.color.c_blue_f0;
        }
        tagTv.setSelected(selected);
        helper.setTextColorRes(R.id.option_tag_tv, color);
        helper.setTextColorRes(R.id.option_content_tv, color);
    }
}
