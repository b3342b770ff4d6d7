/*
 * Renders the answers in a question thread. Each AnswerListDTO row shows its time, its text, a tag
 * and a 3-column grid of attached pictures. The tag reads "答" in blue for type 1 and "追" in orange
 * for anything else. A tap on a picture is passed to OnImgClickListener with the tapped index and
 * that row's full picture list.
 */
package com.zk.wangxiao.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.QaDetailsBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CourseQaDetailsAdapter extends BaseQuickAdapter<QaDetailsBean.DataDTO.AnswerListDTO, BaseViewHolder> {

    private Context mContext;

    public interface OnImgClickListener {
        void imgClick(int position, List<String> data);
    }

    /**
     * Read when a tap occurs; while it is null, picture taps are ignored.
     */
    private OnImgClickListener onImgClickListener;

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public CourseQaDetailsAdapter(Context context) {
        super(R.layout.item_course_q_a_details);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QaDetailsBean.DataDTO.AnswerListDTO item) {
        TextViewZj q_tips_tv = helper.getView(R.id.q_tips_tv);
        helper.setText(R.id.q_time_tv, AppUtils.getInstance().nullToEmpty(item.getCreateTime()));
        helper.setText(R.id.q_tv, AppUtils.getInstance().nullToEmpty(item.getInfo()));

        // getType is checked for null first, so a missing type avoids unboxing and shows "追".
        if (item.getType() != null && item.getType() == 1) {
            q_tips_tv.setContentColor(Color.parseColor("#3377FF"));
            q_tips_tv.setText("答");
        } else {
            q_tips_tv.setContentColor(Color.parseColor("#FF8600"));
            q_tips_tv.setText("追");
        }
        // The picture field is split into a list by splitToList1. A null or empty result takes the
        // other path, which sets the grid's adapter to null so a recycled row drops pictures from
        // an earlier answer.
        List<String> dataList = AppUtils.getInstance().splitToList1(item.getPicture());
        if (dataList != null && dataList.size() > 0) {
            RecyclerView recyclerViewImg = helper.getView(R.id.rv);
            // A new grid layout manager, image adapter and listener are built on every bind with
            // this answer's pictures.
            recyclerViewImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            QaImageAdapter qaImageAdapter = new QaImageAdapter(mContext);
            recyclerViewImg.setAdapter(qaImageAdapter);
            qaImageAdapter.setNewInstance(dataList);
            qaImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    if (onImgClickListener != null) {
                        // The listener captures the dataList built in this bind, so a tap reports
                        // this answer's pictures; the position is an index into that list.
                        onImgClickListener.imgClick(position, dataList);
                    }
                }
            });
        } else {
            ((RecyclerView) helper.getView(R.id.rv)).setAdapter(null);
        }

    }
}
