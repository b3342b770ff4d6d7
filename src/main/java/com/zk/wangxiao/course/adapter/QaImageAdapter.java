/*
 * Shows the pictures attached to a question or answer as a list of thumbnails.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;

/**
 * Thumbnails of the pictures of a question or an answer (image URLs).
 */
public class QaImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public QaImageAdapter(Context context) {
        super(R.layout.item_qa_image);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each URL is loaded into the row's iv view through GlideEngine, with the bg_zw_item
        // drawable passed as the placeholder argument.
        GlideEngine.getInstance().loadImage(mContext, item, R.drawable.bg_zw_item, helper.getView(R.id.iv));
    }
}
