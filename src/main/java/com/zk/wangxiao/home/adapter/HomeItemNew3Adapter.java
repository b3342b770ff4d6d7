/*
 * Binds each trial-course entry into a card that shows its title and its first teacher's avatar
 * and name, with the class-hour count appended when present. Each bind also gives the card's
 * nested teacher RecyclerView a horizontal layout and a new HomeItemTeacherAdapter.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.HomeListBean;
import com.zk.wangxiao.home.bean.TeacherListBean;

import java.util.List;

public class HomeItemNew3Adapter extends BaseQuickAdapter<HomeListBean.DataDTO.VideoListDTO, BaseViewHolder> {

    private Context mContext;


    public HomeItemNew3Adapter(Context context) {
        super(R.layout.item_home_new_course_open);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeListBean.DataDTO.VideoListDTO item) {
        holder.setText(R.id.name_tv, item.getTitle());

        RecyclerView teacherRv = holder.getView(R.id.teacher_rv);
        // The layout manager and adapter are replaced on every bind because a recycled holder may
        // still carry those of an earlier item.
        teacherRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        HomeItemTeacherAdapter teacherAdapter = new HomeItemTeacherAdapter(mContext);
        teacherRv.setAdapter(teacherAdapter);
        List<TeacherListBean> teacherList = item.getTeacherList();
        // A null or empty teacher list resets the avatar to its placeholder and clears the teacher name.
        if (teacherList != null && teacherList.size()>0) {
            // Only the first teacher appears in the header line, even when the list holds several.
            TeacherListBean teacherListBean = teacherList.get(0);
            GlideEngine.getInstance().loadImage(mContext, teacherListBean.getPicture(), R.drawable.ic_head_round, holder.getView(R.id.head_iv));
            // With name "Li" and classHour 12 the text becomes "Li | 共12课时"; with a null classHour
            // it is just "Li".
            if (item.getClassHour() != null) {
                holder.setText(R.id.teacher_name_tv, teacherListBean.getName()+" | 共"+item.getClassHour()+"课时");
            }else {
                holder.setText(R.id.teacher_name_tv,  teacherListBean.getName());
            }
        } else {
            GlideEngine.getInstance().loadImage(mContext, null, R.drawable.ic_head_round, holder.getView(R.id.head_iv));
            holder.setText(R.id.teacher_name_tv, "");
        }
    }
}
