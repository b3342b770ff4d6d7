/*
 * Binds teacher cards. Each card gets an avatar loaded through GlideEngine with a placeholder, the
 * name, a content line joining introduction and trait, and a "主讲领域" line that lists project names
 * separated by "，". The first card hides its divider line.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.OpenDetailsBean;

public class CourseTeacherAdapter extends BaseQuickAdapter<OpenDetailsBean.DataDTO.TeacherDTO, BaseViewHolder> {

    private Context mContext;

    public CourseTeacherAdapter(Context context) {
        super(R.layout.item_course_left_teacher);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenDetailsBean.DataDTO.TeacherDTO item) {

        // Only the card at adapter position 0 hides its divider; all later cards show it.
        if (helper.getAbsoluteAdapterPosition() == 0)
            helper.setGone(R.id.line_view, true);
        else helper.setGone(R.id.line_view, false);

        ImageView d_head_iv = helper.getView(R.id.d_head_iv);
        TextView d_des_tv = helper.getView(R.id.d_des_tv);
        // bg_zw_people is the placeholder passed to GlideEngine together with the picture path.
        GlideEngine.getInstance().loadImage(mContext, item.getPicture(), R.drawable.bg_zw_people, d_head_iv);
        helper.setText(R.id.d_name_tv, item.getName());
        // 简介，介绍
        helper.setText(R.id.d_content_tv, AppUtils.getInstance().nullToEmpty(item.getIntroduction()) + AppUtils.getInstance().nullToEmpty(item.getTrait()));

        StringBuffer sb = new StringBuffer();

        // Each project name is followed by "，", so two projects A and B build "A，B，".
        for (OpenDetailsBean.DataDTO.TeacherDTO.ProjectListDTO proLst : item.getProjectList()) { //利用foreach循环 遍历list中的每个对象

            sb.append(proLst.getName()).append("，");
        }
        // Drops the trailing comma, so "A，B，" becomes "A，B"; with no projects, d_des_tv is
        // cleared.
        if (sb.length() > 1) {
            d_des_tv.setText("主讲领域：" + sb.substring(0, sb.length() - 1));
        } else {
            // Also reached when the only project has an empty name, because the buffer is then
            // just "，" with a length of 1.
            d_des_tv.setText("");
        }
    }
}
