/*
 * Shows course categories from GoCourseBean.DataDTO as numbered item_go_course_one rows, each
 * holding its own nested RecyclerView of courses. For each row the bind creates a fresh
 * GoCourseTwoAdapter, fills it with the category's course list and toggles its visibility from
 * isExpend. Clicks on nested courses pass through the optional OnCourseClickListener, except
 * clicks on the placeholder row. LoadMoreModule lets the base adapter page in more categories.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.GoCourseBean;

import java.util.ArrayList;
import java.util.List;

public class GoCourseOneAdapter extends BaseQuickAdapter<GoCourseBean.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public void setOnCourseClickListener(OnCourseClickListener onCourseClickListener) {
        this.onCourseClickListener = onCourseClickListener;
    }

    /**
     * Null until set, in which case course clicks are ignored.
     */
    private OnCourseClickListener onCourseClickListener;


    public interface OnCourseClickListener {
        void courseItemClick(GoCourseBean.DataDTO.CourseListDTO courseItem);
    }

    public GoCourseOneAdapter(Context context) {
        super(R.layout.item_go_course_one);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoCourseBean.DataDTO item) {
        // Rows are numbered from 1, so absolute position 0 shows "1".
        helper.setText(R.id.num_tv, "" + (helper.getAbsoluteAdapterPosition() + 1));
        helper.setText(R.id.name_tv, item.getCourseClassifyName());

        RecyclerView rv = helper.getView(R.id.rv);
        // A new layout manager and child adapter are created on every bind, so no nested state
        // carries over between categories.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        GoCourseTwoAdapter adapter = new GoCourseTwoAdapter(mContext);
        rv.setAdapter(adapter);
        if (!item.isExpend()) {
            helper.setImageResource(R.id.right_iv, R.drawable.ic_down);
        }else{
            helper.setImageResource(R.id.right_iv, R.drawable.ic_up);
        }
        // The list is visible when isExpend is false and hidden when it is true. This matches
        // ic_down in the unexpanded state above.
        rv.setVisibility(item.isExpend() ? View.GONE : View.VISIBLE);
        List<GoCourseBean.DataDTO.CourseListDTO> courseList = item.getCourseList();
        // A null list is replaced by a local list only, so the item itself keeps a null list.
        if (courseList == null) {
            courseList = new ArrayList<>();
        }
        // An empty category shows a single placeholder row
        if (courseList.size() == 0) {
            // When the item's own list is non-null but empty, the placeholder is added to that
            // same list. A later bind then finds one entry and adds no second placeholder.
            GoCourseBean.DataDTO.CourseListDTO courseItem = new GoCourseBean.DataDTO.CourseListDTO();
            courseItem.setTitle("课程持续录制中...");
            courseList.add(courseItem);
        }
        adapter.setNewInstance(courseList);

        adapter.setOnItemClickListener((a, v, pos) -> {
            if (onCourseClickListener != null) {
                GoCourseBean.DataDTO.CourseListDTO courseItem = (GoCourseBean.DataDTO.CourseListDTO) a.getData().get(pos);
                // The placeholder is recognised by its exact title, and clicks on it are not
                // forwarded.
                if (!courseItem.getTitle().equals("课程持续录制中...")) onCourseClickListener.courseItemClick(courseItem);
            }
        });
    }

}
