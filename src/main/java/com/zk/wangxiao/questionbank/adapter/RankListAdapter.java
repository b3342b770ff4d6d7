/*
 * Binds ranking rows. Each row shows an avatar loaded through GlideEngine with a placeholder
 * drawable, the member name, the score, and the awarded points followed by "积分". The row flagged
 * as the current user's gets a highlighted background and the text "我" in place of its rank
 * number. Ranks "1", "2" and "3" hide the rank text and show a matching rank image instead. It
 * implements LoadMoreModule so more rows can be paged in.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamModelRankListBean;

public class RankListAdapter extends BaseQuickAdapter<ExamModelRankListBean.DataDTO.RankUserListDTO, BaseViewHolder>
        implements LoadMoreModule {
    private Context mContext;

    public RankListAdapter(Context context) {
        super(R.layout.item_rank_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamModelRankListBean.DataDTO.RankUserListDTO item) {

        GlideEngine.getInstance().loadImage(mContext, item.getMemberAvatar(), R.drawable.bg_zw_people, (ImageView) helper.getView(R.id.top_head_iv));


        TextView tv_1 = helper.getView(R.id.tv_1);
        ImageView rank_iv = helper.getView(R.id.rank_iv);
        tv_1.setText(item.getRank());

        helper.setText(R.id.tv_2, item.getMemberName());
        helper.setText(R.id.tv_3, item.getAnswerScore());
        helper.setText(R.id.tv_4, item.getAwardIntegral() + "积分");

        // A myRank of "1" marks the user's own row; the else branch resets the background, text
        // and colour because a reused row may still carry the highlight.
        if ("1".equals(item.getMyRank())) {
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gr_blue_00));
            tv_1.setText("我");
            tv_1.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
        } else {
            helper.itemView.setBackground(null);
            tv_1.setText(item.getRank());
            tv_1.setTextColor(Color.parseColor("#878787"));
        }

        // These defaults assume a rank image, and only ranks above "3" fall to the else below,
        // which restores the text and hides the image; in a top-three row the "我" label is
        // therefore hidden.
        tv_1.setVisibility(View.GONE);
        rank_iv.setVisibility(View.VISIBLE);
        if ("1".equals(item.getRank())) {
            rank_iv.setVisibility(View.VISIBLE);
            rank_iv.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.tk_model_rank_1));
        } else if ("2".equals(item.getRank())) {
            rank_iv.setVisibility(View.VISIBLE);
            rank_iv.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.tk_model_rank_2));
        } else if ("3".equals(item.getRank())) {
            rank_iv.setVisibility(View.VISIBLE);
            rank_iv.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.tk_model_rank_3));
        } else {
            tv_1.setVisibility(View.VISIBLE);
            rank_iv.setVisibility(View.GONE);
        }

    }

}
