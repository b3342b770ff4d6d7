/*
 * Lists the sections of an exam paper preview, one row per section, with the section title in one
 * text view and its description in another; binding reads only the item, not the stored Context.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamPreviewBean;

public class PreviewAdapter extends BaseQuickAdapter<ExamPreviewBean.DataDTO.ExamPaperSectionListDTO, BaseViewHolder> {
    private Context mContext;

    public PreviewAdapter(Context context) {
        super(R.layout.item_topic_preview);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPreviewBean.DataDTO.ExamPaperSectionListDTO item) {
        helper.setText(R.id.one_tv, item.getTitle());
        helper.setText(R.id.two_tv, item.getDescription());
    }
}
