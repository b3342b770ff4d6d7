/*
 * Binds teacher entries into cards for a BaseQuickAdapter list: a width based on the screen width,
 * an open-course marker, an optional tag, a photo, the name, subjects, a collapsible intro and a
 * flow of subject labels. The adapter never changes an entry's isOpen itself. Taps on the arrow or
 * the intro only pass the position and the requested opposite state to DownItemClickListener.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.HomeListBean;

import java.util.List;

public class HomeNewTeaBannerAdapter extends BaseQuickAdapter<HomeListBean.DataDTO.TeacherListDTO, BaseViewHolder> {

    private Context mContext;
    private DownItemClickListener downItemClickListener;

    public void setDownItemClickListener(DownItemClickListener downItemClickListener) {
        this.downItemClickListener = downItemClickListener;
    }

    public interface DownItemClickListener {
        void downItemMoreClick(int position, boolean isOpen);
    }

    public HomeNewTeaBannerAdapter(Context context) {
        super(R.layout.item_home_new_tea);
        this.mContext = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeListBean.DataDTO.TeacherListDTO data) {
        // The width is the screen width minus a margin of 18dp for an isEnd entry and 38dp
        // otherwise, each converted by dp2px, so the isEnd card is 20dp wider.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        if (data.isEnd()) {
            layoutParams.width = SysUtils.getScreenWidth(mContext) - SysUtils.dp2px(mContext, 18f);
        } else {
            layoutParams.width = SysUtils.getScreenWidth(mContext) - SysUtils.dp2px(mContext, 38f);
        }
        // The open-course view shows only when showOpenCourse is exactly "1"; null, empty or any
        // other value hides it.
        helper.setGone(R.id.tea_go_st_tv, TextUtils.isEmpty(data.getShowOpenCourse()) || !"1".equals(data.getShowOpenCourse()));
        helper.itemView.setLayoutParams(layoutParams);
        // An empty or null tag1 hides the whole tag_ll row instead of showing an empty label.
        if (TextUtils.isEmpty(data.getTag1())) {
            helper.setGone(R.id.tag_ll, true);
        } else {
            helper.setGone(R.id.tag_ll, false);
            helper.setText(R.id.tea_tag_tv, data.getTag1());
        }
        GlideEngine.getInstance().loadImage(mContext,data.getPicture(), R.drawable.bg_zw_item, helper.getView(R.id.iv));
        helper.setText(R.id.tea_name_tv,data.getName());
        helper.setText(R.id.tea_project,data.getName());
        helper.setText(R.id.tea_project,"主讲科目：" + data.getProjectNames());
        TextView intro_tv = helper.getView(R.id.intro_tv);
        ImageView open_tv = helper.getView(R.id.open_tv);
        helper.setText(R.id.intro_tv,data.getIntro());
        // Expanded cards show five intro lines with the arrow rotated to 270 degrees; collapsed
        // ones show two lines with the arrow at 90.
        if (data.isOpen()){
            intro_tv.setLines(5);
            open_tv.setRotation(270);
        }else{
            intro_tv.setLines(2);
            open_tv.setRotation(90);
        }
        // The position is read at click time, so it is the holder's current adapter position. The
        // listener is called without a null check, so setDownItemClickListener must be called
        // before these views can be tapped.
        helper.getView(R.id.open_tv).setOnClickListener(v -> {
            downItemClickListener.downItemMoreClick(helper.getAbsoluteAdapterPosition(),!data.isOpen());
        });
        helper.getView(R.id.intro_tv).setOnClickListener(v -> {
            downItemClickListener.downItemMoreClick(helper.getAbsoluteAdapterPosition(),!data.isOpen());
        });
        // A new tag adapter is built from the split classify names on every bind.
        List<String> labels = AppUtils.getInstance().splitToList(data.getProductClassifyNames());
        MyHomeTeaSubjectTagAdapter subjectTagAdapter = new MyHomeTeaSubjectTagAdapter(labels,mContext);
        TagFlowLayout subjectFlowlayout = helper.getView(R.id.subject_flow);
        subjectFlowlayout.setAdapter(subjectTagAdapter);
        // Keeps this holder out of RecyclerView's reuse pool.
        helper.setIsRecyclable(false);
    }
}
