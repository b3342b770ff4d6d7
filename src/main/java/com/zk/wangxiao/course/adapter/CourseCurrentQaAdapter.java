/*
 * Shows one question per row with its title, the asker, and the creation time, both raw and as a
 * relative time.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.DateUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.QaListBean;

/**
 * 课程问答列表
 */
public class CourseCurrentQaAdapter extends BaseQuickAdapter<QaListBean.DataDTO.DataDTO1, BaseViewHolder> {
    private Context mContext;
    public CourseCurrentQaAdapter(Context context) {
        super(R.layout.item_course_current_q_a);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QaListBean.DataDTO.DataDTO1 item) {
        helper.setText(R.id.q_tv,item.getTitle());
        TextView detailsTv = helper.getView(R.id.details_tv);
        // Comparing against null first avoids unboxing a null Integer; the current user's own
        // questions show "我" in blue.
        if (item.getMyQuestion() != null && item.getMyQuestion() == 1){
            detailsTv.setText("我");
            detailsTv.setTextColor(Color.parseColor("#3377FF"));
        }else{
            detailsTv.setText(AppUtils.getInstance().nullToEmpty(item.getNickname()));
            detailsTv.setTextColor(Color.parseColor("#ADB1B7"));
        }
        helper.setText(R.id.bottom_time_tv,""+item.getCreateTime());
        // The relative time comes from parsing createTime with the pattern yyyy-MM-dd HH:mm:ss
        // into a stamp, so the server string must match that pattern.
        helper.setText(R.id.time_tv, DateUtils.getDiffTime(Long.valueOf(DateUtils.timeToStamp(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"))));
    }
}
