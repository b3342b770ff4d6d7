/*
 * Shows a paged, expandable list of chapter rows for the question bank. The list is fetched
 * through the presenter with api 165 when the "type" argument is 4 and api 166 when it is 8,
 * filtered by the stored classify_id and by the subject passed to refreshType. onResponse replaces
 * the list for page 1 and appends later pages, while the adapter's load-more module raises pageNum
 * and requests again. Tapping a button on a nested item stores that item's id in resumeId. The
 * next onResume then requests api 87 with that id and copies the returned answer statistics into
 * the matching nested item. initListener and onResponse both use the adapter created in initView.
 */
package com.zk.wangxiao.questionbank;

import android.os.Bundle;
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
import com.zk.wangxiao.questionbank.adapter.ChapterThreeOneAdapter;
import com.zk.wangxiao.questionbank.bean.ChapterThreeBean;
import com.zk.wangxiao.questionbank.bean.ExamPreviewBean;
import com.zk.wangxiao.questionbank.model.QBModel;

import java.util.List;

public class StudyChapterFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Adapter for the top-level rows; its data list is the same list that the api 87 branch walks
     * and changes in place.
     */
    private ChapterThreeOneAdapter oneAdapter;
    /**
     * Page requested next, starting at 1. A load-more request raises it first, and a failed page
     * lowers it again so a retry asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read from the "type" argument in initData. Any value other than 4 or 8 makes getNetData send
     * nothing.
     */
    private int re_type;//4代表考点测试，8代表真题考点
    private String projectId = "";//项目id

    /**
     * Empty until refreshType sets it, so the first request from initData goes out with an empty
     * subject.
     */
    private String subjectId = "";//分类id

    /**
     * Id of the last tapped nested item, or empty if none has been tapped yet. It is never
     * cleared, so every later onResume requests api 87 again for that same id.
     */
    private String resumeId = "";//保存数据

    /**
     * Stores re_type in the arguments Bundle under "type", which keeps it across fragment
     * re-creation; initData reads it back.
     */
    public static StudyChapterFragment newInstance(int re_type) {
        StudyChapterFragment fragment = new StudyChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", re_type);
        fragment.setArguments(bundle);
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
    protected void initView() {

        // Read each time the view is built; a change to the stored value is picked up only when
        // the view is built again.
        projectId = MMKVUtils.getInstance().getString("classify_id");

        rv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        oneAdapter = new ChapterThreeOneAdapter(getContext());
        rv.setAdapter(oneAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the statistics request until a nested item has been tapped at least once.
        if (!TextUtils.isEmpty(resumeId)) {
            mPresenter.getData(87, resumeId);
        }

    }

    @Override
    protected void initData() {

        if (getArguments() != null) {
            // Without arguments re_type stays 0, which matches neither branch in getNetData.
            re_type = getArguments().getInt("type");
        }

        getNetData();
    }

    @Override
    protected void initListener() {

        // A tap on a top-level row flips its isOpen flag and rebinds only that row. The value 0
        // becomes 1, and any other value becomes 0.
        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<ChapterThreeBean.DataDTO.RowsDTO> itemAllData = (List<ChapterThreeBean.DataDTO.RowsDTO>) adapter.getData();

                if (itemAllData.get(position).getIsOpen() == 0) {
                    itemAllData.get(position).setIsOpen(1);
                } else {
                    itemAllData.get(position).setIsOpen(0);
                }
                oneAdapter.notifyItemChanged(position);
            }
        });

        // Handles the buttons on a third-level item. When checkLoginAndJump returns true, the tap
        // is dropped before resumeId changes.
        oneAdapter.setThreeOneItemClickListener((viewIds, data) -> {
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                return;
            }
            // Set before the branch, so even an item with no questions becomes the one that
            // onResume refreshes.
            resumeId = data.getId();
            switch (viewIds) {
                case R.id.tv_one:
                case R.id.tv_two:
                    // Both answer buttons open mode 0 with the item id. A null or "0" question
                    // count stops here with a toast instead.
                    if (data.getQuestionNumber() == null || data.getQuestionNumber().equals("0")) {
                        showLongToast("暂无题目");
                        return;
                    }
                    QuestionAnswerActivity.actionStart(getContext(), 0, data.getId(), 0);
                    break;
                // The record button opens mode 1 with the item's answer record id instead of its
                // own id, and it does not check the question count.
                case R.id.tv_three:
                    //查看答题记录
                    QuestionAnswerActivity.actionStart(getContext(), 1, data.getAnswerPaperRecordId(), 0);
                    break;
            }
        });

        // Same handling as the listener above, for second-level items.
        oneAdapter.setTwoChildItemClickListener((viewIds, data) -> {
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                return;
            }
            resumeId = data.getId();
            switch (viewIds) {
                case R.id.tv_one:
                case R.id.tv_two:
                    if (data.getQuestionNumber() == null || data.getQuestionNumber().equals("0")) {
                        showLongToast("暂无题目");
                        return;
                    }
                    QuestionAnswerActivity.actionStart(getContext(), 0, data.getId(), 0);
                    break;
                case R.id.tv_three:
                    //查看答题记录
                    QuestionAnswerActivity.actionStart(getContext(), 1, data.getAnswerPaperRecordId(), 0);
                    break;
            }
        });

        // pageNum is raised before the request. onResponse or onError lowers it again if this page
        // fails.
        oneAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                getNetData();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 165://考点测试练习
            case 166:
                // Both chapter apis return the same bean, so they share one path.
                ChapterThreeBean chapterThreeBean = (ChapterThreeBean) t[0];
                if ("200".equals(chapterThreeBean.getCode())) {
                    if (pageNum == 1) {
                        // Clearing first means a refreshType call replaces old rows, and an empty
                        // result leaves nothing but the empty view.
                        oneAdapter.setNewInstance(null);
                        if (chapterThreeBean.getData().getRows().size() > 0) {
                            // Only the first row of page 1 starts open, so its children show
                            // without a tap.
                            chapterThreeBean.getData().getRows().get(0).setIsOpen(1);
                            oneAdapter.setNewInstance(chapterThreeBean.getData().getRows());
                        }
                        // Set after the data; the adapter shows this view only while its list is
                        // empty.
                        oneAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无章节~"));
                    } else {
                        // The end is detected only from an empty page, so a page shorter than
                        // pageSize still leads to one more request. A non-empty page completes the
                        // load and is appended.
                        if (chapterThreeBean.getData().getRows().size() == 0) {
                            oneAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            oneAdapter.getLoadMoreModule().loadMoreComplete();
                            oneAdapter.addData(chapterThreeBean.getData().getRows());
                        }
                    }
                } else if (pageNum > 1) {
                    // A non-200 code on a later page is rolled back like a failed request. On page
                    // 1 a non-200 code leaves the list unchanged.
                    pageNum--;
                    oneAdapter.getLoadMoreModule().loadMoreFail();
                }
                break;
            case 87:
                // Api 87 returns one item's current statistics. The loops look for the nested item
                // with the same id and copy the answer fields onto it.
                ExamPreviewBean examPreview = (ExamPreviewBean) t[0];
                if ("200".equals(examPreview.getCode())) {
                    List<ChapterThreeBean.DataDTO.RowsDTO> data = oneAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Each child j is checked first. If its id is empty or differs, that
                        // child's own children k are searched before moving on to the next j.
                        // Example: with the match at data[1].children[0].children[2], the search
                        // passes all of row 0, then checks child 0 of row 1 and finds the match
                        // among that child's children.
                        for (int j = 0; j < data.get(i).getChildren().size(); j++) {
                            if (!TextUtils.isEmpty(data.get(i).getChildren().get(j).getId())
                                    && data.get(i).getChildren().get(j).getId().equals(examPreview.getData().getId())) {
                                data.get(i).getChildren().get(j).setAnswerPaperRecordId(examPreview.getData().getAnswerPaperRecordId());
                                data.get(i).getChildren().get(j).setAnswerPersonNumber(examPreview.getData().getAnswerPersonNumber());
                                data.get(i).getChildren().get(j).setAnswerQuestionNumber(examPreview.getData().getAnswerQuestionNumber());
                                data.get(i).getChildren().get(j).setAnswerCorrectNumber(examPreview.getData().getAnswerCorrectNumber());
                                data.get(i).getChildren().get(j).setAnswerCorrectRatio(examPreview.getData().getAnswerCorrectRatio());
                                data.get(i).getChildren().get(j).setQuestionNumber(examPreview.getData().getQuestionNumber());
                                data.get(i).getChildren().get(j).setState(examPreview.getData().getState());
                                // The first match ends the search and redraws the whole list.
                                // Later items with the same id are left untouched.
                                oneAdapter.setList(data);
                                oneAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                for (int k = 0; k < data.get(i).getChildren().get(j).getChildren().size(); k++) {
                                    if (!TextUtils.isEmpty(data.get(i).getChildren().get(j).getChildren().get(k).getId())) {
                                        if (data.get(i).getChildren().get(j).getChildren().get(k).getId().equals(examPreview.getData().getId())) {
                                            data.get(i).getChildren().get(j).getChildren().get(k).setAnswerPaperRecordId(examPreview.getData().getAnswerPaperRecordId());
                                            data.get(i).getChildren().get(j).getChildren().get(k).setAnswerPersonNumber(examPreview.getData().getAnswerPersonNumber());
                                            data.get(i).getChildren().get(j).getChildren().get(k).setAnswerQuestionNumber(examPreview.getData().getAnswerQuestionNumber());
                                            data.get(i).getChildren().get(j).getChildren().get(k).setAnswerCorrectNumber(examPreview.getData().getAnswerCorrectNumber());
                                            data.get(i).getChildren().get(j).getChildren().get(k).setAnswerCorrectRatio(examPreview.getData().getAnswerCorrectRatio());
                                            data.get(i).getChildren().get(j).getChildren().get(k).setQuestionNumber(examPreview.getData().getQuestionNumber());
                                            data.get(i).getChildren().get(j).getChildren().get(k).setState(examPreview.getData().getState());
                                            oneAdapter.setList(data);
                                            oneAdapter.notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when no item matched; the list is still redrawn, unchanged.
                    oneAdapter.setList(data);
                    oneAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Errors from api 87 are ignored, so a failed statistics refresh leaves the list and the
        // load-more state alone.
        if (null != oneAdapter && whichApi != 87) {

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
        // Returns without a request while mPresenter is null.
        if (mPresenter == null) {
            return;
        }
        if (re_type == 4) {
            mPresenter.getData(165, projectId, subjectId, pageNum, pageSize);
        } else if (re_type == 8) {
            mPresenter.getData(166, projectId, subjectId, pageNum, pageSize);
        }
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
