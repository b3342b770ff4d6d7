/*
 * Lists handout files with their name, size and a download button whose state comes from each
 * item's download type and progress. Button presses are passed to an optional external listener
 * together with the row's item.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.WatchKjListBean;
import com.zk.wangxiao.view.DownButtonView;

/**
 * 课程讲义列表
 */
public class CourseHandoutAdapter extends BaseQuickAdapter<WatchKjListBean.DataDTO, BaseViewHolder> {
    private Context mContext;
    private DownBtnCtrlClickListener downBtnCtrlClickListener;

    public void setDownBtnCtrlClickListener(DownBtnCtrlClickListener downBtnCtrlClickListener) {
        this.downBtnCtrlClickListener = downBtnCtrlClickListener;
    }

    public CourseHandoutAdapter(Context context) {
        super(R.layout.item_course_handout);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WatchKjListBean.DataDTO item) {
        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.size_tv,item.getSizeFormat());
        DownButtonView downButtonView = (DownButtonView) helper.getView(R.id.down_view);
        downButtonView.setType(item.getDownType(), item.getProgress());
        // The lambda keeps this row's item, and the null check runs at press time, so the listener
        // may be set after binding.
        downButtonView.setOnDownCtrlClick(type -> {
            if (downBtnCtrlClickListener != null ){
                downBtnCtrlClickListener.downClick(type,item);
            }
        });
        // Together with a distinct view type per position, this keeps each row's holder from being
        // reused for another item, so a DownButtonView never shows a different file's progress.
        helper.setIsRecyclable(false);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, which disables sharing holders
        // between rows.
        return position;
    }

    public interface DownBtnCtrlClickListener {
        void downClick(int type,WatchKjListBean.DataDTO dataDTO);
    }
}
