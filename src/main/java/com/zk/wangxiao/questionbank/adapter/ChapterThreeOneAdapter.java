/*
 * Top level of a three-level chapter tree from ChapterThreeBean. Each RowsDTO row shows a title,
 * optional stars, and a nested list driven by ChapterThreeTwoAdapter, which in turn nests
 * ChapterThreeThreeAdapter. The expand state lives in each bean's isOpen field, so it survives
 * rebinding; tapping a second-level row flips its flag and redraws that row. Button taps on
 * second-level rows go to TwoChildItemClickListener, and third-level taps are relayed through
 * ChapterThreeTwoAdapter to ThreeOneItemClickListener. Implementing LoadMoreModule lets
 * BaseQuickAdapter attach paging to this outer list.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ChapterThreeBean;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ChapterThreeOneAdapter extends BaseQuickAdapter<ChapterThreeBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    /**
     * Receives third-level button taps relayed by the inner adapter; if it is null they are
     * ignored.
     */
    private ThreeOneItemClickListener threeOneItemClickListener;
    /**
     * Receives taps on the tv_one, tv_two and tv_three buttons of second-level rows; if it is null
     * they are ignored.
     */
    private TwoChildItemClickListener twoChildItemClickListener;

    public void setThreeOneItemClickListener(ThreeOneItemClickListener threeOneItemClickListener) {
        this.threeOneItemClickListener = threeOneItemClickListener;
    }

    public void setTwoChildItemClickListener(TwoChildItemClickListener twoChildItemClickListener) {
        this.twoChildItemClickListener = twoChildItemClickListener;
    }

    public interface ThreeOneItemClickListener {
        void threeOneItemClick(@IdRes final int viewId, ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX.ChildrenDTO threeItemBean);
    }

    public interface TwoChildItemClickListener {
        void twoChildItemClick(@IdRes final int viewId, ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX threeItemBean);
    }

    public ChapterThreeOneAdapter(Context context) {
        super(R.layout.item_chapter_three_one);
        mContext = context;
    }

    /**
     * This method reads the top-level row's isOpen to show or hide its nested list but never
     * changes it; only second-level flags are toggled here.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChapterThreeBean.DataDTO.RowsDTO item) {
        helper.setText(R.id.name_tv, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.rv_two);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ChapterThreeTwoAdapter chapterThreeTwoAdapter = new ChapterThreeTwoAdapter(mContext);
        recyclerView.setAdapter(chapterThreeTwoAdapter);
        chapterThreeTwoAdapter.setNewInstance(item.getChildren());
        ImageView iv_ic = helper.getView(R.id.iv_ic);
        // The arrow's rotation mirrors the state: 90 degrees when open (isOpen 1) and -90 for any
        // other value.
        if (item.getIsOpen() == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            iv_ic.setRotation(90);
        } else {
            recyclerView.setVisibility(View.GONE);
            iv_ic.setRotation(-90);
        }

        // A tap on a second-level row flips its flag: 0 becomes 1 and any other value becomes 0.
        // Then only that inner row is rebound, so ChapterThreeTwoAdapter shows or hides its
        // third-level list.
        chapterThreeTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because the inner adapter was given item.getChildren(), a list of
            // ChildrenDTOX.
            List<ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX> data = (List<ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX>) adapter.getData();
            if (data.get(position).getIsOpen() == 0) {
                data.get(position).setIsOpen(1);
            } else {
                data.get(position).setIsOpen(0);
            }
            chapterThreeTwoAdapter.notifyItemChanged(position);
        });
        // Registering these ids sends their taps to onItemChildClick instead of the whole-row
        // click that toggles expansion.
        chapterThreeTwoAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three);
        chapterThreeTwoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (twoChildItemClickListener != null) {
                ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX childBean = (ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX) adapter.getData().get(position);
                twoChildItemClickListener.twoChildItemClick(view.getId(), childBean);
            }
        });
        // Relays third-level taps upward; threeOneItemClickListener is read at tap time, so
        // setting it after binding still works.
        chapterThreeTwoAdapter.setThreeTwoItemClickListener(((viewId, threeItemBean) -> {
            if (threeOneItemClickListener != null) {
                threeOneItemClickListener.threeOneItemClick(viewId, threeItemBean);
            }
        }));
        MaterialRatingBar materialRatingBar = helper.getView(R.id.rbar);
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
