/*
 * Renders the top level of the chapter tree with load-more support; each row holds a nested list
 * of second-level items whose visibility follows the row's isOpen flag. Every bind builds a fresh
 * ChapterTwoAdapter for the row and wires its taps to toggle the second-level isOpen. Leaf action
 * taps from the inner adapters are passed up through fourOneItemClickListener, so the fragment
 * receives the clicked view id and the leaf bean. A star string becomes a 1–5 rating, as in the
 * leaf rows.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ChapterFourBean;
import com.zk.wangxiao.questionbank.bean.ChapterThreeBean;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ChapterOneAdapter extends BaseQuickAdapter<ChapterFourBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    private TwoChildItemClickListener twoChildItemClickListener;
    /**
     * Receives leaf button taps relayed from the nested adapters; the relay calls it directly, so
     * set it before rows can be tapped.
     */
    private FourOneItemClickListener fourOneItemClickListener;

    public void setFourOneItemClickListener(FourOneItemClickListener fourOneItemClickListener) {
        this.fourOneItemClickListener = fourOneItemClickListener;
    }

    public void setTwoChildItemClickListener(TwoChildItemClickListener twoChildItemClickListener) {
        this.twoChildItemClickListener = twoChildItemClickListener;
    }

    public ChapterOneAdapter(Context context) {
        super(R.layout.item_chapter_four_one);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChapterFourBean.DataDTO.RowsDTO itemBean) {
        holder.setText(R.id.name_tv, itemBean.getTitle());

        RecyclerView rv_two = holder.getView(R.id.rv_two);
        // A new layout manager and adapter on each bind means nested view state is rebuilt every
        // time; the inner open flags persist because they live on the beans.
        rv_two.setLayoutManager(new LinearLayoutManager(mContext));
        ChapterTwoAdapter chapterTwoAdapter = new ChapterTwoAdapter(mContext);
        rv_two.setAdapter(chapterTwoAdapter);
        chapterTwoAdapter.setNewInstance(itemBean.getChildren());

        ImageView iv_ic = holder.getView(R.id.iv_ic);
        // isOpen 1 shows the children and turns the arrow to 90 degrees; any other value hides
        // them and turns it to -90.
        if (itemBean.getIsOpen() == 1) {
            rv_two.setVisibility(View.VISIBLE);
            iv_ic.setRotation(90);
        } else {
            rv_two.setVisibility(View.GONE);
            iv_ic.setRotation(-90);
        }

        chapterTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX> dataList = (List<ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX>) adapter.getData();

            // Toggles a second-level item between 0 and 1 and redraws only that inner row.
            if (dataList.get(position).getIsOpen() == 0) {
                dataList.get(position).setIsOpen(1);
            } else {
                dataList.get(position).setIsOpen(0);
            }
            chapterTwoAdapter.notifyItemChanged(position);
        });

        // Passes the inner click's view id and leaf bean through unchanged.
        chapterTwoAdapter.setFourTwoItemClickListener((position, bean) -> fourOneItemClickListener.fourOneItemClick(position, bean));


        MaterialRatingBar ratingBar = holder.getView(R.id.rbar); //1-5分，
        // Reset first for recycled rows; only a converted value above 0 shows the bar, capped at
        // 5.
        ratingBar.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(itemBean.getImportantStar())){
            int num = AppUtils.getInstance().stToNum(itemBean.getImportantStar());
            if(num>0){
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(Math.min(num, 5));
            }
        }
    }

    /**
     * position is the id of the tapped view, which the fragment's switch compares with R.id
     * values.
     */
    public interface FourOneItemClickListener {
        void fourOneItemClick(final int position, ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX.ChildrenDTOX.ChildrenDTO body);
    }

    public interface TwoChildItemClickListener {
        void twoChildItemClick(final int position, ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX body);
    }
}
