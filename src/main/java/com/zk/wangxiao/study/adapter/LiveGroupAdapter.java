/*
 * Binds each live-course group to a row that shows its 1-based number, its classify name and a
 * nested vertical list of its live courses. Every bind builds a fresh LiveCourseAdapter for the
 * row's inner RecyclerView. That adapter holds the group's courses or, when there are none, one
 * placeholder entry. Clicks from the inner list go to the single OnLiveClickListener on this
 * adapter, which is read at click time, so setting it after binding still takes effect.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.study.bean.LiveGroupBean;

import java.util.ArrayList;
import java.util.List;

public class LiveGroupAdapter extends BaseQuickAdapter<LiveGroupBean.DataDTO, BaseViewHolder> implements LoadMoreModule {


    private Context mContext;

    private OnLiveClickListener liveClickListener;
    public void setOnLiveClickListener(OnLiveClickListener listener) {
        this.liveClickListener = listener;
    }

    public LiveGroupAdapter(Context context) {
        super(R.layout.item_go_course_live);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGroupBean.DataDTO item) {
        // The number is the absolute adapter position plus one, so the first group reads 1.
        helper.setText(R.id.num_tv,""+(helper.getAbsoluteAdapterPosition()+1));
        helper.setText(R.id.name_tv,item.getCourseClassifyName());
        RecyclerView mRvCourse = helper.getView(R.id.rv);
        // A new layout manager and adapter on every bind replace whatever a recycled row held,
        // including its click listeners.
        mRvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        LiveCourseAdapter liveCourseAdapter = new LiveCourseAdapter(mContext);
        mRvCourse.setAdapter(liveCourseAdapter);
        List<LiveBean> liveBeans = item.getLiveBean();
        // Null and empty lists both end up holding the placeholder, so the inner list never shows
        // blank.
        if (liveBeans==null||liveBeans.size()==0){
            if (liveBeans==null) liveBeans = new ArrayList<>();
            LiveBean liveBean = new LiveBean();
            liveBean.setTitle("课程持续录制中...");
            liveBeans.add(liveBean);
        }
        liveCourseAdapter.setNewInstance(liveBeans);
        liveCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (liveClickListener!=null){
                LiveBean data = (LiveBean) adapter.getData().get(position);
                // The placeholder is matched by its title and is ignored by row taps.
                if (!data.getTitle().equals("课程持续录制中..."))
                    liveClickListener.courseItemClick(data);
            }
        });
        // Taps on the go_live button forward the entry without the placeholder title check.
        liveCourseAdapter.addChildClickViewIds(R.id.go_live);
        liveCourseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (liveClickListener!=null){
                LiveBean data = (LiveBean) adapter.getData().get(position);
                liveClickListener.courseItemClick(data);
            }
        });
    }

    public interface OnLiveClickListener{
        void courseItemClick(LiveBean course);
    }


}
