/*
 * Shows one page-by-page list of exam papers for the fragment's type (9 or 10): `initView` reads
 * the type and the category id, builds the list and asks for page 1. Load-more raises `pageNum`
 * and asks again, and `onResponse` either replaces the rows (page 1) or appends them. A tap on a
 * row button records that row's id in `resumeId` and opens a question, answer or results screen.
 * When the fragment resumes, request 87 fetches that row again and its fields are updated in
 * place. `refreshType` changes the subject and restarts at page 1.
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
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.questionbank.adapter.TopicListAdapter;
import com.zk.wangxiao.questionbank.bean.ExamListBean;
import com.zk.wangxiao.questionbank.bean.ExamPreviewBean;
import com.zk.wangxiao.questionbank.bean.TopicSaveSuccessBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.questionbank.view.DataBaseHolder;

import java.util.List;

/**
 * 每日一练，每月一练
 */
public class StudyDayMouthFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.rv)
    RecyclerView rv;

    //课程类别id和科目id
    private String projectId = "", subjectId = "";
    private TopicListAdapter topicListAdapter;
    /**
     * `pageNum` is 1-based and is raised before a load-more request; it is lowered again only when
     * that request fails.
     */
    private int pageNum = 1,pageSize=10;
    private int reType;//9日，10月

    /**
     * The type is stored in the arguments bundle under "type" and read back in `initView`; if
     * there are no arguments, `reType` stays 0 and `getNetData` sends nothing.
     */
    public static StudyDayMouthFragment newInstance(int intType) {
        StudyDayMouthFragment fragment = new StudyDayMouthFragment();
        Bundle args = new Bundle();
        args.putInt("type", intType);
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
        if (getArguments() != null) {
            reType = getArguments().getInt("type");
        }
        // The category id is read from MMKV under "classify_id" once per view creation, so a later
        // change there is only seen on the next `initView`.
        projectId = MMKVUtils.getInstance().getString("classify_id");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        topicListAdapter = new TopicListAdapter(getContext());
        rv.setAdapter(topicListAdapter);

        getNetData();
    }

    /**
     * Id of the last paper whose row button was tapped; it stays empty until the first tap, so
     * resumes before that send no request.
     */
    private String resumeId = "";

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches only the tapped paper (request 87) rather than reloading the list, which
        // keeps the current page position.
        if (!TextUtils.isEmpty(resumeId))
            mPresenter.getData(87, resumeId);
    }


    @Override
    protected void initListener() {
        //添加item内部点击事件
        topicListAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four);
        topicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When this check returns true, the tap is dropped and `resumeId` is not updated.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext()))
                return;
            ExamListBean.DataDTO.RowsDTO rowsDTO = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
            // Set before any screen is opened so that the next `onResume` refreshes this row.
            resumeId = rowsDTO.getId();
            switch (view.getId()) {
                case R.id.tv_one:
                    //1.没有做过的（查看题目）2.做过并且完成的 查看成绩单
                    if (((TextView) view).getText().equals("成绩单")) {
                        mPresenter.getData(116, rowsDTO.getAnswerPaperRecordId());
                    } else {
                        TopicDetailsActivity.actionStart(getContext(), rowsDTO.getTitle(), rowsDTO.getId(), 0);
                    }
                    break;
                case R.id.tv_two:
                    //1.没有做过的（查看题目）
                    TopicDetailsActivity.actionStart(getContext(), rowsDTO.getTitle(), rowsDTO.getId(), 0);
                    break;
                case R.id.tv_three:
                    //3.做过未完成的 重新交卷，跳转答题页面
                    QuestionAnswerActivity.actionStart(getContext(), 1, rowsDTO.getAnswerPaperRecordId(), rowsDTO.getAnswerMode());
                    break;
                case R.id.tv_four:
                    //没有做过的开始做题
                    if (TextUtils.isEmpty(rowsDTO.getAnswerPaperRecordId())) {
                        QuestionAnswerActivity.actionStartAnalysis(getContext(),0,rowsDTO.getId(),rowsDTO.getAnswerMode(),1);
                    } else {
                        //做过未完成的 继续做题
                        QuestionAnswerActivity.actionStartAnalysis(getContext(),1,rowsDTO.getAnswerPaperRecordId(),rowsDTO.getAnswerMode(),1);
                    }
                    break;
                default:
            }
        });
        topicListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; if the response fails, it is lowered again in
                // `onResponse` or `onError`.
                pageNum++;
                getNetData();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            // Requests 101 and 102 differ only by type and share one handler.
            case 101:
            case 102:
                ExamListBean bean = (ExamListBean) t[0];
                if ("200".equals(bean.getCode())) {
                    // Page 1 replaces all rows; later pages either append or, when empty, mark the
                    // end. For example, page 3 with no rows calls `loadMoreEnd` and `pageNum`
                    // stays 3.
                    if (pageNum == 1) {
                        topicListAdapter.setNewInstance(null);
                        topicListAdapter.setNewInstance(bean.getData().getRows());
                        topicListAdapter.setEmptyView(R.layout.view_empty);
                    } else {
                        if (bean.getData().getRows().size() == 0) {
                            topicListAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            topicListAdapter.getLoadMoreModule().loadMoreComplete();
                            topicListAdapter.addData(bean.getData().getRows());
                        }
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    topicListAdapter.getLoadMoreModule().loadMoreFail();
                }
                break;
            // Response to the resume refresh: the row whose id matches the returned paper id gets
            // its answer record, counts, ratio, score, mode and state copied over. The loop stops
            // at the first match.
            case 87:
                ExamPreviewBean paperBean = (ExamPreviewBean) t[0];
                if ("200".equals(paperBean.getCode())) {
                    //找到对应的刷新
                    List<ExamListBean.DataDTO.RowsDTO> data = topicListAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (!TextUtils.isEmpty(data.get(i).getId()) && paperBean.getData().getId().equals(data.get(i).getId())) {
                            data.get(i).setAnswerPaperRecordId(paperBean.getData().getAnswerPaperRecordId());
                            data.get(i).setAnswerPersonNumber(paperBean.getData().getAnswerPersonNumber());
                            data.get(i).setAnswerQuestionNumber(paperBean.getData().getAnswerQuestionNumber());
                            data.get(i).setAnswerCorrectNumber(paperBean.getData().getAnswerCorrectNumber());
                            data.get(i).setAnswerCorrectRatio(paperBean.getData().getAnswerCorrectRatio());
                            data.get(i).setLastAnswerScore(paperBean.getData().getLastAnswerScore());
                            try {
                                // `answerMode` comes back as text; if it is not numeric, the row
                                // keeps its old mode but the other fields are still updated.
                                data.get(i).setAnswerMode(Integer.parseInt(paperBean.getData().getAnswerMode()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            data.get(i).setState(paperBean.getData().getState());
                            break;
                        }
                    }
                    // `data` is the adapter's own list; it is passed back so the changed row is
                    // shown.
                    topicListAdapter.setList(data);
                }
                break;
            case 116:
                TopicSaveSuccessBean successBean = (TopicSaveSuccessBean) t[0];
                if ("200".equals(successBean.getCode())) {
                    // The result data is stored under "paperSuccess" in `DataBaseHolder` before
                    // the results page is opened after a 200 ms delay.
                    DataBaseHolder.getInstance().setData("paperSuccess", successBean.getData());
                    new Handler().postDelayed(() -> ResultsPageActivity.actionStartFromList(getContext(), 1, 8, 2, 1, "0"), 200);
                } else {
                    showLongToast(successBean.getMsg());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Requests 87 and 116 are excluded, so their failures leave the paging state and load-more
        // status unchanged.
        if (topicListAdapter != null && whichApi != 87 && whichApi != 116) {
            // A list failure on page 1 shows the empty view and ends load-more. A failed later page
            // is rolled back and marked failed, so it can be retried.
            if (pageNum == 1) {
                topicListAdapter.setEmptyView(R.layout.view_empty);
            }
            if (pageNum > 1) {
                pageNum--;
                topicListAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                topicListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    private void getNetData() {
        if (mPresenter == null) {
            return;
        }
        // Only types 9 and 10 send a list request; each sends the category, subject, page number
        // and page size.
        if (reType == 9) {
            mPresenter.getData(101, projectId, subjectId, pageNum, pageSize);
        } else if (reType == 10) {
            mPresenter.getData(102, projectId, subjectId, pageNum, pageSize);
        }
    }


    /**
     * Resetting to page 1 makes the next response replace the rows instead of appending to them.
     */
    public void refreshType(String subType) {
        subjectId = subType;
        pageNum = 1;
        getNetData();
    }

}
