/*
 * Binds open-course entries into item_home_new_course_open rows. Each row shows the plain title, a
 * horizontal teacher RecyclerView, and an avatar plus a name line taken from the first teacher.
 * Unlike the adapters that take a total, it applies no search-key highlight and never toggles a
 * divider.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.OpenListBean;
import com.zk.wangxiao.home.bean.TeacherListBean;

import java.util.List;

/**
 * 搜索—没有关联列表
 */
public class SearchNoAndCourseListAdapter extends BaseQuickAdapter<OpenListBean.DataDTO.DataDTO1, BaseViewHolder> {
    private Context mContext;


    public SearchNoAndCourseListAdapter(Context context) {
        super(R.layout.item_home_new_course_open);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder helper, OpenListBean.DataDTO.DataDTO1 item) {
        helper.setText(R.id.name_tv, item.getTitle());
        // A new horizontal layout manager and a new HomeItemTeacherAdapter replace the previous
        // ones on every bind, so the inner list keeps nothing from an earlier item.
        RecyclerView teacher_rv = helper.getView(R.id.teacher_rv);
        teacher_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HomeItemTeacherAdapter homeItemTeacherAdapter = new HomeItemTeacherAdapter(mContext );
        teacher_rv.setAdapter(homeItemTeacherAdapter);
        List<TeacherListBean> teacherList = item.getTeacherList();
        // With a null or empty teacher list, head_iv shows the default head and teacher_name_tv is cleared.
        if (null != teacherList && teacherList.size() > 0) {
            TeacherListBean teacherListBean = teacherList.get(0);
            GlideEngine.getInstance().loadImage(mContext, teacherListBean.getPicture(), R.drawable.ic_head_round, (ImageView) helper.getView(R.id.head_iv));
            // The class-hour count is appended only when getClassHour is non-null: a teacher named
            // A with 12 hours gives A | 共12课时, and a null value leaves just the name.
            if (null != item.getClassHour()) {
                helper.setText(R.id.teacher_name_tv, teacherListBean.getName() + " | 共" + item.getClassHour() + "课时");
            } else {
                helper.setText(R.id.teacher_name_tv, teacherListBean.getName());
            }
        } else {
            GlideEngine.getInstance().loadImage(mContext, null, R.drawable.ic_head_round, (ImageView) helper.getView(R.id.head_iv));
            helper.setText(R.id.teacher_name_tv, "");
        }


    }
}
