/*
 * Binds live-session items into pageable list rows (LoadMoreModule) showing the cover, a title
 * with a styled badge in front, the subject, the time, a teacher line and a state-dependent action
 * button. The button logic matches HomeNewHomeLiveAdapter branch for branch. Each state resets the
 * text, colors, icon and stroke because holders are reused. go_live_cv is clickable only for a
 * session not yet reserved, so in every other state taps pass through to the row.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.RoundBackgroundColorSpan;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.LiveBean;

public class HomeNewLiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public HomeNewLiveAdapter(Context context) {
        super(R.layout.item_home_new_live);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, helper.getView(R.id.people_iv));
        TextView liveNameTv = helper.getView(R.id.live_name_tv);
        TextView goLiveTv = helper.getView(R.id.go_live_tv);
        ImageView goLiveIv = helper.getView(R.id.go_live_iv);
        TextViewZj goLiveBg = helper.getView(R.id.go_live_bg);
        RelativeLayout goLiveCv = helper.getView(R.id.go_live_cv);

        // The badge is rebuilt on every bind, and its 10 dp size and RoundBackgroundColorSpan
        // cover its whole length. Because the spans are exclusive at both ends, the title appended
        // afterwards keeps normal styling.
        SpannableString spannableString = new SpannableString("免费");
        spannableString.setSpan(new AbsoluteSizeSpan(SysUtils.dp2px(getContext(), 10)), 0, "免费".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RoundBackgroundColorSpan(getContext(), Color.parseColor("#FFE3E3"), Color.parseColor("#FB4D4D")),
                0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        liveNameTv.setText(spannableString);
        liveNameTv.append(item.getTitle());
        helper.setText(R.id.course_dec_tv, item.getSubjectName());
        // The separator line is hidden when there is no formatted live time, but course_time_tv is
        // set in both cases.
        helper.setGone(R.id.time_line_view, TextUtils.isEmpty(item.getLiveTimeFormat()));
        helper.setText(R.id.course_time_tv, item.getLiveTimeFormat());

        // Teacher name and time always share one string here. HomeNewHomeLiveAdapter instead hides
        // the teacher block when the name is empty.
        helper.setText(R.id.teacher_name_tv, item.getTeacherName() + " | " + item.getLiveTimeFormat());

        //直播状态，1-直播中，2-未开始，3-已结束，4-已结束（回放），5（回放）
        goLiveIv.setVisibility(View.GONE);
        // Any state other than "1", "2", "4" and "5" falls to the final else, which shows the
        // ended label and disables taps.
        if (item.getWebinarState().equals("1")) {
            goLiveTv.setText("进入直播");
            goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            goLiveBg.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            goLiveBg.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            goLiveBg.setStrokeWidth(0);
            goLiveIv.setVisibility(View.VISIBLE);
            goLiveIv.setImageResource(R.drawable.l7);
            goLiveIv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.white)));
            // The button is not clickable here, so the tap reaches the row.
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
                // Clears a white tint that a live-state bind may have left on this reused icon.
                goLiveIv.setImageTintList(null);
                helper.itemView.setClickable(true);
                goLiveCv.setClickable(false);
            } else {
                goLiveTv.setText("立即预约");
                goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                goLiveBg.setContentColor(ContextCompat.getColor(mContext, R.color.white));
                goLiveBg.setPressedColor(ContextCompat.getColor(mContext, R.color.white));
                goLiveBg.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                // The outlined look is used only for the unreserved state; the other branches set
                // the stroke width to 0.
                goLiveBg.setStrokeWidth(2);
                helper.itemView.setClickable(true);
                // Here the button takes its own tap, separate from the row's click handling.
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
            // Both the row and the button are disabled for sessions that ended without playback.
            helper.itemView.setClickable(false);
            goLiveCv.setClickable(false);
        }
    }
}
