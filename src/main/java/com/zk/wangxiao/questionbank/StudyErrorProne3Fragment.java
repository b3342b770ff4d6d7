/*
 * Shows the error-prone questions for the stored category and the chosen subject (request 188) and
 * reloads them on every resume. A tap on a row button saves that row in `dataDTO` and sends
 * request 134 with a flag of 0, 1 or 2. `onResponse` reads that flag back from `t[1]` and either
 * opens the question screen directly or shows the part picker (`numRl`). A part chosen in the
 * picker is held in `splitSelPos` and `pageSplitBean`, and the start button launches it with the
 * `pageSize` the last response 134 returned. `onPause` and `back` hide the picker.
 */
package com.zk.wangxiao.questionbank;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.base.utils.IconJumpUtils;
import com.zk.wangxiao.questionbank.adapter.SelectNumAdapter;
import com.zk.wangxiao.questionbank.adapter.TopicErrorAdapter;
import com.zk.wangxiao.questionbank.bean.CurrentBean;
import com.zk.wangxiao.questionbank.bean.ExamListBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.List;

/**
 * 易错题
 */
public class StudyErrorProne3Fragment extends BaseFragment<NetPresenter, QBModel> {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.num_rv)
    RecyclerView numRv;
    @BindView(R.id.pop_tips_tv)
    TextView popTipsTv;
    @BindView(R.id.tv_pop_start)
    TextView tvPopStart;

    @BindView(R.id.num_rl)
    RelativeLayout numRl;

    //课程类别id和科目id
    private String projectId = "", subjectId = "";
    /**
     * `splitSelPos` is -1 while no part is chosen in the picker; the start button refuses to act
     * in that state.
     */
    private int screenSelPos = 0, splitSelPos = -1;
    private TopicErrorAdapter adapter;
    private SelectNumAdapter numAdapter;
    /**
     * The last tapped row, which response 134, its error path and the picker button all read.
     */
    private ExamListBean.DataDTO.RowsDTO dataDTO;
    private Dialog delDialog;
    private CurrentBean.DataDTO.PageListDTO pageSplitBean;
    /**
     * Starts at 200 and is replaced by each successful response 134; every launch passes the
     * current value.
     */
    private int  pageSize =200;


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
        return R.layout.fragment_wrong_collect;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the whole list on each resume once the category id has been read in `initView`.
        if (!TextUtils.isEmpty(projectId)) {
            getNetData();
        }
    }


    @Override
    protected void initView() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        numRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        numAdapter = new SelectNumAdapter(getContext());
        numRv.setAdapter(numAdapter);


        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TopicErrorAdapter(getContext());
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected void initListener() {
        numAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the already selected part does nothing.
            if (splitSelPos == position) return;
            splitSelPos = position;
            numAdapter.setSelect(position);
            // The chosen part is kept so that the start button can pass its page number.
            pageSplitBean = (CurrentBean.DataDTO.PageListDTO) adapter.getData().get(position);
        });

        //添加item内部点击事件
        adapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four);
        // All four buttons send the same request 134; only the last argument differs: 0 for the
        // first two buttons, 1 for the third and 2 for the fourth.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext()))
                return;
            dataDTO = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_one:
                case R.id.tv_two:
                    //1.先请求接口，看是否需要选择分页提交true是0,false首次进入和不分页
                    mPresenter.getData(134, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0,0);
                    break;
                case R.id.tv_three:
                    // 1.先请求接口，看是否需要选择分页提交true是0,false首次进入和不分页
                    mPresenter.getData(134, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0,1);
                    break;
                case R.id.tv_four:
                    // 1.先请求接口，看是否需要选择分页提交true是0,false首次进入和不分页
                    mPresenter.getData(134, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0,2);
                    break;
                default:
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 188:
                ExamListBean rowsBean = (ExamListBean) t[0];
                if ("200".equals(rowsBean.getCode())) {
                    // The list is replaced whole with each response; there is no paging here.
                    adapter.setNewInstance(rowsBean.getData().getRows());
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无试题~"));
                }
                break;
            case 134:
                CurrentBean currentBean = (CurrentBean) t[0];
                // Compared with 0, 1 and 2, the same values the click handler passes last to
                // request 134.
                int adapterFlag = (int) t[1];
                if ("200".equals(currentBean.getCode())) {
                    // Saved before branching, so every launch below and in the picker uses the
                    // size from this response.
                    pageSize = currentBean.getData().getPageSize();
                    // With more than one part, the picker appears in start mode; with one part or
                    // none, the questions open at page 1 by paper id.
                    if (adapterFlag==0) {
                        // Starting and analysis both show the picker with more than one part.
                        if (currentBean.getData().getPageList().size() > 1) {
                            //显示选择分页提交
                            showCheckView(1, currentBean.getData().getPageList());
                        } else {
                            //从1开始做
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 3, 0, dataDTO.getId(),0,1,pageSize);
                        }
                    } else if (adapterFlag==1) {
                        // A positive page number reopens the saved record at that page in mode 1.
                        // For example, `pageNo` 3 opens page 3; 0 or less restarts at page 1 from
                        // the paper id.
                        if (currentBean.getData().getPageNo()>0) {
                            //跳转到做错的那页
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 3, 1, dataDTO.getAnswerPaperRecordId(),0,currentBean.getData().getPageNo(),pageSize);
                        } else {
                            //没有一个错，从头重做
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 3, 0, dataDTO.getId(),0,1,pageSize);
                        }
                    }else if (adapterFlag==2) {
                        //错题解析，分页提交页数超过一个时显示错题解析pop，否则直接进入第一页。
                        if (currentBean.getData().getPageList().size() > 1) {
                            //显示选择分页提交的pop
                            showCheckView(3, currentBean.getData().getPageList());
                        } else {
                            //只有一页，直接进入第一页
                            QuestionWrongOrSelectActivity.actionStartAnalysis(getContext(), 3, 0, dataDTO.getId(), 0, 1,1,pageSize);
                        }
                    }
                } else {
                    //没有分页提交发 报错，直接从头做
                    QuestionWrongOrSelectActivity.actionStart(getContext(), 3, 0, dataDTO.getId(),0,1,pageSize);
                }
                break;
            default:
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // A failed request 134 falls back to starting at page 1; `dataDTO` was set by the tap that
        // sent the request.
        if (whichApi==134){
            //没有分页提交发 报错，直接从头做
            QuestionWrongOrSelectActivity.actionStart(getContext(), 3, 0, dataDTO.getId(),0,1,pageSize);
        }
    }


    /**
     * 分页提交显示
     *
     * @param type     1 开始做题；3 查看解析
     * @param pageList 分页列表
     */
    private void showCheckView(int type, List<CurrentBean.DataDTO.PageListDTO> pageList) {
        // Clears any earlier pick so that a new part list never starts with a stale selection.
        splitSelPos = -1;
        pageSplitBean = null;
        numAdapter.setSelect(-1);
        popTipsTv.setText("注：新产生的易错题会排在最后面。");
        // The label also acts as the mode: `onBindClick` compares it to "开始做题" to choose between
        // starting and analysis.
        tvPopStart.setText(type == 1 ? "开始做题" : "查看解析");
        numRl.setVisibility(View.VISIBLE);
        numAdapter.setNewInstance(pageList);
    }


    /**
     * Removes the row from the adapter before request 128 is sent, so the list changes even before
     * the server answers.
     */
    private void showDelDialog(int i, String id) {
        delDialog = DialogUtils.showConfirmDialog(getActivity(), R.layout.dialog_confirm, "确认要清除当前类型下的题目吗？", "取消", "清除", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                adapter.removeAt(i);
                mPresenter.getData(128, id, projectId, subjectId);
            }

            @Override
            public void cancel() {

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // The picker does not stay open after the fragment is paused.
        if (numRl != null && numRl.getVisibility() == View.VISIBLE)
            numRl.setVisibility(View.GONE);
    }


    private void getNetData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getData(188, projectId, subjectId);
    }

    public void refreshType(String subType) {
        subjectId = subType;
        // Unlike the daily list, there is no page counter to reset; the whole filtered list is
        // fetched again.
        getNetData();
    }

    @OnClick(R.id.tv_pop_start)
    public void onBindClick(View view) {
        if (view.getId() == R.id.tv_pop_start) {
            // A toast asks the user to pick a part first; nothing is launched until one is chosen.
            if (splitSelPos < 0) {
                showLongToast("请选择您要练习的部分");
                return;
            }
            if (dataDTO == null || pageSplitBean == null)
                return;
            // The label decides the target: start mode opens the chosen part's page number, and
            // analysis mode opens the analysis screen with that part's page number.
            if (tvPopStart.getText().equals("开始做题")) {
                QuestionWrongOrSelectActivity.actionStart(getContext(), 3, 0, dataDTO.getId(), 0,pageSplitBean.getPageNo(),pageSize);
            } else {
                QuestionWrongOrSelectActivity.actionStartAnalysis(getContext(), 3, 0, dataDTO.getId(), 0, 1,pageSplitBean.getPageNo(),pageSize);
            }

        }

    }

    /**
     * The back action first closes an open picker; only when it is already hidden does it finish
     * `GatherNewActivity`.
     */
    public void back() {
        if (numRl != null && numRl.getVisibility() == View.VISIBLE)
            numRl.setVisibility(View.GONE);
        else
            ActivityUtils.getAppManager().finishActivity(GatherNewActivity.class);
    }
}
