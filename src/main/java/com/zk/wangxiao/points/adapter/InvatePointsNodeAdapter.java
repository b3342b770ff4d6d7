/*
 * Binds the invite-reward milestones, one PointsInviteNodeBean per row. Connectors and dots are
 * coloured from the bean's check flag, and the labels come from a fixed table keyed by itemPos.
 * The ends of the track are trimmed by adapter position, which assumes five rows. The context is
 * needed to resolve the dot drawables and is kept in mContext.
 */
package com.zk.wangxiao.points.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.points.bean.PointsInviteNodeBean;

public class InvatePointsNodeAdapter extends BaseQuickAdapter<PointsInviteNodeBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    public InvatePointsNodeAdapter(Context context) {
        super(R.layout.item_points_invate_node);
        this.mContext = context;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PointsInviteNodeBean item) {
        ImageView line1 = helper.getView(R.id.line1);
        ImageView line2 = helper.getView(R.id.line2);
        ImageView line3 = helper.getView(R.id.line3);
        ImageView line4 = helper.getView(R.id.line4);
        TextView top_tv = helper.getView(R.id.top_tv);
        TextView btm_tv = helper.getView(R.id.btm_tv);
        // Both connectors start visible on each bind, so a recycled row does not keep a hidden
        // state.
        line3.setVisibility(View.VISIBLE);
        line4.setVisibility(View.VISIBLE);
        //根据是否选中修改背景色
        if(item.isCheck()){
            line3.setBackgroundColor(Color.parseColor("#FF9F37"));
            line1.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_circle_all_c3_37));
            line2.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_circle_all_c3_37));
            if(item.isEnd()) {//最后一个节点设置
                line4.setVisibility(View.GONE);
            }else{
                line4.setBackgroundColor(Color.parseColor("#FF9F37"));
            }
        }else{
            line3.setBackgroundColor(Color.parseColor("#FBE9C3"));
            line1.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_circle_all_c3));
            line2.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_circle_all_c3));
        }
        // itemPos selects the invite count and reward text; for example, 3 shows 邀请5人 and 500个.
        // Any value outside 1 to 5 leaves both TextViews with whatever text they already had.
        switch (item.getItemPos()){
            case 1:
                top_tv.setText("邀请1人");
                btm_tv.setText("100个");
            break;
            case 2:
                top_tv.setText("邀请3人");
                btm_tv.setText("300个");
            break;
            case 3:
                top_tv.setText("邀请5人");
                btm_tv.setText("500个");
            break;
            case 4:
                top_tv.setText("邀请10人");
                btm_tv.setText("1000个");
            break;
            case 5:
                top_tv.setText("邀请20人");
                btm_tv.setText("2000个");
            break;
        }
        // The final visibility of the two connectors is decided here by position, regardless of
        // the check and end flags above. The fifth row, at position 4, hides line4, and the first
        // row hides line3.
        if(helper.getAbsoluteAdapterPosition()+1==5 )
            line4.setVisibility(View.GONE);
        else
            line4.setVisibility(View.VISIBLE);
        if(helper.getAbsoluteAdapterPosition()==0)//最前面一个，隐藏上半部分
            line3.setVisibility(View.GONE);
        else
            line3.setVisibility(View.VISIBLE);
    }
}
