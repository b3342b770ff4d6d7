/*
 * Lists the exam papers for the course id passed in the arguments. They are requested once, from
 * initView, through the presenter. onResponse and onError both install a "no papers" empty view.
 * Tapping the tv_one child of a row opens TopicDetailsActivity for that paper, then tells an
 * optional ClickEventListener.
 */
package com.zk.wangxiao.course;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.adapter.CoursePaperAdapter;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.questionbank.TopicDetailsActivity;
import com.zk.wangxiao.questionbank.bean.ExamListBean;

public class CourseExamPaperFragment extends BaseFragment<NetPresenter, CourseModel> {
    @BindView(R.id.paper_rv)
    RecyclerView paperRv;

    /**
     * Holds the "courseId" argument; it is null when the fragment has no arguments.
     */
    private String re_id;
    private CoursePaperAdapter coursePaperAdapter;

    public static CourseExamPaperFragment newInstance(String courseId) {
        CourseExamPaperFragment fragment = new CourseExamPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_paper;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected void initView() {
        coursePaperAdapter = new CoursePaperAdapter(getContext());
        paperRv.setLayoutManager(new LinearLayoutManager(getContext()));
        paperRv.setAdapter(coursePaperAdapter);

        if (getArguments() != null) {
            re_id = getArguments().getString("courseId");
        }

        // Requested after the adapter is attached, so the response always finds an adapter to
        // fill.
        mPresenter.getData(143, re_id);
    }

    @Override
    protected void initListener() {
        // Only clicks on the tv_one child are reported; a tap elsewhere on the row does nothing.
        coursePaperAdapter.addChildClickViewIds(R.id.tv_one);
        coursePaperAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            ExamListBean.DataDTO.RowsDTO item = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(i);
            TopicDetailsActivity.actionStart(getContext(),item.getTitle(),item.getId(),0);
            // The listener is optional; setClickEvent may never have been called.
            if (clickEvent!=null){
                clickEvent.stopClick();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 143) {
            ExamListBean examListBean = (ExamListBean) t[0];
            if ("200".equals(examListBean.getCode())) {
                coursePaperAdapter.setNewInstance(examListBean.getData().getRows());
            }
            // The empty view is set whether or not the code was "200", so a rejected request also
            // shows it.
            coursePaperAdapter.setEmptyView(CommonUtils.getInstance().getEmptyViewH(getContext(),
                R.drawable.empty_course, "暂无试卷~"));
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi==143){
            // Guards against an error arriving when the adapter does not exist.
            if (coursePaperAdapter!=null){
                coursePaperAdapter.setEmptyView(CommonUtils.getInstance().getEmptyViewH(getContext(),
                        R.drawable.empty_course, "暂无试卷~"));
            }
        }
    }

    //点击试卷时回调
    public void setClickEvent(ClickEventListener clickEvent) {
        this.clickEvent = clickEvent;
    }
    /**
     * Set through setClickEvent; null until then.
     */
    private ClickEventListener clickEvent;
    public interface ClickEventListener{
        void stopClick();
    }
}
