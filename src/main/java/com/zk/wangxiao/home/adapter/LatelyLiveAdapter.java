/*
 * Binds recent live sessions: cover image, title, subject, time and teacher, plus an action
 * button. The button's text, colours, outline and clickability follow the session's state string.
 * State 1 shows an enter-live button; state 2 shows a subscribe or already-subscribed button
 * depending on isWxNotifySign; states 4 and 5 show a replay button; any other value shows an ended
 * label and leaves the item itself not clickable. The class is marked deprecated.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.LiveBean;

/**
 *
 * @description 最近直播适配器
 *
 */
@Deprecated
public class LatelyLiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used for image loading and colour lookups.
     */
    private Context mContext;

    public LatelyLiveAdapter(Context context) {
        super(R.layout.item_home_near_live);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, (ImageView) helper.getView(R.id.people_iv));
        helper.setText(R.id.live_name_tv, item.getTitle());
        helper.setText(R.id.course_dec_tv, item.getSubjectName());
        // The separator is hidden when the live time text is null or empty.
        helper.setGone(R.id.time_line_view, TextUtils.isEmpty(item.getLiveTimeFormat()));
        helper.setText(R.id.course_time_tv, item.getLiveTimeFormat());
        // Joins the teacher name and the time with a bar, e.g. "name | time".
        helper.setText(R.id.teacher_name_tv, item.getTeacherName()+" | "+item.getLiveTimeFormat());

        //根据直播状态判断显示进入直播或者查看回放
        TextViewZj tv = helper.getView(R.id.go_live);
        // Every branch sets text, colours, stroke and both clickable flags, because a reused view
        // still holds the previous item's state.
        if (item.getWebinarState().equals("1")) {
            tv.setText("进入直播");
            //已直播页面
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            tv.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            tv.setStrokeWidth(0);
            tv.setClickable(false);
            // Only the item takes the tap here; the button itself is not clickable.
            helper.itemView.setClickable(true);

        } else if (item.getWebinarState().equals("2")) {
            //未直播状态
            if (item.isWxNotifySign()) {
                //已订阅
                tv.setText("已订阅");
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv.setContentColor(Color.parseColor("#ADB1B7"));
                tv.setPressedColor(Color.parseColor("#ADB1B7"));
                tv.setStrokeWidth(0);
                helper.itemView.setClickable(true);
                tv.setClickable(false);

            } else {
                // Not yet subscribed: outlined style, and the only state in which the button
                // itself is clickable.
                tv.setText("订阅提醒");
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                tv.setContentColor(ContextCompat.getColor(mContext, R.color.white));
                tv.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                tv.setStrokeWidth(SysUtils.dp2px(mContext, 2));
                tv.setStrokeWidth(2);
                helper.itemView.setClickable(true);
                tv.setClickable(true);
            }
        } else if  (item.getWebinarState().equals("5")||item.getWebinarState().equals("4")){
            // States 4 and 5 share the replay look.
            tv.setText("查看回放");
            //已结束页面
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv.setPressedColor(Color.parseColor("#34DB89"));
            tv.setContentColor(Color.parseColor("#34DB89"));
            tv.setStrokeWidth(0);
            tv.setClickable(false);
            helper.itemView.setClickable(true);
        }else {
            //已结束页面
            tv.setText("直播结束");
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv.setContentColor(Color.parseColor("#ADB1B7"));
            tv.setPressedColor(Color.parseColor("#ADB1B7"));
            tv.setStrokeWidth(0);
            // Any other state: neither the item nor the button is clickable.
            helper.itemView.setClickable(false);
            tv.setClickable(false);
        }
    }


}
