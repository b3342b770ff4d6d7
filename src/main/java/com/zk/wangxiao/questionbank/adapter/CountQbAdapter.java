/*
 * Draws one bar of a statistics chart per ListDTO: the value on top, the date below, and a
 * ProgressBar whose height scales with the item's viewheight against a 180dp maximum.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.TkCountBean;

public class CountQbAdapter extends BaseQuickAdapter<TkCountBean.DataDTO.ListDTO, BaseViewHolder> {

    private Context mContext;
    /**
     * When it is 2, the top value is shown as a percentage; any other value shows the number as
     * given.
     */
    private int re_type;

    public CountQbAdapter(Context context, int resType) {
        super(R.layout.item_count_qb);
        mContext = context;
        re_type = resType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TkCountBean.DataDTO.ListDTO item) {
        if (re_type == 2) {
            helper.setText(R.id.top_tv, item.getNum() + "%");
        } else {
            helper.setText(R.id.top_tv, item.getNum());
        }

        helper.setText(R.id.btm_tv, item.getDate());
        ProgressBar progress = helper.getView(R.id.progress);
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) progress.getLayoutParams();
        // viewheight multiplies the 180dp height after conversion to pixels, so 0.5 gives a 90dp
        // bar; the int cast truncates.
        para.height = (int) (item.getViewheight() * SysUtils.dp2px(mContext, 180));
        progress.setLayoutParams(para);
        // Max and progress come from the same value, so the bar is drawn full whenever that value
        // is positive. Its length is carried by the height set above.
        progress.setMax(AppUtils.getInstance().stToNum(item.getNum()));
        progress.setProgress(AppUtils.getInstance().stToNum(item.getNum()));
    }
}
