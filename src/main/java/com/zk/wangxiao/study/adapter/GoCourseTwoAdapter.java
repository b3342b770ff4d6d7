/*
 * Binds a flat, load-more-capable list of course rows, each showing the title and, when present, a
 * colored progress percentage. A row whose title equals "课程持续录制中..." hides its more icon and its
 * progress text.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.GoCourseBean;

public class GoCourseTwoAdapter extends BaseQuickAdapter<GoCourseBean.DataDTO.CourseListDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public GoCourseTwoAdapter(Context context) {
        super(R.layout.item_go_course_two);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoCourseBean.DataDTO.CourseListDTO item) {
        // Both views are hidden for that title and shown again in the else branch, because
        // recycled holders keep their previous visibility.
        if (item.getTitle().equals("课程持续录制中...")) {
            helper.setGone(R.id.more, true);
            helper.setGone(R.id.progress_tv,true);
        } else {
            helper.setGone(R.id.more, false);
            helper.setGone(R.id.progress_tv,false);
        }
        helper.setText(R.id.name_tv, item.getTitle());
        // When progress is empty, the progress text is left unchanged; otherwise "100" shows
        // "100%" in blue and "60" shows "60%" in grey.
        if(!TextUtils.isEmpty(item.getProgress())){
            helper.setText(R.id.progress_tv,item.getProgress()+"%");
            if(item.getProgress().equals("100")){
                helper.setTextColorRes(R.id.progress_tv, R.color.c_blue_f0);
            }else{
                helper.setTextColorRes(R.id.progress_tv,R.color.c_99);
            }
        }
    }
}
