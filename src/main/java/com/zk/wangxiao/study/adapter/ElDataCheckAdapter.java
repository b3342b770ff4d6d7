/*
 * Renders ScreenBean.DataDTO filter options as item_el_checkt rows, styled by the item's isCheck
 * flag. "1" marks a row as selected. Any other value, including null or empty, marks it
 * unselected. The adapter only reflects the selection; it never changes it.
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
import com.zk.wangxiao.course.bean.ScreenBean;

public class ElDataCheckAdapter extends BaseQuickAdapter<ScreenBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public ElDataCheckAdapter(Context context) {
        super(R.layout.item_el_checkt);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenBean.DataDTO item) {
        TextView nameTv = helper.getView(R.id.name_tv);
        ImageView iv = helper.getView(R.id.iv);
        nameTv.setText(item.getName());
        // Both branches set enablement, icon visibility, clickability and background, so a reused
        // holder never keeps the previous row's look. A selected row is made non-clickable, so
        // only unselected rows take taps.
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
