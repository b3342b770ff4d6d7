/*
 * Shows the recorded courses of one plan as collapsible groups, fetched by request 54 with type,
 * id, subject and date filters. initView reads the arguments and sends the first request. Each
 * "200" response with data rebuilds the groups, expands the group marked learning "1" (or the
 * first group), and wires header, child and tag clicks. Child and tag clicks open
 * WatchCourseActivity with the course id and the fragment's type. onResume compares the host
 * EnterCourseActivity's current subject and date with the stored ones and fetches again when
 * either differs.
 */
package com.zk.wangxiao.study;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.course.WatchCourseActivity;
import com.zk.wangxiao.home.bean.PlayerLatestBean;
import com.zk.wangxiao.study.adapter.GoCourseOneNewAdapter;
import com.zk.wangxiao.study.bean.GoCourseBean;
import com.zk.wangxiao.study.model.StudyModel;

import java.util.Objects;
import java.util.stream.IntStream;

//我的录播-课程
public class RecordCourseFragment extends BaseFragment<NetPresenter, StudyModel> {

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected StudyModel initModel() {
        return new StudyModel();
    }

    @BindView(R.id.rv)
    RecyclerView rv;


    private String mCourseType = "";
    private String re_id = "";
    private int re_type;
    private String re_subject = "";
    private String re_date = "";
    private GoCourseOneNewAdapter adapter;
    private GoCourseBean goCourseBean;

    /**
     * The arguments are read back in initView. Note that the subject is stored under the key
     * "subjectId".
     */
    public static RecordCourseFragment newInstance(String id,int type,String subject,String date) {
        RecordCourseFragment recordCourseFragment = new RecordCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putInt("type",type);
        bundle.putString("subjectId",subject);
        bundle.putString("date",date);
        recordCourseFragment.setArguments(bundle);
        return recordCourseFragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The host must be an EnterCourseActivity. Its filter strings are compared with equals,
        // and any difference triggers refresh, which stores the new values.
        String subject = ((EnterCourseActivity) getActivity()).getScreenStr();
        String date = ((EnterCourseActivity) getActivity()).getScreenDateStr();
        if (!subject.equals(re_subject) || !date.equals(re_date)) {
            refresh(subject,date);
        }
    }
    @Override
    protected void initView() {
        if (getArguments() != null) {//没有传递值的时候使用默认值
            this.re_id = getArguments().getString("id");
            this.re_type = getArguments().getInt("type");
            this.re_subject = getArguments().getString("subjectId");
            this.re_date = getArguments().getString("date");
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoCourseOneNewAdapter(getContext());
        rv.setAdapter(adapter);
        // This first request uses the argument values; later requests come only through refresh.
        mPresenter.getData(54, re_type, re_id, re_subject, re_date);
    }
    /**
     * Called only for a "200" response whose data list is non-empty, which the fallback to group 0
     * below relies on.
     */
    private void initAdapterData() {
        adapter.setmGroups(goCourseBean.getData());//设置父子列表以及布局
        // Finds the first group whose learning flag is "1", or -1 if none. For example, flags
        // "0","1","0" give 1, and all "0" give -1, which falls back to group 0.
        int index = IntStream.range(0, goCourseBean.getData().size()).filter(i -> Objects.equals(goCourseBean.getData().get(i).getLearning(), "1")).findFirst().orElse(-1);
        //找出默认展开的列表
        if (goCourseBean.getData().get(index == -1? 0:index).getCourseList().size() >0) {//没数据就不展开了
            adapter.expandGroup(index == -1? 0:index );//展开该部分数据
            rv.scrollToPosition(index != -1?index:0);
        }
        //收起、展开
        adapter.setOnHeaderClickListener((adapter, holder, groupPosition) -> {
            GoCourseOneNewAdapter courseOneAdapter = (GoCourseOneNewAdapter) adapter;
            //根据positiion判断当前组是否可展开
            boolean isExpand = courseOneAdapter.isCanExpand(groupPosition);
            if (isExpand) {
                //根据positiion判断当前组是否已经展开
                boolean isExpand1 = courseOneAdapter.isExpand(groupPosition);
                if (isExpand1) {
                    //收起
                    courseOneAdapter.collapseGroup(groupPosition);
                } else {
                    //展开
                    courseOneAdapter.expandGroup(groupPosition);
                }
            }
        });
        adapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) -> {//跳转
            // Looks the course up in goCourseBean, so the group and child positions must match the
            // groups passed to setmGroups.
            GoCourseBean.DataDTO.CourseListDTO courseListDTO = goCourseBean.getData().get(groupPosition).getCourseList().get(childPosition);
            //id 映射到playerLatestBean中
            PlayerLatestBean.DataDTO dataDTO = new PlayerLatestBean.DataDTO();
            dataDTO.setCourseId(courseListDTO.getId());
            // The fragment's type becomes the player's from-type, and re_id is passed alongside
            // the course.
            dataDTO.setFromType(re_type);
            WatchCourseActivity.actionStart(getContext(), dataDTO, re_id);
        });
        // Tag clicks supply the course id directly instead of a group and child position.
        adapter.setOnTagClickListener(courseId -> {
            PlayerLatestBean.DataDTO dataDTO = new PlayerLatestBean.DataDTO();
            dataDTO.setCourseId(courseId);
            dataDTO.setFromType(re_type);
            WatchCourseActivity.actionStart(getContext(), dataDTO, re_id);
        });

    }
    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 54:
                goCourseBean = (GoCourseBean) t[0];
                // Clears the old groups before showing either the empty view or the new list, so
                // an empty or failed reply never leaves the previous groups on screen.
                adapter.setmGroups(null);
                boolean status = goCourseBean.getCode().equals("200");
                if (status) {
                    if (goCourseBean.getData().size() == 0) {
                        adapter.showEmptyView(true);
                    } else {
                        initAdapterData();
                    }
                } else {
                    adapter.showEmptyView(true);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Stores the new filter before the presenter check. Even when no request can be sent, onResume
     * will not treat these values as changed again.
     */
    public void refresh(String subject, String date) {
        re_subject = subject;
        re_date = date;
        if (mPresenter != null) {
            mPresenter.getData(54, re_type, re_id, re_subject, re_date);
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Shows the empty view only when no groups are loaded, so a failed refresh keeps the list
        // already on screen.
        if (adapter != null) if (adapter.getGroupCount() == 0) adapter.showEmptyView(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_course;
    }
}
