/*
 * Top level of a three-level chapter tree. Each DataDTO row shows a title and an arrow, and hosts
 * a nested list drawn by CourseNewChapterTwoAdapter, which in turn nests
 * CourseNewChapterThreeAdapter. A tap on a third-level lesson travels up through
 * ThreeClickListener to this adapter's TwoClickListener. Expansion is read from item.isExpend on
 * each bind.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ChapterNewBean;
import com.zk.wangxiao.course.bean.ChildrenDTO1;

public class CourseNewChapterAdapter extends BaseQuickAdapter<ChapterNewBean.DataDTO, BaseViewHolder> {

    private Context mContext;
    /**
     * Not used for drawing here; it is passed unchanged to every nested second-level adapter.
     */
    private int re_type;

    public interface TwoClickListener {
        void onTwoClick(ChildrenDTO1 unitId);
    }

    /**
     * Read when a tap occurs, so a listener set after binding still receives later taps; while it
     * is null, taps are dropped.
     */
    private TwoClickListener twoClickListener;

    public void setTwoClickListener(TwoClickListener twoClickListener) {
        this.twoClickListener = twoClickListener;
    }

    public CourseNewChapterAdapter(Context context, int re_type) {
        super(R.layout.item_node_new_first);
        mContext = context;
        this.re_type = re_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterNewBean.DataDTO item) {

        RecyclerView rv = helper.getView(R.id.rv);

        // A collapsed chapter hides its nested list, and the arrow switches to ic_down when
        // expanded and ic_up when collapsed.
        helper.setGone(R.id.rv, !item.isExpend());

        helper.setText(R.id.one_name_tv, item.getTitle());

        if (item.isExpend()) {
            helper.setImageResource(R.id.right_iv, R.drawable.ic_down);
        } else {
            helper.setImageResource(R.id.right_iv, R.drawable.ic_up);
        }

        // A new layout manager, adapter and click listener are built on every bind, so the nested
        // list always reflects the current item's children.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        CourseNewChapterTwoAdapter courseNewChapterTwoAdapter = new CourseNewChapterTwoAdapter(mContext, re_type);
        rv.setAdapter(courseNewChapterTwoAdapter);
        rv.setNestedScrollingEnabled(false);

        courseNewChapterTwoAdapter.setNewInstance(item.getChildren());
        courseNewChapterTwoAdapter.setThreeClickListener(new CourseNewChapterTwoAdapter.ThreeClickListener() {
            @Override
            public void onThreeClick(ChildrenDTO1 unitId) {
                // A tap is forwarded only when a listener is set and AppUtils.isCanClick(1000)
                // returns true.
                if (twoClickListener != null && AppUtils.isCanClick(1000)) {
                    twoClickListener.onTwoClick(unitId);
                }
            }
        });
    }


}
