/*
 * Builds the first level of an answer sheet. Each section row shows its category name in 【】
 * brackets and its description. It also hosts a five-column grid of SheetTwoAdapter cells built
 * from that section's question list. The current question id given to the constructor is passed to
 * every nested grid, so the matching cell is highlighted. A tap on a cell is forwarded through
 * OnSheetClickListener with the cell's position and its question id.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;
import com.zk.wangxiao.questionbank.bean.TopicInfoBean;

/**
 * 功能描述：答题卡第一层
 */
public class SheetOneAdapter extends BaseQuickAdapter<TopicInfoBean.DataDTO.ExamPaperSectionListDTO, BaseViewHolder> {
    private OnSheetClickListener listener;
    private Context mContext;
    /**
     * Id of the question to highlight; passed unchanged to every nested grid.
     */
    private String re_questionId;

    public void setOnSheetClickListener(OnSheetClickListener listener) {
        this.listener = listener;
    }

    public SheetOneAdapter(Context context, String p_id) {
        super(R.layout.item_sheet_one);
        mContext = context;
        re_questionId = p_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopicInfoBean.DataDTO.ExamPaperSectionListDTO item) {
        helper.setText(R.id.tv_one, "\u3010" + item.getQuestionCategoryName() + "\u3011");
        helper.setText(R.id.tv_two, item.getDescription());

        RecyclerView rv1 = helper.getView(R.id.rv);
        // A new layout manager and adapter are created on every bind, so each row's grid holds
        // only its own section's questions.
        rv1.setLayoutManager(new GridLayoutManager(mContext, 5));
        SheetTwoAdapter adapter = new SheetTwoAdapter(mContext, re_questionId);
        rv1.setAdapter(adapter);
        adapter.setNewInstance(item.getQuestionList());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // position is counted within the tapped section's grid, not across the whole
                    // sheet.
                    QuestionListDTO questionListDTO = (QuestionListDTO) adapter.getData().get(position);
                    listener.sheetClick(position, questionListDTO.getQuestionId());
                }
            }
        });
    }

    public interface OnSheetClickListener {
        void sheetClick(int pos, String questionId);
    }

}
