/*
 * Binds the leaf rows of the ChapterThreeBean tree: title, answered-versus-total progress text,
 * correct rate, one state-dependent action label, and optional stars. It holds no listeners;
 * ChapterThreeTwoAdapter registers the tv_one, tv_two and tv_three taps on it.
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.ChapterThreeBean;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ChapterThreeThreeAdapter extends BaseQuickAdapter<ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX.ChildrenDTO, BaseViewHolder> {

    private Context mContext;

    public ChapterThreeThreeAdapter(Context context) {
        super(R.layout.item_chapter_three_three);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterThreeBean.DataDTO.RowsDTO.ChildrenDTOX.ChildrenDTO item) {
        helper.setText(R.id.name_tv, item.getTitle());
        MaterialRatingBar materialRatingBar = helper.getView(R.id.rbar);
        // Shows answered over total, so 12 answered of 40 gives 答题进度：12/40.
        helper.setText(R.id.tv_progress, "答题进度：" + item.getAnswerQuestionNumber() + "/" + item.getQuestionNumber());
        //正确率
        double zql = 0;
        // A non-numeric ratio leaves zql at 0, which skips the correct-rate text below.
        try {
            zql = Double.parseDouble(item.getAnswerCorrectRatio());
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        if (zql > 0) {
            // The ratio is a fraction, so 0.756 becomes 75%; the int cast truncates rather than
            // rounds.
            helper.setText(R.id.tv_good, "正确率：" + (int) (zql * 100) + "%");
        }

        // State picks the one visible label: "1" shows tv_three, "2" shows tv_two, and anything
        // else, including null, shows tv_one and also hides tv_good.
        if ("1".equals(item.getState())) {
            helper.setGone(R.id.tv_three, false);
            helper.setGone(R.id.tv_two, true);
            helper.setGone(R.id.tv_one, true);

        } else if ("2".equals(item.getState())) {
            helper.setGone(R.id.tv_one, true);
            helper.setGone(R.id.tv_three, true);
            helper.setGone(R.id.tv_two, false);

        } else {
            helper.setGone(R.id.tv_good, true);
            helper.setGone(R.id.tv_one, false);
            helper.setGone(R.id.tv_three, true);
            helper.setGone(R.id.tv_two, true);
        }

        // Hidden first for recycled holders, then shown only for a positive parsed value; 8 shows
        // 5 stars.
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
