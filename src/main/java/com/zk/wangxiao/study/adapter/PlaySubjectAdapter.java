/*
 * Binds each study plan subject to a row showing its name, styled by whether it is the selected
 * one.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.PlanSubjectBean;

/**
 * 学习计划的科目
 */
public class PlaySubjectAdapter extends BaseQuickAdapter<PlanSubjectBean.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public PlaySubjectAdapter(Context context) {
        super(R.layout.item_play_subject);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanSubjectBean.DataDTO item) {
        TextView textView = helper.getView(R.id.name_tv);
        textView.setText(item.getSubjectName());
        // The selected subject gets white text and is disabled, the rest get c_33 text and are
        // enabled; both branches set both properties so a recycled row loses its earlier look.
        if (item.isSelected()) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            textView.setEnabled(false);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.c_33));
            textView.setEnabled(true);
        }
    }
}
