/*
 * Binds one knowledge-point row of a question's answer view. It shows the title, a video label
 * only when a media id exists, a point label only when an id exists, and up to five importance
 * stars.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class KaoDianAdapter extends BaseQuickAdapter<QuestionListDTO.QuestionExamPointList, BaseViewHolder> {

    private Context mContext;

    public KaoDianAdapter(Context context) {
        super(R.layout.item_tk_answer_kaodian);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListDTO.QuestionExamPointList item) {
        helper.setText(R.id.kd_name_tv, item.getTitle());
        // TextUtils.isEmpty treats null and empty the same, so either hides the label.
        helper.setGone(R.id.kd_vid_tv, TextUtils.isEmpty(item.getMediaVid()));
        helper.setGone(R.id.kd_point_tv, TextUtils.isEmpty(item.getId()));
        MaterialRatingBar materialRatingBar = helper.getView(R.id.kd_rbar);
        // Reset to hidden for recycled holders. It is shown only for a positive parsed value,
        // capped at five stars, so 8 shows 5.
        materialRatingBar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getImportantStar())) {
            int temp = AppUtils.getInstance().stToNum(item.getImportantStar());
            if (temp > 0) {
                materialRatingBar.setVisibility(View.VISIBLE);
                materialRatingBar.setRating(Math.min(temp, 5));
            }
        }
    }
}
