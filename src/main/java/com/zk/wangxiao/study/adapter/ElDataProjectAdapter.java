/*
 * Renders LocalElSubjectBean.DataDTO entries as selectable item_el_checkt rows. isCheck "1" marks
 * an entry as selected; null, empty or any other value marks it unselected. Selection is only
 * displayed here and is changed by whoever updates the data.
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

public class ElDataProjectAdapter extends BaseQuickAdapter<LocalElSubjectBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public ElDataProjectAdapter(Context context) {
        super(R.layout.item_el_checkt);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalElSubjectBean.DataDTO item) {
        TextView nameTv = helper.getView(R.id.name_tv);
        ImageView iv = helper.getView(R.id.iv);
        nameTv.setText(item.getName());
        // Selected: name enabled, tick icon shown, c_f6_f9 background, row not clickable.
        // Unselected: the reverse with a white background. Both branches set every attribute, so a
        // reused holder is fully restyled.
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
