/*
 * Binds trial lesson cards: the title, a fixed free price, a lesson-count line and up to three
 * teachers in a horizontal nested list that is built fresh on each bind.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.HomeListBean;
import com.zk.wangxiao.home.bean.TeacherListBean;

import java.util.List;

/**
 * 试听课
 */
@Deprecated
public class HomeItem3Adapter extends BaseQuickAdapter<HomeListBean.DataDTO.VideoListDTO, BaseViewHolder> {

    private Context mContext;

    public HomeItem3Adapter(Context context) {
        super(R.layout.item_course_open);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataDTO.VideoListDTO item) {
        helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.price_tv, "免费");
        // The null check runs first, so the count is never unboxed when absent. A null or zero
        // count hides the line, and 12 shows as 共12课时, meaning 12 lessons in total.
        if (item.getVideoCount() == null || item.getVideoCount() == 0) {
            helper.setGone(R.id.promise_tv, true);
        } else {
            helper.setGone(R.id.promise_tv, false);
            helper.setText(R.id.promise_tv, "共" + item.getVideoCount() + "课时");
        }

        RecyclerView teacherRv = helper.getView(R.id.teacher_rv);
        teacherRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter on each bind means a row without teachers shows an empty strip rather than
        // a recycled row's teachers.
        HomeItemTeacherAdapter homeItemTeacherAdapter = new HomeItemTeacherAdapter(mContext);
        teacherRv.setAdapter(homeItemTeacherAdapter);

        List<TeacherListBean> teacherList = item.getTeacherList();
        if (teacherList != null && teacherList.size() > 0) {
            // Same three-teacher cap as the system course card: a longer list shows only its first
            // three entries.
            if (teacherList.size() > 3) {
                homeItemTeacherAdapter.setNewInstance(teacherList.subList(0, 3));
            } else {
                homeItemTeacherAdapter.setNewInstance(teacherList);
            }

        }

    }
}
