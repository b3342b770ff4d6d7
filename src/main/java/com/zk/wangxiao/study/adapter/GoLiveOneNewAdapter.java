/*
 * Shows a grouped, expandable live list in which each group is a LiveGroupBean.DataDTO and its
 * children are LiveBean sessions. The expanded flag lives on each group object and is read by
 * getChildrenCount, so expandGroup and collapseGroup set it before notifying. A collapsed header
 * shows the group title and, on tap, sends the child session whose id matches the group's id to
 * onClick. Each child row shows a session card whose button text, colors and clickability are
 * chosen from its webinarState, and every button tap goes to onBtnClick with that row's session.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.study.bean.LiveGroupBean;

import java.util.List;

public class GoLiveOneNewAdapter extends GroupedRecyclerViewAdapter {
    private List<LiveGroupBean.DataDTO> mGroups;
    private Context mContext;

    /**
     * One listener serves both the header tag (onClick) and the row button (onBtnClick); while it
     * is null, neither tap does anything.
     */
    private OnTagClickListener onTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public GoLiveOneNewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setmGroups(List<LiveGroupBean.DataDTO> mGroups) {
        this.mGroups = mGroups;
        notifyDataChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it are seen by the next bind or
     * refresh.
     */
    public List<LiveGroupBean.DataDTO> getmGroups() {
        return mGroups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, so only its header is laid out; a null session
        // list also counts as zero.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<LiveBean> liveBean = mGroups.get(groupPosition).getLiveBean();
        return liveBean != null ? liveBean.size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header and none has a footer, so getFooterLayout's 0 is never
        // inflated.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_go_course_one_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_course_live;

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        LiveGroupBean.DataDTO data = mGroups.get(groupPosition);
        holder.setText(R.id.num_tv, (groupPosition + 1) + "");
        holder.setText(R.id.name_tv, data.getCourseClassifyName());
        RelativeLayout bottomRl = (RelativeLayout) holder.get(R.id.bottom_rl);
        // While expanded, the sessions are visible as children, so the tag row is hidden and the
        // arrow points down.
        if (data.isExpend()) {
            holder.setImageResource(R.id.right_iv, R.drawable.ic_down_item);
            bottomRl.setVisibility(View.GONE);
        } else {
            holder.setImageResource(R.id.right_iv, R.drawable.ic_right_item);
            TextView tagTV = (TextView) holder.get(R.id.tag_tv);
            bottomRl.setVisibility(View.VISIBLE);
            if (mGroups.get(groupPosition).getLiveBean().size() != 0) {
                //正常显示课程
                String name = mGroups.get(groupPosition).getTitle();
                // The group's id is used to find the matching session among its children, and the
                // group's title is used as the tag text.
                String id = mGroups.get(groupPosition).getId();
                tagTV.setText(mGroups.get(groupPosition).getTitle());
                tagTV.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_f0));
                // The lookup runs once per bind; it yields null when no child id matches, for
                // example a group id "7" with child ids "5" and "6".
                LiveBean liveBean = mGroups.get(groupPosition).getLiveBean().stream().filter(item -> item.getId().equals(id))
                        .findFirst().orElse(null);
                tagTV.setOnClickListener(v -> {
                    // The tap is ignored when the id or title is empty or no session matched, so
                    // the listener only ever receives an existing child.
                    if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || liveBean == null) {
                        return;
                    }
                    if (onTagClickListener != null) {
                        onTagClickListener.onClick(liveBean);
                    }
                });
            } else {
                tagTV.setText("课程持续录制中...");
                // Clears a listener left on a recycled holder by a group that had sessions.
                tagTV.setOnClickListener(null);
                tagTV.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        LiveBean data = mGroups.get(groupPosition).getLiveBean().get(childPosition);
        GlideEngine.getInstance().loadImage(mContext, data.getCoverPicture(),
                R.drawable.zw_banner, (ImageView) holder.get(R.id.people_iv));

        holder.setText(R.id.live_name_tv, data.getTitle());
        // Subject "Math" with progress "30" shows "Math | 已学30%".
        holder.setText(R.id.course_dec_tv, data.getSubjectName() + " | 已学" + data.getProgress() + "%");
        holder.setText(R.id.teacher_name_tv, data.getTeacherName() + " | " + data.getLiveTimeFormat());
        TextViewZj goLiveTv = (TextViewZj) holder.get(R.id.go_live);


        // State "1": the button shows "进入直播" as a filled blue button with white text and no
        // stroke.
        if (data.getWebinarState().equals("1")) {
            goLiveTv.setText("进入直播");
            goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            goLiveTv.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            goLiveTv.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            goLiveTv.setStrokeWidth(0);
            goLiveTv.setClickable(true);
            holder.itemView.setClickable(true);
            goLiveTv.setClickable(false);
        } else if (data.getWebinarState().equals("2")) {
            // State "2" splits on whether a notification is already subscribed: a subscribed
            // session gets a grey filled button, otherwise it gets a white button with a blue
            // outline.
            if (data.isWxNotifySign()) {
                goLiveTv.setText("已订阅");

                goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                goLiveTv.setContentColor(Color.parseColor("#ADB1B7"));
                goLiveTv.setPressedColor(Color.parseColor("#ADB1B7"));
                goLiveTv.setStrokeWidth(0);
                holder.itemView.setClickable(true);
                goLiveTv.setClickable(false);
            } else {
                goLiveTv.setText("订阅提醒");
                goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                goLiveTv.setContentColor(ContextCompat.getColor(mContext, R.color.white));
                goLiveTv.setPressedColor(ContextCompat.getColor(mContext, R.color.white));
                goLiveTv.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
                goLiveTv.setStrokeWidth(SysUtils.dp2px(mContext, 2));
                goLiveTv.setStrokeWidth(2);
                holder.itemView.setClickable(true);
                goLiveTv.setClickable(true);
            }
        } else if (data.getWebinarState().equals("5") || data.getWebinarState().equals("4")) {
            goLiveTv.setText("查看回放");

            goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            goLiveTv.setPressedColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            goLiveTv.setContentColor(ContextCompat.getColor(mContext, R.color.c_blue_ef));
            goLiveTv.setStrokeWidth(0);
            holder.itemView.setClickable(true);
        } else {
            goLiveTv.setText("直播结束");

            goLiveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            goLiveTv.setContentColor(Color.parseColor("#ADB1B7"));
            goLiveTv.setStrokeWidth(0);
            holder.itemView.setClickable(false);
        }
        // The listener is attached whatever the state, and it passes this row's LiveBean, so the
        // receiver can read the webinarState itself.
        goLiveTv.setOnClickListener(v -> {
                    if (onTagClickListener != null) {
                        onTagClickListener.onBtnClick(data);
                    }
                }
        );
    }

    /**
     * 当前组是否可展开
     *
     * @param groupPosition
     * @return
     */
    public boolean isCanExpand(int groupPosition) {
        // True when the group has at least one session; it only reads state.
        return mGroups.get(groupPosition).getLiveBean().size() != 0;
    }

    /**
     * 当前组是否已展开
     *
     * @param groupPosition
     * @return
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpend();
    }

    /**
     * 展开指定的组
     *
     * @param groupPosition
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开指定的组
     *
     * @param groupPosition
     * @param animate       RecyclerView执行动画，true 执行、false 不执行
     */
    public void expandGroup(int groupPosition, boolean animate) {

        // Setting the flag first lets getChildrenCount report the sessions when the adapter
        // re-counts.
        mGroups.get(groupPosition).setExpend(true);
        if (animate) {
            // The animated path notifies only this group's children as inserted; the other path
            // refreshes every group.
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 收起指定的组
     *
     * @param groupPosition
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 收起指定的组
     *
     * @param groupPosition
     * @param animate       RecyclerView执行动画，true 执行、false 不执行
     */
    public void collapseGroup(int groupPosition, boolean animate) {

        // Clearing the flag first makes getChildrenCount return 0 for this group.
        mGroups.get(groupPosition).setExpend(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);

        } else {
            notifyDataChanged();
        }
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // A new view is inflated on each call and is not attached to the parent.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty_no_bg, parent, false);
        ImageView emptyIv = emptyView.findViewById(R.id.iv);
        TextView emptyTv = emptyView.findViewById(R.id.tv);
        emptyIv.setImageResource(R.drawable.empty_course);
        emptyTv.setText("暂无课程~");
        return emptyView;
    }

    /**
     * onClick receives the session matched from a collapsed header's tag; onBtnClick receives the
     * session behind a tapped row button.
     */
    public interface OnTagClickListener {
        void onClick(LiveBean bean);

        void onBtnClick(LiveBean bean);
    }
}
