/*
 * Renders the nested LocalElSubjectBean.DataDTO.ChildrenDTO entries as item_el_checkt rows. Their
 * selected look is driven by isCheck being exactly "1". This follows the same pattern as the
 * parent-level list, one level down in the subject data.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.LocalElSubjectBean;

public class ElDataSubjectAdapter extends BaseQuickAdapter<LocalElSubjectBean.DataDTO.ChildrenDTO, BaseViewHolder> {
    private Context mContext;

    public ElDataSubjectAdapter(Context context) {
        super(R.layout.item_el_checkt);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalElSubjectBean.DataDTO.ChildrenDTO item) {
        TextView nameTv = helper.getView(R.id.name_tv);
        ImageView iv = helper.getView(R.id.iv);
        nameTv.setText(item.getName());
        // isEmpty rules out null before the string comparison. The selected row gets the c_f6_f9
        // background, a visible icon and no clickability. Every other row is white, iconless and
        // clickable. Setting all four properties each time prevents stale state on reused holders.
        if (!TextUtils.isEmpty(item.getIsCheck()) && item.getIsCheck().equals("1")) {
            nameTv.setEnabled(true);
            iv.setVisibility(View.VISIBLE);
            helper.itemView.setClickable(false);
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_f6_f9));
        } else {
            nameTv.setEnabled(false);
            iv.setVisibility(View.GONE);
            helper.itemView.setClickable(true);
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
