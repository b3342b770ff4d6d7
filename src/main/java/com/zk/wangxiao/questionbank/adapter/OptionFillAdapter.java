/*
 * Shows one numbered input box per blank of a fill-in question, each filled in with its item
 * string. Every edit goes out trimmed through TextValueListener together with the blank's current
 * position. Rows are never recycled, so each box keeps a single watcher.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;

/**
 * 功能描述：填空题，每个空一个输入框
 */
public class OptionFillAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private TextValueListener valueListener;
    private Context mContext;

    public void setValueListener(TextValueListener valueListener) {
        this.valueListener = valueListener;
    }

    public OptionFillAdapter(Context context) {
        super(R.layout.item_topic_option_fill);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Numbering starts at 1, so position 0 shows "第1空：".
        helper.setText(R.id.fill_num_tv, "第" + (helper.getAbsoluteAdapterPosition() + 1) + "空：");
        EditText et = helper.getView(R.id.fill_et);
        // 先回填已保存的答案再加监听，回填不会再上报
        et.setText(item);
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
                    // The position is read at change time, and the text is trimmed, so "  a " is
                    // reported as "a".
                    valueListener.valueReturn(helper.getAbsoluteAdapterPosition(), s.toString().trim());
                }
            }
        });
        // convert adds a watcher on every bind; a recycled holder would carry the earlier watcher
        // too and report one box under two blanks.
        helper.setIsRecyclable(false);
    }

    public interface TextValueListener {
        /**
         * position is the blank's adapter position; text is the trimmed content.
         */
        void valueReturn(int position, String text);
    }
}
