/*
 * Binds question rows for a paged list, with paging taken from LoadMoreModule. The title is always
 * set, and re_type, fixed at construction, decides which other views are filled. Type 1 shows the
 * asker, the time and the subject tag. Type 2 puts the time on the left and shows the subject tag.
 * Type 3 shows the asker and the time, and type 4 sets only the right-hand time. Any other value
 * sets the title alone.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.QaListBean;

public class CourseQaAdapter extends BaseQuickAdapter<QaListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    /**
     * The starting value of 0 is always replaced by the constructor argument.
     */
    private int re_type = 0;

    public CourseQaAdapter(Context context, int re_type) {
        super(R.layout.item_course_q_a);
        this.re_type = re_type;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QaListBean.DataDTO.DataDTO1 item) {

        helper.setText(R.id.q_tv, item.getTitle());

        TextView left_tv = helper.getView(R.id.left_tv);
        TextView right_tv = helper.getView(R.id.right_tv);

        TextViewZj subject_name_tv = helper.getView(R.id.subject_name_tv);

        if (re_type == 1) {
            // getMyQuestion is checked for null before the comparison, which keeps a missing value
            // from failing on unboxing. A value of 1 shows "我" in blue; otherwise the nickname is
            // shown in grey.
            if (item.getMyQuestion() != null && item.getMyQuestion() == 1) {
                left_tv.setText("我");
                left_tv.setTextColor(Color.parseColor("#3377FF"));
            } else {
                left_tv.setText(AppUtils.getInstance().nullToEmpty(item.getNickname()));
                left_tv.setTextColor(Color.parseColor("#ADB1B7"));
            }

            right_tv.setText(AppUtils.getInstance().nullToEmpty(item.getCreateTime()));

            // An empty or null subject name hides the tag; otherwise the tag is shown with that
            // name.
            if (TextUtils.isEmpty(item.getSubjectName())) {
                subject_name_tv.setVisibility(View.GONE);
            } else {
                subject_name_tv.setVisibility(View.VISIBLE);
                subject_name_tv.setText(item.getSubjectName());
            }

        } else if (re_type == 2) {
            // In type 2 the left text holds the creation time, and right_tv is not set at all.
            left_tv.setText(AppUtils.getInstance().nullToEmpty(item.getCreateTime()));
            if (TextUtils.isEmpty(item.getSubjectName())) {
                subject_name_tv.setVisibility(View.GONE);
            } else {
                subject_name_tv.setVisibility(View.VISIBLE);
                subject_name_tv.setText(item.getSubjectName());
            }
        } else if (re_type == 3) {
            // Type 3 treats the asker as type 1 does but never sets the subject tag, so the tag
            // keeps whatever state the layout gives it.
            if (item.getMyQuestion() != null && item.getMyQuestion() == 1) {
                left_tv.setText("我");
                left_tv.setTextColor(Color.parseColor("#3377FF"));
            } else {
                left_tv.setText(AppUtils.getInstance().nullToEmpty(item.getNickname()));
                left_tv.setTextColor(Color.parseColor("#ADB1B7"));
            }

            right_tv.setText(AppUtils.getInstance().nullToEmpty(item.getCreateTime()));
        } else if (re_type == 4) {
            // Type 4 sets only the time; left_tv and the subject tag stay as the layout defines
            // them.
            right_tv.setText(AppUtils.getInstance().nullToEmpty(item.getCreateTime()));
        }

    }
}
