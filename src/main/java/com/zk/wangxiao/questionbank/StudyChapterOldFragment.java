/*
 * Shows a paged, expandable list of chapter rows, each carrying a list of exam papers, fetched
 * through the presenter with api 78 by the stored classify_id and the subject passed to
 * refreshType. onResponse replaces the list for page 1 and appends later pages, while the
 * adapter's load-more module raises pageNum and requests again. Tapping a paper's buttons opens
 * QuestionAnswerActivity and stores the paper id in resumeId. Each later onResume requests api 87
 * for that id and copies the returned answer statistics onto the matching paper, which sits one
 * level below its row.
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
import com.zk.wangxiao.questionbank.adapter.StudyChapterOneAdapter;
import com.zk.wangxiao.questionbank.bean.ExamChapterBean;
import com.zk.wangxiao.questionbank.bean.ExamPreviewBean;
import com.zk.wangxiao.questionbank.model.QBModel;

import java.util.List;

@Deprecated
public class StudyChapterOldFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.rv)
    RecyclerView rv;

    private StudyChapterOneAdapter oneAdapter;
    /**
     * Page requested next, starting at 1. A load-more request raises it, and a failed page lowers
     * it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String projectId = "";//项目id

    private String subjectId = "";//分类id

    /**
     * Id of the last tapped paper, or empty if none has been tapped. It is never cleared, so every
     * later onResume refreshes that paper again.
     */
    private String resumeId = "";//保存数据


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
        // Read each time the view is built; a change to the stored value is picked up only when
        // the view is built again.
        projectId = MMKVUtils.getInstance().getString("classify_id");

        rv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        oneAdapter = new StudyChapterOneAdapter(getContext());
        rv.setAdapter(oneAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // No statistics request is made until a paper has been tapped.
        if (!TextUtils.isEmpty(resumeId)) {
            mPresenter.getData(87, resumeId);
        }

    }

    @Override
    protected void initData() {

        // No arguments are read. The first request goes out with an empty subjectId until
        // refreshType sets one.
        getNetData();
    }

    @Override
    protected void initListener() {

        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<ExamChapterBean.DataDTO.RowsDTO> itemAllData = (List<ExamChapterBean.DataDTO.RowsDTO>) adapter.getData();

                // The value 0 becomes 1 and any other value becomes 0; only the tapped row is
                // rebound.
                if (itemAllData.get(position).getIsOpen() == 0) {
                    itemAllData.get(position).setIsOpen(1);
                } else {
                    itemAllData.get(position).setIsOpen(0);
                }
                oneAdapter.notifyItemChanged(position);
            }
        });

        oneAdapter.setTwoChildItemClickListener(new StudyChapterOneAdapter.TwoChildItemClickListener() {
            @Override
            public void twoChildItemClick(int viewIds, ExamChapterBean.DataDTO.RowsDTO.ExamPaperListDTO data) {
                // When checkLoginAndJump returns true, the tap is dropped before resumeId changes.
                if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    return;
                }
                // Set before the branch, so a paper with no questions still becomes the one that
                // onResume refreshes.
                resumeId = data.getId();
                switch (viewIds) {
                    case R.id.tv_one:
                    case R.id.tv_two:
                        // Both answer buttons open mode 0 with the paper id. A null or "0"
                        // question count stops here with a toast.
                        if (data.getQuestionNumber() == null || data.getQuestionNumber().equals("0")) {
                            showLongToast("暂无题目");
                            return;
                        }
                        QuestionAnswerActivity.actionStart(getContext(), 0, data.getId(), 0);
                        break;
                    // The record button opens mode 1 with the answer record id and does not check
                    // the question count.
                    case R.id.tv_three:
                        //查看答题记录
                        QuestionAnswerActivity.actionStart(getContext(), 1, data.getAnswerPaperRecordId(), 0);
                        break;
                }
            }
        });

        oneAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request. onResponse or onError lowers it again if the page
                // fails.
                pageNum++;
                getNetData();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 78://考点测试练习
                ExamChapterBean chapterOneBean = (ExamChapterBean) t[0];
                if ("200".equals(chapterOneBean.getCode())) {
                    if (pageNum == 1) {
                        // Clearing first means a refreshType call replaces old rows. Only the
                        // first row of page 1 starts open.
                        oneAdapter.setNewInstance(null);
                        if (chapterOneBean.getData().getRows().size() > 0) {
                            chapterOneBean.getData().getRows().get(0).setIsOpen(1);
                            oneAdapter.setNewInstance(chapterOneBean.getData().getRows());
                        }
                        // Set after the data; the adapter shows this view only while its list is
                        // empty.
                        oneAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无章节~"));
                    } else {
                        // Only an empty page ends loading, so a short last page still leads to one
                        // more request.
                        if (chapterOneBean.getData().getRows().size() == 0) {
                            oneAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            oneAdapter.getLoadMoreModule().loadMoreComplete();
                            oneAdapter.addData(chapterOneBean.getData().getRows());
                        }
                    }
                } else if (pageNum > 1) {
                    // A non-200 code on a later page is rolled back so that it can be retried. On
                    // page 1 a non-200 code leaves the list unchanged.
                    pageNum--;
                    oneAdapter.getLoadMoreModule().loadMoreFail();
                }
                break;
            case 87:
                // Api 87 returns one paper's current statistics, which are copied onto the paper
                // with the same id.
                ExamPreviewBean examPreview = (ExamPreviewBean) t[0];
                if ("200".equals(examPreview.getCode())) {
                    List<ExamChapterBean.DataDTO.RowsDTO> data = oneAdapter.getData();
                    // The label lets the first match leave both loops at once, and the list is
                    // then redrawn whether or not a match was found. The incoming id is the
                    // receiver of equals, so each paper id only needs to be non-empty.
                    outLook:
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < data.get(i).getExamPaperList().size(); j++) {
                            if (!TextUtils.isEmpty(data.get(i).getExamPaperList().get(j).getId())) {
                                if (examPreview.getData().getId().equals(data.get(i).getExamPaperList().get(j).getId())) {
                                    data.get(i).getExamPaperList().get(j).setAnswerPaperRecordId(examPreview.getData().getAnswerPaperRecordId());
                                    data.get(i).getExamPaperList().get(j).setAnswerPersonNumber(examPreview.getData().getAnswerPersonNumber());
                                    data.get(i).getExamPaperList().get(j).setAnswerQuestionNumber(examPreview.getData().getAnswerQuestionNumber());
                                    data.get(i).getExamPaperList().get(j).setAnswerCorrectNumber(examPreview.getData().getAnswerCorrectNumber());
                                    data.get(i).getExamPaperList().get(j).setAnswerCorrectRatio(examPreview.getData().getAnswerCorrectRatio());
                                    data.get(i).getExamPaperList().get(j).setQuestionNumber(examPreview.getData().getQuestionNumber());
                                    data.get(i).getExamPaperList().get(j).setState(examPreview.getData().getState());
                                    break outLook;
                                }
                            }
                        }
                    }
                    oneAdapter.setList(data);
                    oneAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only failures of the chapter api 78 touch the list; failures of api 87 are ignored.
        if (null != oneAdapter && whichApi == 78) {

            // A first-page failure shows the empty view and ends load-more. A failed later page is
            // rolled back and marked failed, so it can be retried.
            if (pageNum == 1) {
                oneAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无章节~"));
            }
            if (pageNum > 1) {
                pageNum--;
                oneAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                oneAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    private void getNetData() {
        if (mPresenter == null) {
            return;
        }

        // Always api 78, with the current filters and page.
        mPresenter.getData(78, projectId, subjectId, pageNum, pageSize);

    }

    /**
     * Sets the subject filter and restarts at page 1. The response then clears the list and
     * replaces it.
     */
    public void refreshType(String subject) {
        this.subjectId = subject;
        pageNum = 1;
        getNetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong;
    }
}
