/*
 * Binds course items that may carry a timed activity and runs per-row countdowns, first to the
 * activity's start and then, once that reaches zero, to its end. convert builds the row and a
 * two-slot times array, then either starts the start timer or jumps straight to endTimeDown. Both
 * click handlers read that array, so the listener gets the remaining times as they stand at the
 * moment of the tap. Each running CountDownTimer is stored on the row view under the R.id.time_ll
 * tag, and the holder is marked non-recyclable so a timer keeps updating the row of its own item.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.SystemListBean;

public class HomeNewCourseSceAdapter extends SceCountdownAdapter {
    private Context mContext;

    public void setDownItemClickListener(DownItemClickListener downItemClickListener) {
        this.downItemClickListener = downItemClickListener;
    }

    /**
     * Optional; while it is null, taps on the row and on go_rl do nothing.
     */
    private DownItemClickListener downItemClickListener;

    public HomeNewCourseSceAdapter(Context context) {
        super(R.layout.item_home_new_sce);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemListBean.DataDTO.DataDTO1 item) {
        cancelTimer(helper);
        // times[0] holds milliseconds left until the start and times[1] milliseconds left until
        // the end. Both stay 0 when the item has no activity, and times[1] stays 0 until the end
        // countdown begins. The timer callbacks and both click lambdas share this one array.
        long[] times = new long[2];
        TextView name_tv = helper.getView(R.id.name_tv);
        helper.setText(R.id.price_tv, "￥" + item.getMinPrice());

        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, helper.getView(R.id.iv));
        name_tv.setText(item.getName());
        helper.setGone(R.id.more_tv,true);
        helper.setText(R.id.has_get_tv, item.getSalesCount() + "人已报名");
        if(item.getClassesActivitySec()!=null){
            helper.setText(R.id.down_name_tv, item.getClassesActivitySec().getName());
            helper.setGone(R.id.time_ll,false);
            // The remaining duration is truncated to whole seconds and used as milliseconds, so
            // 12345 becomes 12000 and the ticks fall on second boundaries.
            long startTime = (long) (AppUtils.getInstance().stToLong(item.getClassesActivitySec().getBeginSecRemainDuration())/1000) *1000;
            times[0] = startTime;
            // With one second or less left before the start, the start phase is skipped and the
            // end countdown begins at once.
            if (startTime <= 1000) {
                endTimeDown(helper,item,times);
            } else {
                helper.setGone(R.id.down_ll, false);
                helper.setText(R.id.no_start_tv, "距开始");
                // The selected state marks the before-start phase, and endTimeDown clears it for
                // the before-end phase.
                helper.getView(R.id.day_tv).setSelected(true);
                helper.getView(R.id.hour_tv).setSelected(true);
                helper.getView(R.id.minute_tv).setSelected(true);
                helper.getView(R.id.second_tv).setSelected(true);
                CountDownTimer startTimer = new CountDownTimer(startTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        times[0] = millisUntilFinished;
                        // For example, 93784000 ms is 93784 s, which gives 1 day, 2 hours
                        // (7384/3600), 3 minutes (184/60) and 4 seconds, shown as 01, 02, 03, 04.
                        // Days are not capped, so 100 or more days show three digits.
                        millisUntilFinished /= 1000;
                        long day = millisUntilFinished / (60 * 60 * 24);
                        long hour = (millisUntilFinished % (60 * 60 * 24)) / (60 * 60);
                        long minute = (millisUntilFinished % (60 * 60)) / 60;
                        long second = millisUntilFinished % 60;
                        helper.setText(R.id.day_tv, (day < 10 ? "0" : "") + day);
                        helper.setText(R.id.hour_tv, (hour < 10 ? "0" : "") + hour);
                        helper.setText(R.id.minute_tv, (minute < 10 ? "0" : "") + minute);
                        helper.setText(R.id.second_tv, (second < 10 ? "0" : "") + second);
                    }

                    @Override
                    public void onFinish() {
                        times[0] = 0;
                        // When the start countdown completes, the row switches to counting down to
                        // the end.
                        endTimeDown(helper,item,times);
                    }
                };
                // The tag lets the running timer be found later from the row view; endTimeDown
                // overwrites it with the end timer.
                helper.itemView.setTag(R.id.time_ll, startTimer);
                startTimer.start();
            }
        }else{
            helper.setGone(R.id.time_ll,true);
        }



        // Both clicks pass this row's own start and end times. isItemClick separates a whole-row
        // tap from a go_rl tap.
        helper.itemView.setOnClickListener(v -> {
            if (downItemClickListener != null) {
                downItemClickListener.downItemClick(times[0], times[1],item,true);
            }
        });
        helper.getView(R.id.go_rl).setOnClickListener(v -> {
            if (downItemClickListener != null) {
                downItemClickListener.downItemClick(times[0], times[1],item,false);
            }
        });
        // Keeps RecyclerView from reusing this holder for another position while its timers still
        // write into it.
        helper.setIsRecyclable(false);

    }

    /**
     * Switches the row to the before-end phase and starts a countdown over the end remaining
     * duration, truncated to whole seconds like the start time. It is reached from convert or from
     * the start timer's onFinish, and in both cases only when getClassesActivitySec is non-null.
     */
    private void endTimeDown(BaseViewHolder helper,SystemListBean.DataDTO.DataDTO1 item,long[] times) {
        helper.setGone(R.id.down_ll, false);
        helper.setText(R.id.no_start_tv, "距结束");
        helper.getView(R.id.day_tv).setSelected(false);
        helper.getView(R.id.hour_tv).setSelected(false);
        helper.getView(R.id.minute_tv).setSelected(false);
        helper.getView(R.id.second_tv).setSelected(false);
        long endTime = (long) (AppUtils.getInstance().stToLong(item.getClassesActivitySec().getEndSecRemainDuration())/1000)*1000;
        times[1] = endTime;
        CountDownTimer endTimer = new CountDownTimer(endTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                times[1] = millisUntilFinished;
                millisUntilFinished /= 1000;
                long day = millisUntilFinished / (60 * 60 * 24);
                long hour = (millisUntilFinished % (60 * 60 * 24)) / (60 * 60);
                long minute = (millisUntilFinished % (60 * 60)) / 60;
                long second = millisUntilFinished % 60;
                helper.setText(R.id.day_tv, (day < 10 ? "0" : "") + day);
                helper.setText(R.id.hour_tv, (hour < 10 ? "0" : "") + hour);
                helper.setText(R.id.minute_tv, (minute < 10 ? "0" : "") + minute);
                helper.setText(R.id.second_tv, (second < 10 ? "0" : "") + second);
            }

            @Override
            public void onFinish() {
                // The digits keep their last ticked values; only the shared remaining time is
                // zeroed, so later clicks report the end as passed.
                times[1] = 0;
            }
        };
        helper.itemView.setTag(R.id.time_ll, endTimer);
        endTimer.start();
    }

    /**
     * Receives the remaining start and end times in milliseconds, which are 0 once a phase is over
     * or does not apply. The flag is true for a tap on the whole row and false for a tap on go_rl.
     */
    public interface DownItemClickListener {
        void downItemClick(long startTime, long endTime,SystemListBean.DataDTO.DataDTO1 bean,boolean isItemClick);
    }
}
