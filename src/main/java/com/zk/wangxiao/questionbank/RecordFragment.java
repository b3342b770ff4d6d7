/*
 * Lists the user's answer records page by page, requesting code 84 with project id, subject id,
 * page number, page size and exam type. Page 1 replaces the adapter data. Later pages, triggered
 * by the adapter's load-more module, are appended, and a failed later page rolls pageNum back.
 * Item buttons open answering, re-answering or analysis, or request a score report with code 116.
 * That report is stored in DataBaseHolder before ResultsPageActivity opens. refreshType changes
 * subject and exam type and restarts at page 1.
 */
package com.zk.wangxiao.questionbank;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.questionbank.adapter.TopicRecordAdapter;
import com.zk.wangxiao.questionbank.bean.RecordListBean;
import com.zk.wangxiao.questionbank.bean.TopicSaveSuccessBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.questionbank.view.DataBaseHolder;

public class RecordFragment extends BaseFragment<NetPresenter, QBModel> {
    @BindView(R.id.rv)
    RecyclerView rv;

    private TopicRecordAdapter recordAdapter;
    private String projectId = "", subjectId = "", examType = "";
    /**
     * pageNum is 1-based and is raised before each load-more request; pageSize stays 10.
     */
    private int pageNum = 1, pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong;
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
        // Read once here from the "classify_id" key, so projectId does not change for this
        // instance; refreshType changes only the subject and exam type.
        projectId=MMKVUtils.getInstance().getString("classify_id");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new TopicRecordAdapter(getContext());
        rv.setAdapter(recordAdapter);
    }

    @Override
    protected void initData() {
        // Starts from the shared subject id; a later refreshType call replaces it.
        subjectId = GlobalDataManager.getInstance().getQbHomeSubjectId();
        getNetData();
    }

    @Override
    protected void initListener() {
        recordAdapter.addChildClickViewIds(R.id.tv_one,R.id.tv_two,R.id.tv_three);
        recordAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // A true result stops the click before any record is read.
            if(IconJumpUtils.getInstance().checkLoginAndJump(getContext()))return;
            RecordListBean.DataDTO.RowsDTO dto= (RecordListBean.DataDTO.RowsDTO) adapter.getData().get(i);
            // A null or non-numeric answer mode leaves model_type at 0, e.g. "2" gives 2 and ""
            // gives 0.
            int model_type = 0;
            try {
                model_type = Integer.parseInt(dto.getAnswerMode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            switch (view.getId()){
                case R.id.tv_one:
                    // Paper state "0" blocks this button with a toast; a null or empty state is
                    // let through.
                    if (!TextUtils.isEmpty(dto.getExamPaperState()) && dto.getExamPaperState().equals("0")) {
                        showLongToast("该试卷已下架，无法做题");
                    } else {
                        // The button label picks the action: when it reads 成绩单, a 116 request is
                        // sent for the record id; otherwise the paper opens by its exam paper id
                        // with first argument 0.
                        if (((TextView) view).getText().equals("成绩单")) {
                            mPresenter.getData(116, dto.getAnswerPaperRecordId());
                        } else {
                            QuestionAnswerActivity.actionStart(getContext(), 0, dto.getExamPaperId(), model_type);
                        }
                    }
                    break;
                case R.id.tv_two:
                    if (!TextUtils.isEmpty(dto.getExamPaperState()) && dto.getExamPaperState().equals("0")) {
                        showLongToast("该试卷已下架，无法做题");
                    }else{
                        // This opens with the record's own id and first argument 1, unlike tv_one,
                        // which passes the paper id.
                        QuestionAnswerActivity.actionStart(getContext(), 1, dto.getId(), model_type);
                    }
                    break;
                case R.id.tv_three:
                    // Unlike the other two buttons this skips the paper-state check, so analysis
                    // still opens for a paper in state "0".
                    QuestionAnswerActivity.actionStartAnalysis(getContext(), 1, dto.getId(), model_type,1);
                    break;
            }
        });

        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onResponse and onError step it back on
                // failure.
                pageNum++;
                getNetData();
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi==84){
            RecordListBean bean= (RecordListBean) t[0];
            if ("200".equals(bean.getCode())){
                if (pageNum==1){
                    // Clearing first means a page 1 with zero rows leaves the list empty, so the
                    // empty view shows instead of rows from an earlier subject.
                    recordAdapter.setNewInstance(null);
                    if (bean.getData().getRows().size()>0){
                        recordAdapter.setNewInstance(bean.getData().getRows());
                    }
                    recordAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无做题记录~"));
                }else{
                    // An empty later page ends load-more and a non-empty one is appended; e.g.
                    // with pages 1 and 2 full, an empty page 3 ends loading after 20 rows.
                    if (bean.getData().getRows().size()==0){
                        recordAdapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        recordAdapter.getLoadMoreModule().loadMoreComplete();
                        recordAdapter.addData(bean.getData().getRows());
                    }
                }
            }else if (pageNum>1){
                // A non-"200" code on a later page steps back, so the next load-more asks for the
                // same page again; a failing page 1 leaves the list as it was.
                pageNum--;
                recordAdapter.getLoadMoreModule().loadMoreFail();
            }
        }else if (whichApi == 116) {

            TopicSaveSuccessBean bean = (TopicSaveSuccessBean) t[0];
            if ("200".equals(bean.getCode())) {
                // The report data is stored under "paperSuccess" before the results screen is
                // started.
                DataBaseHolder.getInstance().setData("paperSuccess", bean.getData());
                ResultsPageActivity.actionStartFromList(getContext(), 1, 8, 2, 1, "0");
            } else {
                 showLongToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (recordAdapter!=null&&whichApi==84){
            // On a list error, the empty view is shown only for page 1 and loading more stops
            // until refreshType resets to page 1. A failed later page is rolled back for a retry.
            if (pageNum==1)recordAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无做题记录~"));
            if (pageNum>1){
                pageNum--;
                recordAdapter.getLoadMoreModule().loadMoreFail();
            }else recordAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void getNetData() {
        if (mPresenter == null) {
            return;
        }
        // Arguments go in this order: project, subject, page, size, exam type.
        mPresenter.getData(84,projectId,subjectId,pageNum,pageSize,examType);
    }

    public void refreshType(String strType,String re_examType) {
        this.examType=re_examType;
        this.subjectId = strType;
        // Resetting to page 1 makes the next response replace the list instead of appending to it.
        this.pageNum=1;
        getNetData();
    }
}
