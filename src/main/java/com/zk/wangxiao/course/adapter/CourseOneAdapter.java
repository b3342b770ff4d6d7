/*
 * Every row looks the same whatever its String item holds: the text is cleared, and GlideEngine
 * loads an empty path into the image with bg_zw_banner as the placeholder.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;

public class CourseOneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public CourseOneAdapter(Context context) {
        super(R.layout.item_course_one);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv, "");
        ImageView iv = helper.getView(R.id.iv);
        GlideEngine.getInstance().loadImage(mContext, "", R.drawable.bg_zw_banner, iv);
    }
}
