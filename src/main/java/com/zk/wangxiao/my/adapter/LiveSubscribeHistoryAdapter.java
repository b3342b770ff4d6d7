/*
 * Binds each LiveBean to one row of a paged list of live sessions: cover image, title, teacher,
 * start time and project name, then styles the action button from the webinar state string. The
 * state picks one of four looks: "1" gives a filled "enter live" button, "2" an outlined "not
 * started yet" button with a 2dp stroke, "4" or "5" a filled "view replay" button, and any other
 * value a grey "live ended" label. LoadMoreModule lets the hosting list append further pages
 * through this same adapter.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.LiveBean;

public class LiveSubscribeHistoryAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used for colour lookups, dp conversion and the Glide load; it is set once in the constructor
     * and shared by every row.
     */
    private Context mContext;

    public LiveSubscribeHistoryAdapter(Context mContext) {
        super(R.layout.item_my_live_subscribe);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveBean item) {
        // The bg_zw_item drawable shows as the placeholder until Glide has the cover image.
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, holder.getView(R.id.cover_iv));
        holder.setText(R.id.live_name_tv, item.getTitle());
        holder.setText(R.id.teacher_name_tv, "主讲老师：" + item.getTeacherName());
        holder.setText(R.id.time_tv, item.getStartTime());
        holder.setText(R.id.sub_tv, item.getProjectName());
        // Rows are recycled, so every branch below sets text, colours, stroke width and
        // clickability, so that nothing from a row's previous state carries over.
        TextViewZj item_btn = holder.getView(R.id.go_live);
        if (item.getWebinarState().equals("1")) {//进入直播
            item_btn.setText("进入直播");
            item_btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            item_btn.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            item_btn.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            item_btn.setStrokeWidth(0);
            item_btn.setClickable(true);
            holder.itemView.setClickable(true);

        } else if (item.getWebinarState().equals("2")) {//未开始
            item_btn.setText("暂未开始");
            item_btn.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            item_btn.setPressedColor(ContextCompat.getColor(mContext, R.color.white));
            item_btn.setContentColor(ContextCompat.getColor(mContext, R.color.white));
            // Only the outlined state sets a stroke colour; the other states set the width to 0,
            // so the leftover colour never shows.
            item_btn.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            item_btn.setStrokeWidth(SysUtils.dp2px(mContext, 2));
            item_btn.setClickable(true);
            holder.itemView.setClickable(true);

        } else if (item.getWebinarState().equals("5")
                || item.getWebinarState().equals("4")
        ) {//查看回放
            item_btn.setText("查看回放");
            item_btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            item_btn.setPressedColor(Color.parseColor("#34DB89"));
            item_btn.setContentColor(Color.parseColor("#34DB89"));
            item_btn.setStrokeWidth(0);
            item_btn.setClickable(true);
            holder.itemView.setClickable(true);

        } else {//直播结束
            item_btn.setText("直播结束");
            item_btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            item_btn.setContentColor(Color.parseColor("#ADB1B7"));
            item_btn.setPressedColor(Color.parseColor("#ADB1B7"));
            item_btn.setStrokeWidth(0);
            // Only the ended state turns clicks off, on both the row and the button; every other
            // branch turns them back on, because a recycled view may have been in this state
            // before.
            holder.itemView.setClickable(false);
            item_btn.setClickable(false);
        }
    }
}
