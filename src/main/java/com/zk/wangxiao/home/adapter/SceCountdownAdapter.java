package com.zk.wangxiao.home.adapter;

import android.os.CountDownTimer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.SystemListBean;

/**
 * Activity course rows that each run a countdown, kept in the row's R.id.time_ll tag. A rebind
 * cancels the old one through cancelTimer; a row leaving the window has it cancelled here, as the
 * rows are not recyclable and a detached one is never shown again.
 */
abstract class SceCountdownAdapter extends BaseQuickAdapter<SystemListBean.DataDTO.DataDTO1, BaseViewHolder> {

    SceCountdownAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        cancelTimer(holder);
    }

    protected void cancelTimer(BaseViewHolder helper) {
        CountDownTimer old = (CountDownTimer) helper.itemView.getTag(R.id.time_ll);
        if (old != null) {
            old.cancel();
        }
    }
}
