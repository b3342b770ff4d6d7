/*
 * Binds top-level data tree entries as rows showing the name and marking any entry whose isCheck
 * is "1".
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.ElDataTreeBean;

public class ElDataMyTopAdapter extends BaseQuickAdapter<ElDataTreeBean.DataDTO, BaseViewHolder> {

    private Context mContext;

    public ElDataMyTopAdapter(Context context) {
        super(R.layout.item_el_checkt_new);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ElDataTreeBean.DataDTO item) {
        TextView nameTv = holder.getView(R.id.name_tv);
        View iv = holder.getView(R.id.iv);
        nameTv.setText(item.getName());
        // A selected entry gets an enabled name, a visible iv marker and a row that takes no
        // clicks; null, empty or any other value disables the name, hides the marker and keeps the
        // row clickable.
        if (!TextUtils.isEmpty(item.getIsCheck()) && item.getIsCheck().equals("1")) {
            //选中了，这个不做点击处理
            nameTv.setEnabled(true);
            iv.setVisibility(View.VISIBLE);
            holder.itemView.setClickable(false);
        } else {
            nameTv.setEnabled(false);
            iv.setVisibility(View.GONE);
            holder.itemView.setClickable(true);
        }
    }
}
