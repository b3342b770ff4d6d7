/*
 * Binds recommended live sessions: cover image, a small tag before the title, subject, time and
 * teacher. It also fills an action area made of a background view, a label and an optional icon.
 * The session's state string picks the look: state 1 shows enter-live with a white-tinted icon;
 * state 2 shows booked or book-now depending on isWxNotifySign; states 4 and 5 show replay;
 * anything else shows ended, with the item not clickable. The icon is hidden before the state
 * check and shown again only in the branches that need it.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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

/**
 * @Description: 近期直播推荐 推荐课程适配器
 */
public class LatelyLiveNewAdapter  extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used for image loading and colour lookups; the tag span uses getContext() from the base
     * adapter instead.
     */
    private Context mContext;

    public LatelyLiveNewAdapter(Context context) {
        super(R.layout.item_home_new_live);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, (ImageView) helper.getView(R.id.people_iv));

        TextView live_name_tv = helper.getView(R.id.live_name_tv);
        TextView go_live_tv = helper.getView(R.id.go_live_tv);
        ImageView go_live_iv = helper.getView(R.id.go_live_iv);
        TextViewZj go_live_bg = helper.getView(R.id.go_live_bg);
        RelativeLayout go_live_cv = helper.getView(R.id.go_live_cv);

         SpannableString span = new SpannableString("免费");
         // The tag text is two characters long, so the range 0 to 2 sets the 10 dp size on all of
         // it.
         span.setSpan(new AbsoluteSizeSpan(SysUtils.dp2px(getContext(), 10)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         // A rounded background span built with two colours wraps the whole tag.
         span.setSpan(new RoundBackgroundColorSpan(getContext(), Color.parseColor("#FFE3E3"), Color.parseColor("#FB4D4D")), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         // The title is appended after the tag; the exclusive flags keep both spans from spreading
         // onto the appended title.
         live_name_tv.setText(span);
         live_name_tv.append(item.getTitle());

        helper.setText(R.id.course_dec_tv, item.getSubjectName());
        // The separator is hidden when the live time text is null or empty.
        helper.setGone(R.id.time_line_view, TextUtils.isEmpty(item.getLiveTimeFormat()));
        helper.setText(R.id.course_time_tv, item.getLiveTimeFormat());
        // Joins the teacher name and the time with a bar, e.g. "name | time".
        helper.setText(R.id.teacher_name_tv, item.getTeacherName() + " | " + item.getLiveTimeFormat());

        //根据直播状态判断显示进入直播或者查看回放
        go_live_iv.setVisibility(View.GONE);
        // Each branch sets label, colours, stroke and clickable flags, because reused views keep
        // the previous item's values.
        if (item.getWebinarState().equals("1")) {
            go_live_tv.setText("进入直播");
            //已直播页面
            go_live_tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            go_live_bg.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            go_live_bg.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            go_live_bg.setStrokeWidth(0);
            go_live_iv.setVisibility(View.VISIBLE);
            go_live_iv.setImageResource(R.drawable.l7);
            // Tints the icon white for this state only.
            go_live_iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.white)));
            // The action area is not clickable, so only the item takes the tap.
            go_live_cv.setClickable(false);
            helper.itemView.setClickable(true);

        } else if (item.getWebinarState().equals("2")) {
            //未直播状态
            if (item.isWxNotifySign()) {
                //已订阅
                go_live_tv.setText("已预约");
                go_live_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                go_live_bg.setContentColor((Color.parseColor("#DBE5FF")));
                go_live_bg.setPressedColor(Color.parseColor("#DBE5FF"));
                go_live_bg.setStrokeWidth(0);
                go_live_iv.setVisibility(View.VISIBLE);
                go_live_iv.setImageResource(R.drawable.ic_pay_success);
                // Removes any white tint left from the enter-live state on a reused icon.
                go_live_iv.setImageTintList(null);
                helper.itemView.setClickable(true);
                go_live_cv.setClickable(false);

            } else {
                go_live_tv.setText("立即预约");
                go_live_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                go_live_bg.setContentColor(ContextCompat.getColor(mContext, R.color.white));
                go_live_bg.setPressedColor(ContextCompat.getColor(mContext, R.color.white));
                go_live_bg.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                // Not yet booked: outlined white button, and the only state in which the action
                // area itself is clickable.
                go_live_bg.setStrokeWidth(2);
                helper.itemView.setClickable(true);
                go_live_cv.setClickable(true);
            }
        } else if  (item.getWebinarState().equals("5")||item.getWebinarState().equals("4")){
            // States 4 and 5 share the replay look; the icon stays hidden.
            go_live_tv.setText("查看回放");
            //已结束页面
            go_live_tv.setTextColor(Color.parseColor("#1BBB59"));
            go_live_bg.setPressedColor(Color.parseColor("#E1FBE1"));
            go_live_bg.setContentColor(Color.parseColor("#E1FBE1"));
            go_live_bg.setStrokeWidth(0);
            go_live_cv.setClickable(false);
            helper.itemView.setClickable(true);
        }else {
            //已结束页面
            go_live_tv.setText("直播结束");
            go_live_tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            go_live_bg.setContentColor(Color.parseColor("#ADB1B7"));
            go_live_bg.setPressedColor(Color.parseColor("#ADB1B7"));
            go_live_bg.setStrokeWidth(0);
            // Any other state: neither the item nor the action area is clickable.
            helper.itemView.setClickable(false);
            go_live_cv.setClickable(false);
        }

    }
}
