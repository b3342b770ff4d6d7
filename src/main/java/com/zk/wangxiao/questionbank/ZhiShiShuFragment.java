/*
 * Shows a paged, four-level chapter tree in a list and keeps one leaf's progress figures current.
 * Rows are loaded through the presenter with request code 164; the reply replaces the list on page
 * 1 and is appended for later pages, and load-more raises pageNum before asking again. Tapping a
 * leaf action stores that leaf's id in resumeId. When the screen resumes, request code 87 fetches
 * that leaf's latest figures, and onResponse patches the matching leaf in place. refreshType
 * switches the subject and restarts from page 1.
 */
package com.zk.wangxiao.questionbank;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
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
import com.zk.wangxiao.questionbank.adapter.ChapterOneAdapter;
import com.zk.wangxiao.questionbank.bean.ChapterFourBean;
import com.zk.wangxiao.questionbank.bean.ExamPreviewBean;
import com.zk.wangxiao.questionbank.model.QBModel;

import java.util.List;

public class ZhiShiShuFragment extends BaseFragment<NetPresenter, QBModel> {


    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * 1-based page index sent with request 164; refreshType resets it to 1, and the load-more
     * paths move it up or back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Filled in initView from the key-value store under classify_id and sent with every
     * chapter-list request.
     */
    private String projectId = "";
    private String subjectId = "";
    private ChapterOneAdapter oneAdapter;
    /**
     * Id of the leaf last opened from its action buttons; while it is empty, onResume skips the
     * progress refresh.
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
    protected int getLayoutId() {
        return R.layout.fragment_wrong;
    }

    @Override
    protected void initView() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        rv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        oneAdapter = new ChapterOneAdapter(getContext());
        rv.setAdapter(oneAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(resumeId)) {
            // Asks the server (code 87) for the current figures of the leaf the user opened last;
            // the reply is handled in onResponse.
            mPresenter.getData(87, resumeId);
        }
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected void initListener() {
        oneAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ChapterFourBean.DataDTO.RowsDTO> dataList = (List<ChapterFourBean.DataDTO.RowsDTO>) adapter.getData();

            // Toggles only the top-level row's open flag; ChapterOneAdapter reads it in convert to
            // show or hide the nested list and turn the arrow.
            if (dataList.get(position).getIsOpen() == 0) {
                dataList.get(position).setIsOpen(1);
            } else {
                dataList.get(position).setIsOpen(0);
            }
            oneAdapter.notifyItemChanged(position);
        });

        oneAdapter.setFourOneItemClickListener((position, bean) -> {
            // When this returns true the tap ends here: resumeId is left unchanged and no screen
            // opens.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                return;
            }
            // Stored before the switch, so even the no-questions case below refreshes this leaf on
            // the next onResume.
            resumeId = bean.getId();
            // position carries the id of the tapped view, not a list index, so each case matches
            // one button in the leaf row.
            switch (position) {
                case R.id.play_iv:   //播放
                    ChapterVideoActivity.actionStart(getContext(), bean.getMediaVid(), "");
                    break;
                case R.id.tv_three:
                    // In ChapterFourAdapter, tv_three is the only action shown for state "1"; it
                    // opens the answer screen in mode 1 with the answer paper record id instead of
                    // the leaf id.
                    QuestionAnswerActivity.actionStart(getContext(), 1, bean.getAnswerPaperRecordId(), 0);
                    break;
                case R.id.tv_one:
                case R.id.tv_two:
                    // A null or "0" count means the leaf has no questions, so only a toast
                    // appears; for example, questionNumber "12" passes and opens mode 0 with the
                    // leaf id.
                    if (bean.getQuestionNumber() == null || bean.getQuestionNumber().equals("0")) {
                        showLongToast("暂无题目");
                        return;
                    }
                    QuestionAnswerActivity.actionStart(getContext(), 0, bean.getId(), 0);
                    break;
            }
        });

        oneAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {//加载更多
                // Raised before the request; onResponse and onError lower it again if this page
                // fails.
                pageNum++;
                getNetData();
            }
        });
    }


    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 87:
                ExamPreviewBean bean = (ExamPreviewBean) t[0];
                if ("200".equals(bean.getCode())) {
                    // Walks rows, then children three levels deep, and copies the reply's progress
                    // fields onto the first leaf whose id matches; the search stops at that first
                    // match.
                    List<ChapterFourBean.DataDTO.RowsDTO> dataList = oneAdapter.getData();
                    for (int i = 0; i < dataList.size(); i++) {
                        for (int j = 0; j < dataList.get(i).getChildren().size(); j++) {
                            for (int k = 0; k < dataList.get(i).getChildren().get(j).getChildren().size(); k++) {
                                for (int l = 0; l < dataList.get(i).getChildren().get(j).getChildren().get(k).getChildren().size(); l++) {
                                    String id = dataList.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).getId();
                                    if (!TextUtils.isEmpty(id) && id.equals(bean.getData().getId())) {
                                        dataList.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setAnswerPaperRecordId(bean.getData().getAnswerPaperRecordId());
                                        dataList.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setAnswerPersonNumber(bean.getData().getAnswerPersonNumber());
                                        dataList.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setAnswerQuestionNumber(bean.getData().getAnswerQuestionNumber());
                                        dataList.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setAnswerCorrectNumber(bean.getData().getAnswerCorrectNumber());
                                        dataList.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setAnswerCorrectRatio(bean.getData().getAnswerCorrectRatio());
                                        dataList.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setQuestionNumber(bean.getData().getQuestionNumber());
                                        dataList.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(l).setState(bean.getData().getState());
                                        // Setting the same list again and notifying redraws every
                                        // row; ChapterOneAdapter builds new nested adapters in
                                        // convert, so the patched leaf is shown.
                                        oneAdapter.setList(dataList);
                                        oneAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    //没找到就重新设置一遍
                    oneAdapter.setList(dataList);
                    oneAdapter.notifyDataSetChanged();
                }
                break;

            case 164:
                ChapterFourBean chapterOneBean = (ChapterFourBean) t[0];
                if ("200".equals(chapterOneBean.getCode())) {
                    // Page 1 replaces the whole list and marks the first row open so it starts
                    // expanded; an empty result leaves the list cleared, so the empty view shows.
                    if (pageNum == 1) {
                        oneAdapter.setNewInstance(null);
                        if (chapterOneBean.getData().getRows().size() > 0) {
                            chapterOneBean.getData().getRows().get(0).setIsOpen(1);
                            oneAdapter.setNewInstance(chapterOneBean.getData().getRows());
                        }
                        oneAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无章节~"));
                    } else {
                        // An empty later page ends load-more; a non-empty one is appended after
                        // the rows already shown.
                        if (chapterOneBean.getData().getRows().size() == 0) {
                            oneAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            oneAdapter.getLoadMoreModule().loadMoreComplete();
                            oneAdapter.addData(chapterOneBean.getData().getRows());
                        }
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    oneAdapter.getLoadMoreModule().loadMoreFail();
                }
                break;

        }
    }

    @Override
    public void onError(int whichApi, String msg) {
        // Only chapter-list errors (code 164) touch the list; a failed progress refresh (code 87)
        // leaves it as it is.
        if (oneAdapter != null && whichApi == 164) {
            if (pageNum == 1) {
                oneAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无章节~"));
            }
            // A chapter-list failure on page 1 stops further automatic load-more. A failed later
            // page is rolled back and marked failed, so it can be retried.
            if (pageNum > 1) {
                pageNum--;
                oneAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                oneAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    private void getNetData() {
        // Skips the request while there is no presenter.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getData(164, projectId, subjectId, pageNum, pageSize);
    }

    /**
     * Takes a new subject id and restarts paging at 1, so the reply replaces the list rather than
     * being appended.
     */
    public void refreshType(String typeId) {
        this.subjectId = typeId;
        pageNum = 1;
        getNetData();
    }
}
