/*
 * Binds one stage of a level challenge to item_study_levels, a collapsible card with up to three
 * sections: a video, an image and an exam. The video and image sections, each with its divider
 * line, are shown only when the item has a video id or an image name. Their texts are written
 * either way. Expansion follows the item's open flag and rotates the arrow to match. The can-open
 * flag sets the lock icon, the text and arrow colours, and the clickability of the row, title and
 * arrow. A passed stage shows the pass icon in place of the tag icon, and the exam button's label
 * follows the answer record state.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.LevelsDetailsBean;

public class StudyLevelsAdapter extends BaseQuickAdapter<LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO, BaseViewHolder> {
    private Context mContext;

    public StudyLevelsAdapter(Context context) {
        super(R.layout.item_study_levels);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO item) {
        TextView name_tv = helper.getView(R.id.name_tv);
        ImageView top_jian_iv = helper.getView(R.id.top_jian_iv);
        TextView tag_exam_tv = helper.getView(R.id.tag_exam_tv);
        name_tv.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getMediaVid())) {
            helper.setGone(R.id.video_rl, true);
            helper.setGone(R.id.video_line, true);
        } else {
            helper.setGone(R.id.video_rl, false);
            helper.setGone(R.id.video_line, false);
        }
        helper.setText(R.id.video_tv, item.getMediaTitle());
        helper.setText(R.id.video_msg_tv, "时长：" + item.getMediaProgressDurationFormat() + "/" + item.getMediaDurationFormat());
        if (TextUtils.isEmpty(item.getImage())) {
            helper.setGone(R.id.image_rl, true);
            helper.setGone(R.id.image_line, true);
        } else {
            helper.setGone(R.id.image_rl, false);
            helper.setGone(R.id.image_line, false);
        }
        helper.setText(R.id.image_tv, item.getImageName());
        helper.setText(R.id.exam_tv, item.getExamPaperTitle());
        helper.setText(R.id.exam_msg_tv, item.getPassScore() + "分过关    " + "最高分：" + item.getHighestAnswerScore());
        LogUtils.getInstance().d("convert----" + item.isOpen());
        // Expanded shows expend_ll with the arrow at 0°, and collapsed hides it and turns the
        // arrow by 180°. The flag is only read here, so toggling it needs the item to be updated
        // and the row rebound.
        if (item.isOpen()) {
            helper.setGone(R.id.expend_ll, false);
            top_jian_iv.setRotation(0);
        } else {
            helper.setGone(R.id.expend_ll, true);
            top_jian_iv.setRotation(180);
        }
        if (item.isCanOpen()) {
            // The lock drawable is cleared so that a recycled row from a locked stage does not
            // keep it.
            helper.setImageDrawable(R.id.top_tag_iv, null);
            name_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_33));
            top_jian_iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.c_33)));
            // Both branches set the clickability of the same three views, so a recycled row never
            // keeps the previous stage's clickability.
            helper.itemView.setClickable(true);
            name_tv.setClickable(true);
            top_jian_iv.setClickable(true);
        } else {
            helper.setImageResource(R.id.top_tag_iv, R.drawable.ic_levels_lock);
            helper.itemView.setClickable(false);
            name_tv.setClickable(false);
            top_jian_iv.setClickable(false);
            name_tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_99));
            top_jian_iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.c_99)));
        }
        //是否通关
        if ("1".equals(item.getPassed())) {
            // When the stage is passed, top_tag_iv is hidden whatever the can-open branch put into
            // it. The lock icon therefore appears only on stages that are not passed and cannot be
            // opened.
            helper.setGone(R.id.top_pass_iv, false);
            helper.setGone(R.id.top_tag_iv, true);
        } else {
            helper.setGone(R.id.top_pass_iv, true);
            helper.setGone(R.id.top_tag_iv, false);
        }
        // State "-1" labels the button as a first attempt, "1" as continuing and "2" as redoing.
        // Any other value writes nothing, so the label keeps its layout text or the text from a
        // row bound earlier.
        if ("-1".equals(item.getAnswerPaperRecordState())) {
            tag_exam_tv.setText("做题");
        } else if ("1".equals(item.getAnswerPaperRecordState())) {
            tag_exam_tv.setText("继续做题");
        } else if ("2".equals(item.getAnswerPaperRecordState())) {
            tag_exam_tv.setText("重做");
        }

    }
}
