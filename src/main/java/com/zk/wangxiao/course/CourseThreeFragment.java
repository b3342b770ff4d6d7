/*
 * Lists the teachers for one course. initView reads the course id from the arguments, builds the
 * list, and requests api 30 once. onResponse then fills the adapter from the reply and sets the
 * empty view.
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
import com.zk.wangxiao.course.adapter.TeacherAdapter;
import com.zk.wangxiao.course.bean.CourseTeacherListBean;
import com.zk.wangxiao.course.model.CourseModel;

public class CourseThreeFragment extends BaseFragment<NetPresenter, CourseModel> {
    @BindView(R.id.rv)
    RecyclerView rv;

    private TeacherAdapter adapter;

    /**
     * Stays "" when no arguments exist; the "id" argument replaces it otherwise, even with null.
     */
    private String re_id="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_three;
    }

    public static CourseThreeFragment newInstance(String id) {
        CourseThreeFragment fragment = new CourseThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    /**
     * The request goes out as soon as the view is built, so each time the view is created the list
     * is fetched again.
     */
    @Override
    protected void initView() {
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
        }

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeacherAdapter(getContext());
        rv.setAdapter(adapter);

//以下为网络请求
        mPresenter.getData(30, re_id);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi){
            case 30:
                CourseTeacherListBean bean=(CourseTeacherListBean)t[0];
                // Only a "200" reply fills the list. Any other code, like any error, leaves the
                // list as it was and shows no empty view.
                if (bean.getCode().equals("200")){
                    adapter.setNewInstance(bean.getData());
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(),R.drawable.empty_course,"暂无课程讲师~"));
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

}
