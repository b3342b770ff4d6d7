/*
 * Shows recommended course items in a banner, each with an optional two-phase countdown: first the
 * time until an activity starts, then the time until it ends. onBindView fills the item views,
 * cancels any earlier timer on the holder, and then either starts the start countdown or goes
 * straight to endTimeDown. When the start timer finishes, its onFinish hands over to endTimeDown.
 * Each holder keeps its own timer and the last remaining start and end milliseconds, and both
 * click handlers pass these to the listener. Holders are marked not recyclable, and a detached
 * holder's timer is cancelled.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.SystemListBean;

import java.util.List;

/**
 * @Description: 首页推荐场景 顶部滚动广告
 */
public class HomeSceBannerAdapter extends BannerAdapter<SystemListBean.DataDTO.DataDTO1, HomeSceBannerAdapter.SceViewHolder> {

    /**
     * Used only to load the cover image through GlideEngine.
     */
    private Context mContext;


    /**
     * Receives item and button clicks; if it stays null, taps do nothing.
     */
    private DownItemClickListener downItemClickListener;


    public void setDownItemClickListener(DownItemClickListener downItemClickListener) {
        this.downItemClickListener = downItemClickListener;
    }

    //构造方法，参数是我们的数据源
    public HomeSceBannerAdapter(Context context, List<SystemListBean.DataDTO.DataDTO1> mDatas) {
        super(mDatas);
        mContext = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public SceViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout, so viewType is ignored.
        return new SceViewHolder(BannerUtils.getView(parent, R.layout.item_home_sce));
    }

    @Override
    public void onViewDetachedFromWindow(SceViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The holder is not recyclable, so a detached item is never shown again; its timer stops.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
    }

    //绑定数据
    @Override
    public void onBindView(SceViewHolder holder, SystemListBean.DataDTO.DataDTO1 data, int position, int size) {
        //通过image_url将图片显示在ImageView中
        holder.price_tv.setText("￥" + data.getMinPrice());
        GlideEngine.getInstance().loadImage(mContext, data.getCoverPicture(), R.drawable.bg_zw_item, holder.iv);
        holder.name_tv.setText(data.getName());
        holder.count_tv.setText("共" + data.getTotalHour() + "课时");
        holder.has_get_tv.setText(data.getSalesCount() + "人已报名");
        // If this holder was bound before, its old timer may still be running; cancelling it first
        // keeps two timers from writing to the same digit views.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        // Resets both remaining times so a click never reports values left from an earlier bind,
        // or from an item without an activity.
        holder.startTime = 0;
        holder.endTime = 0;
        if (data.getClassesActivitySec() != null) {
            holder.time_ll.setVisibility(View.VISIBLE);
            holder.down_name_tv.setText(data.getClassesActivitySec().getName());
            // Truncates the parsed remaining start time to whole seconds, e.g. 90500 ms becomes
            // 90000 ms.
            long time = (AppUtils.getInstance().stToLong(data.getClassesActivitySec().getBeginSecRemainDuration()) / 1000) * 1000;
            holder.startTime = time;
            // One second or less before the start counts as already started, so the end countdown
            // is shown instead. After truncation that means 0 or 1000, or any negative value.
            if (time <= 1000) {
                //滚到了结束时间
                endTimeDown(holder, data);
            } else {
                //开始时间倒计时
                holder.down_ll.setVisibility(View.VISIBLE);
                holder.no_start_tv.setText("距开始");
                // Selected digit views mark the start phase; endTimeDown clears the selection for
                // the end phase.
                holder.day_tv.setSelected(true);
                holder.hour_tv.setSelected(true);
                holder.minute_tv.setSelected(true);
                holder.second_tv.setSelected(true);
                // Ticks every 1000 ms over the remaining start time. The new timer is stored in
                // holder.timer so a later bind or a detach can cancel it.
                holder.timer = new CountDownTimer(time, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Keeps the latest remaining time so a click reports how long is left at
                        // that moment.
                        holder.startTime = millisUntilFinished;
                        // Splits whole seconds into days, hours, minutes and seconds. For example,
                        // 90061 s gives 1 day, 1 hour, 1 minute and 1 second, shown as 01 01 01
                        // 01.
                        long time = millisUntilFinished / 1000;
                        //天
                        long day = time / 86400;
                        //小时
                        long hour = (time % 86400) / 3600;
                        //分钟
                        long minute = (time % 3600) / 60;
                        //秒
                        long second = time % 60;
                        // Values below 10 get a leading zero; a day count of 100 or more shows all
                        // its digits.
                        holder.day_tv.setText((day < 10 ? "0" : "") + day);
                        holder.hour_tv.setText((hour < 10 ? "0" : "") + hour);
                        holder.minute_tv.setText((minute < 10 ? "0" : "") + minute);
                        holder.second_tv.setText((second < 10 ? "0" : "") + second);
                    }

                    @Override
                    public void onFinish() {
                        // The start has passed, so startTime is cleared and the same views switch
                        // to the end countdown.
                        holder.startTime = 0;
                        endTimeDown(holder, data);
                    }
                }.start();
            }

        } else {
            // Without an activity the whole countdown area is hidden and both times stay 0.
            holder.time_ll.setVisibility(View.GONE);
        }

