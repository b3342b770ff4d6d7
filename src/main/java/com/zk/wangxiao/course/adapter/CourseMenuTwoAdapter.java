/*
 * Binds each ChildrenDTO1 lesson into a menu row with a title, a separator, either an info block
 * or an empty-tips text, highlight colours, a duration line, a watch-rate text and a progress bar.
 * The BaseQuickAdapter base calls convert for each bound row. Most branches set both the shown and
 * the hidden state, so a recycled row does not keep values from an earlier item.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.TimeUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ChildrenDTO1;

import java.util.Optional;

public class CourseMenuTwoAdapter extends BaseQuickAdapter<ChildrenDTO1, BaseViewHolder> {

    private Context mContext;

    public CourseMenuTwoAdapter(Context context) {
        super(R.layout.item_course_menu_two);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenDTO1 item) {


        helper.setText(R.id.name_tv, item.getTitle());

        // Only the first row in the adapter hides its separator line.
        helper.setGone(R.id.view_line, helper.getAbsoluteAdapterPosition() == 0 ? true : false);

        // The size is compared as text, so a size of 0 gives "0" and the row shows only the empty
        // tips, without the info block and icon.
        String videoTimeTxt = String.valueOf(item.getSize());
        if (TextUtils.isEmpty(videoTimeTxt) || videoTimeTxt.equals("0")) {
            helper.setGone(R.id.info_ll, true);
            helper.setGone(R.id.iv, true);
            helper.setGone(R.id.empty_tips_tv, false);
        } else {
            helper.setGone(R.id.info_ll, false);
            helper.setGone(R.id.iv, false);
            helper.setGone(R.id.empty_tips_tv, true);
        }

        // A learning flag of exactly "1" marks the current lesson and paints all three texts blue;
        // any other value restores the normal grey shades.
        if (!TextUtils.isEmpty(item.getLearning()) && item.getLearning().equals("1")) {
            helper.setTextColorRes(R.id.name_tv, R.color.c_blue_f0);
            helper.setTextColorRes(R.id.time_tv, R.color.c_blue_f0);
            helper.setTextColorRes(R.id.progress_tv, R.color.c_blue_f0);
        } else {
            helper.setTextColorRes(R.id.name_tv, R.color.c_33);
            helper.setTextColorRes(R.id.time_tv, R.color.c_99);
            helper.setTextColorRes(R.id.progress_tv, R.color.c_99);
        }

        try {
            // Both durations are parsed as millisecond longs. If either one is null or not
            // numeric, parseLong throws, and the catch shows the two ready-made duration strings
            // instead.
            helper.setText(R.id.time_tv, "时长：" + TimeUtils.formatMs(Long.parseLong(item.getLearnDuration())) + "/" + TimeUtils.formatMs(Long.parseLong(item.getVideoDuration())));
        } catch (Exception e) {
            helper.setText(R.id.time_tv, "时长：" + item.getLearnDurationString() + "/" + item.getVideoDurationString());
        }

        // The text is made visible first, so a row hidden by an empty progress on an earlier bind
        // shows again.
        helper.setGone(R.id.progress_tv, false);

        if (!TextUtils.isEmpty(item.getProgress())) {
            // A progress above 100 caps the text at 100%. Otherwise the percentage shown comes
            // from learnRatio, not progress, and is "0" when learnRatio is null.
            if (AppUtils.getInstance().stToNum(item.getProgress()) > 100) {
                helper.setText(R.id.progress_tv, "  |  " + "观课率：100%");
            } else {
                helper.setText(R.id.progress_tv, "  |  观课率：" + Optional.ofNullable(item.getLearnRatio()).orElse("0") + "%");
            }
        } else {
            helper.setGone(R.id.progress_tv, true);
        }
        ProgressBar pb = helper.getView(R.id.progress_pb);
        int pro = AppUtils.getInstance().stToNum(item.getProgress());
        // Only results of 0 or more reach the bar, capped at 100: 130 sets 100 and 45 sets 45.
        if (pro > -1) {
            pb.setProgress(Math.min(pro, 100));
        }
    }
}
