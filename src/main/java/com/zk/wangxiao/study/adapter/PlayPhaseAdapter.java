/*
 * Binds each study plan phase to a row with its name, its content rendered as HTML, and status
 * marks chosen by two string flags.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.study.bean.PlanPhaseListBean;

/**
 * 学习计划的阶段
 */
public class PlayPhaseAdapter extends BaseQuickAdapter<PlanPhaseListBean.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public PlayPhaseAdapter(Context context) {
        super(R.layout.item_play_phase);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanPhaseListBean.DataDTO item) {
        TextView textView = helper.getView(R.id.name_tv);
        textView.setText(item.getName());
        TextView tvDesc = helper.getView(R.id.content_tv);
        // Clearing first keeps a recycled row from showing the previous phase's text, and the link
        // movement method lets links in the rendered content respond to taps.
        tvDesc.setText("");
        tvDesc.setClickable(true);
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        CommonUtils.getInstance().textViewShowItemHtml(mContext, item.getContent(), tvDesc);
        // State "1" shows pass_iv and hides tv_1, with tv_2 shown only when the comment state is
        // not "1"; any other state, null included, shows tv_1 and hides the other two.
        if ("1".equals(item.getState())) {
            helper.setGone(R.id.pass_iv, false);
            helper.setGone(R.id.tv_1, true);
            if ("1".equals(item.getCommentState())) {
                helper.setGone(R.id.tv_2, true);
            } else {
                helper.setGone(R.id.tv_2, false);
            }
        } else {
            helper.setGone(R.id.pass_iv, true);
            helper.setGone(R.id.tv_1, false);
            helper.setGone(R.id.tv_2, true);
        }
    }
}
