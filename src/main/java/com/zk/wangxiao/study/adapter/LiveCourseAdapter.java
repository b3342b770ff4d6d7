/*
 * Binds a flat, load-more-capable list of LiveBean sessions as live cards. A session whose title
 * equals "课程持续录制中..." shows only the tips text. Every other session gets a full card with the
 * teacher picture, subject, time and teacher name, plus a button styled from webinarState. Replay
 * sessions also append the learned percentage to the subject line, and that percentage is colored
 * when it is "100".
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.utils.TextStyleUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.LiveBean;

public class LiveCourseAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;


    public LiveCourseAdapter(Context context) {
        super(R.layout.item_home_near_live);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        // For this title, tips_tv is shown and the msg_rl card body is hidden.
        if (item.getTitle().equals("课程持续录制中...")) {
            helper.setGone(R.id.tips_tv, false);
            helper.setGone(R.id.msg_rl, true);
        } else {
            GlideEngine.getInstance().loadImage(mContext, item.getTeacherPicture(),
                    R.drawable.zw_people, (ImageView) helper.getView(R.id.people_iv));

            helper.setText(R.id.live_name_tv, item.getTitle());

            // setText resets the subject line on each bind, so the append calls below build on
            // this session's subject rather than on text left from a recycled holder.
            TextView courseDecTv = helper.getView(R.id.course_dec_tv);
            courseDecTv.setText(item.getSubjectName());
            // The free tag is always hidden on these cards.
            helper.setGone(R.id.free_tag_tv, true);
            // The time divider is hidden when the time text is empty; the time text itself is
            // still set.
            helper.setGone(R.id.time_line_view, TextUtils.isEmpty(item.getLiveTimeFormat()));
            helper.setText(R.id.course_time_tv, item.getLiveTimeFormat());
            helper.setText(R.id.teacher_name_tv, item.getTeacherName());
            TextViewZj goLiveTv = helper.getView(R.id.go_live);

            // State "1": the button shows "进入直播" as a filled blue button, and both the button and
            // the row are clickable.
            if (item.getWebinarState().equals("1")) {
                goLiveTv.setText("进入直播");
                goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                goLiveTv.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                goLiveTv.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                goLiveTv.setStrokeWidth(0);
                goLiveTv.setClickable(true);
                helper.itemView.setClickable(true);
            } else if (item.getWebinarState().equals("2")) {
                // State "2" splits on whether a notification is already subscribed: a subscribed
                // session gets a grey filled button, otherwise it gets a white button with a blue
                // outline that stays clickable.
                if (item.isWxNotifySign()) {
                    goLiveTv.setText("已订阅");

                    goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    goLiveTv.setContentColor(Color.parseColor("#ADB1B7"));
                    goLiveTv.setPressedColor(Color.parseColor("#ADB1B7"));
                    goLiveTv.setStrokeWidth(0);
                    helper.itemView.setClickable(true);
                    goLiveTv.setClickable(false);
                } else {
                    goLiveTv.setText("订阅提醒");
                    goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                    goLiveTv.setContentColor(ContextCompat.getColor(mContext, R.color.white));
                    goLiveTv.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                    goLiveTv.setStrokeWidth(SysUtils.dp2px(mContext, 2));
                    goLiveTv.setStrokeWidth(2);
                    helper.itemView.setClickable(true);
                    goLiveTv.setClickable(true);
                }
            } else if (item.getWebinarState().equals("5") || item.getWebinarState().equals("4")) {
                goLiveTv.setText("查看回放");

                goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                goLiveTv.setPressedColor(Color.parseColor("#34DB89"));
                goLiveTv.setContentColor(Color.parseColor("#34DB89"));
                goLiveTv.setStrokeWidth(0);
                goLiveTv.setClickable(true);
                helper.itemView.setClickable(true);
                // A null progress adds nothing. For "100", the appended "100%" is colored over the
                // range 0 to length+1 (0 to 4), which covers the whole "100%". For "45", the line
                // gets " | 已学 45%" as plain text.
                if(item.getProgress()!=null){
                    if(item.getProgress().equals("100")){
                        courseDecTv.append(" | 已学 ");
                        String content = item.getProgress() + "%";
                        courseDecTv.append(TextStyleUtils.changeTextColor(content, 0, item.getProgress().length() + 1, "#4C7AF2"));
                    }else{
                        courseDecTv.append(" | 已学 " + item.getProgress() + "%");
                    }
                }
            } else {
                // Any other state shows a grey "直播结束" button, and neither the button nor the row
                // is clickable.
                goLiveTv.setText("直播结束");

                goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                goLiveTv.setContentColor(Color.parseColor("#ADB1B7"));
                goLiveTv.setStrokeWidth(0);
                goLiveTv.setClickable(false);
                helper.itemView.setClickable(false);
            }
        }


    }
}
