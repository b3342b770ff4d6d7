/*
 * Binds chapter rows, each with a title, a progress bar, an "answered/total" count and a nested
 * vertical list of the chapter's exam papers through StudyChapterTwoAdapter. The nested list's
 * visibility and the arrow icon's selected state follow the item's isOpen flag: 1 shows and
 * selects, and any other value hides and deselects. Taps on three child views of a paper row are
 * forwarded through TwoChildItemClickListener with the tapped view's id and the paper. It
 * implements LoadMoreModule so more chapters can be paged in.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamChapterBean;

@Deprecated
public class StudyChapterOneAdapter extends BaseQuickAdapter<ExamChapterBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    private TwoChildItemClickListener twoChildItemClickListener;

    public void setTwoChildItemClickListener(TwoChildItemClickListener twoChildItemClickListener) {
        this.twoChildItemClickListener = twoChildItemClickListener;
    }

    public StudyChapterOneAdapter(Context context) {
        super(R.layout.item_study_one);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ExamChapterBean.DataDTO.RowsDTO item) {
        helper.setText(R.id.name_tv, item.getTitle());
        ProgressBar progressBar = helper.getView(R.id.progress);
        // Both counts arrive as strings. A non-numeric value is only logged, so the bar keeps its
        // earlier max or progress, while the text below still prints the raw strings. If max
        // parses but progress does not, only max is updated.
        try {
            progressBar.setMax(Integer.parseInt(item.getQuestionNumber()));
            progressBar.setProgress(Integer.parseInt(item.getAnswerQuestionNumber()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_num, item.getAnswerQuestionNumber() + "/" + item.getQuestionNumber());

        RecyclerView rv = helper.getView(R.id.rv_two);
        // A new manager and adapter are created per bind, so each row's list holds only its own
        // papers.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        StudyChapterTwoAdapter adapter = new StudyChapterTwoAdapter(mContext);
        rv.setAdapter(adapter);
        adapter.setNewInstance(item.getExamPaperList());

        ImageView iv = helper.getView(R.id.iv_ic);
        if (item.getIsOpen() == 1) {
            rv.setVisibility(View.VISIBLE);
            iv.setSelected(true);
        } else {
            rv.setVisibility(View.GONE);
            iv.setSelected(false);
        }

        // Only these three ids report taps; the listener gets the hit view's id to tell them
        // apart, plus the paper at the tapped position.
        adapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (twoChildItemClickListener != null) {
                ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO examPaperListDTO = (ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO) adapter1.getData().get(position);
                twoChildItemClickListener.twoChildItemClick(view.getId(), examPaperListDTO);
            }

        });
    }

    public interface TwoChildItemClickListener {
        void twoChildItemClick(int view_id, ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO examPaperListDTO);
    }
}
