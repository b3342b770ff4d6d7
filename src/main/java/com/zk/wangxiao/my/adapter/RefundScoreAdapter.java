/*
 * Shows one row per refund subject with a score input. Each edit is reported to
 * OnScoreClickListener as the subject id plus the trimmed text, so the caller keeps track of the
 * entered scores.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.RefundOrderJumpBean;

public class RefundScoreAdapter extends BaseQuickAdapter<RefundOrderJumpBean.ListDTO, BaseViewHolder> {

    private Context mContext;
    private OnScoreClickListener listener;

    public void setListener(OnScoreClickListener listener) {
        this.listener = listener;
    }

    public RefundScoreAdapter(Context mContext) {
        super(R.layout.item_refund_request_score);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, RefundOrderJumpBean.ListDTO item) {
        holder.setText(R.id.sub_name, item.getSubjectName());

        EditText sub_et = holder.getView(R.id.sub_et);
        // Of the three watcher callbacks, only afterTextChanged does anything.
        sub_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is read at edit time, so one set after binding still receives
                // changes. Trimming means "  85 " is reported as "85", and blank input as "".
                if (listener != null) {
                    listener.onScoreChangeListener(item.getSubjectId(), s.toString().trim());
                }
            }
        });
    }

    public interface OnScoreClickListener {
        /**
         * Called on each text change with the subject id taken from the item bound to that row.
         */
        void onScoreChangeListener(String id, String score);
    }
}
