/*
 * Shows one downloaded video per row with title, formatted duration, status icon and status text,
 * plus a checkbox visible only in selection mode. showCheckBox and setCbIsCheck set adapter-wide
 * flags and rebind all rows, so every box shows the same checked state. User checkbox presses are
 * reported through OnCbClickListener.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.utils.TimeUtils;
import com.zk.wangxiao.R;

public class DownloadDetailsTwoAdapter extends BaseQuickAdapter<AliyunDownloadMediaInfo, BaseViewHolder> {


    private Context mContext;

    private boolean isShow;

    private boolean isCbCheck;

    private OnCbClickListener onCbClickListener;

    public void setOnCbClickListener(OnCbClickListener onCbClickListener) {
        this.onCbClickListener = onCbClickListener;
    }

    public DownloadDetailsTwoAdapter(Context context) {
        super(R.layout.item_download_details_two);
        mContext = context;
    }

    public void showCheckBox(boolean show) {
        // Does not reset isCbCheck when hiding; DownloadDetailsOneAdapter sets both flags on each
        // bind.
        isShow = show;
        notifyDataSetChanged();
    }

    public void setCbIsCheck(boolean isCheck) {
        isCbCheck = isCheck;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, AliyunDownloadMediaInfo item) {

        CheckBox cb = holder.getView(R.id.cb);
        cb.setChecked(isCbCheck);

        holder.setGone(R.id.cb, !isShow);

        holder.setText(R.id.name_tv, item.getTitle());

        holder.setText(R.id.time_tv, TimeUtils.formatMsStr(item.getDuration()));


        // Start shows the pause icon and the percent, e.g. 40 becomes 40%; Complete shows the done
        // icon and a cached label; any other status shows the start icon and a paused label.
        if (item.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
            holder.setImageResource(R.id.iv, R.drawable.ic_dl_item_pause);
            holder.setText(R.id.status_tv, item.getProgress() + "%");
        } else if (item.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            holder.setImageResource(R.id.iv, R.drawable.ic_dl_item_complete);
            holder.setText(R.id.status_tv, "已缓存");
        } else {
            holder.setImageResource(R.id.iv, R.drawable.ic_dl_item_start);
            holder.setText(R.id.status_tv, "暂停");
        }

        // 多选框点击事件
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ignores the non-press change from setChecked during binding, which would otherwise
            // reach a recycled holder's previous listener.
            if (buttonView.isPressed()) {
                if (onCbClickListener != null) {
                    onCbClickListener.cbClick(isChecked, item, holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    public interface OnCbClickListener {
        void cbClick(boolean isChecked, AliyunDownloadMediaInfo item, int pos);
    }

}
