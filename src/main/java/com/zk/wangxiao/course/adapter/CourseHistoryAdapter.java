/*
 * Binds watch-history rows in a paged list, with an edit mode that shows per-row checkboxes.
 * Toggling the mode rebinds every row. Only checkbox changes made by the user's own press are
 * reported to the listener, together with the item and its current position.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.CourseHistoryBean;

/**
 * 观看历史列表
 */
public class CourseHistoryAdapter extends BaseQuickAdapter<CourseHistoryBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    /**
     * Edit-mode flag; convert reads it on each bind to show or hide the checkbox.
     */
    private boolean isShow;
    private OnCbClickListener onCbClickListener;

    public void setOnCbClickListener(OnCbClickListener onCbClickListener) {
        this.onCbClickListener = onCbClickListener;
    }

    public CourseHistoryAdapter(Context context) {
        super(R.layout.item_course_history);
        mContext = context;
    }

    public void showCheckBox(boolean isShow){
        this.isShow = isShow;
        // A full rebind is needed because every visible row must show or hide its checkbox.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseHistoryBean.DataDTO.DataDTO1 item) {
        CheckBox checkBox = helper.getView(R.id.cb);
        // The divider above a row is hidden only for the first row.
        helper.setGone(R.id.cb,!isShow)
                .setGone(R.id.view_top_line,helper.getAbsoluteAdapterPosition()==0);
        // Learn channel 1 shows the phone icon; null or any other value shows the PC icon.
        if (item.getLearnChannel() !=null && item.getLearnChannel() == 1){
            helper.setImageResource(R.id.type_iv,R.drawable.ic_phone);
        }else{
            helper.setImageResource(R.id.type_iv,R.drawable.ic_pc);
        }
        // This programmatic change can still reach the listener left over from an earlier bind,
        // but the isPressed check below keeps it from being reported.
        checkBox.setChecked(item.isCheck());
        GlideEngine.getInstance().loadImage(mContext,item.getCourseCoverPicture(),R.drawable.bg_zw_item,helper.getView(R.id.iv));
        helper.setText(R.id.name_tv,item.getCourseTitle());
        helper.setText(R.id.time_tv,item.getLatestLearnTime());
        helper.setText(R.id.has_study_tv,"已学至："+item.getCourseSeriesTitle());
        helper.setText(R.id.duration_tv,"观看时长："+item.getLearnDurationFormat());
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed() && onCbClickListener!=null){
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after rows above it are removed.
                onCbClickListener.cbClick(b,item,helper.getAbsoluteAdapterPosition());
            }
        });
    }
    public interface OnCbClickListener {
        void cbClick(boolean isCheck,  CourseHistoryBean.DataDTO.DataDTO1 dataDTO1,int position);
    }
}
