/*
 * Binds a list of image paths to upload cells, where an empty string stands for an add-image slot
 * rather than a picture. A filled cell hides the add label, shows the image frame and hands the
 * path to GlideEngine to load into the iv view. The cap on slots is fixed at nine.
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

public class UpImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public UpImageAdapter(Context context) {
        super(R.layout.item_up_img);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        // The label shows only for an empty slot not at position 9, so an empty item there stays
        // blank and offers no further add.
        helper.getView(R.id.add_pic_tv)
                .setVisibility(TextUtils.isEmpty(s) && helper.getAbsoluteAdapterPosition() != 9 ? View.VISIBLE : View.GONE);
        // Position 0 gets the fixed prompt, and any other position gets position over nine, e.g.
        // an empty slot at position 4 reads "4/9". The text is set even when the label is hidden.
        helper.setText(R.id.add_pic_tv, helper.getAbsoluteAdapterPosition() == 0 ? "添加图片"
                : helper.getAbsoluteAdapterPosition() + "/9");
        helper.getView(R.id.img_rl).setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(s)) {
            GlideEngine.getInstance().loadImage(mContext, s, (ImageView) helper.getView(R.id.iv));
        }
    }

}
