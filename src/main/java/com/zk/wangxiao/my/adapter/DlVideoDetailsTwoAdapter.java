/*
 * Shows one downloading or downloaded video per row, with title, progress bar and a status line
 * that depends on the item's download status, plus a checkbox for multi-select. The host turns
 * selection mode on and off with showCheckBox and sets one checked state for all rows with
 * setCbIsCheck, each of which rebinds every row. Choices go back through OnCbClickListener: in
 * selection mode a row tap or checkbox press reports cbClick, otherwise a row tap reports
 * itemClick.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.utils.FileOperationUtils;
import com.zk.wangxiao.R;

public class DlVideoDetailsTwoAdapter extends BaseQuickAdapter<AliyunDownloadMediaInfo, BaseViewHolder> {


    private Context mContext;

    /**
     * True while rows show their checkboxes; it also decides whether a row tap toggles the box or
     * reports itemClick.
     */
    private boolean isShow;

    /**
     * One checked state shared by every row rather than tracked per item; single taps only change
     * the view and are reported to the listener.
     */
    private boolean isCbCheck;

    private OnCbClickListener onCbClickListener;

    public void setOnCbClickListener(OnCbClickListener onCbClickListener) {
        this.onCbClickListener = onCbClickListener;
    }

    public DlVideoDetailsTwoAdapter(Context context) {
        super(R.layout.item_dl_video_details_two);
        mContext = context;
    }

    public void showCheckBox(boolean show) {
        isShow = show;
        // Leaving selection mode also clears the shared checked state, so turning it on again
        // starts with every box unchecked.
        if (!show) {
            isCbCheck = false;
        }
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

        ProgressBar dlPb = holder.getView(R.id.dl_progress);
        dlPb.setProgress(item.getProgress());

        // 多选框点击事件
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user presses are reported: setChecked during binding runs before the listener
            // is replaced, so on a recycled holder it would otherwise fire the previous item's
            // listener.
            if (buttonView.isPressed()) {
                if (onCbClickListener != null) {
                    onCbClickListener.cbClick(isChecked, item, holder.getAbsoluteAdapterPosition());
                }
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (onCbClickListener != null) {
                // Reports the new state first and then flips the box; that setChecked is not a
                // press, so the checkbox listener does not report it again.
                if (cb.isEnabled() && isShow) {
                    onCbClickListener.cbClick(!cb.isChecked(), item, holder.getAbsoluteAdapterPosition());
                    cb.setChecked(!cb.isChecked());
                } else {
                    onCbClickListener.itemClick(item, holder.getAbsoluteAdapterPosition());
                }
            }
        });

        if (item.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
            holder.setGone(R.id.dl_progress, false);
            holder.setGone(R.id.iv_compete, true);
            holder.setGone(R.id.right_tv, false);
            holder.setText(R.id.left_tv, item.getProgress() + "%");
            holder.setTextColorRes(R.id.left_tv, R.color.c_99);
            dlPb.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bar_dl_video_color));
            // Total size is backSize, or size when backSize is 0; downloaded amount is total times
            // percent, e.g. a total of 200 MB at progress 25 gives 50 MB, shown as
            // downloaded/total.
            double aDouble = item.getBackSize() == 0 ? item.getSize() : item.getBackSize();
            holder.setText(R.id.right_tv, FileOperationUtils.getFormatSize((aDouble * item.getProgress() / 100D)) + "/" + FileOperationUtils.getFormatSize(item.getBackSize() == 0 ? item.getSize() : item.getBackSize()));
        } else if (item.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            holder.setGone(R.id.dl_progress, true);
            holder.setGone(R.id.iv_compete, false);
            holder.setGone(R.id.right_tv, true);
            holder.setText(R.id.left_tv, FileOperationUtils.getFormatSize(item.getSize()));
            holder.setTextColorRes(R.id.left_tv, R.color.c_99);

        } else {
            // Any status other than Start or Complete is shown as paused: stopNetState 2 gives a
            // non-WiFi pause message, 3 a network-lost message, any other value the plain pause
            // label.
            holder.setGone(R.id.dl_progress, false);
            holder.setGone(R.id.iv_compete, true);
            holder.setGone(R.id.right_tv, false);
            holder.setText(R.id.left_tv, "已暂停");
            if (item.getStopNetState() == 2) {
                holder.setText(R.id.left_tv, "已暂停(非WIFI网络)");
            } else if (item.getStopNetState() == 3) {
                holder.setText(R.id.left_tv, "网络已断开...");
            } else {
                holder.setText(R.id.left_tv, "已暂停");
            }
            dlPb.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bar_dl_video_stop_color));

            holder.setTextColor(R.id.left_tv, Color.parseColor("#FF5000"));
            double aDouble = item.getBackSize() == 0 ? item.getSize() : item.getBackSize();
            holder.setText(R.id.right_tv, FileOperationUtils.getFormatSize((aDouble * item.getProgress() / 100D)) + "/" + FileOperationUtils.getFormatSize(item.getBackSize() == 0 ? item.getSize() : item.getBackSize()));
        }
    }

    public interface OnCbClickListener {
        void cbClick(boolean isChecked, AliyunDownloadMediaInfo item, int pos);

        void itemClick(AliyunDownloadMediaInfo item, int pos);
    }

}
