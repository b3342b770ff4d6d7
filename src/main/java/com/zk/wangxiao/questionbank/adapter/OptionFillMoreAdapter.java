/*
 * Binds each child of a multi-blank fill-in question to a row that shows its numbered stem and
 * then one of two blocks. Which block appears depends on the child's answer result. The exact
 * value "3" shows a read-only review with the entered answer, the correct answer and the analysis,
 * all rendered as HTML. Any other value, null included, shows an EditText filled from the stored
 * answer content, and each edit is reported through TextValueListener with the row position, the
 * child id and the trimmed text.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;

/**
 * 功能描述：填空 多填空类型
 */
public class OptionFillMoreAdapter extends BaseQuickAdapter<QuestionListDTO.ChildrenBean, BaseViewHolder> {
    /**
     * Receives every edit made in an editable row; while it is null, edits are silently dropped.
     */
    private TextValueListener valueListener;
    private Context mContext;

    public void setValueListener(TextValueListener valueListener) {
        this.valueListener = valueListener;
    }

    public OptionFillMoreAdapter(Context context) {
        super(R.layout.item_topic_option_fill_more_5);
        mContext = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final QuestionListDTO.ChildrenBean item) {
        helper.setGone(R.id.one5_tv, false);
        TextView topic = helper.getView(R.id.one5_tv);

        // The number is 1-based, so the first row gets "1." and the tenth gets "10.".
        topic.append(String.valueOf(helper.getAbsoluteAdapterPosition() + 1) + ".");

        CommonUtils.getInstance().textViewShowHtml(mContext, item.getContent(), topic);
        topic.setMovementMethod(LinkMovementMethod.getInstance());
        EditText et = helper.getView(R.id.et5);
        // The null check comes first because equals is called on the result; only the exact string
        // "3" selects the review block.
        if (item.getAnswerResult() != null && item.getAnswerResult().equals("3")) {
            et.setVisibility(View.GONE);
            helper.setGone(R.id.tag5_tv, true);
            helper.setGone(R.id.fill5_ll, false);
            // The stored answer list is joined with an empty separator; an empty join is shown as
            // the placeholder text "无".
            String s = AppUtils.getInstance().listToSt(item.getAnswerContent(), "");
            helper.setText(R.id.you5_tv, TextUtils.isEmpty(s) ? "无" : s);
            TextView details = helper.getView(R.id.details5_tv);
            TextView true_tv = helper.getView(R.id.true5_tv);

            CommonUtils.getInstance().textViewShowHtml(mContext, item.getAnswerTextAnalysis(), details);
            // The correct answer list is joined the same way before HTML rendering; the movement
            // method set below makes links in both HTML views clickable.
            CommonUtils.getInstance().textViewShowHtml(mContext, AppUtils.getInstance().listToSt(item.getAnswer(), ""), true_tv);
            details.setMovementMethod(LinkMovementMethod.getInstance());
            true_tv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Pre-fills the box with the answer already stored on the item, so a rebound row shows
            // the earlier input.
            et.setText(AppUtils.getInstance().listToSt(item.getAnswerContent(), ""));
            // The watcher is added after setText, so the pre-fill itself does not trigger a
            // report.
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (valueListener != null) {
                        // The position is read when the edit happens, not when the row was bound.
                        valueListener.valueReturn(helper.getAbsoluteAdapterPosition(), item.getId(), s.toString().trim());
                    }
                }
            });
        }
        // Keeps this holder out of the recycle pool, so the bound EditText and its watcher are not
        // handed to another item.
        helper.setIsRecyclable(false);
    }

    /**
     * Callback for edits: pos is the adapter position at edit time, questionId the child's id and
     * text the trimmed content.
     */
    public interface TextValueListener {
        void valueReturn(int pos, String questionId, String text);
    }
}
