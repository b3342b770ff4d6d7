/*
 * Binds course items into list cards with cover, price, name, total lesson hours and enrollment
 * count, plus a two-phase activity countdown; the class is marked deprecated. convert calls the
 * parent's cancelTimer first, then starts a timer to the activity start or goes straight to
 * endTimeDown, and when the start timer finishes it also calls endTimeDown. Each running timer is
 * stored as an item-view tag under the R.id.time_ll key, and the end timer takes the start timer's
 * place there. The remaining times live in a two-slot array shared by the timers and the click
 * handlers.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.SystemListBean;

/**
 * Implementing LoadMoreModule turns on the BaseQuickAdapter library's load-more support for this
 * adapter.
 */
@Deprecated
public class HomeSceAdapter extends SceCountdownAdapter implements LoadMoreModule {

    private Context mContext;
    private DownItemClickListener downItemClickListener;
    public void setDownItemClickListener(DownItemClickListener downItemClickListener) {
        this.downItemClickListener = downItemClickListener;
    }

    /**
     * downItemClick gets the milliseconds left until start and until end, the item, and true for a
     * tap on the card or false for go_rob_tv.
     */
    public interface DownItemClickListener {
        void downItemClick(long downTime, long downTime1,SystemListBean.DataDTO.DataDTO1 data, boolean isItemClick);
    }
    public HomeSceAdapter(Context context) {
        super(R.layout.item_home_sce);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemListBean.DataDTO.DataDTO1 data) {
        // Runs before this binding attaches its own timer to the item view.
        cancelTimer(helper);
        TextView name_tv = helper.getView(R.id.name_tv);
        helper.setText(R.id.price_tv,"￥" + data.getMinPrice());
        GlideEngine.getInstance().loadImage(mContext,data.getCoverPicture(), R.drawable.bg_zw_item,helper.getView(R.id.iv));
        name_tv.setText(data.getName());
        helper.setText(R.id.count_tv,"共" + data.getTotalHour() + "课时");
        helper.setText(R.id.has_get_tv,data.getSalesCount()+"人已报名");
        // An array is used because lambdas and timer callbacks can capture only effectively final
        // locals; slot 0 holds the time left to start and slot 1 the time left to end. Each
        // binding gets its own array, so callbacks from an earlier binding cannot write into this
        // one.
        final long[] times = new long[2];
        // A card without an activity hides time_ll. Its clicks send zero times.
        if (data.getClassesActivitySec() != null){
            helper.setGone(R.id.time_ll,false);
            helper.setText(R.id.down_name_tv,data.getClassesActivitySec().getName());

            // The start duration is cut to whole seconds, so 3,700 becomes 3,000. Values at or
            // below 1,000, such as 1,999 after cutting, go straight to the end countdown.
            long time = AppUtils.getInstance().stToLong(data.getClassesActivitySec().getBeginSecRemainDuration()) / 1000 * 1000;
            times[0] = time;
            if (time <= 1000){
                endTimeDown(helper,data,times);
            }else {
                helper.setGone(R.id.down_ll,false);
                helper.setText(R.id.no_start_tv,"距开始");
                helper.getView(R.id.day_tv).setSelected(true);
                helper.getView(R.id.hour_tv).setSelected(true);
                helper.getView(R.id.minute_tv).setSelected(true);
                helper.getView(R.id.second_tv).setSelected(true);
                CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long till) {
                        // Stores the latest remaining time so a tap reports it. The digits are
                        // split and zero-padded the same way in both phases; for example 3,725,000
                        // ms shows 00 01 02 05.
                        times[0] = till;
                        long seconds = till / 1000;
                        long days = seconds / (24 * 60 * 60);
                        long hours = (seconds % (24 * 60 * 60)) / (60 * 60);
                        long minutes = (seconds % (60 * 60)) / 60;
                        long remainingSeconds = seconds % 60;
                        helper.setText(R.id.day_tv,(days < 10 ? "0" : "") + days);
                        helper.setText(R.id.hour_tv,(hours < 10 ? "0" : "") + hours);
                        helper.setText(R.id.minute_tv,(minutes < 10 ? "0" : "") + minutes);
                        helper.setText(R.id.second_tv,(remainingSeconds < 10 ? "0" : "") + remainingSeconds);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the start slot before the card switches to the end countdown.
                        times[0] = 0;
                        endTimeDown(helper,data,times);
                    }
                };
                // Keeping the timer on the item view lets later code reach it through the view tag
                // keyed by R.id.time_ll.
                helper.itemView.setTag(R.id.time_ll, countDownTimer);
                countDownTimer.start();
            }
        }else {
            helper.setGone(R.id.time_ll,true);
        }
        // Both handlers read the times array at the moment of the tap, so they report the current
        // countdown.
        helper.itemView.setOnClickListener(v -> {
            if (downItemClickListener != null){
                downItemClickListener.downItemClick(times[0],times[1],data,true);
            }
        });
        helper.getView(R.id.go_rob_tv).setOnClickListener(v -> {
            if (downItemClickListener != null){
                downItemClickListener.downItemClick(times[0],times[1],data,false);
            }
        });
        helper.setIsRecyclable(false);
    }


    /**
     * Unlike the start value, the end duration is also cut to whole seconds and stored in times[1]
     * before the first tick. This way a tap made right away already reports it.
     */
    private void endTimeDown(BaseViewHolder helper,SystemListBean.DataDTO.DataDTO1 data,long[] times) {
        helper.setGone(R.id.down_ll,false);
        helper.setText(R.id.no_start_tv,"距结束");
        helper.getView(R.id.day_tv).setSelected(false);
        helper.getView(R.id.hour_tv).setSelected(false);
        helper.getView(R.id.minute_tv).setSelected(false);
        helper.getView(R.id.second_tv).setSelected(false);
        long time1 = AppUtils.getInstance().stToLong(data.getClassesActivitySec().getEndSecRemainDuration()) / 1000 * 1000;
        times[1] = time1;
        CountDownTimer countDownTimer1 = new CountDownTimer(time1, 1000) {
            @Override
            public void onTick(long till) {
                times[1] = till;
                long seconds = till / 1000;
                long days = seconds / (24 * 60 * 60);
                long hours = (seconds % (24 * 60 * 60)) / (60 * 60);
                long minutes = (seconds % (60 * 60)) / 60;
                long remainingSeconds = seconds % 60;
                helper.setText(R.id.day_tv,(days < 10 ? "0" : "") + days);
                helper.setText(R.id.hour_tv,(hours < 10 ? "0" : "") + hours);
                helper.setText(R.id.minute_tv,(minutes < 10 ? "0" : "") + minutes);
                helper.setText(R.id.second_tv,(remainingSeconds < 10 ? "0" : "") + remainingSeconds);
            }

            @Override
            public void onFinish() {
                // Once the end passes, the end slot reads 0, and the digits keep their last text.
                times[1] = 0;
            }
        };
        // Takes the start timer's place in the same tag slot, so the tag holds the timer for the
        // current phase.
        helper.itemView.setTag(R.id.time_ll, countDownTimer1);
        countDownTimer1.start();
    }
}
