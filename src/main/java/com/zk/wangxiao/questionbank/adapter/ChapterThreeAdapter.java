/*
 * Renders one row per ChildrenDTOX of a ChapterFourBean tree. Each row gets a title, an optional
 * star rating, and a nested list built by a fresh ChapterFourAdapter over the row's children. Taps
 * on tv_one, tv_two, tv_three or play_iv inside that nested list become a call on the listener set
 * through setFourThreeItemClickListener, carrying the tapped view id and the child bean.
 * ChapterTwoAdapter creates this adapter for each of its rows and forwards those calls upward, so
 * a tap travels from the innermost list to whoever registered on the outer adapter.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ChapterFourBean;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ChapterThreeAdapter extends BaseQuickAdapter<ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX.ChildrenDTOX, BaseViewHolder> {

    private Context mContext;
    /**
     * Receives the nested taps; it may stay null, in which case those taps are dropped.
     */
    private FourThreeItemClickListener fourThreeItemClickListener;

    public void setFourThreeItemClickListener(FourThreeItemClickListener fourThreeItemClickListener) {
        this.fourThreeItemClickListener = fourThreeItemClickListener;
    }

    /**
     * viewId tells which of the four registered views was tapped, so one callback serves every
     * button in the inner rows.
     */
    public interface FourThreeItemClickListener {
        void fourThreeItemClick(@IdRes final int viewId, ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX.ChildrenDTOX.ChildrenDTO threeItemBean);
    }

    public ChapterThreeAdapter(Context context) {
        super(R.layout.item_chapter_four_three);
        mContext = context;

    }

    /**
     * Each bind builds a new inner adapter and layout manager, so a recycled holder always shows
     * the children of the item now bound rather than those of an earlier row.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX.ChildrenDTOX item) {
        helper.setText(R.id.name_tv, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.rv_two);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ChapterFourAdapter chapterFourAdapter = new ChapterFourAdapter(mContext);
        recyclerView.setAdapter(chapterFourAdapter);
        chapterFourAdapter.setNewInstance(item.getChildren());
        // Only these ids reach onItemChildClick; other taps inside the inner rows do not trigger
        // this callback.
        chapterFourAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.play_iv);
        chapterFourAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The listener field is read at tap time, not at bind time, so a listener set
                // after binding still receives taps.
                if (fourThreeItemClickListener != null) {
                    // Position indexes the inner adapter's data, which is the item.getChildren()
                    // list handed to setNewInstance above, so the cast matches its element type.
                    ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX.ChildrenDTOX.ChildrenDTO childBean = (ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX.ChildrenDTOX.ChildrenDTO) adapter.getData().get(position);
                    fourThreeItemClickListener.fourThreeItemClick(view.getId(), childBean);
                }
            }
        });
        MaterialRatingBar materialRatingBar = helper.getView(R.id.rbar);
        // Hidden first because the holder may come from a row that showed stars; it is shown again
        // only when the parsed value is positive.
        materialRatingBar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getImportantStar())) {
            int temp = AppUtils.getInstance().stToNum(item.getImportantStar());
            if (temp > 0) {
                materialRatingBar.setVisibility(View.VISIBLE);
                // Caps the rating at five stars: a parsed value of 7 shows 5, and a value of 3
                // shows 3.
                materialRatingBar.setRating(Math.min(temp, 5));
            }
        }
    }
}
