/*
 * Binds rows of the points ledger. Each row shows the trade type, a time and a signed amount
 * chosen by payType. Credits get an expandable panel whose toggle rewrites the time lines to show
 * claim and expiry times. The expanded state lives only in the views, and every bind resets it to
 * collapsed.
 */
package com.zk.wangxiao.points.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.points.bean.PointsDetailsBean;

public class PointsDetailsAdapter extends BaseQuickAdapter<PointsDetailsBean.DataDTOX.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    private int mType;
    public PointsDetailsAdapter(Context context, int type) {
        super(R.layout.item_points_details);
        this.mContext = context;
        this.mType = type;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PointsDetailsBean.DataDTOX.DataDTO item) {
        helper.setText(R.id.title_tv,item.getTradeType());
        TextView time1_tv=helper.getView(R.id.time1_tv);
        TextView time2_tv=helper.getView(R.id.time2_tv);
        TextView more_tv=helper.getView(R.id.more_tv);
        TextView count_tv=helper.getView(R.id.count_tv);
        LinearLayout more_ll=helper.getView(R.id.more_ll);
        ImageView more_iv=helper.getView(R.id.more_iv);
        // These resets put every reused row back in the collapsed state: only the plain creation
        // time, the arrow at 90 degrees and the 更多 label.
        time1_tv.setText(item.getCreateTime());
        time2_tv.setVisibility(View.GONE);
        more_iv.setRotation(90);
        more_tv.setText("更多");
        helper.itemView.setClickable(false);//默认不可点击
        // payType is compared as a string, so any value other than "0" takes the credit branch,
        // with a plus sign and the more panel. A debit of 20 shows -20 in c_33.
        if(item.getPayType().equals("0")){//增加1，减少0
            count_tv.setText("-"+item.getScoreTrade());
            count_tv.setTextColor(ContextCompat.getColor(mContext,R.color.c_33));
            more_ll.setVisibility(View.GONE);
            // Only product-exchange debits become clickable and have their title rewritten with
            // the goods name. Other debits keep the trade type as title.
            if(item.getTradeType().contains("兑换商品")){//减少
                helper.setText(R.id.title_tv,"积分兑换 "+item.getTradeGood());
                helper.itemView.setClickable(true);//设置外层可点击
            }
        }else{
            count_tv.setText("+"+item.getScoreTrade());
            count_tv.setTextColor(ContextCompat.getColor(mContext,R.color.c_blue_f0));
            more_ll.setVisibility(View.VISIBLE);
        }
        // The listener reads time2_tv's visibility as the current state. One tap expands to
        // labelled claim and expiry times, and the next restores the bare creation time. It is
        // attached even on debit rows, where the panel is hidden.
        more_ll.setOnClickListener(v -> {
            if(time2_tv.getVisibility()==View.GONE){
                time2_tv.setVisibility(View.VISIBLE);
                more_iv.setRotation(-90);
                more_tv.setText("收起");
                helper.setText(R.id.time1_tv,"领取时间："+item.getCreateTime());
                helper.setText(R.id.time2_tv,"到期时间："+item.getExpireTime());
            }else{
                time2_tv.setVisibility(View.GONE);
                more_iv.setRotation(90);
                more_tv.setText("更多");
                time1_tv.setText(item.getCreateTime());
            }
        });
    }
}
