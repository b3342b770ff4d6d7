/*
 * Binds recommended course items in a load-more list, with a two-phase countdown: first the time
 * until an activity starts, then the time until it ends. Each convert call first calls cancelTimer
 * on the holder, then creates a two-slot array for the remaining start and end milliseconds. The
 * timers write to that array and both click handlers read from it. Each new CountDownTimer is
 * tagged on the item view under R.id.time_ll before it starts, and the start timer's onFinish
 * hands over to endTimeDown. Holders are marked not recyclable.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.SystemListBean;

/**
 * @Description: 首页推荐场景
 */
public class HomeSceNewAdapter extends SceCountdownAdapter implements LoadMoreModule {

    /**
     * Used only to load the cover image.
     */
    private Context mContext;


    /**
     * May stay null; clicks then do nothing.
     */
    private DownItemClickListener downItemClickListener;


    public void setDownItemClickListener(DownItemClickListener downItemClickListener) {
        this.downItemClickListener = downItemClickListener;
    }

    public HomeSceNewAdapter(Context context) {
        super(R.layout.item_home_new_sce);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemListBean.DataDTO.DataDTO1 item) {
        // Runs before any new timer is created and tagged on this item view.
        cancelTimer(helper);
        // Created fresh for each bind: slot 0 holds the remaining start time and slot 1 the
        // remaining end time, in ms, both 0 until set. Only the timers and click handlers of this
        // bind share it.
        long[] times = new long[2];
        TextView name_tv = helper.getView(R.id.name_tv);
        helper.setText(R.id.price_tv, "￥" + item.getMinPrice());
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, (ImageView) helper.getView(R.id.iv));
        name_tv.setText(item.getName());
        // more_tv is hidden for every item.
        helper.setGone(R.id.more_tv, true);
        helper.setText(R.id.has_get_tv, item.getSalesCount() + "人已报名");
        // The label depends only on position: the first item gets one text and every other item
        // gets the second.
        helper.setText(R.id.down_name_tv, helper.getAbsoluteAdapterPosition() == 0 ? "考前必备" : "超前福利");

        if (item.getClassesActivitySec() != null) {
            //开始时间倒计时
            helper.setGone(R.id.time_ll, false);
            // Truncates to whole seconds, e.g. 90500 ms becomes 90000 ms. A value of 1000 or less
            // then counts as already started.
            long time = (AppUtils.getInstance().stToLong(item.getClassesActivitySec().getBeginSecRemainDuration()) / 1000) * 1000;
            times[0] = time;
            if (time <= 1000) {
                //滚到了结束时间
                endTimeDown(helper, item, times);
            } else {
                helper.setGone(R.id.down_ll, false);
                helper.setText(R.id.no_start_tv, "距开始");

                helper.getView(R.id.day_tv).setSelected(true);
                helper.getView(R.id.hour_tv).setSelected(true);
                helper.getView(R.id.minute_tv).setSelected(true);
                helper.getView(R.id.second_tv).setSelected(true);

                // Counts down the start phase in 1000 ms steps. Days, hours, minutes and seconds
                // are shown with leading zeros, e.g. 90061 s appears as 01 01 01 01.
                CountDownTimer startTimer = new CountDownTimer(time, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Keeps the latest remaining start time so a click reports the current
                        // value.
                        times[0] = millisUntilFinished;
                        long time = millisUntilFinished / 1000;
                        //天
                        long day = time / 86400;
                        //小时
                        long hour = (time % 86400) / 3600;
                        //分钟
                        long minute = (time % 3600) / 60;
                        //秒
                        long second = time % 60;
                        helper.setText(R.id.day_tv, (day < 10 ? "0" : "") + day);
                        helper.setText(R.id.hour_tv, (hour < 10 ? "0" : "") + hour);
                        helper.setText(R.id.minute_tv, (minute < 10 ? "0" : "") + minute);
                        helper.setText(R.id.second_tv, (second < 10 ? "0" : "") + second);
                    }

                    @Override
                    public void onFinish() {
                        times[0] = 0;
                        // Clears the start slot, then runs the end countdown on the same helper
                        // and array.
                        endTimeDown(helper, item, times);
                    }
                };
                // Tagged on the item view under R.id.time_ll so the timer can be reached from the
                // view later; endTimeDown overwrites this tag with its own timer.
                helper.itemView.setTag(R.id.time_ll, startTimer);
                startTimer.start();
            }

        } else {
            // No activity: the countdown area is hidden and both slots stay 0.
            helper.setGone(R.id.time_ll, true);
        }

        // A tap on the item passes true, and a tap on go_rl passes false; both read the array at
        // click time.
        helper.itemView.setOnClickListener(v -> {
            if (downItemClickListener != null) {
                downItemClickListener.downItemClick(times[0], times[1], item, true);
            }
        });

        helper.getView(R.id.go_rl).setOnClickListener(v -> {
            if (downItemClickListener != null) {
                downItemClickListener.downItemClick(times[0], times[1], item, false);
            }
        });


        // Keeps this holder and its running timer from being reused for another position.
        helper.setIsRecyclable(false);
    }


    /**
     * 结束倒计时
     *
     * @param helper
     * @param item
     */
    private void endTimeDown(BaseViewHolder helper, SystemListBean.DataDTO.DataDTO1 item, long[] times) {
        // Switches to the end phase: shows the row with the end label and unselects the digit
        // views.
        helper.setGone(R.id.down_ll, false);
        helper.setText(R.id.no_start_tv, "距结束");
        helper.getView(R.id.day_tv).setSelected(false);
        helper.getView(R.id.hour_tv).setSelected(false);
        helper.getView(R.id.minute_tv).setSelected(false);
        helper.getView(R.id.second_tv).setSelected(false);
        long time = AppUtils.getInstance().stToLong(item.getClassesActivitySec().getEndSecRemainDuration());
        long endTime = (time / 1000) * 1000;
        // Stores the truncated end time before the first tick, so a click straight after the
        // switch already sees it.
        times[1] = endTime;

        CountDownTimer endTimer = new CountDownTimer(endTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                times[1] = millisUntilFinished;
                long time = millisUntilFinished / 1000;
                //天
                long day = time / 86400;
                //小时
                long hour = (time % 86400) / 3600;
                //分钟
                long minute = (time % 3600) / 60;
                //秒
                long second = time % 60;
                helper.setText(R.id.day_tv, (day < 10 ? "0" : "") + day);
                helper.setText(R.id.hour_tv, (hour < 10 ? "0" : "") + hour);
                helper.setText(R.id.minute_tv, (minute < 10 ? "0" : "") + minute);
                helper.setText(R.id.second_tv, (second < 10 ? "0" : "") + second);
            }

            @Override
            public void onFinish() {
                // End reached: slot 1 becomes 0 while the digits keep their last text.
                times[1] = 0;
            }
        };
        helper.itemView.setTag(R.id.time_ll, endTimer);
        endTimer.start();

    }


    /**
     * Click callback with the remaining start and end ms from the array, and whether the whole
     * item (true) or go_rl (false) was tapped.
     */
    public interface DownItemClickListener {
        void downItemClick(long startTime, long endTime, SystemListBean.DataDTO.DataDTO1 classesDTO, boolean isItemClick);
    }
}
