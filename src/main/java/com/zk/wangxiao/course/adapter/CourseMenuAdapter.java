/*
 * Shows course chapters, each row holding a nested, non-scrolling list of its lessons in a
 * CourseMenuTwoAdapter. A lesson click reaches the external listener only when the listener is
 * set, AppUtils.isCanClick(1000L) permits it, and the lesson's size is above zero.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ChildrenDTO;
import com.zk.wangxiao.course.bean.ChildrenDTO1;

/**
 * 课程目录列表
 */
public class CourseMenuAdapter extends BaseQuickAdapter<ChildrenDTO, BaseViewHolder> {
    private Context mContext;
    private TwoClickListener twoClickListener;

    public void setTwoClickListener(TwoClickListener twoClickListener) {
        this.twoClickListener = twoClickListener;
    }

    public CourseMenuAdapter(Context context) {
        super(R.layout.item_course_menu_one);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenDTO item) {
        helper.setText(R.id.name_tv, item.getTitle());
        RecyclerView rv = helper.getView(R.id.rv);
        // Every bind creates a new layout manager and child adapter, so a recycled row never keeps
        // the previous chapter's lessons.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the inner list moves with the outer list instead of consuming
        // scroll gestures.
        rv.setNestedScrollingEnabled(false);
        CourseMenuTwoAdapter adapterTwo = new CourseMenuTwoAdapter(getContext());
        rv.setAdapter(adapterTwo);
        adapterTwo.setNewInstance(item.getChildren());
        adapterTwo.setOnItemClickListener((adapter, view, position) -> {
            if (twoClickListener!=null && AppUtils.isCanClick(1000L)){
                // The item is read from the child adapter's data at the clicked position, which is
                // why the cast to ChildrenDTO1 is needed.
                ChildrenDTO1 childrenDTO1 = (ChildrenDTO1) adapter.getData().get(position);
                // Lessons with a size of zero or less are ignored, so the listener receives only
                // lessons that have content.
                if (childrenDTO1.getSize()>0){
                    twoClickListener.onTwoClick(childrenDTO1);
                }
            }
        });
    }

    public interface TwoClickListener {
        void onTwoClick(ChildrenDTO1 dto);
    }

}
