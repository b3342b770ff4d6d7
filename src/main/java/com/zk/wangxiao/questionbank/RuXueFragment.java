/*
 * Shows one category's entrance-test papers for a student and lets the user open, take, review or
 * get a score report for each paper. The list is loaded with request 214 in pages of ten. pageNum
 * is the shared cursor: load-more advances it, refreshType resets it to 1 and failures roll it
 * back. The id of the last tapped paper is kept in resumeId, and each later resume sends request
 * 87 to refresh that row. Request 116 fetches a score report, stores it and then opens the results
 * screen.
 */
package com.zk.wangxiao.questionbank;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.questionbank.adapter.TopicListAdapter;
import com.zk.wangxiao.questionbank.bean.ExamListBean;
import com.zk.wangxiao.questionbank.bean.ExamPreviewBean;
import com.zk.wangxiao.questionbank.bean.TopicSaveSuccessBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.questionbank.view.DataBaseHolder;

import java.util.List;

/**
 * 入学测试
 */

public class RuXueFragment extends BaseFragment<NetPresenter, QBModel> {


    /**
     * projectId comes from the stored "classify_id". subjectId is the category filter set by
     * refreshType; it is "" for the first load.
     */
    private String projectId ="";
    private String subjectId ="";
    @BindView(R.id.rv)
    RecyclerView rv;
    private TopicListAdapter topicListAdapter;
    private String re_studentId = "";
    /**
     * 1-based page cursor for request 214: when it is 1 the response replaces the list, and larger
     * values append to it.
     */
    private int pageNum =1;
    private int pageSize = 10;
    /**
     * Id of the last paper whose button was tapped. It stays empty until then, so onResume skips
     * the row refresh on first show.
     */
    private String resumeId="";

