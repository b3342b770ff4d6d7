/*
 * Lists downloaded courses with cover, name, download summary and a checkbox for multi-select. The
 * host turns selection mode on and off with showCheckBox and sets one checked state for all rows
 * with setCbIsCheck, each rebinding every row. User checkbox presses come back through
 * OnCbClickListener.cbClick with the item and its adapter position. A row's look depends on
 * whether the course end time is still valid and, if so, on its download state.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;

public class DownloadCenterAdapter extends BaseQuickAdapter<DlBkinfoEntity, BaseViewHolder> {


    private Context mContext;

    private boolean isShow;

    private boolean isCbCheck;

    private OnCbClickListener onCbClickListener;

    public void setOnCbClickListener(OnCbClickListener onCbClickListener) {
        this.onCbClickListener = onCbClickListener;
    }

    public DownloadCenterAdapter(Context context) {
        super(R.layout.item_download_center);
        mContext = context;
    }

    public void showCheckBox(boolean show) {
        isShow = show;
        // Hiding the checkboxes also clears the shared checked state.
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
    protected void convert(BaseViewHolder holder, DlBkinfoEntity item) {

        holder.getView(R.id.cb).setVisibility(isShow ? View.VISIBLE : View.GONE);
        holder.setText(R.id.name_tv, item.getBkName());
        CheckBox cb = holder.getView(R.id.cb);
        cb.setChecked(isCbCheck);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Filters out the non-press change from setChecked during binding, which would
                // otherwise fire a recycled holder's previous listener for another item.
                if (buttonView.isPressed()) {
                    if (onCbClickListener != null) {
                        onCbClickListener.cbClick(isChecked, item, holder.getAbsoluteAdapterPosition());
                    }
                }
            }
        });

        GlideEngine.getInstance().loadImage(mContext, item.getBkCover(), R.drawable.bg_zw_item, (ImageView) holder.getView(R.id.iv));
        // Expired courses hide the download control, show the tag image, blank the size and grey
        // the name, whatever their download state.
        if (!AppUtils.getInstance().isValidTime(item.getEndTime())) {
            holder.setGone(R.id.ctrl_iv, true);
            holder.setGone(R.id.tag_iv, false);
            holder.setText(R.id.num_tv, "课程已失效");
            holder.setText(R.id.size_tv, "");
            holder.setTextColorRes(R.id.name_tv, R.color.c_99);
        } else {
            holder.setText(R.id.num_tv, "已下载" + AppUtils.getInstance().nullToEmpty(item.getBkDlNum()));
            holder.setText(R.id.size_tv, "大小" + AppUtils.getInstance().nullToEmpty(item.getBkDlSize()));
            holder.setGone(R.id.tag_iv, true);
            holder.setTextColorRes(R.id.name_tv, R.color.c_33);
            // dlState 1 hides the control icon and 2 and 3 show different icons; null or any other
            // value leaves ctrl_iv as it was last bound.
            if (item.getDlState() != null && item.getDlState() == 1) {
                holder.setGone(R.id.ctrl_iv, true);
            } else if (item.getDlState() != null && item.getDlState() == 2) {
                holder.setGone(R.id.ctrl_iv, false);
                holder.setImageResource(R.id.ctrl_iv, R.drawable.ic_downstop);
            } else if (item.getDlState() != null && item.getDlState() == 3) {
                holder.setGone(R.id.ctrl_iv, false);
                holder.setImageResource(R.id.ctrl_iv, R.drawable.ic_downloading);
            }
        }
    }

    /**
     * Only checkbox presses are reported; this adapter sets no row tap handling.
     */
    public interface OnCbClickListener {
        void cbClick(boolean isChecked, DlBkinfoEntity item, int pos);
    }

}
