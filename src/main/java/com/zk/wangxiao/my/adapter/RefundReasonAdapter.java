/*
 * Renders refund reasons as rows with a label and a state marker whose selected look follows the
 * item's isCheck flag.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.TypeDTO;

public class RefundReasonAdapter extends BaseQuickAdapter<TypeDTO, BaseViewHolder> {

    private Context mContext;

    public RefundReasonAdapter(Context mContext) {
        super(R.layout.item_refund_reason);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, TypeDTO item) {
        holder.setText(R.id.name_tv, item.getLabel());
        TextView state = holder.getView(R.id.state_tv);
        // Only the exact string "1" marks the row selected; null, "0" or any other value clears
        // it. Putting the constant first keeps a null flag from needing a check.
        state.setSelected("1".equals(item.getIsCheck()));
    }
}