    /**
     * The student id goes into the arguments, which initView reads back, also after the fragment
     * is recreated.
     */
    public static RuXueFragment newInstance(String student_id) {
        RuXueFragment ruXueFragment = new RuXueFragment();
        Bundle args = new Bundle();
        args.putString("studentId", student_id);
        ruXueFragment.setArguments(args);
        return ruXueFragment;
    }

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
        return R.layout.fragment_wrong;
    }

    @Override
    protected void initView() {
        // Without arguments re_studentId keeps "".
        projectId = MMKVUtils.getInstance().getString("classify_id");
        if (getArguments() != null) {
            re_studentId = getArguments().getString("studentId");
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        topicListAdapter = new TopicListAdapter(getContext());
        rv.setAdapter(topicListAdapter);

    }

    @Override
    protected void initListener() {
        // Only these four buttons in each row report clicks to the listener below.
        topicListAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four);
        topicListAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // When checkLoginAndJump returns true the tap is dropped and resumeId is left
            // unchanged.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) { return; }
            ExamListBean.DataDTO.RowsDTO dataBean = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(i);
            // Stored for onResume, so this row is refreshed when the fragment resumes.
            resumeId= dataBean .getId();
            switch (view.getId()) {
                case R.id.tv_one:
                    TextView btnAnswer = (TextView) view;
                    // The same button either requests a score report by answer record id, when it
                    // reads 成绩单, or opens the paper's details.
                    if (btnAnswer.getText().equals("成绩单")) {
                        mPresenter.getData(116, dataBean.getAnswerPaperRecordId());
                    } else {
                        TopicDetailsActivity.actionStart(getContext(),dataBean.getTitle(), dataBean.getId(),0);//内容
                    }
                    break;

                case R.id.tv_two:
                    TopicDetailsActivity.actionStart(getContext(), dataBean.getTitle(), dataBean.getId(),0);//内容
                    break;

                case R.id.tv_three:
                    QuestionAnswerActivity.actionStart(getContext(), 1, dataBean.getAnswerPaperRecordId(), dataBean.getAnswerMode());
                    break;

                case R.id.tv_four:
                    //查看解析
                    if (TextUtils.isEmpty(dataBean.getAnswerPaperRecordId())) {//无答题记录时按试卷id查看
                        QuestionAnswerActivity.actionStartAnalysis(getContext(), 0,dataBean.getId(), dataBean.getAnswerMode(), 1);//带入入学测试标记
                    } else {//按答题记录id查看
                        QuestionAnswerActivity.actionStartAnalysis(getContext(), 1, dataBean.getAnswerPaperRecordId(), dataBean.getAnswerMode(), 1);//带入入学测试标记
                    }
                    break;
            }

        });
        topicListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. A failed page is rolled back in
                // onResponse or onError, so the next load-more asks for it again.
                pageNum++;
                getNetData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Request 87 reloads only the paper last tapped; its answer is merged into the list in
        // onResponse.
        if (!TextUtils.isEmpty(resumeId)) {
            mPresenter.getData(87, resumeId);
        }
    }

    @Override
    protected void initData() {

        // The first load uses subjectId "" and page 1; tab selection later reloads the list
        // through refreshType.
        getNetData();

    }

    private void getNetData() {
        // No request is sent while mPresenter is null.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getData(214,projectId,subjectId,re_studentId,pageNum,pageSize);//入学测试
    }
    /**
     * Switches the category filter and starts again from page 1, so the response replaces the
     * current rows.
     */
    public  void refreshType(String screenId){
        this.subjectId = screenId;
        pageNum = 1;
        getNetData();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 214://入学测试
                ExamListBean examListBean = (ExamListBean) t[0];
                if ("200".equals(examListBean.getCode())) {
                    // Page 1 clears the list, shows the new rows and sets the empty view that
                    // appears when there are none.
                    if (pageNum == 1) {
                        topicListAdapter.setNewInstance(null);
                        topicListAdapter.setNewInstance(examListBean.getData().getRows());
                        topicListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无试题~"));
                    } else {
                        // An empty later page ends load-more; otherwise load-more is re-armed and
                        // the rows are appended.
                        if (examListBean.getData().getRows().size() == 0) {
                            topicListAdapter.getLoadMoreModule().loadMoreEnd();

                        } else {
                            topicListAdapter.getLoadMoreModule().loadMoreComplete();
                            topicListAdapter.addData(examListBean.getData().getRows());
                        }
                    }
                } else if (pageNum > 1) {
                    // Example: a failed page 3 sets pageNum back to 2, so the next load-more asks
                    // for 3 again. A failed first page changes nothing.
                    pageNum--;
                    topicListAdapter.getLoadMoreModule().loadMoreFail();
                }
                break;

            case 87:
                ExamPreviewBean examPreviewBean = (ExamPreviewBean) t[0];
                if ("200".equals(examPreviewBean.getCode())) {
                    // Finds the first row with a non-empty id equal to the refreshed paper's id,
                    // copies the server's answer fields into it and stops. Rows without an id are
                    // skipped.
                    List<ExamListBean.DataDTO.RowsDTO> rowsList = topicListAdapter.getData();
                    for (int i = 0; i < rowsList.size(); i++) {
                        if (!TextUtils.isEmpty(rowsList.get(i).getId())) {
                            if (examPreviewBean.getData().getId().equals(rowsList.get(i).getId())) {
                                rowsList.get(i).setAnswerPaperRecordId(examPreviewBean.getData().getAnswerPaperRecordId());
                                rowsList.get(i).setAnswerPersonNumber(examPreviewBean.getData().getAnswerPersonNumber());
                                rowsList.get(i).setAnswerQuestionNumber(examPreviewBean.getData().getAnswerQuestionNumber());
                                rowsList.get(i).setAnswerCorrectNumber(examPreviewBean.getData().getAnswerCorrectNumber());
                                rowsList.get(i).setAnswerCorrectRatio(examPreviewBean.getData().getAnswerCorrectRatio());
                                rowsList.get(i).setLastAnswerScore(examPreviewBean.getData().getLastAnswerScore());
                                rowsList.get(i).setAllowmultianswer(examPreviewBean.getData().getAllowmultianswer());
                                try {
                                    // answerMode arrives as text. When it is not an integer the
                                    // row keeps its old mode, and the other fields are still
                                    // updated.
                                    rowsList.get(i).setAnswerMode(Integer.parseInt(examPreviewBean.getData().getAnswerMode()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                rowsList.get(i).setState(examPreviewBean.getData().getState());
                                break;
                            }

                        }
                    }
                    // The edited list is set again so the adapter shows the changed row.
                    topicListAdapter.setList(rowsList);
                }
                break;

            case 116://领取成绩单（获取成绩单id）
                TopicSaveSuccessBean successBean = (TopicSaveSuccessBean) t[0];
                if ("200".equals(successBean.getCode())) {
                    // The report is stored under "paperSuccess" for the results screen, which is
                    // opened 200 ms later on the current thread's looper.
                    DataBaseHolder.getInstance().setData("paperSuccess", successBean.getData());
                    new Handler().postDelayed(() -> ResultsPageActivity.actionStartFromList(getContext(), 1, 8, 2, 1, "0"), 200);
                }else{
                    showLongToast(successBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only list request 214 is handled; failures of 87 and 116 are dropped.
        if (topicListAdapter != null && whichApi == 214) {
            // On a list error the first page shows the empty view and load-more is ended. A failed
            // later page is rolled back and marked failed, so it can be retried.
            if (pageNum == 1) {
                topicListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无试题~"));
            }
            if (pageNum > 1) {
                pageNum--;
                topicListAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                topicListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
