/*
 * Binds a strip of daily sign-in cells from PointsTopCalenderBean. Each bind first resets tv1 to
 * the outlined style, then restyles it by adapter position, where position 3 is today and lower
 * positions are past days. It then fills in the reward and swaps tv1 for the icon when the day is
 * signed. The layout therefore expects today in the fourth slot.
 */
package com.zk.wangxiao.points.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.points.bean.PointsTopCalenderBean;

public class PointsCalenderAdapter extends BaseQuickAdapter<PointsTopCalenderBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    public PointsCalenderAdapter(Context context) {
        super(R.layout.item_points_center_top_calender);
        this.mContext = context;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PointsTopCalenderBean item) {
        helper.setText(R.id.tv2, item.month + "." + item.date);
        TextViewZj tv1 = helper.getView(R.id.tv1);
        ShapeableImageView iv = helper.getView(R.id.iv);
        // This outlined style is applied on every bind so a recycled past-day cell does not keep
        // its muted fill. Positions above 3 keep it and show month.date, so month 5 and date 12
        // give 5.12.
        tv1.setCornerRadius(100);
        tv1.setContentColor(Color.parseColor("#00000000"));
        tv1.setStrokeWidth(2);
        tv1.setTextColor(Color.parseColor("#FF6101"));
        tv1.setStrokeColor(Color.parseColor("#FFDFBF"));
        if(helper.getAbsoluteAdapterPosition()==3){//今日显示“今天”
            helper.setText(R.id.tv2, "今天");
        }else if(helper.getAbsoluteAdapterPosition()<3){//昨日之前设置灰色
            tv1.setContentColor(Color.parseColor("#f3f3f3"));//填充色
            tv1.setTextColor(Color.parseColor("#878787"));//文字颜色
            tv1.setStrokeWidth(0);//不设置描边
        }
        // The reward number comes from the week value through CommonUtils and is prefixed with a
        // plus sign. A null sign skips the visibility swap below, leaving tv1 and iv as they were.
        tv1.setText("+"+ CommonUtils.getInstance().getPointsNumByWeek(item.getWeek()));
        //true已领取 false未领取
        if(item.getSign()!=null){
            //如果已签到显示图片，隐藏textview，否则相反
            tv1.setVisibility(item.getSign()?View.GONE:View.VISIBLE);
            iv.setVisibility(item.getSign()?View.VISIBLE:View.GONE);
        }

    }
}
