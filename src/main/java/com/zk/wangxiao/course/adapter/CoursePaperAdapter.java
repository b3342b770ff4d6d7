/*
 * Lists exam papers by title. When belongYear is present, the title gets a bracketed year prefix
 * in a coloured span.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ExamListBean;

public class CoursePaperAdapter extends BaseQuickAdapter<ExamListBean.DataDTO.RowsDTO, BaseViewHolder> {

    private Context mContext;

    public CoursePaperAdapter(Context context) {
        super(R.layout.item_course_paper);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataDTO.RowsDTO item) {
        String belongYear = item.getBelongYear();
        if (!TextUtils.isEmpty(belongYear)) {
            // The coloured span runs from 0 to the year's length plus 3, which covers "【", the
            // year, "年" and "】". For "2021" that is 4 + 3 = 7 characters in #4C7AF2.
            helper.setText(R.id.title_tv, TextStyleUtils.changeTextColor("【" + belongYear + "年】" + item.getTitle(), 0, belongYear.length() + 3, "#4C7AF2"));
        } else {
            helper.setText(R.id.title_tv, item.getTitle());
        }
    }
}
