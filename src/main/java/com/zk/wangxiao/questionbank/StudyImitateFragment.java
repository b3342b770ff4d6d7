/*
 * Lists simulated exam papers in pages and routes each row's four buttons to a score report, a
 * detail screen, resuming an attempt, or answer analysis. initView loads page 1 through request 80
 * with the stored project id and current subject id, and load-more raises pageNum before
 * requesting the next page. Any button tap records the paper id in resumeId, so onResume fetches
 * request 87 and patches that single row. Request 116 fetches a score report, parks it in
 * DataBaseHolder and opens the results screen shortly after.
 */
package com.zk.wangxiao.questionbank;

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
 * @Is仿真习题
 */
public class StudyImitateFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in initView; initListener and onResponse dereference it.
     */
    private TopicListAdapter topicListAdapter;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    private String projectId = "";
    private String subjectId = "";
    /**
     * Lowered again when a later page fails, so the next load-more retries the same page.
     */
    private int pageNum = 1;  //当前页数
    private int pageSize = 10;  //每页条数

    /**
     * Id of the paper behind the last button tapped; empty means onResume sends nothing. It is
     * never cleared, so each later resume refreshes that paper again.
     */
    private String resumeId = "";

    @Override
    protected void initView() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        topicListAdapter = new TopicListAdapter(getContext());
        rv.setAdapter(topicListAdapter);
        // The first page is requested here rather than in initData; getNetData returns silently if
        // the presenter is not yet set.
        getNetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from a detail, answer or analysis screen, only the tapped paper is
        // re-fetched.
        if (!TextUtils.isEmpty(resumeId)) {
            //刷单个
            mPresenter.getData(87, resumeId);
        }
    }

    @Override
    protected void initListener() {
        // Only these four ids produce child clicks, matching the cases in the switch below.
        topicListAdapter.addChildClickViewIds(
                R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four);
        topicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                        return;
                    }
                    // resumeId is set before the switch, so every button, including the score
                    // report, triggers a refresh on the next resume.
                    ExamListBean.DataDTO.RowsDTO rowsDTO = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
                    resumeId = rowsDTO.getId();
                    switch (view.getId()) {
                        case R.id.tv_one:  //成绩 详情
                            TextView textView = (TextView) view;
                            // The button's displayed label decides its action: the score-report
                            // label fetches request 116 by answer record id, any other label opens
                            // the detail screen.
                            if (textView.getText().equals("成绩单")) {
                                mPresenter.getData(116, rowsDTO.getAnswerPaperRecordId());
                            } else {
                                TopicDetailsActivity.actionStart(getContext(), rowsDTO.getTitle(), rowsDTO.getId(), 0);
                            }
                            break;
                        case R.id.tv_two: //详情
                            TopicDetailsActivity.actionStart(getContext(), rowsDTO.getTitle(), rowsDTO.getId(), 0);
                            break;
                        case R.id.tv_three:  //继续答题
                            QuestionAnswerActivity.actionStart(getContext(), 1, rowsDTO.getAnswerPaperRecordId(), rowsDTO.getAnswerMode());
                            break;
                        case R.id.tv_four:    //题目分析
                            // An empty answer record id means no attempt exists, so analysis opens
                            // by paper id with type 0; otherwise it opens by record id with type
                            // 1.
                            if (TextUtils.isEmpty(rowsDTO.getAnswerPaperRecordId())) {
                                //未做过
                                QuestionAnswerActivity.actionStartAnalysis(getContext(), 0, rowsDTO.getId(), rowsDTO.getAnswerMode(),1);
                            } else {
                                //有做过记录
                                QuestionAnswerActivity.actionStartAnalysis(getContext(), 1, rowsDTO.getAnswerPaperRecordId(), rowsDTO.getAnswerMode(),1);
                            }
                            break;
                    }
                }
        );


        topicListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; a failure in onResponse or onError rolls it back.
                pageNum++;
                getNetData();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] params) {
        switch (whichApi) {
            case 80:
                ExamListBean examListBean = (ExamListBean) params[0];
                if ("200".equals(examListBean.getCode())) {
                    if (pageNum == 1) {
                    //第一次加载
                        topicListAdapter.setNewInstance(null);
                        topicListAdapter.setNewInstance(examListBean.getData().getRows());
                        topicListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(),
                            R.drawable.empty_course, "暂无试题~"));
                } else {
                    //加载更多
                    if (examListBean.getData().getRows().size() == 0) {
                        // An empty later page means there is nothing more to load.
                        topicListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        topicListAdapter.getLoadMoreModule().loadMoreComplete();
                        topicListAdapter.addData(examListBean.getData().getRows());
                    }
                }
                } else if (pageNum > 1) {
                    // For example page 4 failing returns pageNum to 3, so the next load-more asks
                    // for 4 again. A failed page 1 leaves the list unchanged.
                    pageNum--;
                    topicListAdapter.getLoadMoreModule().loadMoreFail();
                }
                break;
            case 87:
                ExamPreviewBean examPreviewBean = (ExamPreviewBean) params[0];
                if ("200".equals(examPreviewBean.getCode())) {
                    List<ExamListBean.DataDTO.RowsDTO> strings = topicListAdapter.getData();
                    // Only the first row whose non-empty id matches the preview is patched; the
                    // break skips any later duplicates.
                    for (int i = 0; i < strings.size(); i++) {
                        if (!TextUtils.isEmpty(strings.get(i).getId())) {
                            if (examPreviewBean.getData().getId().equals(strings.get(i).getId())) {
                                //刷新这单个
                                strings.get(i).setAnswerPaperRecordId(examPreviewBean.getData().getAnswerPaperRecordId());
                                strings.get(i).setAnswerPersonNumber(examPreviewBean.getData().getAnswerPersonNumber());
                                strings.get(i).setAnswerQuestionNumber(examPreviewBean.getData().getAnswerQuestionNumber());
                                strings.get(i).setAnswerCorrectNumber(examPreviewBean.getData().getAnswerCorrectNumber());
                                strings.get(i).setAnswerCorrectRatio(examPreviewBean.getData().getAnswerCorrectRatio());
                                strings.get(i).setLastAnswerScore(examPreviewBean.getData().getLastAnswerScore());
                                // answerMode arrives as a string but is stored as an int; an
                                // unparseable value is logged, the row keeps its previous mode and
                                // the remaining setters still run.
                                try {
                                    strings.get(i).setAnswerMode(Integer.parseInt(examPreviewBean.getData().getAnswerMode()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                strings.get(i).setState(examPreviewBean.getData().getState());
                                break;
                            }
                        }
                    }
                    // The patched list is handed back to the adapter so the row redraws with its
                    // new counts and state.
                    topicListAdapter.setList(strings);
                }
                break;
            case 116:
                TopicSaveSuccessBean topicSaveSuccessBean = (TopicSaveSuccessBean) params[0];
                if ("200".equals(topicSaveSuccessBean.getCode())) {
                    // The report is stored under the key "paperSuccess" before the results screen
                    // is launched.
                    DataBaseHolder.getInstance().setData("paperSuccess", topicSaveSuccessBean.getData());
                    // The launch runs 200 ms later through a Handler on the calling thread's
                    // looper, and getContext() is read only at that time.
                    new Handler().postDelayed(() -> {
                        ResultsPageActivity.actionStartFromList(getContext(), 1, 8,
                                2, 1,"0");
                    }, 200);
                } else {
                    // A non-200 code shows the server's message and opens nothing.
                    showLongToast(topicSaveSuccessBean.getMsg());
                }
                break;

        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only errors from list request 80 are handled; failures of 87 and 116 change nothing
        // here.
        if (topicListAdapter != null && whichApi == 80) {
            if (pageNum == 1) {
                topicListAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无试题~"));
                // A failing first page ends load-more.
                topicListAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // A failed later page rolls back and is marked failed so the user can retry it.
                pageNum--;
                topicListAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    private void getNetData() {
        if (mPresenter == null) return;
        // Argument order for request 80: project id, subject id, page number, page size.
        mPresenter.getData(80,
                projectId, subjectId, pageNum, pageSize);
    }

    // 子项刷新数据
    public void refreshType(String subjectId) {
        // Resetting to page 1 makes the next response replace the rows rather than append to them.
        this.subjectId = subjectId;
        pageNum = 1;
        getNetData();
    }

}
