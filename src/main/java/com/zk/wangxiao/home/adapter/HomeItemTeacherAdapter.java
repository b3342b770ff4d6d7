/*
 * Binds one teacher per row: the avatar is loaded through GlideEngine with the round-head drawable
 * as placeholder, then the name is set. HomeItemNew3Adapter creates it for its horizontal teacher
 * strip.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.TeacherListBean;

public class HomeItemTeacherAdapter extends BaseQuickAdapter<TeacherListBean, BaseViewHolder> {

    private Context mContext;

    public HomeItemTeacherAdapter(Context context) {
        super(R.layout.item_course_item_teacher);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean item) {
        // The placeholder also covers a missing picture URL, so rows without one still show a head
        // icon.
        GlideEngine.getInstance().loadImage(mContext, item.getPicture(), R.drawable.ic_head_round, helper.getView(R.id.head_iv));
        helper.setText(R.id.teacher_name_tv, item.getName());
    }
}
