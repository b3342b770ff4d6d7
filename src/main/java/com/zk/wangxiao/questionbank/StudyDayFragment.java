/*
 * Shows a paged exam list for one subject. API 81 takes the stored classify id, the current
 * subject id, the page number and the page size. Load-more fetches the next page, and refreshType
 * from the activity switches subject and starts again at page 1. A tap on a row's action opens an
 * answer screen after a login check and remembers the row id. When the fragment resumes, that row
 * alone is refetched through API 87 and its fields are patched into the list.
 */
package com.zk.wangxiao.questionbank;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.questionbank.adapter.StudyDayAdapter;
import com.zk.wangxiao.questionbank.bean.ExamListBean;
import com.zk.wangxiao.questionbank.bean.ExamPreviewBean;
import com.zk.wangxiao.questionbank.model.QBModel;

import java.util.List;

public class StudyDayFragment extends BaseFragment<NetPresenter, QBModel> {


    @BindView(R.id.rv)
    RecyclerView rv;
    private StudyDayAdapter studyDayAdapter;
    /**
     * Empty until refreshType sets it.
     */
    private String subjectId = "";
    /**
     * One-based page being requested. It is raised before a load-more request and lowered again
     * when that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String classifyId;
    /**
     * Id of the last row whose action was tapped. It stays empty until a tap.
     */
    private String resumeId = "";

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        studyDayAdapter = new StudyDayAdapter(getContext());
        rv.setAdapter(studyDayAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a row was opened, so returning from the answer screen updates that row's
        // figures.
        if (!TextUtils.isEmpty(resumeId))
            mPresenter.getData(87, resumeId);
    }

    @Override
    protected void initData() {
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        getNetData();

    }

    @Override
    protected void initListener() {
        studyDayAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request. onResponse and onError undo it on failure so a
                // retry asks for the same page.
                pageNum++;
                getNetData();
            }
        });

        studyDayAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four);
        studyDayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When the check returns true, the tap is dropped and nothing opens.
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }

                ExamListBean.DataDTO.RowsDTO rowsDTO = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
                // Set before the switch, so a row that only shows the "暂无题目" toast is still
                // refetched on resume.
                resumeId = rowsDTO.getId();
                switch (view.getId()) {
                    // tv_one has no break and falls through to tv_two, so both buttons run the
                    // same question-count check and start.
                    case R.id.tv_one:

                    case R.id.tv_two:
                        // A null count or the string "0" blocks the start.
                        if (rowsDTO.getQuestionNumber() == null || rowsDTO.getQuestionNumber().equals("0")) {
                            showLongToast("暂无题目");
                            return;
                        }
                        QuestionAnswerActivity.actionStart(getContext(), 0, rowsDTO.getId(), 0);
                        break;
                    case R.id.tv_three:
                        QuestionAnswerActivity.actionStart(getContext(), 1, rowsDTO.getAnswerPaperRecordId(), 0);
                        break;
                    case R.id.tv_four:
                        QuestionAnswerActivity.actionStartAnalysis(getContext(), 1, rowsDTO.getAnswerPaperRecordId(), rowsDTO.getAnswerMode(), 1);
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_day;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 81) {
            ExamListBean bean = (ExamListBean) t[0];
            if ("200".equals(bean.getCode())) {
                if (pageNum == 1) {
                    // Page 1 replaces the whole list. The empty view is set afterwards, so it
                    // shows when the first page has no rows.
                    studyDayAdapter.setNewInstance(null);
                    studyDayAdapter.setNewInstance(bean.getData().getRows());
                    studyDayAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无试题~"));
                } else {
                    // A later page with zero rows marks the end of loading. A non-empty one is
                    // appended and loading is marked complete.
                    if (bean.getData().getRows().size() == 0) {
                        studyDayAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        studyDayAdapter.getLoadMoreModule().loadMoreComplete();
                        studyDayAdapter.addData(bean.getData().getRows());
                    }
                }
            } else if (pageNum > 1) {
                // A non-200 code on a later page is rolled back for retry. On page 1 it changes
                // nothing.
                pageNum--;
                studyDayAdapter.getLoadMoreModule().loadMoreFail();
            }
        } else if (whichApi == 87) {
            ExamPreviewBean bean = (ExamPreviewBean) t[0];
            if ("200".equals(bean.getCode())) {
                List<ExamListBean.DataDTO.RowsDTO> data = studyDayAdapter.getData();
                // Rows with an empty id are skipped, and the loop stops at the first row whose id
                // matches the returned id. For example, if rows 0 to 4 exist and row 3 matches,
                // only row 3 is updated.
                for (int i = 0; i < data.size(); i++) {
                    if (!TextUtils.isEmpty(data.get(i).getId())) {
                        if (bean.getData().getId().equals(data.get(i).getId())) {
                            data.get(i).setAnswerPaperRecordId(bean.getData().getAnswerPaperRecordId());
                            data.get(i).setAnswerPersonNumber(bean.getData().getAnswerPersonNumber());
                            data.get(i).setAnswerQuestionNumber(bean.getData().getAnswerQuestionNumber());
                            data.get(i).setAnswerCorrectNumber(bean.getData().getAnswerCorrectNumber());
                            data.get(i).setAnswerCorrectRatio(bean.getData().getAnswerCorrectRatio());
                            data.get(i).setLastAnswerScore(bean.getData().getLastAnswerScore());
                            try {
                                // The mode comes back as a string. If it is not numeric, the old
                                // mode stays and the state below is still copied.
                                data.get(i).setAnswerMode(Integer.parseInt(bean.getData().getAnswerMode()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            data.get(i).setState(bean.getData().getState());
                            break;
                        }
                    }
                }
                // The same list object that was just patched is passed back, followed by a full
                // redraw.
                studyDayAdapter.setList(data);
                studyDayAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (null != studyDayAdapter && whichApi == 81) {
            // A list failure on page 1 shows the empty view and ends load-more. A failed later page
            // is rolled back and marked failed, so it can be retried.
            if (pageNum == 1) {
                studyDayAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无试题~"));
            }
            if (pageNum > 1) {
                pageNum--;
                studyDayAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                studyDayAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public void refreshType(String screenStr) {
        // subjectId is set before the presenter check in getNetData. If the fragment is not ready
        // yet, nothing is requested now, and the call from initData later uses this subject.
        subjectId = screenStr;
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        pageNum = 1;
        getNetData();
    }

    private void getNetData() {
        if (null == mPresenter) {
            return;
        }
        mPresenter.getData(81, classifyId, subjectId, pageNum, pageSize);
    }
}
