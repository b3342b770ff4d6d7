/*
 * Binds child entries of the data tree as rows whose look and clickability follow the isCheck
 * flag.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.ElDataTreeBean;

public class ElDataMySAdapter extends BaseQuickAdapter<ElDataTreeBean.DataDTO.ChildrenDTO, BaseViewHolder> {

    private Context mContext;

    public ElDataMySAdapter(Context context) {
        super(R.layout.item_el_checkt_type_new);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ElDataTreeBean.DataDTO.ChildrenDTO item) {
        TextView nameTv = holder.getView(R.id.name_tv);
        // The divider line is hidden on the first row only.
        holder.setGone(R.id.line_view, holder.getAbsoluteAdapterPosition() == 0);
        nameTv.setText(item.getName());

        // isCheck equal to "1" marks the entry as selected: its name is enabled and the row stops
        // taking clicks; null, empty or any other value leaves the row clickable with a disabled
        // name.
        if (!TextUtils.isEmpty(item.getIsCheck()) && item.getIsCheck().equals("1")) {
            //选中了，这个不做点击处理
            nameTv.setEnabled(true);
            holder.itemView.setClickable(false);
        } else {
            nameTv.setEnabled(false);
            holder.itemView.setClickable(true);
        }
    }
}
