/*
 * Binds course items into cards for a banner carousel, showing cover, name, price, enrollment
 * count and, when the item has an activity, a two-phase countdown. onBindView first cancels any
 * timer the holder still holds and resets its startTime and endTime. It then either starts a timer
 * counting down to the activity's start or goes straight to endTimeDown, and when the start timer
 * finishes it also calls endTimeDown, which puts a timer counting down to the end in its place.
 * The holder keeps the running timer and both remaining times, and taps on the card or its button
 * pass those times to DownItemClickListener.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.SystemListBean;

import java.util.List;

public class HomeNewSceBannerAdapter extends BannerAdapter<SystemListBean.DataDTO.DataDTO1, HomeNewSceBannerAdapter.SceViewHolder> {
    private Context mContext;
    /**
     * Read when a click happens, not when a card is bound, so a listener set after binding still
     * gets the clicks; with none set, clicks do nothing.
     */
    private DownItemClickListener downItemClickListener;

    public void setDownItemClickListener(DownItemClickListener downItemClickListener) {
        this.downItemClickListener = downItemClickListener;
    }

    /**
     * downItemClick gets the milliseconds left until start, then until end, plus the item and true
     * for a tap on the whole card or false for the go_rl button; downItemMoreClick fires from
     * more_tv.
     */
    public interface DownItemClickListener {
        void downItemClick(long downTime, long downTime1, SystemListBean.DataDTO.DataDTO1 data, boolean isItemClick);

        void downItemMoreClick();
    }

    public HomeNewSceBannerAdapter(Context context, List<SystemListBean.DataDTO.DataDTO1> data) {
        super(data);
        this.mContext = context;
    }

    @Override
    public SceViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SceViewHolder(BannerUtils.getView(parent, R.layout.item_home_new_sce));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SceViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The holder is not recyclable, so a detached card is never shown again; its timer stops.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
    }

    @Override
    public void onBindView(SceViewHolder holder, SystemListBean.DataDTO.DataDTO1 data, int position, int size) {
        // A card whose item reports isEnd is 183dp wide, others 153dp; the width is written back
        // through setLayoutParams so the view picks it up.
        ViewGroup.LayoutParams layoutParams = holder.go_rob_rl.getLayoutParams();
        if (data.isEnd()) {
            layoutParams.width = SysUtils.dp2px(mContext,183f);
        } else {
            layoutParams.width = SysUtils.dp2px(mContext,153f);
        }
        holder.go_rob_rl.setLayoutParams(layoutParams);
        holder.price_tv.setText("￥"+data.getMinPrice());
        GlideEngine.getInstance().loadImage(mContext,data.getCoverPicture(), R.drawable.bg_zw_item,holder.iv);
        holder.name_tv.setText(data.getName());
        holder.has_get_tv.setText(data.getSalesCount()+"人已报名");
        // A holder bound again must not keep the earlier item's timer running, or two timers would
        // write into the same digit views.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // Cleared so times from the item bound before cannot leak into clicks on this one.
        holder.startTime = 0;
        holder.endTime = 0;
        // Without an activity the whole time row is hidden. Clicks still fire with this card's
        // startTime/endTime values, which stay at zero.
        if (data.getClassesActivitySec() != null){
            holder.time_ll.setVisibility(View.VISIBLE);
            holder.down_name_tv.setText(data.getClassesActivitySec().getName());

            // The start duration is cut to whole seconds, so 5,500 becomes 5,000. Anything at or
            // below 1,000 counts as already started and goes to the end countdown; for example 999
            // becomes 0 and 1,999 becomes 1,000, and both take that branch.
            long time = AppUtils.getInstance().stToLong(data.getClassesActivitySec().getBeginSecRemainDuration()) / 1000 * 1000;
            holder.startTime = time;
            if (time <= 1000){
                endTimeDown(holder,data);
            }else {
                holder.down_ll.setVisibility(View.VISIBLE);
                holder.no_start_tv.setText("距开始");
                // The digit views are selected in the before-start phase and unselected in
                // endTimeDown, so state-based styling can tell the two phases apart.
                holder.day_tv.setSelected(true);
                holder.hour_tv.setSelected(true);
                holder.minute_tv.setSelected(true);
                holder.second_tv.setSelected(true);
                // Ticks every 1,000 ms, and each tick stores the remaining time in startTime so a
                // tap reports the latest value.
                CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long till) {
                        holder.startTime = till;
                        // Splits the time into zero-padded days, hours, minutes and seconds. For
                        // till = 90,061,000: 90,061 s gives 1 day, the 3,661 s left give 1 hour,
                        // and the 61 s left give 1 minute and 1 second, shown as 01 01 01 01. Day
                        // counts above 99 show three digits.
                        long seconds = till / 1000;
                        long days = seconds / (24 * 60 * 60);
                        long hours = (seconds % (24 * 60 * 60)) / (60 * 60);
                        long minutes = (seconds % (60 * 60)) / 60;
                        long remainingSeconds = seconds % 60;
                        holder.day_tv.setText((days < 10 ? "0" : "") + days);
                        holder.hour_tv.setText((hours < 10 ? "0" : "") + hours);
                        holder.minute_tv.setText((minutes < 10 ? "0" : "") + minutes);
                        holder.second_tv.setText((remainingSeconds < 10 ? "0" : "") + remainingSeconds);
                    }

                    @Override
                    public void onFinish() {
                        holder.startTime = 0;
                        endTimeDown(holder, data);
                    }
                };
                // Kept on the holder so a later bind or a detach can cancel it.
                holder.countDownTimer = countDownTimer;
                countDownTimer.start();
            }
        }else {
            holder.time_ll.setVisibility(View.GONE);
        }
        // Both handlers read holder.startTime and holder.endTime at the moment of the tap, so the
        // values follow the running timers.
        holder.itemView.setOnClickListener(v -> {
            if (downItemClickListener != null){
                downItemClickListener.downItemClick(holder.startTime,holder.endTime,data,true);
            }
        });
        holder.go_rob_rl.setOnClickListener(v -> {
            if (downItemClickListener != null){
                downItemClickListener.downItemClick(holder.startTime,holder.endTime,data,false);
            }
        });
        holder.moreTv.setOnClickListener(v -> {
            if (downItemClickListener != null){
                downItemClickListener.downItemMoreClick();
            }
        });
        holder.setIsRecyclable(false);
    }

    /**
     * Caches the card's views and carries the per-card countdown state: the running timer and the
     * last remaining start and end times in milliseconds.
     */
    class SceViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;
        private final TextView name_tv;
        private final TextView price_tv;
        private final TextView has_get_tv;
        private final TextView day_tv;
        private final TextView hour_tv;
        private final TextView minute_tv;
        private final TextView second_tv;
        private final LinearLayout time_ll;
        private final LinearLayout down_ll;
        private final TextView no_start_tv;
        private final RelativeLayout go_rob_rl;
        private final TextView down_name_tv;
        private final TextView moreTv;
        private CountDownTimer countDownTimer;
        private long startTime;
        private long endTime;

        public SceViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            has_get_tv = itemView.findViewById(R.id.has_get_tv);
            day_tv = itemView.findViewById(R.id.day_tv);
            hour_tv = itemView.findViewById(R.id.hour_tv);
            minute_tv = itemView.findViewById(R.id.minute_tv);
            second_tv = itemView.findViewById(R.id.second_tv);
            time_ll = itemView.findViewById(R.id.time_ll);
            down_ll = itemView.findViewById(R.id.down_ll);
            no_start_tv = itemView.findViewById(R.id.no_start_tv);
            go_rob_rl = itemView.findViewById(R.id.go_rl);
            down_name_tv = itemView.findViewById(R.id.down_name_tv);
            moreTv = itemView.findViewById(R.id.more_tv);
        }
    }
    /**
     * Shows the until-end label and starts a one-second timer for the end duration, which, unlike
     * the start value, is not cut to whole seconds. endTime is written only by the ticks and reset
     * to 0 on finish. If the duration is zero or negative, CountDownTimer calls onFinish at once
     * and the digits keep their earlier text.
     */
    private void endTimeDown(SceViewHolder holder ,SystemListBean.DataDTO.DataDTO1 data) {
        holder.day_tv.setSelected(false);
        holder.hour_tv.setSelected(false);
        holder.minute_tv.setSelected(false);
        holder.second_tv.setSelected(false);
        holder.down_ll.setVisibility(View.VISIBLE);
        holder.no_start_tv.setText("距结束");
        long time1 = AppUtils.getInstance().stToLong(data.getClassesActivitySec().getEndSecRemainDuration());
        CountDownTimer countDownTimer1 = new CountDownTimer(time1, 1000) {
            @Override
            public void onTick(long till) {
                holder.endTime = till;
                long seconds = till / 1000;
                long days = seconds / (24 * 60 * 60);
                long hours = (seconds % (24 * 60 * 60)) / (60 * 60);
                long minutes = (seconds % (60 * 60)) / 60;
                long remainingSeconds = seconds % 60;
                holder.day_tv.setText((days < 10 ? "0" : "") + days);
                holder.hour_tv.setText((hours < 10 ? "0" : "") + hours);
                holder.minute_tv.setText((minutes < 10 ? "0" : "") + minutes);
                holder.second_tv.setText((remainingSeconds < 10 ? "0" : "") + remainingSeconds);
            }

            @Override
            public void onFinish() {
                holder.endTime = 0;
            }
        };
        holder.countDownTimer = countDownTimer1;
        countDownTimer1.start();
    }
}
