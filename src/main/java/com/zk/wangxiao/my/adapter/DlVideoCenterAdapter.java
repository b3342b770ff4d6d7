/*
 * Fills each downloaded-course row. The parent adapter's convert draws the shared parts first,
 * then this class adds count and size text chosen by the type given at construction. Type 1 shows
 * progress for unfinished downloads, and any other value shows completed counts and sizes.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;

/**
 * 缓存中心的课程行，在DownloadCenterAdapter（勾选框、封面、失效课程置灰）之上按type写个数与大小：
 * type 1 缓存中：未完成个数、已缓存/总大小与进度、状态(2 下载中 3 暂停 4 失败)；type 2 已缓存：完成个数与大小。
 */
public class DlVideoCenterAdapter extends DownloadCenterAdapter {
    /**
     * Fixed for the adapter's lifetime, so one instance serves a single list type.
     */
    private final int mType;

    public DlVideoCenterAdapter(Context context, int type) {
        super(context);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, DlBkinfoEntity item) {
        // Runs first so the text set below is written over the parent's binding of the same row.
        super.convert(holder, item);
        AppUtils app = AppUtils.getInstance();
        // If the end time is not valid, the row keeps only what the parent drew and the count and
        // size text is not set.
        if (!app.isValidTime(item.getEndTime())) {
            return;
        }
        if (mType == 1) {
            Integer state = item.getDlState();
            // The control icon is hidden when the state is null or 4. The null check comes first
            // so the Integer is never unboxed while null.
            holder.setGone(R.id.ctrl_iv, state == null || state == 4);
            // State 4 adds the failure label in front, so 3 pending videos in state 4 read 缓存失败
            // 3个视频缓存中.
            holder.setText(R.id.num_tv, (state != null && state == 4 ? "缓存失败 " : "") + app.nullToEmpty(item.getBkDlNum()) + "个视频缓存中");
            // Saved size, total size and percent are joined, for example 20M/50M（40%）.
            holder.setText(R.id.size_tv, app.nullToEmpty(item.getHasSaveSize()) + "/" + app.nullToEmpty(item.getBkDlSize())
                    + "（" + item.getSavePress() + "%）");
        } else {
            // Rows of any type other than 1 never show the control icon.
            holder.setGone(R.id.ctrl_iv, true);
            holder.setText(R.id.num_tv, "已缓存" + app.nullToEmpty(item.getBkDlComNum()) + "个视频");
            holder.setText(R.id.size_tv, "大小" + app.nullToEmpty(item.getHasComSize()));
        }
    }
}
