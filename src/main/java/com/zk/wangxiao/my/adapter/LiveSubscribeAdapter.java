/*
 * Binds each subscribed live session into a card with cover, title, teacher, start time, project
 * name and an action button. The button's text, colours, stroke width and clickability are chosen
 * from webinarState, and each branch sets all of them again so a recycled view takes the new
 * session's look.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.LiveBean;

public class LiveSubscribeAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    private Context mContext;

    public LiveSubscribeAdapter(Context context) {
        super(R.layout.item_my_live_subscribe);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveBean item) {

        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, (ImageView) holder.getView(R.id.cover_iv));
        holder.setText(R.id.live_name_tv, item.getTitle());
        holder.setText(R.id.teacher_name_tv, "主讲老师：" + item.getTeacherName());
        // The start time string is shown as received, in the same red for every state.
        holder.setText(R.id.time_tv, item.getStartTime());
        holder.setTextColor(R.id.time_tv, ContextCompat.getColor(mContext, R.color.c_red_28));
        holder.setText(R.id.sub_tv, item.getProjectName());
        // The state checks below call equals on getWebinarState() directly, so each item needs a
        // non-null state; the listed values are 1, 2, 4 and 5.
        TextViewZj goLiveTv = holder.getView(R.id.go_live);
        // 1、直播中
        // 2、未开始
        // 4、回放
        // 5、正常播完
        if (item.getWebinarState().equals("1")) {
            // 看直播
            goLiveTv.setText("进入直播");
            goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            goLiveTv.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            goLiveTv.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            // Stroke width 0 removes the outline a recycled view may carry from the not-started
            // style.
            goLiveTv.setStrokeWidth(0);

            goLiveTv.setClickable(true);
            holder.itemView.setClickable(true);

        } else if (item.getWebinarState().equals("2")) {
            // 未开始
            goLiveTv.setText("暂未开始");
            goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            goLiveTv.setPressedColor(ContextCompat.getColor(mContext, R.color.white));
            goLiveTv.setContentColor(ContextCompat.getColor(mContext, R.color.white));
            goLiveTv.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            // Not-started sessions use an outlined button 2 dp wide, converted to pixels, and stay
            // clickable like the live and replay states.
            goLiveTv.setStrokeWidth(SysUtils.dp2px(mContext, 2));
            goLiveTv.setClickable(true);
            holder.itemView.setClickable(true);

        } else if (item.getWebinarState().equals("5") || item.getWebinarState().equals("4")) {
            // States "4" and "5" share the same replay button.
            goLiveTv.setText("查看回放");
            goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            goLiveTv.setPressedColor(Color.parseColor("#34DB89"));
            goLiveTv.setContentColor(Color.parseColor("#34DB89"));
            goLiveTv.setStrokeWidth(0);
            goLiveTv.setClickable(true);
            holder.itemView.setClickable(true);

        } else {
            // Any other state, including values not listed above, counts as ended, and both the
            // button and the row stop taking clicks.
            goLiveTv.setText("直播结束");
            goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            goLiveTv.setContentColor(Color.parseColor("#ADB1B7"));
            goLiveTv.setPressedColor(Color.parseColor("#ADB1B7"));
            goLiveTv.setStrokeWidth(0);
            holder.itemView.setClickable(false);
            goLiveTv.setClickable(false);
        }
    }
}
