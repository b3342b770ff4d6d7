/*
 * Second level of the ChapterFourBean tree. Each ChildrenDTOXX row shows its title and, when
 * isOpen is 1, a nested ChapterThreeAdapter list of its children, which in turn nests
 * ChapterFourAdapter. Taps from the innermost rows come up through ChapterThreeAdapter's listener
 * and are passed to FourTwoItemClickListener with the view id and the leaf bean. The expand flag
 * is only read here, never changed.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ChapterFourBean;
import com.zk.wangxiao.questionbank.bean.ExamChapterBean;

public class ChapterTwoAdapter extends BaseQuickAdapter<ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX, BaseViewHolder> {

    private Context mContext;
    private TwoChildItemClickListener twoChildItemClickListener;
    /**
     * Receives leaf taps relayed from the nested lists; if it is null they are dropped.
     */
    private FourTwoItemClickListener fourTwoItemClickListener;

    public void setFourTwoItemClickListener(FourTwoItemClickListener fourTwoItemClickListener) {
        this.fourTwoItemClickListener = fourTwoItemClickListener;
    }

    public void setTwoChildItemClickListener(TwoChildItemClickListener twoChildItemClickListener) {
        this.twoChildItemClickListener = twoChildItemClickListener;
    }

    public interface TwoChildItemClickListener {
        void twoChildItemClick(@IdRes final int viewId, ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO twoItemBean);
    }

    public interface FourTwoItemClickListener {
        void fourTwoItemClick(@IdRes final int viewId, ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX.ChildrenDTOX.ChildrenDTO threeItemBean);
    }

    public ChapterTwoAdapter(Context context) {
        super(R.layout.item_chapter_four_two);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX item) {
        helper.setText(R.id.name_tv, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.rv_two);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh inner adapter per bind keeps recycled holders from showing another row's
        // children.
        ChapterThreeAdapter chapterThreeAdapter = new ChapterThreeAdapter(mContext);
        recyclerView.setAdapter(chapterThreeAdapter);
        chapterThreeAdapter.setNewInstance(item.getChildren());
        ImageView iv_ic = helper.getView(R.id.iv_ic);
        // isOpen 1 shows the list and selects the arrow; any other value hides the list and clears
        // the selection.
        if (item.getIsOpen() == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            iv_ic.setSelected(true);
        } else {
            recyclerView.setVisibility(View.GONE);
            iv_ic.setSelected(false);
        }

        // Each bind installs a new relay. It reads fourTwoItemClickListener at tap time, so a
        // listener set later still receives taps.
        chapterThreeAdapter.setFourThreeItemClickListener(new ChapterThreeAdapter.FourThreeItemClickListener() {
            @Override
            public void fourThreeItemClick(int viewId, ChapterFourBean.DataDTO.RowsDTO.ChildrenDTOXX.ChildrenDTOX.ChildrenDTO threeItemBean) {
                if (fourTwoItemClickListener != null) {
                    fourTwoItemClickListener.fourTwoItemClick(viewId, threeItemBean);
                }
            }
        });
    }
}
