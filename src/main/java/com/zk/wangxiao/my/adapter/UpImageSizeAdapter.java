/*
 * Binds image paths to upload cells like the nine-slot adapter, but the slot cap comes from the
 * constructor. An empty string marks an add slot that shows a label and hides the image frame. A
 * non-empty path shows the frame and is handed to GlideEngine to load into the iv view.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;

public class UpImageSizeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    /**
     * Slot cap, used both to hide the add label at that position and as the label's denominator.
     */
    private int re_size;

    public UpImageSizeAdapter(Context context, int size) {
        super(R.layout.item_up_img);
        mContext = context;
        re_size = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.getView(R.id.add_pic_tv)
                .setVisibility(TextUtils.isEmpty(s) && helper.getAbsoluteAdapterPosition() != re_size ? View.VISIBLE : View.GONE);
        // With re_size 6, an empty slot at position 2 reads "2/6", while position 0 always shows
        // the fixed prompt instead.
        helper.setText(R.id.add_pic_tv, helper.getAbsoluteAdapterPosition() == 0 ? "添加图片"
                : helper.getAbsoluteAdapterPosition() + "/" + re_size);
        helper.getView(R.id.img_rl).setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(s)) {
            GlideEngine.getInstance().loadImage(mContext, s, (ImageView) helper.getView(R.id.iv));
        }
    }

}
