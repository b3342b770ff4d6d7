/*
 * Draws the leaf lessons of the chapter tree, each with a title, a duration string and a
 * right-side marker. The marker is either the right_iv icon or the preview label. The lesson whose
 * learning flag is "1" gets blue text and a visible, running frame animation, which replaces both
 * markers. Every other row stops that animation.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ChildrenDTO1;

public class CourseNewChapterThreeAdapter extends BaseQuickAdapter<ChildrenDTO1, BaseViewHolder> {
    private Context mContext;
    private int re_type;

    public CourseNewChapterThreeAdapter(Context context, int re_type) {
        super(R.layout.item_chapter_child);
        mContext = context;
        this.re_type = re_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenDTO1 item) {
        TextView title_tv = helper.getView(R.id.name_tv);
        TextView time_tv = helper.getView(R.id.time_tv);

        ImageView playIv = helper.getView(R.id.play_anim_iv);
        ImageView vipIv = helper.getView(R.id.right_iv);

        title_tv.setText(item.getTitle());
        time_tv.setText(item.getVideoDurationString());

        TextViewZj previewTv = helper.getView(R.id.right_tv);

        // The drawable is set again on every bind, and the cast requires abunation_list to inflate
        // as an AnimationDrawable, or a ClassCastException follows.
        playIv.setImageResource(R.drawable.abunation_list);//赋值
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) playIv.getDrawable();


        // A preview value of "1" shows the preview label. Null, empty or any other value shows the
        // right_iv icon instead.
        if (TextUtils.isEmpty(item.getPreview()) || !item.getPreview().equals("1")) {
            vipIv.setVisibility(View.VISIBLE);
            previewTv.setVisibility(View.GONE);
        } else {
            vipIv.setVisibility(View.GONE);
            previewTv.setVisibility(View.VISIBLE);
        }


        // Hidden by default, so a recycled row that once held the current lesson does not keep the
        // play icon; only the learning branch shows it again.
        playIv.setVisibility(View.GONE);

        // The learning branch overrides the marker choice made above by hiding both markers and
        // showing the play animation.
        if (item.getLearning() != null && item.getLearning().equals("1")) {
            title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
            time_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));

            previewTv.setVisibility(View.GONE);

            playIv.setVisibility(View.VISIBLE);
            vipIv.setVisibility(View.GONE);

            mAnimationDrawable.start();

        } else {
            title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_33));
            time_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_99));

            // Stopping here keeps a recycled row from animating after it is rebound to a lesson
            // that is not being learned.
            mAnimationDrawable.stop();
        }
    }


}
