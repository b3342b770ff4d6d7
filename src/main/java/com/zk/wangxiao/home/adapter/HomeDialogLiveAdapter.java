/*
 * Binds live sessions into item_home_dialog_live rows as plain text: the title with the subject in
 * 【】 brackets, a start~end time range and the teacher name. LoadMoreModule lets the host page the
 * list.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.LiveBean;

public class HomeDialogLiveAdapter extends BaseQuickAdapter<LiveBean,BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public HomeDialogLiveAdapter(Context context){
        super(R.layout.item_home_dialog_live);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        // For example, title Live A and subject Math render as Live A【Math】.
        helper.setText(R.id.live_name_tv,item.getTitle()+"【"+item.getSubjectName()+"】");
        helper.setText(R.id.course_time_tv,item.getStartTime()+"~"+item.getEndTime());
        helper.setText(R.id.teacher_name_tv,item.getTeacherName());
    }
}
