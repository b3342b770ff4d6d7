/*
 * Binds each study course to a dialog row with its title, a progress bar of learned over total
 * duration, and a label showing the learned time. After layout, that label is slid along the bar
 * to the progress point.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.StudyYgListBean;

public class StudyDialogAdapter extends BaseQuickAdapter<StudyYgListBean.DataDTO, BaseViewHolder> {
    private Context mContext;


    public StudyDialogAdapter(Context context) {
        super(R.layout.item_dialog_study_all);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyYgListBean.DataDTO item) {

        ProgressBar proBar = helper.getView(R.id.progress_pb);
        TextViewZj proText = helper.getView(R.id.pro_text);
        if (!TextUtils.isEmpty(item.getLearnDuration())) {
            // The learned duration is read as minutes, so 135 shows "2小时15分". An empty value
            // clears the label.
            long time = AppUtils.getInstance().stToLong(item.getLearnDuration());
            int minute = (int) (time % 60);
            int hour = (int) (time / 60);
            proText.setText(hour + "小时" + minute + "分");
        } else {
            proText.setText("");
        }
        if (!TextUtils.isEmpty(item.getSubjectName())) {
            helper.setText(R.id.title_tv, item.getName() + "【" + item.getSubjectName() + "】");
        } else {
            helper.setText(R.id.title_tv, item.getName());
        }
        long totalDuration = AppUtils.getInstance().stToLong(item.getTotalDuration());
        // Progress is learned times 100 over total in whole percent, floored at 0, and 0 when the
        // total is not positive; 30 of 120 gives 25.
        int finalProgress = totalDuration > 0 ? Math.max(0,(int) ((AppUtils.getInstance().stToLong(item.getLearnDuration()) * 100) / totalDuration)) : 0;
        proBar.setProgress(finalProgress);

        // A one-element array lets the anonymous listener store the measured width.
        float[] barWidth = {0f};
        proBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first layout pass, so it positions the label
                // once per bind, after the bar and label have real widths.
                proBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                barWidth[0]  = proBar.getWidth();
                float f = (barWidth[0] * finalProgress) / 100f;
                LogUtils
                        .getInstance()
                        .d("proText----" + proText.getWidth());
                // The label is kept inside the bar: with a 400 px bar and an 80 px label, 25% puts
                // it at 100, while 90% would give 360, which overflows and is pulled back to 320.
                f = (f + proText.getWidth()) > barWidth[0] ? (barWidth[0] - proText.getWidth()) : f;
                proText.setTranslationX(f);

            }
        });
    }


}
