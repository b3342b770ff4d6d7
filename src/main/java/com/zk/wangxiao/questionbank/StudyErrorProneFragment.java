/*
 * Shows a paged list of chapter rows, each of which expands to its exam papers, and lets the user
 * start a paper or resume an earlier attempt. initData asks the presenter for page 1 through
 * request id 82, sending the project id read from MMKV and the current subject id. onResponse then
 * fills or appends rows, and the load-more listener bumps pageNum before asking again. Opening a
 * paper stores its id in resumeId, so on a later resume request 87 fetches that single paper and
 * onResponse patches the matching entry in place. pageNum is shared by requests and responses and
 * is rolled back when a later page fails.
 */
package com.zk.wangxiao.questionbank;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.questionbank.adapter.StudyErrorOneAdapter;
import com.zk.wangxiao.questionbank.bean.ExamChapterBean;
import com.zk.wangxiao.questionbank.bean.ExamPreviewBean;
import com.zk.wangxiao.questionbank.model.QBModel;

import java.util.List;

/**
 * @Is错题练习
 */
@Deprecated
public class StudyErrorProneFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in initView; initListener dereferences it, so it relies on initView having run
     * first.
     */
    private StudyErrorOneAdapter oneAdapter;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    /**
     * 1-based page index sent with request 82; raised before each load-more request and lowered
     * again when that page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String projectId = "";
    /**
     * Stays empty until refreshType sets it, and is sent as-is with request 82.
     */
    private String subjectId = "";

    /**
     * Id of the paper last opened from the list; empty means onResume sends nothing. It is never
     * cleared, so every later resume re-fetches the same paper.
     */
    private String resumeId = "";

    @Override
    protected void initView() {
        // Read once when the view is built; a later change in storage is not seen by this
        // fragment's requests.
        projectId = MMKVUtils.getInstance().getString("classify_id");
        rv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        oneAdapter = new StudyErrorOneAdapter(getContext());
        rv.setAdapter(oneAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong;
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume resumeId is empty, so nothing is sent; after returning from a paper,
        // only that paper is re-fetched instead of the whole list.
        if (!TextUtils.isEmpty(resumeId)) {
            //刷单个
            mPresenter.getData(87, resumeId);
        }
    }

    @Override
    protected void initListener() {
        // Tapping a chapter row flips isOpen; 0 becomes 1 and any other value becomes 0.
        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                List<ExamChapterBean.DataDTO.RowsDTO> list = (List<ExamChapterBean.DataDTO.RowsDTO>) adapter.getData();
                if (list.get(position).getIsOpen() == 0) {
                    list.get(position).setIsOpen(1);
                } else {
                    list.get(position).setIsOpen(0);
                }
                // Only this row is rebound, so other rows keep their expanded state.
                oneAdapter.notifyItemChanged(position);
            }
        });
        oneAdapter.setTwoChildItemClickListener((position, data) -> {
            // When checkLoginAndJump returns true the click is dropped before resumeId is set, so
            // no refresh happens on return.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                return;
            }
            // Set before the switch, so even the "no questions" toast path causes a refresh on the
            // next resume.
            resumeId = data.getId();
            // The listener's first argument is a view id, not a list position: tv_one and tv_two
            // start a new attempt by paper id, tv_three resumes by answer record id.
            switch (position) {
                case R.id.tv_one:
                case R.id.tv_two:
                    // questionNumber is a string; "12" opens the paper, while null or "0" shows
                    // the toast instead.
                    if (data.getQuestionNumber() != null && !data.getQuestionNumber().equals("0")) {
                        //开始做题
                        QuestionAnswerActivity.actionStart(getContext(), 0, data.getId(), 0);
                    } else {
                        showLongToast("暂无题目");
                    }
                    break;
                case R.id.tv_three:
                    //继续答题
                    QuestionAnswerActivity.actionStart(getContext(), 1, data.getAnswerPaperRecordId(), 0);
                    break;
            }
        });

        oneAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; onResponse and onError lower it again if this page
                // fails.
                pageNum++;
                getNetData();
            }
        });

    }


    @Override
    public void onResponse(int whichApi, Object[] params) {
        switch (whichApi) {
            case 82:
                ExamChapterBean examChapterBean = (ExamChapterBean) params[0];
                if ("200".equals(examChapterBean.getCode())) {
                    // Page 1 covers both the initial load and a refreshType call.
                    if (pageNum == 1) {
                        //第一次加载
                        oneAdapter.setNewInstance(null);
                        if (examChapterBean.getData().getRows().size() > 0) {
                            // The first chapter starts expanded; other rows keep the isOpen value
                            // they arrived with.
                            examChapterBean.getData().getRows().get(0).setIsOpen(1);
                            oneAdapter.setNewInstance(examChapterBean.getData().getRows());
                        }
                        // Set after the data, so the placeholder shows only when the list stayed
                        // empty.
                        oneAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(),
                                R.drawable.empty_course, "暂无章节~"));
                    } else {
                        //加载更多
                        if (examChapterBean.getData().getRows().size() == 0) {
                            // An empty later page means there is nothing more to load.
                            oneAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            oneAdapter.getLoadMoreModule().loadMoreComplete();
                            oneAdapter.addData(examChapterBean.getData().getRows());
                        }
                    }
                } else if (pageNum > 1) {
                    // A failed later page rolls back, e.g. page 3 fails, pageNum returns to 2 and
                    // the next load-more asks for 3 again. A failed page 1 leaves the list as it
                    // was.
                    pageNum--;
                    oneAdapter.getLoadMoreModule().loadMoreFail();
                }
                break;
            case 87:
                ExamPreviewBean examPreviewBean = (ExamPreviewBean) params[0];
                if ("200".equals(examPreviewBean.getCode())) {
                    List<ExamChapterBean.DataDTO.RowsDTO> datas = oneAdapter.getData();
                    // Linear search over every chapter's papers for the id in the preview; isBreak
                    // stops the outer loop at the first match, so a duplicate id in a later
                    // chapter is not updated.
                    for (int oneIndex = 0; oneIndex < datas.size(); oneIndex++) {
                        boolean isBreak = false;
                        for (int twoIndex = 0; twoIndex < datas.get(oneIndex).getExamPaperList().size(); twoIndex++) {
                            // Papers with an empty id are skipped and never match.
                            if (!TextUtils.isEmpty(datas.get(oneIndex).getExamPaperList().get(twoIndex).getId())) {
                                if (examPreviewBean.getData().getId().equals(datas.get(oneIndex).getExamPaperList().get(twoIndex).getId())) {
                                    //刷新这单条
                                    datas.get(oneIndex).getExamPaperList().get(twoIndex).setAnswerPaperRecordId(examPreviewBean.getData().getAnswerPaperRecordId());
                                    datas.get(oneIndex).getExamPaperList().get(twoIndex).setAnswerPersonNumber(examPreviewBean.getData().getAnswerPersonNumber());
                                    datas.get(oneIndex).getExamPaperList().get(twoIndex).setAnswerQuestionNumber(examPreviewBean.getData().getAnswerQuestionNumber());
                                    datas.get(oneIndex).getExamPaperList().get(twoIndex).setAnswerCorrectNumber(examPreviewBean.getData().getAnswerCorrectNumber());
                                    datas.get(oneIndex).getExamPaperList().get(twoIndex).setAnswerCorrectRatio(examPreviewBean.getData().getAnswerCorrectRatio());
                                    datas.get(oneIndex).getExamPaperList().get(twoIndex).setQuestionNumber(examPreviewBean.getData().getQuestionNumber());
                                    datas.get(oneIndex).getExamPaperList().get(twoIndex).setState(examPreviewBean.getData().getState());
                                    isBreak = true;
                                    break;
                                }
                            }
                        }
                        if (isBreak) {
                            break;
                        }
                    }
                    // The patched list is handed back to the adapter and every row is redrawn.
                    oneAdapter.setList(datas);
                    oneAdapter.notifyDataSetChanged();
                }
                break;


        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Guards against errors that arrive before initView has created the adapter.
        if (oneAdapter != null) {
            // The placeholder is set for any request that fails while on page 1, including refresh
            // request 87.
            if (pageNum == 1) {
                oneAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无章节~"));
            }
            // Every failing request id except refresh request 87 ends load-more on page 1. A failed
            // later page is rolled back and marked failed, so it can be retried.
            if (whichApi != 87) {
                if (pageNum > 1) {
                    pageNum--;
                    oneAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    oneAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        }
    }

    private void getNetData() {
        if (mPresenter == null) return;
        // Argument order for request 82: project id, subject id, page number, page size.
        mPresenter.getData(82, projectId, subjectId, pageNum, pageSize);
    }

    // 子项刷新数据
    public void refreshType(String subjectId) {
        // Resetting to page 1 makes onResponse replace the rows rather than append to them.
        this.subjectId = subjectId;
        pageNum = 1;
        getNetData();
    }
}
