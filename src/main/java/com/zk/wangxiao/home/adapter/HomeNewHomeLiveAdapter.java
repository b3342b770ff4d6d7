/*
 * Binds live-session items into the home page's near-live rows. Each row shows the cover, the
 * title, an optional teacher line with the time, and an action button whose text, colors, icon and
 * clickability depend on the webinar state. Every branch sets each button property again because
 * the library reuses holders, and values left from a previous item must be overwritten. Which view
 * is clickable decides where a tap lands: only the not-yet-reserved state makes go_live_cv
 * clickable, so there the button takes its own tap, while in the other states the tap passes to
 * the row.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.LiveBean;

public class HomeNewHomeLiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
    private Context mContext;

    public HomeNewHomeLiveAdapter(Context context) {
        super(R.layout.item_home_new_home_near_live);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.zw_people, helper.getView(R.id.people_iv));
        TextView goLiveTv = helper.getView(R.id.go_live_tv);
        ImageView goLiveIv = helper.getView(R.id.go_live_iv);
        TextViewZj goLiveBg = helper.getView(R.id.go_live_bg);
        RelativeLayout goLiveCv = helper.getView(R.id.go_live_cv);
        helper.setText(R.id.live_name_tv, item.getTitle());
        // With a teacher name, the time is shown after " | ". Without one, the teacher block is
        // hidden and the time shows alone.
        if (!TextUtils.isEmpty(item.getTeacherName())) {
            helper.setGone(R.id.teacher_ll, false);
            helper.setText(R.id.teacher_name_tv, item.getTeacherName());
            helper.setText(R.id.course_time_tv, " | " + item.getLiveTimeFormat());
        } else {
            helper.setGone(R.id.teacher_ll, true);
            helper.setText(R.id.course_time_tv, item.getLiveTimeFormat());
        }

        //直播状态，1-直播中，2-未开始，3-已结束，4-已结束（回放），5（回放）
        goLiveIv.setVisibility(View.GONE);
        // The icon has just been hidden, so only the live and reserved branches show it. Any state
        // not matched below, including "3", falls to the final else.
        if (item.getWebinarState().equals("1")) {
            goLiveTv.setText("进入直播");
            goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            goLiveBg.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            goLiveBg.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            goLiveBg.setStrokeWidth(0);
            goLiveIv.setVisibility(View.VISIBLE);
            goLiveIv.setImageResource(R.drawable.l7);
            goLiveIv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.white)));
            // A non-clickable button does not consume the touch, so the row's own click handling
            // receives it.
            goLiveCv.setClickable(false);
            helper.itemView.setClickable(true);
        } else if (item.getWebinarState().equals("2")) {
            //isWxNotifySign  0 未预约 1预约
            if (item.isWxNotifySign()) {
                goLiveTv.setText("已预约");
                goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                goLiveBg.setContentColor(Color.parseColor("#DBE5FF"));
                goLiveBg.setPressedColor(Color.parseColor("#DBE5FF"));
                goLiveBg.setStrokeWidth(0);
                goLiveIv.setVisibility(View.VISIBLE);
                goLiveIv.setImageResource(R.drawable.ic_pay_success);
                // Clears a white tint that a live-state bind may have left on this reused icon, so
                // the success icon shows its own colors.
                goLiveIv.setImageTintList(null);
                helper.itemView.setClickable(true);
                goLiveCv.setClickable(false);
            } else {
                goLiveTv.setText("立即预约");
                goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                goLiveBg.setContentColor(ContextCompat.getColor(mContext, R.color.white));
                goLiveBg.setPressedColor(ContextCompat.getColor(mContext, R.color.white));
                // Only this branch sets a stroke color and a nonzero width, which gives an
                // outlined button; the other branches set the width back to 0.
                goLiveBg.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                goLiveBg.setStrokeWidth(2);
                helper.itemView.setClickable(true);
                // Only here is the button clickable, which lets it handle the reservation tap
                // apart from the row.
                goLiveCv.setClickable(true);
            }
        } else if (item.getWebinarState().equals("5") || item.getWebinarState().equals("4")) {
            goLiveTv.setText("查看回放");
            goLiveTv.setTextColor(Color.parseColor("#1BBB59"));
            goLiveBg.setPressedColor(Color.parseColor("#E1FBE1"));
            goLiveBg.setContentColor(Color.parseColor("#E1FBE1"));
            goLiveBg.setStrokeWidth(0);
            goLiveCv.setClickable(false);
            helper.itemView.setClickable(true);
        } else {
            goLiveTv.setText("直播结束");
            goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            goLiveBg.setContentColor(Color.parseColor("#ADB1B7"));
            goLiveBg.setPressedColor(Color.parseColor("#ADB1B7"));
            goLiveBg.setStrokeWidth(0);
            // Ended sessions without playback disable both the row and the button.
            helper.itemView.setClickable(false);
            goLiveCv.setClickable(false);
        }
    }
}
