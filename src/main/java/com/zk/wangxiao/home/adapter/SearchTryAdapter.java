/*
 * Binds trial-lesson search results into item_home_new_course_open rows. Each row gets a title,
 * highlighted when GlobalDataManager holds a non-empty search key, a horizontal teacher
 * RecyclerView, and the first teacher's avatar and name line. The divider is hidden on the row
 * whose position+1 equals total. The key is read at bind time, so the highlight follows whatever
 * key is current when the row is bound.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.SearchAllBean;
import com.zk.wangxiao.home.bean.TeacherListBean;

import java.util.List;

/**
 * 试听课
 */
public class SearchTryAdapter extends BaseQuickAdapter<SearchAllBean.DataDTO.CourseListDTO, BaseViewHolder> {
    private Context mContext;
    private int total;

    public SearchTryAdapter(Context context, int total) {
        super(R.layout.item_home_new_course_open);
        mContext = context;

        this.total = total;
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder helper, SearchAllBean.DataDTO.CourseListDTO item) {
        if (!TextUtils.isEmpty(GlobalDataManager.getInstance().getSearchKey())) {
            helper.setText(R.id.name_tv, TextStyleUtils.matcherSearchText("#E73928", item.getTitle(), GlobalDataManager.getInstance().getSearchKey()));
        } else {
            helper.setText(R.id.name_tv, item.getTitle());
        }
        // The layout manager and teacher adapter are rebuilt and attached on every bind, so the
        // inner list never keeps state from a previously bound item.
        RecyclerView teacher_rv = helper.getView(R.id.teacher_rv);
        teacher_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HomeItemTeacherAdapter homeItemTeacherAdapter = new HomeItemTeacherAdapter(mContext);
        teacher_rv.setAdapter(homeItemTeacherAdapter);
        List<TeacherListBean> teacherList = item.getTeacherList();
        // Only the first teacher is shown, as an avatar and a name line. A null or empty list
        // resets head_iv to the default avatar and clears teacher_name_tv on this bind.
        if (null != teacherList && teacherList.size() > 0) {

            TeacherListBean teacherListBean = teacherList.get(0);
            GlideEngine.getInstance().loadImage(mContext, teacherListBean.getPicture(), R.drawable.ic_head_round, (ImageView) helper.getView(R.id.head_iv));
            // Class hours are appended only when getClassHour is non-null: a teacher named A with
            // 8 hours gives A | 共8课时.
            if (null != item.getClassHour()) {
                helper.setText(R.id.teacher_name_tv, teacherListBean.getName() + " | 共" + item.getClassHour() + "课时");
            } else {
                helper.setText(R.id.teacher_name_tv, teacherListBean.getName());
            }
        } else {
            GlideEngine.getInstance().loadImage(mContext, null, R.drawable.ic_head_round, (ImageView) helper.getView(R.id.head_iv));
            helper.setText(R.id.teacher_name_tv, "");
        }
        // total is fixed at construction. With total 3, only the row at position 2 loses its
        // divider, and rows appended later keep theirs.
        helper.setGone(R.id.line_v, (helper.getAbsoluteAdapterPosition() + 1) == total);
    }
}
