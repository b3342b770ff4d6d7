/*
 * Renders ElDataTypeBean.DataDTO type options as item_el_checkt rows. An isCheck value of exactly
 * "1" shows the row as selected: name enabled, icon shown, c_f6_f9 background. Every other value
 * shows it as unselected with a white background.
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
import com.zk.wangxiao.study.bean.ElDataTypeBean;

public class ElDataCheckTypeAdapter extends BaseQuickAdapter<ElDataTypeBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public ElDataCheckTypeAdapter(Context context) {
        super(R.layout.item_el_checkt);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ElDataTypeBean.DataDTO item) {
        TextView nameTv = helper.getView(R.id.name_tv);
        ImageView iv = helper.getView(R.id.iv);
        nameTv.setText(item.getName());
        // TextUtils.isEmpty guards against null before equals is called. Setting every property in
        // both branches keeps reused holders consistent. Making the selected row non-clickable
        // leaves taps active only on the choices not yet picked.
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
