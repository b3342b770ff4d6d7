/*
 * Middle level of the ChapterThreeBean tree, used inside ChapterThreeOneAdapter. Each ChildrenDTOX
 * row shows a title, a progress bar and answered count, a state label, optional stars, and a
 * nested ChapterThreeThreeAdapter list of its children. The nested list is visible only when the
 * bean's isOpen is 1; the parent adapter flips that flag on a row tap and rebinds the row. Button
 * taps in the nested list go to ThreeTwoItemClickListener, which the parent wires to its own
 * listener on every bind.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ChapterThreeBean;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ChapterThreeTwoAdapter extends BaseQuickAdapter<ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX, BaseViewHolder> {

    private Context mContext;
    /**
     * Replaced by ChapterThreeOneAdapter on every bind; if it is null, leaf taps are dropped.
     */
    private ThreeTwoItemClickListener threeTwoItemClickListener;

    public void setThreeTwoItemClickListener(ThreeTwoItemClickListener threeTwoItemClickListener) {
        this.threeTwoItemClickListener = threeTwoItemClickListener;
    }

    public interface ThreeTwoItemClickListener {
        void threeTwoItemClick(@IdRes final int viewId, ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX.ChildrenDTO threeItemBean);
    }

    public ChapterThreeTwoAdapter(Context context) {
        super(R.layout.item_chapter_three_two);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX item) {
        helper.setText(R.id.name_tv, item.getTitle());
        MaterialRatingBar materialRatingBar = helper.getView(R.id.rbar);
        ProgressBar progress = helper.getView(R.id.progress);
        // Max is set before progress so the progress is measured against the new total; 12
        // answered with max 40 fills 30%. If either count is non-numeric, the steps after the
        // failing parse are skipped, so the bar may keep values from an earlier bind.
        try {
            progress.setMax(Integer.parseInt(item.getQuestionNumber()));
            progress.setProgress(Integer.parseInt(item.getAnswerQuestionNumber()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The text uses the raw strings, so it appears even when the parsing above failed.
        helper.setText(R.id.tv_num, item.getAnswerQuestionNumber() + "/" + item.getQuestionNumber());
        RecyclerView rv_two = helper.getView(R.id.rv_two);
        rv_two.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter per bind ties the leaf list to this row's children, even when the
        // holder is recycled.
        ChapterThreeThreeAdapter chapterThreeThreeAdapter = new ChapterThreeThreeAdapter(mContext);
        rv_two.setAdapter(chapterThreeThreeAdapter);
        chapterThreeThreeAdapter.setNewInstance(item.getChildren());
        ImageView iv_ic = helper.getView(R.id.iv_ic);
        // Open state is shown through the arrow's selected flag here, where ChapterThreeOneAdapter
        // uses rotation instead.
        if (item.getIsOpen() == 1) {
            rv_two.setVisibility(View.VISIBLE);
            iv_ic.setSelected(true);
        } else {
            rv_two.setVisibility(View.GONE);
            iv_ic.setSelected(false);
        }
        // The leaf buttons are registered here because ChapterThreeThreeAdapter registers no click
        // ids itself.
        chapterThreeThreeAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three);
        chapterThreeThreeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (threeTwoItemClickListener != null) {
                ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX.ChildrenDTO childBean = (ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX.ChildrenDTO) adapter.getData().get(position);
                threeTwoItemClickListener.threeTwoItemClick(view.getId(), childBean);
            }
        });

        // Same label mapping as the leaf rows: "1" shows tv_three, "2" shows tv_two, and any other
        // value or null shows tv_one.
        if ("1".equals(item.getState())) {
            helper.setGone(R.id.tv_three, false);
            helper.setGone(R.id.tv_two, true);
            helper.setGone(R.id.tv_one, true);

        } else if ("2".equals(item.getState())) {
            helper.setGone(R.id.tv_one, true);
            helper.setGone(R.id.tv_three, true);
            helper.setGone(R.id.tv_two, false);

        } else {
            helper.setGone(R.id.tv_one, false);
            helper.setGone(R.id.tv_three, true);
            helper.setGone(R.id.tv_two, true);
        }
        // Reset for recycled holders; the bar is shown only for a positive parsed value, capped at
        // five stars.
        materialRatingBar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getImportantStar())) {
            int temp = AppUtils.getInstance().stToNum(item.getImportantStar());
            if (temp > 0) {
                materialRatingBar.setVisibility(View.VISIBLE);
                materialRatingBar.setRating(Math.min(temp, 5));
            }
        }
    }
}
