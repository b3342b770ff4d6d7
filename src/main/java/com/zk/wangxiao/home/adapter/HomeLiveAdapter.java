/*
 * Renders live-session cards showing cover, title, subject, teacher and formatted time, and picks
 * the action button's label, colours, stroke and clickability from the session's webinarState
 * string. State "1" offers entry to the live stream, "2" offers a subscription or shows it as
 * already subscribed, "4" and "5" offer the replay, and any other value marks the session as
 * ended. Every branch sets the text colour, fill colour, stroke width and clickability of both the
 * button and the row. A recycled holder would otherwise keep the previous session's style.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.LiveBean;

public class HomeLiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    private Context mContext;

    public HomeLiveAdapter(Context context) {
        super(R.layout.item_home_near_live);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.zw_people, helper.getView(R.id.people_iv));
        helper.setText(R.id.live_name_tv, item.getTitle());
        helper.setText(R.id.course_dec_tv, item.getSubjectName());
        // The separator line is hidden when the formatted time is empty. The teacher line below
        // still appends " | " plus that time, so an empty time gives "Name | ".
        helper.setGone(R.id.time_line_view, TextUtils.isEmpty(item.getLiveTimeFormat()));
        helper.setText(R.id.course_time_tv, item.getLiveTimeFormat());
        helper.setText(R.id.teacher_name_tv, item.getTeacherName() + " | " + item.getLiveTimeFormat());
        TextViewZj btn = helper.getView(R.id.go_live);
        // Sessions that are live now get a filled blue button, and both the button and the whole
        // row accept taps.
        if (item.getWebinarState().equals("1")) {//直播中
            btn.setText("进入直播");
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btn.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            btn.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            btn.setStrokeWidth(0);
            btn.setClickable(true);
            helper.itemView.setClickable(true);
        } else if (item.getWebinarState().equals("2")) {//未开播
            // Once subscribed, the grey button stops taking taps but the row stays clickable, so
            // tapping the card still reaches the item click handler.
            if (item.isWxNotifySign()) {//已经预约
                btn.setText("已订阅");
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                btn.setContentColor(Color.parseColor("#ADB1B7"));
                btn.setPressedColor(Color.parseColor("#ADB1B7"));
                btn.setStrokeWidth(0);
                helper.itemView.setClickable(true);
                btn.setClickable(false);
            } else {
                // An unsubscribed session gets an outlined button: blue text on a white fill with
                // a blue stroke, inviting the subscription.
                btn.setText("订阅提醒");
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                btn.setContentColor(ContextCompat.getColor(mContext, R.color.white));
                btn.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                btn.setStrokeWidth(SysUtils.dp2px(mContext, 2));
                btn.setStrokeWidth(2);
                helper.itemView.setClickable(true);
                btn.setClickable(true);
            }
        } else if (item.getWebinarState().equals("5") || item.getWebinarState().equals("4")) {//剪辑中 直播已结束
            btn.setText("查看回放");
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btn.setPressedColor(Color.parseColor("#34DB89"));
            btn.setContentColor(Color.parseColor("#34DB89"));
            btn.setStrokeWidth(0);
            btn.setClickable(true);
            helper.itemView.setClickable(true);
        } else {//已结束
            btn.setText("直播结束");
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btn.setContentColor(Color.parseColor("#ADB1B7"));
            btn.setStrokeWidth(0);
            btn.setClickable(false);
            helper.itemView.setClickable(false);
        }
    }
}
