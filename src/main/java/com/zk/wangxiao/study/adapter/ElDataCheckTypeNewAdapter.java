/*
 * Renders ElDataTypeBean.DataDTO type options on item_el_checkt_type_new. A divider is drawn
 * between rows, and the name enablement and clickability follow isCheck.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.ElDataTypeBean;

public class ElDataCheckTypeNewAdapter extends BaseQuickAdapter<ElDataTypeBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public ElDataCheckTypeNewAdapter(Context context) {
        super(R.layout.item_el_checkt_type_new);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ElDataTypeBean.DataDTO item) {
        TextView nameTv = helper.getView(R.id.name_tv);
        // line_view is hidden only for absolute position 0, so the first row has no divider above
        // it while rows 1 and later do.
        helper.setGone(R.id.line_view,helper.getAbsoluteAdapterPosition() == 0);
        nameTv.setText(item.getName());
        // "1" marks the row selected and non-clickable. Null, empty or any other value leaves it
        // clickable with a disabled name.
        if (!TextUtils.isEmpty(item.getIsCheck()) && item.getIsCheck().equals("1")) {
            nameTv.setEnabled(true);
            helper.itemView.setClickable(false);
        } else {
            nameTv.setEnabled(false);
            helper.itemView.setClickable(true);
        }
    }
}
