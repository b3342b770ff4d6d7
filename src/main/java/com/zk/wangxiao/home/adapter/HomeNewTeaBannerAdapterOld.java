/*
 * Binds teacher entries into banner carousel cards with a photo, name, subjects, a collapsible
 * intro and a flow of subject labels; the class is marked deprecated. onCreateHolder inflates
 * item_home_new_tea into a TeaViewHolder that looks up the views once, and onBindView fills them
 * from the entry. Only the arrow view reports taps: it passes the holder's position and the
 * opposite of isOpen to DownItemClickListener and leaves the entry's state unchanged.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.HomeListBean;

import java.util.List;

@Deprecated
public class HomeNewTeaBannerAdapterOld extends BannerAdapter<HomeListBean.DataDTO.TeacherListDTO, HomeNewTeaBannerAdapterOld.TeaViewHolder> {
    private Context mContext;
    private DownItemClickListener downItemClickListener;
    public void setDownItemClickListener(DownItemClickListener downItemClickListener) {
        this.downItemClickListener = downItemClickListener;
    }

    public interface DownItemClickListener {
        void downItemMoreClick(int position,boolean isOpen);
    }

    /**
     * The list goes to BannerAdapter; the context is kept for image loading and for the tag
     * adapters.
     */
    public HomeNewTeaBannerAdapterOld(Context context, List<HomeListBean.DataDTO.TeacherListDTO> data) {
        super(data);
        this.mContext = context;
    }

    @Override
    public TeaViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TeaViewHolder(BannerUtils.getView(parent, R.layout.item_home_new_tea));
    }

    @Override
    public void onBindView(TeaViewHolder holder, HomeListBean.DataDTO.TeacherListDTO data, int position, int size) {
        GlideEngine.getInstance().loadImage(mContext,data.getPicture(), R.drawable.bg_zw_item,holder.iv);
        holder.tea_name_tv.setText(data.getName());
        holder.tea_project.setText(data.getName());
        holder.tea_project.setText("主讲科目：" + data.getProjectNames());
        holder.intro_tv.setText(data.getIntro());
        // isOpen selects five intro lines with the arrow at 270 degrees, otherwise two lines with
        // the arrow at 90.
        if (data.isOpen()){
            holder.intro_tv.setLines(5);
            holder.open_tv.setRotation(270);
        }else{
            holder.intro_tv.setLines(2);
            holder.open_tv.setRotation(90);
        }
        // The position is read when the arrow is tapped. There is no null check, so a listener
        // must be set before the arrow can be tapped.
        holder.open_tv.setOnClickListener(v -> {
            downItemClickListener.downItemMoreClick(holder.getAbsoluteAdapterPosition(),!data.isOpen());
        });
        // Every bind builds a new tag adapter from the split classify names.
        List<String> labels = AppUtils.getInstance().splitToList(data.getProductClassifyNames());
        MyHomeTeaSubjectTagAdapter subjectTagAdapter = new MyHomeTeaSubjectTagAdapter(labels,mContext);
        holder.subject_flow.setAdapter(subjectTagAdapter);
        // Keeps the holder out of RecyclerView's reuse pool.
        holder.setIsRecyclable(false);
    }

    /**
     * Looks up each view once at creation, so binding only sets contents.
     */
    class TeaViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final TextView tea_name_tv;
        private final ImageView tea_tag;
        private final TextView tea_project;
        private final TextView intro_tv;
        private final TagFlowLayout subject_flow;
        private final ImageView open_tv;

        public TeaViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tea_name_tv = itemView.findViewById(R.id.tea_name_tv);
            tea_tag = itemView.findViewById(R.id.tea_tag);
            tea_project = itemView.findViewById(R.id.tea_project);
            intro_tv = itemView.findViewById(R.id.intro_tv);
            subject_flow = itemView.findViewById(R.id.subject_flow);
            open_tv = itemView.findViewById(R.id.open_tv);
        }
    }
}
