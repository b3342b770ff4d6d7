/*
 * Shows a paged list of exam papers whose request is chosen by the "type" argument given to
 * newInstance, and lets each row open details, answering, analysis or a transcript. initView reads
 * the project id from MMKV and sets up the adapter. initData reads the type and fetches page 1.
 * Load-more and refreshType change pageNum and call getNetData again. onResponse merges the
 * results into the adapter by request code. The row clicked last is kept in resumeId, so onResume
 * can refetch that one paper (request 87) and patch its counters in place. pageNum is shared: it
 * goes up before a request and goes back down when a later page fails.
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
 * 题库试卷列表，按类型加载
 */
public class StudyYearFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * 试卷分类Id
     */
    private String projectId = "";

    /**
     * 科目id
     */
    private String subjectId = "";

    /**
     * Page 1 replaces the whole list in onResponse, and any higher page is appended to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Selects the request code in getNetData. Only 6, 11, 12 and 13 send a request, so any other
     * value leaves the list empty.
     */
    private int re_type;

    private TopicListAdapter topicListAdapter;

    /**
     * The type travels in the arguments Bundle and is read back in initData.
     */
    public static StudyYearFragment newInstance(int type) {
        StudyYearFragment fragment = new StudyYearFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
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
        // Read once here. subjectId stays empty until refreshType supplies one.
        projectId = MMKVUtils.getInstance().getString("classify_id");

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        topicListAdapter = new TopicListAdapter(getContext());
        rv.setAdapter(topicListAdapter);
    }

    @Override
    protected void initData() {
        // re_type must be set before getNetData, because it chooses the request. With no arguments
        // it stays 0 and nothing is fetched.
        if (getArguments() != null) re_type = getArguments().getInt("type");
        getNetData();
    }

    /**
     * Empty until the first row click, so onResume sends nothing before that. Every child click
     * overwrites it, including the one that only fetches a transcript.
     */
    private String resumeId="";

    @Override
    public void onResume() {
        super.onResume();
        // Only the last-clicked paper is refetched when the user comes back, so its row can be
        // updated without reloading all pages.
        if (!TextUtils.isEmpty(resumeId)){
            mPresenter.getData(87,resumeId);
        }
    }

    @Override
    protected void initListener() {
        topicListAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four);
        topicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When the login check returns true, the click is dropped before resumeId is changed.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) return;
            ExamListBean.DataDTO.RowsDTO item = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
            resumeId = item.getId();
            switch (view.getId()) {
                case R.id.tv_one:
                    // The first button's current label picks its action. "成绩单" fetches the
                    // transcript (116) by answer record id, and any other label opens the details
                    // screen like tv_two.
                    if (((TextView) view).getText().equals("成绩单")) {
                        mPresenter.getData(116, item.getAnswerPaperRecordId());
                    } else {
                        TopicDetailsActivity.actionStart(getContext(), item.getTitle(), item.getId(), 0);
                    }
                    break;
                case R.id.tv_two:
                    TopicDetailsActivity.actionStart(getContext(), item.getTitle(), item.getId(), 0);
                    break;

                case R.id.tv_three:
                    QuestionAnswerActivity.actionStart(getContext(), 1, item.getAnswerPaperRecordId(), item.getAnswerMode());
                    break;

                case R.id.tv_four:
                    // With no answer record yet, analysis is opened by paper id with mode 0.
                    // Otherwise it is opened by the record id with mode 1.
                    if (TextUtils.isEmpty(item.getAnswerPaperRecordId())) {
                        QuestionAnswerActivity.actionStartAnalysis(getContext(), 0, item.getId(), item.getAnswerMode(),1);
                    } else {
                        QuestionAnswerActivity.actionStartAnalysis(getContext(), 1, item.getAnswerPaperRecordId(), item.getAnswerMode(),1);
                    }
                    break;
            }
        });

        topicListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is raised before the request, and failures lower it again so a retry
                // asks for the same page.
                pageNum++;
                getNetData();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 79:
            case 108:
            case 115:
            case 144: //试卷列表
                // All four list requests return the same ExamListBean shape and are handled alike.
                ExamListBean examListBean = (ExamListBean) t[0];
                if ("200".equals(examListBean.getCode())) {
                    if (pageNum == 1) {
                        // The list is cleared and then replaced with the new rows. The empty view
                        // is set afterwards, so it shows when page 1 has no rows.
                        topicListAdapter.setNewInstance(null);
                        topicListAdapter.setNewInstance(examListBean.getData().getRows());
                        topicListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无试题~"));
                    } else {
                        // There is no check against pageSize, so the end is only found by one
                        // extra empty page. For example, with 20 papers and pageSize 10, page 3
                        // returns 0 rows and ends load-more.
                        if (examListBean.getData().getRows().size() == 0) {
                            topicListAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            topicListAdapter.getLoadMoreModule().loadMoreComplete();
                            topicListAdapter.addData(examListBean.getData().getRows());
                        }
                    }
                } else if (pageNum > 1) {
                    // A non-200 reply on a later page rolls pageNum back. A non-200 reply on page
                    // 1 leaves the list as it was.
                    pageNum--;
                    topicListAdapter.getLoadMoreModule().loadMoreFail();
                }
                break;

            case 116: //获取成绩单信息
                TopicSaveSuccessBean successBean = (TopicSaveSuccessBean) t[0];
                if ("200".equals(successBean.getCode())) {
                    DataBaseHolder.getInstance().setData("paperSuccess", successBean.getData());
                    // The transcript data is stored in DataBaseHolder under "paperSuccess" before
                    // the results page opens 200 ms later.
                    new Handler().postDelayed(() -> ResultsPageActivity.actionStartFromList(getContext(), 1, 8,2,1,"0"), 200);
                } else {
                    showLongToast(successBean.getMsg());
                }
                break;

            case 87: //刷新返回时点击的试卷
                ExamPreviewBean previewBean = (ExamPreviewBean) t[0];
                if ("200".equals(previewBean.getCode())){
                    List<ExamListBean.DataDTO.RowsDTO> data = topicListAdapter.getData();
                    // Finds the first row with a non-empty id that matches the fetched paper,
                    // copies the fresh fields into it and stops. If no row matches, the list is
                    // set again unchanged.
                    for (int i = 0; i < data.size(); i++) {
                        if (!TextUtils.isEmpty(data.get(i).getId()) && previewBean.getData().getId().equals(data.get(i).getId())){
                            data.get(i).setAnswerPaperRecordId(previewBean.getData().getAnswerPaperRecordId());
                            data.get(i).setAnswerPersonNumber(previewBean.getData().getAnswerPersonNumber());
                            data.get(i).setAnswerQuestionNumber(previewBean.getData().getAnswerQuestionNumber());
                            data.get(i).setAnswerCorrectNumber(previewBean.getData().getAnswerCorrectNumber());
                            data.get(i).setAnswerCorrectRatio(previewBean.getData().getAnswerCorrectRatio());
                            data.get(i).setLastAnswerScore(previewBean.getData().getLastAnswerScore());
                            data.get(i).setAllowmultianswer(previewBean.getData().getAllowmultianswer());
                            // answerMode arrives as a string. If it cannot be parsed, the row
                            // keeps its old mode while the other fields still update.
                            try {
                                data.get(i).setAnswerMode(Integer.parseInt(previewBean.getData().getAnswerMode()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            data.get(i).setState(previewBean.getData().getState());
                            break;
                        }
                    }
                    // The same list, now edited, is set again so the adapter redraws the changed
                    // row.
                    topicListAdapter.setList(data);
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Errors from the single-paper refresh (87) and the transcript (116) do not touch the list
        // state.
        if (topicListAdapter != null && whichApi != 87 && whichApi != 116) {
            // A failed later page is rolled back and marked failed, so it can be retried. On page 1
            // load-more is ended and the empty view is shown.
            if (pageNum == 1)
                topicListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无试题~"));
            if (pageNum > 1) {
                pageNum--;
                topicListAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                topicListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    private void getNetData() {
        // Nothing is sent before the presenter exists.
        if (mPresenter == null) return;

        if (re_type == 6) {
            mPresenter.getData(79, projectId, subjectId, pageNum, pageSize);
        } else if (re_type == 11) {
            mPresenter.getData(108, projectId, subjectId, pageNum, pageSize);
        } else if (re_type == 12) {
            // Type 12 also sends the examCompetitionId stored in MMKV.
            mPresenter.getData(115, projectId, subjectId, pageNum, pageSize, MMKVUtils.getInstance().getString("examCompetitionId"));
        } else if (re_type == 13) {
            mPresenter.getData(144, projectId, subjectId, pageNum, pageSize);
        }
    }

    /**
     * Switching subject restarts at page 1, so the response replaces the list instead of appending
     * to it.
     */
    public void refreshType(String id) {
        subjectId = id;
        pageNum = 1;
        getNetData();
    }
}
