/*
 * Binds open-course entries into item_course_new_open rows. Each row shows the title, passed
 * through TextStyleUtils.matcherSearchText when GlobalDataManager's search key is non-empty, and a
 * horizontal teacher RecyclerView. Each row also gets an avatar and a name line with optional
 * class hours, both taken from the first teacher. LoadMoreModule lets the BaseQuickAdapter library
 * attach paging.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.OpenListBean;
import com.zk.wangxiao.home.bean.TeacherListBean;

import java.util.List;

/**
 * 新的公开课适配
 */
public class SelectedClassNewAdapter extends BaseQuickAdapter<OpenListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public SelectedClassNewAdapter(Context context) {
        super(R.layout.item_course_new_open);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder helper, OpenListBean.DataDTO.DataDTO1 item) {
        // The key comes from the global singleton rather than from this adapter, so it applies to
        // every row bound while it is set. Clearing it returns later binds to plain titles.
        if (!TextUtils.isEmpty(GlobalDataManager.getInstance().getSearchKey())) {
            helper.setText(R.id.name_tv, TextStyleUtils.matcherSearchText("#E73928", item.getTitle(), GlobalDataManager.getInstance().getSearchKey()));
        } else {
            helper.setText(R.id.name_tv, item.getTitle());
        }

        // A new layout manager and HomeItemTeacherAdapter replace the previous ones on each bind,
        // so recycled rows do not share inner-list state.
        RecyclerView teacher_rv = helper.getView(R.id.teacher_rv);
        teacher_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HomeItemTeacherAdapter homeItemTeacherAdapter = new HomeItemTeacherAdapter(mContext);
        teacher_rv.setAdapter(homeItemTeacherAdapter);
        List<TeacherListBean> teacherList = item.getTeacherList();
        // Only the first teacher feeds the avatar and name line. A null or empty list resets
        // head_iv and teacher_name_tv to their defaults on this bind, and no divider is handled here.
        if (null != teacherList && teacherList.size() > 0) {
            TeacherListBean teacherListBean = teacherList.get(0);
            GlideEngine.getInstance().loadImage(mContext, teacherListBean.getPicture(), R.drawable.ic_head_round, (ImageView) helper.getView(R.id.head_iv));
            // Hours are appended only when getClassHour is non-null: a teacher named A with 6
            // hours gives A | 共6课时.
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
