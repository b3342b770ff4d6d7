/*
 * Draws each sub-question of a composite question as one row. Types "0", "1", "2" and "6" get a
 * nested OptionAdapter list; every other type gets a free-text box. When answerResult is "3", the
 * row switches to review mode and shows the user's answer, the correct answer and the analysis.
 * Choice changes, scores and toasts go out through DealAnswerDataAll, and typed text goes out
 * through OptionFillMoreAdapter.TextValueListener, both set by the host after construction. When
 * goScore is "1", non-choice rows in review get a score box whose value is checked against
 * totalScore before it is reported.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：复合题（7）的小题，按小题题型显示选项或输入框；answerResult为"3"时显示答案解析，goScore为"1"时可自主评分
 */
public class OptionAllAdapter extends BaseQuickAdapter<QuestionListDTO.ChildrenBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Only "1" turns on self-scoring; any other value, including null, hides the score area.
     */
    private String goScore;
    /**
     * When this is null, choice taps, score entries and toasts are dropped silently.
     */
    private DealAnswerDataAll dealAnswerDataAll;
    /**
     * When this is null, text typed into et7 is dropped.
     */
    private OptionFillMoreAdapter.TextValueListener valueListener;

    public OptionAllAdapter(String goScore, Context context) {
        super(R.layout.item_topic_option_all);
        this.goScore = goScore;
        mContext = context;
    }

    public void setDealAnswerDataAll(DealAnswerDataAll dealAnswerDataAll) {
        this.dealAnswerDataAll = dealAnswerDataAll;
    }

    public void setValueListener(OptionFillMoreAdapter.TextValueListener valueListener) {
        this.valueListener = valueListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListDTO.ChildrenBean item) {
        // Captured once per bind and used as the sub-question index in the choice callbacks, while
        // the text watcher reads the position again at change time.
        int pos = helper.getAbsoluteAdapterPosition();
        TextView topic = helper.getView(R.id.one7_tv);
        topic.setText((pos + 1) + ".");
        CommonUtils.getInstance().textViewShowHtml(mContext, item.getContent(), topic);
        topic.setMovementMethod(LinkMovementMethod.getInstance());
        String type = item.getQuestionType() == null ? "" : item.getQuestionType();
        // A null type is treated as "". Example: "1" gives the option list, while "3" or null
        // gives the text box.
        boolean isChoice = type.equals("0") || type.equals("1") || type.equals("2") || type.equals("6");
        // Only "3" means review mode; any other value, including null, means answering.
        boolean isShow = "3".equals(item.getAnswerResult());
        // Null lists become empty lists, so the contains and listToSt calls below need no null
        // checks.
        List<String> myAnswers = item.getAnswerContent() == null ? new ArrayList<>() : item.getAnswerContent();
        List<String> trueAnswers = item.getAnswer() == null ? new ArrayList<>() : item.getAnswer();

        RecyclerView optionRv = helper.getView(R.id.option7_rv);
        EditText et = helper.getView(R.id.et7);
        // Visibility rules: the option list shows for choice types; the text box shows only for
        // non-choice rows while answering; fill7_ll shows only in review; score7_ll shows only for
        // non-choice rows in review with goScore "1". Example: type "3", answerResult "3", goScore
        // "1" hides the box and shows the answers and the score row.
        helper.setGone(R.id.option7_rv, !isChoice);
        helper.setGone(R.id.et7, isChoice || isShow);
        helper.setGone(R.id.fill7_ll, !isShow);
        helper.setGone(R.id.score7_ll, !(isShow && !isChoice && "1".equals(goScore)));
        // A choice row whose options are null falls through to the branches below.
        if (isChoice && item.getOptions() != null) {
            // A new OptionAdapter is created on every bind.
            OptionAdapter optionAdapter = new OptionAdapter(mContext);
            optionRv.setLayoutManager(new LinearLayoutManager(mContext));
            optionRv.setAdapter(optionAdapter);
            StringBuilder youSb = new StringBuilder();
            StringBuilder trueSb = new StringBuilder();
            for (int j = 0; j < item.getOptions().size(); j++) {
                QuestionListDTO.OptionsDTO option = item.getOptions().get(j);
                // selectTag is rebuilt from the saved answerContent on every bind, so the list
                // shows the saved answers.
                option.setSelectTag(myAnswers.contains(option.getId()) ? "1" : "0");
                if (isShow) {
                    // In review, answerTag marks the correct ids for OptionAdapter's colours. The
                    // tags of the user's options and the correct options are collected by index j.
                    // Example: the correct ids at indexes 0 and 2 give Arabic2English(0) followed
                    // by Arabic2English(2).
                    option.setAnswerTag(trueAnswers.contains(option.getId()) ? "1" : "0");
                    if (myAnswers.contains(option.getId())) youSb.append(CommonUtils.getInstance().Arabic2English(j));
                    if (trueAnswers.contains(option.getId())) trueSb.append(CommonUtils.getInstance().Arabic2English(j));
                }
            }
            optionAdapter.setNewInstance(item.getOptions());
            if (isShow) {
                // An empty selection shows "无"; the correct-answer text is set even if it is
                // empty.
                helper.setText(R.id.you7_tv, youSb.length() == 0 ? "无" : youSb.toString());
                helper.setText(R.id.true7_tv, trueSb.toString());
            } else {
                // A click listener is attached only while answering, so review lists do not
                // respond to taps.
                optionAdapter.setOnItemClickListener((adapter, view, position) -> {
                    QuestionListDTO.OptionsDTO option = item.getOptions().get(position);
                    // For types "1" and "6", a tap flips that option, then all selected ids are
                    // sent in option order. Example: options A, B and C with A selected; tapping C
                    // sends [idA, idC].
                    if (type.equals("1") || type.equals("6")) {//多选
                        option.setSelectTag("1".equals(option.getSelectTag()) ? "0" : "1");
                        List<String> answers = new ArrayList<>();
                        for (QuestionListDTO.OptionsDTO dto : item.getOptions()) {
                            if ("1".equals(dto.getSelectTag())) answers.add(dto.getId());
                        }
                        optionAdapter.notifyDataSetChanged();
                        if (dealAnswerDataAll != null) dealAnswerDataAll.dealAnswerDataAll1(pos, answers);
                    } else {//单选、判断
                        // Other choice types keep exactly one option selected, matched by
                        // reference, and report only the tapped id.
                        for (QuestionListDTO.OptionsDTO dto : item.getOptions()) {
                            dto.setSelectTag(dto == option ? "1" : "0");
                        }
                        optionAdapter.notifyDataSetChanged();
                        if (dealAnswerDataAll != null) dealAnswerDataAll.dealAnswerDataAll2(pos, option.getId());
                    }
                });
            }
        } else if (isShow) {
            // In review of a non-choice row, the answers are joined with no separator; an empty
            // result shows "无", and the correct answer is rendered as HTML.
            String s = AppUtils.getInstance().listToSt(myAnswers, "");
            helper.setText(R.id.you7_tv, TextUtils.isEmpty(s) ? "无" : s);
            CommonUtils.getInstance().textViewShowHtml(mContext, AppUtils.getInstance().listToSt(trueAnswers, ""), helper.getView(R.id.true7_tv));
        } else {
            // The saved text is set before the watcher is added, so prefilling does not trigger a
            // report.
            et.setText(AppUtils.getInstance().listToSt(myAnswers, ""));
            et.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (valueListener != null) {
                        // Reports the trimmed text with the current position and the sub-question
                        // id.
                        valueListener.valueReturn(helper.getAbsoluteAdapterPosition(), item.getId(), s.toString().trim());
                    }
                }
            });
        }
        if (isShow) {
            TextView details = helper.getView(R.id.details7_tv);
            CommonUtils.getInstance().textViewShowHtml(mContext, item.getAnswerTextAnalysis(), details);
            details.setMovementMethod(LinkMovementMethod.getInstance());
            // Matches the score7_ll visibility rule, so the watcher is attached only where the
            // score box is shown.
            if (!isChoice && "1".equals(goScore)) {
                helper.setText(R.id.all_score7_tv, "总分" + item.getTotalScore() + "分");
                EditText scoreEt = helper.getView(R.id.you_score7_et);
                scoreEt.addTextChangedListener(new SimpleWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // 清空输入时会再次进入这里，空值不上报
                        if (TextUtils.isEmpty(s.toString()) || dealAnswerDataAll == null) return;
                        // Both values are parsed as doubles. Example with totalScore "10": "12"
                        // shows a toast, clears the box and reports ""; "8.5" is reported as
                        // typed; "abc" shows a toast and reports nothing.
                        try {
                            if (Double.parseDouble(s.toString()) > Double.parseDouble(item.getTotalScore())) {
                                dealAnswerDataAll.showToast("评分不能大于最高分！");
                                // Clearing the box re-enters this watcher with empty text, which
                                // returns early, so only the explicit "" below reaches the host.
                                scoreEt.setText("");
                                dealAnswerDataAll.onAnswerScoreByUser("7", item.getId(), "");
                            } else {
                                dealAnswerDataAll.onAnswerScoreByUser("7", item.getId(), s.toString());
                            }
                        } catch (NumberFormatException e) {
                            dealAnswerDataAll.showToast("请输入正确分数！");
                        }
                    }
                });
            }
        }
        // 不回收，输入监听不会串到别的小题
        helper.setIsRecyclable(false);
    }

    /**
     * Lets the watchers above override only afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public interface DealAnswerDataAll {
        /**
         * position is the sub-question index; moreAnswers holds every selected option id, in
         * option order.
         */
        void dealAnswerDataAll1(int position, List<String> moreAnswers);

        /**
         * positionOld is the sub-question index; id is the one chosen option.
         */
        void dealAnswerDataAll2(int positionOld, String id);

        void showToast(String msg);

        /**
         * This adapter always passes "7" as type; score is the entered text, or "" after a value
         * above the total is rejected.
         */
        void onAnswerScoreByUser(String type, String id, String score);
    }
}
