/*
 * Renders ScreenBean.DataDTO options on item_el_checkt_new, styled by isCheck. "1" means selected.
 * The background is left as the layout defines it.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ScreenBean;

public class ElDataCheckNewAdapter extends BaseQuickAdapter<ScreenBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public ElDataCheckNewAdapter(Context context) {
        super(R.layout.item_el_checkt_new);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenBean.DataDTO item) {
        TextView nameTv = helper.getView(R.id.name_tv);
        // Fetched as a plain View, so the layout's iv element is not required to be an ImageView.
        View iv = helper.getView(R.id.iv);
        nameTv.setText(item.getName());
        // Null or empty isCheck counts as unselected. Selected rows enable the name, show iv and
        // stop taking clicks. Each branch sets all three properties, so reused holders are fully
        // reset.
        if (!TextUtils.isEmpty(item.getIsCheck()) && item.getIsCheck().equals("1")) {
            nameTv.setEnabled(true);
            iv.setVisibility(View.VISIBLE);
            helper.itemView.setClickable(false);
        } else {
            nameTv.setEnabled(false);
            iv.setVisibility(View.GONE);
            helper.itemView.setClickable(true);
        }
    }
}
