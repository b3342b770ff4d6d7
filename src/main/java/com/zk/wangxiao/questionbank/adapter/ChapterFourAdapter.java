/*
 * Binds one leaf of the chapter tree to a row: its title, how many questions were done, the last
 * score, an optional play icon and one of three action buttons chosen by state. When the
 * importance star string is present and converts to a number above zero, a rating bar appears,
 * capped at five.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ChapterFourBean;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ChapterFourAdapter extends BaseQuickAdapter<ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX.ChildrenDTOX.ChildrenDTO, BaseViewHolder> {
    private Context mContext;

    public ChapterFourAdapter(Context context) {
        super(R.layout.item_chapter_four_four);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX.ChildrenDTOX.ChildrenDTO item) {
        holder.setText(R.id.name_tv, item.getTitle());
        holder.setText(R.id.has_tv, "已做：" + item.getAnswerQuestionNumber());
        holder.setText(R.id.last_tv, "上次得分：" + item.getLastAnswerScore());
        // The play icon is hidden only when the media id is null.
        holder.setGone(R.id.play_iv, item.getMediaVid() == null);
        // state decides which of the three action buttons is shown
        if ("1".equals(item.getState())) {
            holder.setGone(R.id.tv_three, false);
            holder.setGone(R.id.tv_two, true);
            holder.setGone(R.id.tv_one, true);

        } else if ("2".equals(item.getState())) {
            holder.setGone(R.id.tv_one, true);
            holder.setGone(R.id.tv_three, true);
            holder.setGone(R.id.tv_two, false);

        } else {
            holder.setGone(R.id.tv_one, false);
            holder.setGone(R.id.tv_three, true);
            holder.setGone(R.id.tv_two, true);
        }

        MaterialRatingBar ratingBar = holder.getView(R.id.rbar); //1-5分，
        // Hidden first so a recycled row never keeps a bar from an earlier item; a converted value
        // of 7 shows 5 stars, while 0 or an empty string leaves the bar hidden.
        ratingBar.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(item.getImportantStar())){
            int num = AppUtils.getInstance().stToNum(item.getImportantStar());
            if(num>0){
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(Math.min(num, 5));
            }
        }
    }

}