        // A tap on the item passes true as the last argument, and a tap on go_rob_tv passes false.
        // Both read the holder's current times at the moment of the tap.
        holder.itemView.setOnClickListener(v -> {
            if (downItemClickListener != null) {
                downItemClickListener.downItemClick(holder.startTime, holder.endTime, data, true);
            }
        });

        holder.go_rob_tv.setOnClickListener(v -> {
            if (downItemClickListener != null) {
                downItemClickListener.downItemClick(holder.startTime, holder.endTime, data, false);
            }
        });

        // Keeps RecyclerView from handing this holder, with its running timer, to another
        // position.
        holder.setIsRecyclable(false);
    }


    /**
     * 结束倒计时
     *
     * @param holder
     * @param data
     */
    private void endTimeDown(SceViewHolder holder, SystemListBean.DataDTO.DataDTO1 data) {
        // Puts the holder into the end phase: it unselects the digit views, shows the countdown
        // row with the end label, and starts a timer over the remaining end time. Unlike the start
        // time, this value is used as parsed, without truncating to whole seconds.
        holder.day_tv.setSelected(false);
        holder.hour_tv.setSelected(false);
        holder.minute_tv.setSelected(false);
        holder.second_tv.setSelected(false);
        holder.down_ll.setVisibility(View.VISIBLE);
        holder.no_start_tv.setText("距结束");
        long endTime = AppUtils.getInstance().stToLong(data.getClassesActivitySec().getEndSecRemainDuration());


        // Overwrites holder.timer, which may still point at the finished start timer, so the
        // cancel calls in onBindView and onViewDetachedFromWindow reach the timer that is running.
        holder.timer = new CountDownTimer(endTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Same day, hour, minute and second split as the start timer, but the remaining
                // time is stored in endTime.
                holder.endTime = millisUntilFinished;
                long time = millisUntilFinished / 1000;
                //天
                long day = time / 86400;
                //小时
                long hour = (time % 86400) / 3600;
                //分钟
                long minute = (time % 3600) / 60;
                //秒
                long second = time % 60;
                holder.day_tv.setText((day < 10 ? "0" : "") + day);
                holder.hour_tv.setText((hour < 10 ? "0" : "") + hour);
                holder.minute_tv.setText((minute < 10 ? "0" : "") + minute);
                holder.second_tv.setText((second < 10 ? "0" : "") + second);
            }

            @Override
            public void onFinish() {
                // The activity has ended: the digits keep the text of the last tick, and clicks
                // now report endTime 0.
                holder.endTime = 0;
            }
        }.start();

    }

    /**
     * Holds the looked-up item views plus per-item countdown state; the outer adapter reads and
     * writes these fields directly.
     */
    class SceViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;
        private final TextView name_tv;
        private final TextView price_tv;
        private final TextView count_tv;
        private final TextView has_get_tv;


        private final TextView day_tv;
        private final TextView hour_tv;
        private final TextView minute_tv;
        private final TextView second_tv;

        private final LinearLayout time_ll;
        private final LinearLayout down_ll;
        private final TextView no_start_tv;
        private final TextView go_rob_tv;
        private final TextView down_name_tv;

        /**
         * The countdown running for this holder, in either the start or the end phase; null until
         * the first bind of an item with an activity.
         */
        private CountDownTimer timer;
        /**
         * Remaining milliseconds until the start; 0 once started, or when the item has no
         * activity.
         */
        private long startTime;
        /**
         * Remaining milliseconds until the end; 0 before the end phase begins and after it
         * finishes.
         */
        private long endTime;

        public SceViewHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.iv);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            price_tv = (TextView) view.findViewById(R.id.price_tv);
            count_tv = (TextView) view.findViewById(R.id.count_tv);
            has_get_tv = (TextView) view.findViewById(R.id.has_get_tv);
            day_tv = (TextView) view.findViewById(R.id.day_tv);
            hour_tv = (TextView) view.findViewById(R.id.hour_tv);
            minute_tv = (TextView) view.findViewById(R.id.minute_tv);
            second_tv = (TextView) view.findViewById(R.id.second_tv);
            time_ll = (LinearLayout) view.findViewById(R.id.time_ll);
            down_ll = (LinearLayout) view.findViewById(R.id.down_ll);
            no_start_tv = (TextView) view.findViewById(R.id.no_start_tv);
            go_rob_tv = (TextView) view.findViewById(R.id.go_rob_tv);
            down_name_tv = (TextView) view.findViewById(R.id.down_name_tv);

        }
    }

    /**
     * Click callback. startTime and endTime are the remaining milliseconds at the click, and
     * isItemClick is true for the whole item and false for the go_rob_tv button.
     */
    public interface DownItemClickListener {
        void downItemClick(long startTime, long endTime, SystemListBean.DataDTO.DataDTO1 classesDTO, boolean isItemClick);
    }
}
