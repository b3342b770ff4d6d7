/*
 * Binds hot search keywords into ranked rows, each showing the keyword name. Positions 0 to 2 show
 * a medal image as their rank, and later rows show a 1-based number. The total passed at
 * construction decides which row hides its divider.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.SearchKeyBean;

public class SearchHotAdapter extends BaseQuickAdapter<SearchKeyBean.DataDTO, BaseViewHolder> {
    private Context mContext;
    private int total;

    public SearchHotAdapter(Context context, int total) {
        super(R.layout.item_search_normal_hot_innr);
        mContext = context;

        this.total = total;
    }

    @Override
    protected void convert( BaseViewHolder helper, SearchKeyBean.DataDTO item) {
        // The divider is hidden when position+1 equals total; with total 4, that is the row at
        // position 3.
        helper.setGone(R.id.line_v, (helper.getAbsoluteAdapterPosition() + 1) == this.total);

        helper.setText(R.id.name_tv, item.getName());

        TextView num_tv = helper.getView(R.id.num_tv);
        ImageView num_iv = helper.getView(R.id.num_iv);
        // Both rank views are hidden first so that a reused holder never shows the icon and the
        // number together. Each branch below then reveals exactly one of them.
        num_tv.setVisibility(View.GONE);
        num_iv.setVisibility(View.GONE);
        if (helper.getAbsoluteAdapterPosition() == 0) {
            num_iv.setVisibility(View.VISIBLE);
            num_iv.setImageResource(R.drawable.ic_search_d_hot_1);
        } else if (helper.getAbsoluteAdapterPosition() == 1) {
            num_iv.setVisibility(View.VISIBLE);
            num_iv.setImageResource(R.drawable.ic_search_d_hot_2);
        } else if (helper.getAbsoluteAdapterPosition() == 2) {
            num_iv.setVisibility(View.VISIBLE);
            num_iv.setImageResource(R.drawable.ic_search_d_hot_3);
        } else {
            num_tv.setVisibility(View.VISIBLE);
            num_tv.setText((helper.getAbsoluteAdapterPosition() + 1) + "");
        }
    }
}
