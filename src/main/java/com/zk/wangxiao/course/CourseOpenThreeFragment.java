/*
 * Lists a course's teachers in a RecyclerView, or shows a placeholder when the host supplies none.
 * Data comes only through setTeacherData. initView does no setup, so the list's layout manager and
 * adapter are created on the first non-empty call.
 */
package com.zk.wangxiao.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.course.adapter.TeacherOpenAdapter;
import com.zk.wangxiao.course.bean.OpenDetailsBean;
import com.zk.wangxiao.course.model.CourseModel;

import java.util.List;

public class CourseOpenThreeFragment extends BaseFragment<NetPresenter, CourseModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_teacher;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void initView() {

    }

    @BindView(R.id.head_iv)
    ShapeableImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Each non-empty call builds a new layout manager and adapter, so the list view must already
     * be bound at that point. The empty case null-checks the placeholder and does nothing before
     * binding.
     */
    public void setTeacherData(List<OpenDetailsBean.DataDTO.TeacherDTO> teacherList) {
        if (teacherList == null || teacherList.size() == 0) {
            if (emptyView != null)
                emptyView.setVisibility(View.VISIBLE);
        } else {
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            TeacherOpenAdapter adapter = new TeacherOpenAdapter(getContext());
            rv.setAdapter(adapter);
            adapter.setNewInstance(teacherList);
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
