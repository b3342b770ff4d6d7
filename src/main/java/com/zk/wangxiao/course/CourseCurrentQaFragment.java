/*
 * Shows a subject's questions and answers. Each onResume requests page 1 of ten rows through the
 * presenter, and onResponse puts the rows in the adapter or shows an empty view. Tapping a row
 * opens QaDetailsActivity. The "ask" text opens QaSubmitActivity, but only for a logged-in user.
 * The id and type come from the fragment arguments. The subject, project and student ids come only
 * through the setters, so these must be called before the fragment resumes or is tapped; otherwise
 * empty strings are sent.
 */
package com.zk.wangxiao.course;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.course.adapter.CourseCurrentQaAdapter;
import com.zk.wangxiao.course.bean.QaListBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.my.QaSubmitActivity;

public class CourseCurrentQaFragment extends BaseFragment<NetPresenter, CourseModel> {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.top_rl)
    RelativeLayout top_rl;
    @BindView(R.id.to_ask_tv)
    TextView toAskTv;

    private CourseCurrentQaAdapter currentQaAdapter;
    /**
     * onResume always requests with these values.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private String re_id;
    /**
     * Read from the arguments in initView; it defaults to 0 when absent, which keeps the top bar
     * visible.
     */
    private int re_type;
    private String re_subjectId="";

    public void setRe_subjectId(String re_subjectId) {
        this.re_subjectId = re_subjectId;
    }

    private String re_projectId = "";
    private String re_projectName = "";
    private String re_studentId = "";

    /**
     * Supplies the ids that the ask button and the row taps pass on. Until it is called, they stay
     * "".
     */
    public void setDetailsData(String re_subjectId,String projectId, String projectName, String re_studentId) {
        this.re_subjectId = re_subjectId;
        this.re_projectId = projectId;
        this.re_projectName = projectName;
        this.re_studentId = re_studentId;
    }

    /**
     * Leaves "type" unset, so the fragment behaves as type 0.
     */
    public static CourseCurrentQaFragment newInstance(String re_id) {
        CourseCurrentQaFragment fragment = new CourseCurrentQaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", re_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * type 为 1 时隐藏顶部提问栏
     */
    public static CourseCurrentQaFragment newInstance(int type, String re_id) {
        CourseCurrentQaFragment fragment = new CourseCurrentQaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", re_id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_current_qa;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume reloads the list, for example after returning from
        // QaSubmitActivity, instead of loading it only once.
        mPresenter.getData(43, pageNum, pageSize, re_subjectId, "", 5);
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
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        currentQaAdapter = new CourseCurrentQaAdapter(getContext());
        rv.setAdapter(currentQaAdapter);

        // The adapter is created before the arguments are read, so initListener can attach to it
        // whatever the arguments hold.
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
            re_type = getArguments().getInt("type", 0);
        }
        if (re_type == 1) {
            top_rl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        currentQaAdapter.setOnItemClickListener((adapter, view, i) -> {
            QaListBean.DataDTO.DataDTO1 item = (QaListBean.DataDTO.DataDTO1) adapter.getData().get(i);
            // Opens the details using the row's own id together with this fragment's id and
            // student id.
            QaDetailsActivity.actionStart(getContext(), item.getId(), re_id, re_studentId);
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 43) {
            QaListBean qaListBean = (QaListBean) t[0];
            // Any code other than "200" leaves the list as it was.
            if (qaListBean.getCode().equals("200")) {
                if (qaListBean.getData().getData().size() > 0) {
                    currentQaAdapter.setNewInstance(qaListBean.getData().getData());
                } else {
                    currentQaAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(),
                        R.drawable.empty_qa, "暂无答疑~"));
                }
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick(R.id.to_ask_tv)
    public void onClick() {
        // A user who is not logged in is sent to login, and no question screen opens.
        if (!IconJumpUtils.getInstance().isLogin(getContext())) {
            IconJumpUtils.getInstance().jumpToLogin(getContext());
            return;
        }
        QaSubmitActivity.actionStart(getContext(), re_projectId, re_projectName, re_subjectId, re_studentId);
    }
}
