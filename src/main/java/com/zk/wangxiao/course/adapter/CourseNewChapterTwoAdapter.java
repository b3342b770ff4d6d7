/*
 * Middle level of the chapter tree. Each ChildrenDTO row shows a section title and a nested list
 * of ChildrenDTO1 lessons drawn by CourseNewChapterThreeAdapter. A tap on a lesson becomes an
 * onThreeClick call carrying the tapped item, which CourseNewChapterAdapter forwards up to its own
 * listener.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ChildrenDTO;
import com.zk.wangxiao.course.bean.ChildrenDTO1;

import org.jetbrains.annotations.NotNull;

public class CourseNewChapterTwoAdapter extends BaseQuickAdapter<ChildrenDTO, BaseViewHolder> {
    private Context mContext;
    /**
     * Not used for drawing here; it is handed to each nested lesson adapter.
     */
    private int re_type;

    public interface ThreeClickListener {
        void onThreeClick(ChildrenDTO1 item);
    }

    /**
     * Read when a tap occurs; while it is null, lesson taps are ignored.
     */
    private ThreeClickListener threeClickListener;

    public void setThreeClickListener(ThreeClickListener threeClickListener) {
        this.threeClickListener = threeClickListener;
    }

    public CourseNewChapterTwoAdapter(Context context, int re_type) {
        super(R.layout.item_node_second);
        mContext = context;
        this.re_type = re_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenDTO item) {
        helper.setText(R.id.two_name_tv, item.getTitle());

        RecyclerView rv = helper.getView(R.id.two_rv);

        // A new layout manager, lesson adapter and click listener are created on every bind, so
        // each rebound section starts fresh with its current children.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        CourseNewChapterThreeAdapter courseNewChapterThreeAdapter = new CourseNewChapterThreeAdapter(mContext, re_type);
        rv.setAdapter(courseNewChapterThreeAdapter);
        rv.setNestedScrollingEnabled(false);

        courseNewChapterThreeAdapter.setNewInstance(item.getChildren());
        courseNewChapterThreeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (threeClickListener != null) {
                    // The position is an index into this section's lesson list, so
                    // getData().get(position) returns the tapped lesson itself.
                    threeClickListener.onThreeClick(courseNewChapterThreeAdapter.getData().get(position));
                }
            }
        });

    }
}
