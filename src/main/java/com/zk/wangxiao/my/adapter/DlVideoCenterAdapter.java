package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;

/**
 * 缓存中心的课程行。type 1 缓存中：未完成个数、已缓存/总大小与进度、状态(2 下载中 3 暂停 4 失败)；
 * type 2 已缓存：完成个数与大小。失效课程置灰。编辑时显示勾选框。
 */
public class DlVideoCenterAdapter extends BaseQuickAdapter<DlBkinfoEntity, BaseViewHolder> {
    private final Context mContext;
    private final int mType;
    private boolean isShow;
    private boolean isCbCheck;
    private OnCbClickListener onCbClickListener;

    public DlVideoCenterAdapter(Context context, int type) {
        super(R.layout.item_download_center);
        mContext = context;
        mType = type;
    }

    public void setOnCbClickListener(OnCbClickListener onCbClickListener) {
        this.onCbClickListener = onCbClickListener;
    }

    public void showCheckBox(boolean show) {
        isShow = show;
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
        CheckBox cb = holder.getView(R.id.cb);
        cb.setVisibility(isShow ? View.VISIBLE : View.GONE);
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(isCbCheck);
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed() && onCbClickListener != null) {
                onCbClickListener.cbClick(isChecked, item, holder.getAbsoluteAdapterPosition());
            }
        });
        holder.setText(R.id.name_tv, item.getBkName());
        GlideEngine.getInstance().loadImage(mContext, item.getBkCover(), R.drawable.bg_zw_item, (ImageView) holder.getView(R.id.iv));
        if (!AppUtils.getInstance().isValidTime(item.getEndTime())) {
            holder.setGone(R.id.ctrl_iv, true);
            holder.setGone(R.id.tag_iv, false);
            holder.setText(R.id.num_tv, "课程已失效");
            holder.setText(R.id.size_tv, "");
            holder.setTextColorRes(R.id.name_tv, R.color.c_99);
            return;
        }
        holder.setGone(R.id.tag_iv, true);
        holder.setTextColorRes(R.id.name_tv, R.color.c_33);
        AppUtils app = AppUtils.getInstance();
        if (mType == 1) {
            Integer state = item.getDlState();
            holder.setGone(R.id.ctrl_iv, state == null || state == 4);
            if (state != null && state == 2) holder.setImageResource(R.id.ctrl_iv, R.drawable.ic_downstop);
            else if (state != null && state == 3) holder.setImageResource(R.id.ctrl_iv, R.drawable.ic_downloading);
            holder.setText(R.id.num_tv, (state != null && state == 4 ? "缓存失败 " : "") + app.nullToEmpty(item.getBkDlNum()) + "个视频缓存中");
            holder.setText(R.id.size_tv, app.nullToEmpty(item.getHasSaveSize()) + "/" + app.nullToEmpty(item.getBkDlSize())
                    + "（" + item.getSavePress() + "%）");
        } else {
            holder.setGone(R.id.ctrl_iv, true);
            holder.setText(R.id.num_tv, "已缓存" + app.nullToEmpty(item.getBkDlComNum()) + "个视频");
            holder.setText(R.id.size_tv, "大小" + app.nullToEmpty(item.getHasComSize()));
        }
    }

    public interface OnCbClickListener {
        void cbClick(boolean isChecked, DlBkinfoEntity item, int pos);
    }
}
