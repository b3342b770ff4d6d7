/*
 * Binds each study course entry to a card with a cover image, title, project, viewing rate,
 * validity and last studied lesson. A course whose state is empty or "0" is shown as expired: the
 * card and its action texts are disabled and the project text is coloured c_99. Any other state
 * enables them and shows the end date. Every visibility, text and enabled flag is set in both
 * branches because rows are recycled.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.StudyYgListBean;

import java.util.Optional;

public class StudyAdapter extends BaseQuickAdapter<StudyYgListBean.DataDTO, BaseViewHolder> {

    private Context mContext;

    public StudyAdapter(Context context) {
        super(R.layout.item_study);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyYgListBean.DataDTO item) {
        TextView go_course_tv = helper.getView(R.id.go_course_tv);
        TextView keep_tv = helper.getView(R.id.keep_tv);
        TextView last_study_tv = helper.getView(R.id.last_study_tv);

        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, (ImageView) helper.getView(R.id.iv));
        // tv_rxcs_v is shown only when the ept13 state equals "1"; empty, null or any other value
        // hides it.
        helper.setGone(R.id.tv_rxcs_v,TextUtils.isEmpty(item.getEpt13State())||!"1".equals(item.getEpt13State())?true:false);
        if (!TextUtils.isEmpty(item.getSubjectName())) {
            // A subject name is appended in brackets, so name A with subject B reads A【B】.
            helper.setText(R.id.name_tv, item.getName()+ "【" + item.getSubjectName() + "】");
        } else {
            helper.setText(R.id.name_tv, item.getName());
        }
        // An empty project name hides both the project label and its value.
        if (TextUtils.isEmpty(item.getProjectName())){
            helper.setGone(R.id.tv_xm_v,true);
            helper.setGone(R.id.tv_xm,true);
        }else {
            helper.setGone(R.id.tv_xm_v,false);
            helper.setGone(R.id.tv_xm,false);
            helper.setText(R.id.tv_xm_v, item.getProjectName());
            helper.setTextColorRes(R.id.tv_xm_v, R.color.c_33);
        }
        // The rate is hidden when progress is empty, and a null progress is written as 0 so the
        // text stays well formed; progress "45" reads 观课率：45%.
        helper.setGone(R.id.gkl_tv, TextUtils.isEmpty(item.getProgress()));
        helper.setText(R.id.gkl_tv, "观课率：" + Optional.ofNullable(item.getProgress()).orElse("0") + "%");
        // The expired branch still shows the last studied title but disables it in every case.
        if (TextUtils.isEmpty(item.getState()) || item.getState().equals("0")) {
            helper.setText(R.id.end_time_tv, "课程已失效");
            if (!TextUtils.isEmpty(item.getLastStudyCourseSeriesTitle())) {
                last_study_tv.setText("上次学习：" + item.getLastStudyCourseSeriesTitle());
            } else {
                last_study_tv.setText("暂未开启学习之旅");
            }
            helper.itemView.setEnabled(false);
            last_study_tv.setEnabled(false);
            go_course_tv.setEnabled(false);
            keep_tv.setEnabled(false);
            helper.setTextColorRes(R.id.tv_xm_v, R.color.c_99);
        } else {
            helper.itemView.setEnabled(true);
            helper.setText(R.id.end_time_tv, "有效期至：" + item.getEndDate());
            if (!TextUtils.isEmpty(item.getLastStudyCourseSeriesTitle())) {
                last_study_tv.setText("上次学习：" + item.getLastStudyCourseSeriesTitle());
                last_study_tv.setEnabled(true);
            } else {
                last_study_tv.setText("暂未开启学习之旅");
                // Without a last studied lesson the text is disabled even on a valid course.
                last_study_tv.setEnabled(false);
            }
            go_course_tv.setEnabled(true);
            keep_tv.setEnabled(true);
            helper.setTextColorRes(R.id.tv_xm_v, R.color.c_33);
        }
    }
}
