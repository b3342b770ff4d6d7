/*
 * Shows a grouped, expandable course list in which each group is a GoCourseBean.DataDTO with a
 * numbered header and, while expanded, one child row per course. The expanded flag is stored on
 * each group object (isExpend/setExpend) and read by getChildrenCount, so expandGroup and
 * collapseGroup set that flag first and then ask the adapter to re-lay out. A collapsed header
 * shows a tag line naming the course marked as being learned, or else the first course, and a tap
 * on it hands that course's id to the OnTagClickListener. Until setmGroups is called the group
 * count is zero, and getEmptyView supplies the "no courses" view.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.GoCourseBean;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.IntStream;

public class GoCourseOneNewAdapter extends GroupedRecyclerViewAdapter {
    /**
     * The caller's list is kept by reference and read by every bind and count method; setmGroups
     * replaces it as a whole.
     */
    private List<GoCourseBean.DataDTO> mGroups;
    private Context mContext;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Optional; while null, taps on the header tag do nothing.
     */
    private OnTagClickListener onTagClickListener;

    public GoCourseOneNewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Stores the list without copying it and refreshes the whole adapter, so headers and children
     * are rebuilt from the new groups.
     */
    public void setmGroups(List<GoCourseBean.DataDTO> mGroups) {
        this.mGroups = mGroups;
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, so only its header is laid out; an expanded group
        // with a null course list also counts as zero.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<GoCourseBean.DataDTO.CourseListDTO> courseList = mGroups.get(groupPosition).getCourseList();
        return courseList != null ? courseList.size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header and none gets a footer, so getFooterLayout's 0 is never
        // inflated.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_go_course_one_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_go_course_one_child;

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        GoCourseBean.DataDTO data = mGroups.get(groupPosition);
        holder.setText(R.id.num_tv, (groupPosition + 1) + "");
        holder.setText(R.id.name_tv, data.getCourseClassifyName());
        RelativeLayout bottomRl = (RelativeLayout) holder.get(R.id.bottom_rl);
        // While expanded, the courses are visible as children, so the bottom tag row is hidden and
        // the arrow points down.
        if (data.isExpend()) {
            holder.setImageResource(R.id.right_iv, R.drawable.ic_down_item);
            bottomRl.setVisibility(View.GONE);
        } else {
            holder.setImageResource(R.id.right_iv, R.drawable.ic_right_item);
            TextView tagTV = (TextView) holder.get(R.id.tag_tv);
            bottomRl.setVisibility(View.VISIBLE);
            // Finds the position of the first course whose learning flag equals "1", or -1 if none
            // does; for flags ["0","1","1"] the result is 1.
            int index = IntStream.range(0, data.getCourseList().size())
                    .filter(i -> Objects.equals(data.getCourseList().get(i).getLearning(), "1"))
                    .findFirst().orElse(-1);
            // With an empty course list the index is -1 and this branch is skipped, so the
            // "recording in progress" text is shown instead.
            if (mGroups.get(groupPosition).getCourseList().size() != 0) {
                //正常显示课程
                if (index == -1) {
                    // No course is marked as being learned, so the tag offers to start the first
                    // course.
                    String s = "开始学习：" + data.getCourseList().get(0).getTitle();
                    tagTV.setText(s);
                } else {
                    String s = "正在学习：" + data.getCourseList().get(index).getTitle();
                    tagTV.setText(s);
                }
                tagTV.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
                // The lambda captures index and data from this bind, so the id it reports belongs
                // to the same course named in the tag text.
                tagTV.setOnClickListener(v -> {
                    if (onTagClickListener != null) {
                        onTagClickListener.onClick(index == -1 ? data.getCourseList().get(0).getId() : data.getCourseList().get(index).getId());
                    }
                });
            } else {
                tagTV.setText("课程持续录制中...");
                // Holders are recycled, so the listener from a previously bound group with courses
                // is cleared here.
                tagTV.setOnClickListener(null);
                tagTV.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        }

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        GoCourseBean.DataDTO.CourseListDTO data = mGroups.get(groupPosition).getCourseList().get(childPosition);
        holder.setText(R.id.name_tv, data.getTitle());
        // The percentage text is hidden when progress is null or empty, but it is still set below,
        // falling back to "0%".
        holder.setVisible(R.id.progress_tv, !TextUtils.isEmpty(data.getProgress()));
        // Progress "45" becomes "45%"; a null progress becomes "0%".
        String progress = Optional.ofNullable(data.getProgress()).orElse("0") + "%";
        holder.setText(R.id.progress_tv, progress);
        if (!TextUtils.isEmpty(data.getLearnRatio())) {
            if ("100".equals(data.getProgress())) {
            }
        }
        ProgressBar progressBar = (ProgressBar) holder.get(R.id.progress_pb);
        // The bar is updated only when the converted value is above -1, and it is capped at 100,
        // so "130" sets the bar to 100.
        int i = AppUtils.getInstance().stToNum(data.getProgress());
        if (i > -1) {
            progressBar.setProgress(Math.min(i, 100));
        }
    }

    /**
     * 当前组是否可展开
     *
     * @param groupPosition
     * @return
     */
    public boolean isCanExpand(int groupPosition) {
        // True when the group has at least one course; it only reads state, so callers can check
        // it before calling expandGroup.
        return mGroups.get(groupPosition).getCourseList().size() != 0;
    }

    /**
     * 当前组是否已展开
     *
     * @param groupPosition
     * @return
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpend();
    }

    /**
     * 展开指定的组
     *
     * @param groupPosition
     */
    public void expandGroup(int groupPosition) {
        // Negative positions are ignored, so -1 does nothing; there is no upper bound check.
        if (groupPosition > -1) {
            expandGroup(groupPosition, false);

        }
    }

    /**
     * 展开指定的组
     *
     * @param groupPosition
     * @param animate       RecyclerView执行动画，true 执行、false 不执行
     */
    public void expandGroup(int groupPosition, boolean animate) {

        // The flag must be set before notifying, because getChildrenCount reads it to decide how
        // many rows the group now has.
        mGroups.get(groupPosition).setExpend(true);
        if (animate) {
            // The animated path notifies only this group's children as inserted; the other path
            // refreshes every group.
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 收起指定的组
     *
     * @param groupPosition
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 收起指定的组
     *
     * @param groupPosition
     * @param animate       RecyclerView执行动画，true 执行、false 不执行
     */
    public void collapseGroup(int groupPosition, boolean animate) {

        // Clearing the flag first makes getChildrenCount return 0 for this group when the adapter
        // re-counts.
        mGroups.get(groupPosition).setExpend(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);

        } else {
            notifyDataChanged();
        }
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // A new view is inflated on each call and is not attached to the parent.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty_no_bg, parent, false);
        ImageView emptyIv = emptyView.findViewById(R.id.iv);
        TextView emptyTv = emptyView.findViewById(R.id.tv);
        emptyIv.setImageResource(R.drawable.empty_course);
        emptyTv.setText("暂无课程~");
        return emptyView;
    }

    /**
     * Receives the id of the course named in a collapsed header's tag.
     */
    public interface OnTagClickListener {
        void onClick(String courseId);
    }
}
