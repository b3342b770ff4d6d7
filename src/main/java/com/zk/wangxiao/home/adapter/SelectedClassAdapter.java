/*
 * Binds open-course entries into item_course_open rows. Each row has a fixed 免费 price label, an
 * optional lesson-count line, and a horizontal teacher list capped at three entries. The class is
 * marked @Deprecated, so the compiler warns wherever it is still referenced.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.OpenListBean;
import com.zk.wangxiao.home.bean.TeacherListBean;

import java.util.List;

/**
 * 精选课程适配
 * 该类已经被废弃 -
 */
@Deprecated
public class SelectedClassAdapter extends BaseQuickAdapter<OpenListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public SelectedClassAdapter(Context context) {
        super(R.layout.item_course_open);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder helper, OpenListBean.DataDTO.DataDTO1 item) {
        helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.price_tv, "免费");
        // promise_tv is shown only for a non-empty video count: 24 gives 共24课时, while null or
        // empty text hides the view.
        if (!TextUtils.isEmpty(item.getVideoCount())) {
            helper.setGone(R.id.promise_tv, false);
            helper.setText(R.id.promise_tv, "共" + item.getVideoCount() + "课时");
        } else {
            helper.setGone(R.id.promise_tv, true);
        }
        RecyclerView teacher_rv = helper.getView(R.id.teacher_rv);
        teacher_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HomeItemTeacherAdapter homeItemTeacherAdapter = new HomeItemTeacherAdapter(mContext);
        teacher_rv.setAdapter(homeItemTeacherAdapter);
        List<TeacherListBean> teacherList = item.getTeacherList();
        if (null != teacherList && teacherList.size() > 0) {
            // A list longer than three is cut with subList(0, 3), which is a view backed by the
            // original list rather than a copy; five teachers show the first three. A null or
            // empty list leaves the freshly created adapter without data.
            homeItemTeacherAdapter.setNewInstance(teacherList.size() > 3 ? teacherList.subList(0, 3) : teacherList);
        }


    }
}
