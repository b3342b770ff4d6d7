/*
 * Shows a student's study plan as a horizontal row of subjects above a vertical list of plan
 * phases. It is driven by numbered requests to a NetPresenter whose replies all arrive in
 * onResponse. Loading starts in initView with request 210 for the subjects; when they arrive, the
 * first is selected and request 211 fetches its phases, and tapping another subject does the same
 * for that one. The selected subject's ids are kept in fields, so a phase submission (212) or a
 * return from the score screen reloads the phases of the same plan. Request 193, sent from the
 * bottom bar, decides between calling openWxXcx and showing a toast.
 */
package com.zk.wangxiao.study;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.my.MyBzrActivity;
import com.zk.wangxiao.my.bean.MyXGSCodeBean;
import com.zk.wangxiao.study.adapter.PlayPhaseAdapter;
import com.zk.wangxiao.study.adapter.PlaySubjectAdapter;
import com.zk.wangxiao.study.bean.PlanPhaseListBean;
import com.zk.wangxiao.study.bean.PlanSubjectBean;
import com.zk.wangxiao.view.DialogUtils;

import java.util.List;

public class StudyPlanFragment extends BaseFragment<NetPresenter, CourseModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottom_rl;
    @BindView(R.id.bzr_tv)
    TextViewZj bzr_tv;
    @BindView(R.id.xgs_tv)
    TextViewZj xgs_tv;

    private PlaySubjectAdapter playSubjectAdapter;
    private PlayPhaseAdapter phaseAdapter;

    /**
     * Empty strings until initView reads the arguments. The subject and plan ids are set by
     * dealSubjectData and reused by every reload of the phase list.
     */
    private String re_studentId = "";
    private String re_subjectId = "";
    private String re_projectId = "";
    private String re_projectName = "";
    private String re_learnPlanPhaseId = "";

    /**
     * The three keys stored here must match the ones initView reads back.
     */
    public static StudyPlanFragment newInstance(String studentId, String projectId, String projectName) {
        StudyPlanFragment fragment = new StudyPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("studentId", studentId);
        bundle.putString("projectId", projectId);
        bundle.putString("projectName", projectName);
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

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    protected void initView() {
        // Without arguments the ids stay empty strings, and request 210 is sent with an empty
        // student id.
        if (getArguments() != null) {
            re_studentId = getArguments().getString("studentId");
            re_projectId = getArguments().getString("projectId");
            re_projectName = getArguments().getString("projectName");
        }

        rv_top.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        playSubjectAdapter = new PlaySubjectAdapter(getContext());
        phaseAdapter = new PlayPhaseAdapter(getContext());
        rv_top.setAdapter(playSubjectAdapter);
        rv.setAdapter(phaseAdapter);

        //请求计划科目列表信息
        mPresenter.getData(210, re_studentId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        // A subject tap first requests that plan's phases with page type 1, which empties the
        // phase list when the reply arrives. It then marks the tapped subject selected in the
        // adapter's own list and records its ids for later reloads.
        playSubjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlanSubjectBean.DataDTO data = (PlanSubjectBean.DataDTO) adapter.getData().get(position);
            mPresenter.getData(211, data.getId(), re_studentId, data.getSubjectId(), 1);
            playSubjectAdapter.setList(dealSubjectData((List<PlanSubjectBean.DataDTO>) adapter.getData(), data.getSubjectId()));
        });
        // Child clicks are delivered only for the ids registered here. tv_1 opens the completion
        // dialog, and the other registered id, tv_2, opens the score screen for the phase's
        // subject and id.
        phaseAdapter.addChildClickViewIds(R.id.tv_1, R.id.tv_2);
        phaseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PlanPhaseListBean.DataDTO data = (PlanPhaseListBean.DataDTO) adapter.getData().get(position);
                if (view.getId() == R.id.tv_1) {
                    showSubDialog(data.getSubjectId(), data.getId());
                } else {
                    // Started through launcher, so returning from the screen reloads the phases.
                    launcher.launch(PlayScoreActivity.actionStartIntent(getContext(), re_studentId, data.getSubjectId(), data.getId()));
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // In every case handled here t[0] is the parsed reply; for 211, t[1] carries the page type
        // given when the request was made.
        switch (whichApi) {
            case 210:
                //计划科目列表
                PlanSubjectBean bean = (PlanSubjectBean) t[0];
                if ("200".equals(bean.getCode())) {
                    // An empty subject list only sets the empty view on the phase list; the
                    // subject row and the bottom bar are left as they were.
                    if (bean.getData().isEmpty()) {
                        phaseAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无计划~"));
                    } else {
                        playSubjectAdapter.setNewInstance(dealSubjectData(bean.getData(), ""));
                    }
                }
                break;
            case 211:
                //计划阶段列表
                int pagrType = (int) t[1];
                if (pagrType == 1) {
                    phaseAdapter.setNewInstance(null);
                }
                PlanPhaseListBean bean_211 = (PlanPhaseListBean) t[0];
                if ("200".equals(bean_211.getCode())) {
                    if (!bean_211.getData().isEmpty()) {
                        // bottom_rl is only ever made visible here, so once any plan has returned
                        // phases the bar stays shown even if a later subject has none.
                        bottom_rl.setVisibility(View.VISIBLE);
                    }
                    if (pagrType == 2) {
                        phaseAdapter.setList(bean_211.getData());
                    } else {
                        phaseAdapter.setNewInstance(bean_211.getData());
                    }
                    phaseAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无计划~"));
                }
                break;
            case 212:
                MainBean mainBean = (MainBean) t[0];
                if ("200".equals(mainBean.getCode())) {
                    showLongToast("提交成功");
                    // After a successful submission, the phases of the currently selected plan are
                    // fetched again with page type 2.
                    mPresenter.getData(211, re_learnPlanPhaseId, re_studentId, re_subjectId, 2);
                }
                break;
            case 193:
                MyXGSCodeBean xgsCodeBean = (MyXGSCodeBean) t[0];
                // The toast is shown alike for a non-200 code, a null data list or an empty one.
                if ("200".equals(xgsCodeBean.getCode()) && xgsCodeBean.getData() != null && xgsCodeBean.getData().size() > 0) {
                    CommonUtils.getInstance().openWxXcx(getContext(), 2, "");
                } else {
                    showLongToast("暂未分配学管师");
                }
                break;
        }
    }

    /**
     * 处理科目数据 未指定科目时默认选中第一个
     */
    private List<PlanSubjectBean.DataDTO> dealSubjectData(List<PlanSubjectBean.DataDTO> data, String subId) {
        // Mutates and returns the same list; an empty list comes back unchanged and sends no
        // request.
        if (!data.isEmpty()) {
            //获取科目列表回来的数据，默认选中第一个
            if (TextUtils.isEmpty(subId)) {
                // With no subject id, only the first item's flag is set and the other items' flags
                // are left as they are.
                data.get(0).setSelected(true);
                re_subjectId = data.get(0).getSubjectId();
                re_learnPlanPhaseId = data.get(0).getId();
                //选中第一个后请求当前计划下的阶段
                mPresenter.getData(211, data.get(0).getId(), re_studentId, data.get(0).getSubjectId(), 1);
            } else {
                //点击科目列表 默认选中当前点击科目 其他科目全部设置为非选中
                for (int i = 0; i < data.size(); i++) {
                    // Every item whose subjectId equals subId is selected and the rest are
                    // cleared; if several match, the last match's ids are remembered. For example,
                    // tapping the second of three subjects leaves the flags false, true, false.
                    if (data.get(i).getSubjectId().equals(subId)) {
                        re_subjectId = data.get(i).getSubjectId();
                        re_learnPlanPhaseId = data.get(i).getId();
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
            }
        }
        return data;
    }

    private Dialog subDialog;

    private void showSubDialog(String subjectId, String id) {
        subDialog = DialogUtils.showConfirmOneDialog(getActivity(), R.layout.dialog_confirm_one, "我已按时完成该阶段任务", "提交", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                // Submits completion of the phase with id for the given subject; the reply is
                // handled in case 212.
                mPresenter.getData(212, id, re_studentId, subjectId);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @OnClick({R.id.bzr_tv,R.id.xgs_tv})
    public void onBindClick(View v) {
        // bzr_tv opens MyBzrActivity with no extras, while xgs_tv only sends request 193, whose
        // reply decides the outcome in onResponse.
        switch (v.getId()) {
            case R.id.bzr_tv:
                ActivityUtils.jumpToActivity(getContext(), MyBzrActivity.class, null);
                break;
            case R.id.xgs_tv:
                mPresenter.getData(193);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_study_play;
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires. Any result, whatever its code, reloads the current
     * plan's phases with page type 2.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        mPresenter.getData(211, re_learnPlanPhaseId, re_studentId, re_subjectId, 2);
    });

}
