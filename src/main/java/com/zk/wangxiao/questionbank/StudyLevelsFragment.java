/*
 * Drives the challenge screen with two lists. rv pages through the challenges of the current
 * project and subject (request 222), and rvTwo shows the stages of one challenge run. Tapping a
 * challenge's button starts or resumes a run (225); the reply's record id is kept in recordId and
 * used to load the stages (223), after which rv is hidden and rvTwo shown. onResume reloads the
 * stages whenever recordId is set, and refreshType clears it and returns to the first page of
 * challenges.
 */
package com.zk.wangxiao.questionbank;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.questionbank.adapter.StudyLevelsAdapter;
import com.zk.wangxiao.questionbank.adapter.TopicLevelsAdapter;
import com.zk.wangxiao.questionbank.bean.LevelsDetailsBean;
import com.zk.wangxiao.questionbank.bean.LevelsStartBean;
import com.zk.wangxiao.questionbank.bean.LevelsTypeListBean;
import com.zk.wangxiao.questionbank.model.QBModel;

import java.util.List;

/**
 * 闯关大挑战：按科目分页列出挑战（222），开始/继续闯关（225）后列出这次闯关的关卡（223）；
 * 关卡可看视频、看图、做题，回到本页时刷新关卡的过关结果；切换科目回到挑战列表。
 */
public class StudyLevelsFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_two)
    RecyclerView rvTwo;
    /**
     * typeAdapter fills rv with challenges; stageAdapter fills rvTwo with the stages of the
     * current run.
     */
    private TopicLevelsAdapter typeAdapter;
    private StudyLevelsAdapter stageAdapter;
    /**
     * 1-based page number for request 222. It is raised before each load-more request and lowered
     * again when a later page's reply is not 200.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * projectId is read from the "classify_id" MMKV entry in initView. subjectId starts empty and
     * is changed only by refreshType.
     */
    private String projectId = "";
    private String subjectId = "";
    /**
     * An empty recordId means no run is open, and onResume then skips the stage reload.
     */
    private String recordId = "";//当前闯关记录

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_levels;
    }

    @Override
    protected void initView() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        typeAdapter = new TopicLevelsAdapter(getContext());
        rv.setAdapter(typeAdapter);
        rvTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        stageAdapter = new StudyLevelsAdapter(getContext());
        rvTwo.setAdapter(stageAdapter);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected void initListener() {
        typeAdapter.addChildClickViewIds(R.id.go_tv);
        typeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When checkLoginAndJump returns true, the tap is dropped and no run is started.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                return;
            }
            // Sends the tapped challenge's id; the 225 reply in onResponse continues on to the
            // stage list.
            mPresenter.getData(225, typeAdapter.getData().get(position).getId());
        });
        typeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // pageNum is raised before the request, so a failing reply must lower it again for the
            // same page to be retried.
            pageNum++;
            getNetData();
        });
        // 点关卡展开/收起，未解锁的关卡不响应
        stageAdapter.setOnItemClickListener((adapter, view, position) -> {
            LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO stage = stageAdapter.getData().get(position);
            if (stage.isCanOpen()) {
                stage.setOpen(!stage.isOpen());
                stageAdapter.notifyItemChanged(position);
            }
        });
        // These child clicks are not checked against isCanOpen, unlike the row click above, so
        // they act on any stage row that shows them.
        stageAdapter.addChildClickViewIds(R.id.video_rl, R.id.image_rl, R.id.tag_exam_tv);
        stageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO stage = stageAdapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.video_rl) {
                QBVideoActivity.actionStart(getContext(), 1, stage.getMediaVid(), stage.getMediaProgressDuration(), stage.getId());
            } else if (id == R.id.image_rl) {
                ShowBigImageQbActivity.actionStart(getContext(), stage.getImage());
            } else if (id == R.id.tag_exam_tv) {
                TopicDetailsActivity.actionStart(getContext(), 1, stage.getExamPaperTitle(), stage.getExamPaperId(), 0, stage.getId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从关卡的视频/做题回来时刷新关卡状态
        if (!TextUtils.isEmpty(recordId)) {
            mPresenter.getData(223, recordId);
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 222:
                LevelsTypeListBean listBean = (LevelsTypeListBean) t[0];
                // A failed page is undone. For pages after the first, pageNum is lowered and the
                // load-more footer is marked failed; a failed first page only shows the message.
                if (!"200".equals(listBean.getCode())) {
                    showLongToast(listBean.getMsg());
                    if (pageNum > 1) {
                        pageNum--;
                        typeAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    return;
                }
                List<LevelsTypeListBean.DataDTO.RowsDTO> rows = listBean.getData().getRows();
                // Page 1 replaces the list and sets the empty view, while later pages append. An
                // empty or null later page ends paging: for example, pageNum 3 returning zero rows
                // calls loadMoreEnd and leaves the list unchanged.
                if (pageNum == 1) {
                    typeAdapter.setNewInstance(rows);
                    typeAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无闯关~"));
                } else if (rows == null || rows.size() == 0) {
                    typeAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    typeAdapter.getLoadMoreModule().loadMoreComplete();
                    typeAdapter.addData(rows);
                }
                break;
            case 225:
                LevelsStartBean startBean = (LevelsStartBean) t[0];
                // Only a 200 code with data stores the new record id and requests its stages;
                // otherwise recordId keeps its previous value.
                if ("200".equals(startBean.getCode()) && startBean.getData() != null) {
                    recordId = startBean.getData().getId();
                    mPresenter.getData(223, recordId);
                } else {
                    showLongToast(startBean.getMsg());
                }
                break;
            case 223:
                LevelsDetailsBean detailsBean = (LevelsDetailsBean) t[0];
                if ("200".equals(detailsBean.getCode()) && detailsBean.getData() != null) {
                    List<LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO> stages = detailsBean.getData().getExamChallengeStageList();
                    // 默认展开第一个未通过的已解锁关卡
                    for (LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO stage : stages) {
                        // Example: with stage one passed, stage two unlocked and not passed, and
                        // stage three locked, only stage two is opened.
                        if (stage.isCanOpen() && !"1".equals(stage.getPassed())) {
                            stage.setOpen(true);
                            break;
                        }
                    }
                    stageAdapter.setNewInstance(stages);
                    // Swapping visibility hides the challenge list. In this class, only
                    // refreshType makes it visible again.
                    rv.setVisibility(View.GONE);
                    rvTwo.setVisibility(View.VISIBLE);
                } else {
                    showLongToast(detailsBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
        // After a failed list request, paging is ended rather than marked failed, so load-more
        // stops until the list is reloaded; pageNum is not lowered on this path.
        if (whichApi == 222 && typeAdapter != null) {
            typeAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void getNetData() {
        // Skips the request when no presenter exists yet, which covers refreshType being called
        // early.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getData(222, projectId, subjectId, pageNum, pageSize);
    }

    /**
     * 切换科目：回到挑战列表，从第一页重新加载
     */
    public void refreshType(String typeId) {
        // Resets the page and the open run before requesting, so the 222 reply takes the page-1
        // path and replaces the whole list.
        this.subjectId = typeId;
        pageNum = 1;
        recordId = "";
        // 页面还没建好时只记下科目，建好后initData会按它请求
        if (rv != null) {
            // rvTwo is switched together with rv. Both are bound at the same time, so the null
            // check on rv also covers rvTwo.
            rvTwo.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
        getNetData();
    }
}
