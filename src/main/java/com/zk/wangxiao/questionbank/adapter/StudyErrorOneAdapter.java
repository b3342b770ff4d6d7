/*
 * Renders a two-level list. Each top-level row is a chapter with a progress bar and answered/total
 * text, and it holds a nested RecyclerView that a StudyErrorTwoAdapter fills with that chapter's
 * exam papers. The item's isOpen flag decides whether the nested list is visible and whether the
 * arrow icon is selected. The flag is only read here, so expanding or collapsing means changing it
 * on the item and rebinding the row. Clicks on tv_one, tv_two or tv_three inside a nested row are
 * passed to the TwoChildItemClickListener, together with the view id and that nested item.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamChapterBean;

@Deprecated
public class StudyErrorOneAdapter extends BaseQuickAdapter<ExamChapterBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    /**
     * Optional: while it is null, clicks on nested buttons do nothing. It is read at click time,
     * so a listener set after rows are bound still receives clicks.
     */
    private TwoChildItemClickListener twoChildItemClickListener; //点击监听

    public void setTwoChildItemClickListener(TwoChildItemClickListener twoChildItemClickListener) {
        this.twoChildItemClickListener = twoChildItemClickListener;
    }

    public StudyErrorOneAdapter(Context context) {
        super(R.layout.item_study_one);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamChapterBean.DataDTO.RowsDTO item) {
        helper.setText(R.id.name_tv, item.getTitle());
        RecyclerView rvTwo;
        ImageView iv_ic;
        ProgressBar progress_bar;
        progress_bar = helper.getView(R.id.progress);
        // Max is set before progress. If the total parses but the answered count does not, max is
        // updated and progress keeps its earlier value. If the total fails, neither is changed.
        try {
            progress_bar.setMax(Integer.parseInt(item.getQuestionNumber()));
            progress_bar.setProgress(Integer.parseInt(item.getAnswerQuestionNumber()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_num, item.getAnswerQuestionNumber() + "/" + item.getQuestionNumber());

        rvTwo = helper.getView(R.id.rv_two);
        // A new layout manager and a new nested adapter are created on every bind, so the nested
        // list always holds the current item's paper list and never a recycled row's.
        rvTwo.setLayoutManager(new LinearLayoutManager(mContext));
        StudyErrorTwoAdapter studyTwoAdapter = new StudyErrorTwoAdapter(mContext);
        rvTwo.setAdapter(studyTwoAdapter);
        studyTwoAdapter.setNewInstance(item.getExamPaperList());
        iv_ic = helper.getView(R.id.iv_ic);
        if (item.getIsOpen() == 1) {
            rvTwo.setVisibility(View.VISIBLE);
            iv_ic.setSelected(true);
        } else {
            rvTwo.setVisibility(View.GONE);
            iv_ic.setSelected(false);
        }
        //注册点击二级item事件
        studyTwoAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three);
        //点击二级item按钮事件
        studyTwoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (twoChildItemClickListener != null) {
                    // The position is relative to the nested adapter, so the item comes from this
                    // chapter's paper list, not from the outer chapter list.
                    ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO itemData = (ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO) adapter.getData().get(position);
                    twoChildItemClickListener.twoChildItemClick(view.getId(), itemData);
                }
            }
        });
    }


    /**
     * 二级item 的子选项监听
     */
    public interface TwoChildItemClickListener {
        public void twoChildItemClick(final int viewId, ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO item);
    }

}
