/*
 * Lists question-type rows for the current project (read from MMKV "classify_id") and an optional
 * subject filter, fetched with request 136. Each row offers three actions that send request 134
 * with a mode of 0, 1 or 2. Depending on the reply, the fragment either opens a part chooser
 * overlay (numRl) or goes straight to QuestionWrongOrSelectActivity. A fourth action asks for
 * confirmation, removes the row and sends request 129. The row clicked last (dataDTO), the chosen
 * part (splitSelPos, pageSplitBean) and pageSize are shared by the click handlers, the response
 * handlers and the start button.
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
import com.zk.wangxiao.questionbank.adapter.TopicTypeAdapter;
import com.zk.wangxiao.questionbank.adapter.TopicWrongTagAdapter;
import com.zk.wangxiao.questionbank.bean.CurrentBean;
import com.zk.wangxiao.questionbank.bean.ExamListBean;
import com.zk.wangxiao.questionbank.bean.WrongTagBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.List;

public class CollectFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.top_rv)
    RecyclerView topRv;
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
    private TopicWrongTagAdapter tagAdapter;
    private TopicTypeAdapter topicTypeAdapter;
    private SelectNumAdapter numAdapter;
    private Dialog delDialog;
    //当前分类的projectId
    private String projectId = "";
    //筛选学科的id
    private String subjectId = "";
    /**
     * Index of the selected filter tag; it starts at 0 to match the "全部" entry that is prepended
     * and selected when tags arrive.
     */
    private int screenSelPos = 0;
    /**
     * Row whose action was clicked last; its ids are used later when a reply comes back, on error
     * and by the start button.
     */
    private ExamListBean.DataDTO.RowsDTO dataDTO;
    private CurrentBean.DataDTO.PageListDTO pageSplitBean;
    /**
     * -1 means no part has been picked in the chooser; the start button refuses to go on until it
     * is 0 or more.
     */
    private int splitSelPos = -1;
    /**
     * Starts at 200 and is replaced by the page size of each "200" reply to request 134, then
     * passed to every launch.
     */
    private int pageSize = 200;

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
        // On first resume this can run alongside initData; later resumes refresh the list only
        // once a project id is set.
        if (!TextUtils.isEmpty(projectId)) {
            getNetData();
        }
    }

    @Override
    protected void initView() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        //定义筛选条件布局
        topRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tagAdapter = new TopicWrongTagAdapter(getContext());
        topRv.setAdapter(tagAdapter);
        // The tag row is kept hidden, so filters normally come in through refreshType.
        topRv.setVisibility(View.GONE);
        //定义弹出框
        numRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        numAdapter = new SelectNumAdapter(getContext());
        numRv.setAdapter(numAdapter);
        //定义列表
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        topicTypeAdapter = new TopicTypeAdapter(getContext());
        rv.setAdapter(topicTypeAdapter);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected void initListener() {
        numAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the part already chosen does nothing; otherwise the part is remembered for
            // the start button.
            if (splitSelPos == position) {
                return;
            }
            splitSelPos = position;
            numAdapter.setSelect(position);
            pageSplitBean = (CurrentBean.DataDTO.PageListDTO) adapter.getData().get(position);
        });
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reselecting the current tag sends no request; a new tag's id, "" for "全部", becomes
            // the subject filter and reloads the list.
            if (screenSelPos == position) {
                return;
            }
            screenSelPos = position;
            tagAdapter.setSelect(position);
            subjectId = ((WrongTagBean.DataDTO) adapter.getData().get(position)).getId();
            getNetData();
        });
        topicTypeAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_clear);
        topicTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When checkLoginAndJump returns true the click is dropped before any row data is
            // read.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                return;
            }
            dataDTO = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_one:
                    // All three buttons send the same arguments except the last, 0, 1 or 2, which
                    // comes back in t[1] and picks a branch in onResponse.
                    mPresenter.getData(134, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0, 0);
                    break;
                case R.id.tv_two:
                    mPresenter.getData(134, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0, 1);
                    break;
                case R.id.tv_three:
                    mPresenter.getData(134, dataDTO.getAnswerPaperRecordId(), dataDTO.getId(), 0, 2);
                    break;
                case R.id.tv_clear:
                    showDelDialog(position, dataDTO.getQuestionCategoryId());
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 132:
                //筛选条件
                WrongTagBean tagBean = (WrongTagBean) t[0];
                if (tagBean.getCode().equals("200")) {
                    List<WrongTagBean.DataDTO> data = tagBean.getData();
                    WrongTagBean.DataDTO defaultTag = new WrongTagBean.DataDTO();
                    defaultTag.setName("全部");
                    defaultTag.setId("");
                    // An entry with an empty id is put first, so position 0 clears the subject
                    // filter.
                    data.add(0, defaultTag);
                    tagAdapter.setNewInstance(tagBean.getData());
                    tagAdapter.setSelect(0);
                } else {
                    showLongToast(tagBean.getMsg());
                }
                break;
            case 134:
                CurrentBean bean = (CurrentBean) t[0];
                // Mode 0 is practice, mode 1 resumes from a saved page, and mode 2 opens the
                // analysis.
                int tag = (int) t[1];
                if ("200".equals(bean.getCode())) {
                    pageSize = bean.getData().getPageSize();
                    if (tag == 0) {
                        // A list of two or more parts shows the chooser in practice mode; with
                        // zero or one part the practice starts at page 1 of the row's id.
                        if (bean.getData().getPageList().size() > 1) {
                            showCheckView(1, bean.getData().getPageList());
                        } else {
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 2, 0, dataDTO.getId(), 0, 1, pageSize);
                        }
                    } else if (tag == 1) {
                        // A positive pageNo resumes that page under the answer paper record id,
                        // with 1 as the second argument; pageNo 0 or less starts fresh at page 1
                        // of the row's id.
                        if (bean.getData().getPageNo() > 0) {
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 2, 1, dataDTO.getAnswerPaperRecordId(), 0, bean.getData().getPageNo(), pageSize);
                        } else {
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 2, 0, dataDTO.getId(), 0, 1, pageSize);
                        }
                    } else if (tag == 2) {
                        //看解析
                        if (bean.getData().getPageList().size() > 1) {
                            // The analysis opens the chooser only when there is more than one
                            // part.
                            showCheckView(3, bean.getData().getPageList());
                        } else {
                            QuestionWrongOrSelectActivity.actionStartAnalysis(getContext(), 2, 0, dataDTO.getId(), 0, 1, 1, pageSize);
                        }
                    }
                }
                break;
            case 136:
                ExamListBean examListBean = (ExamListBean) t[0];
                if ("200".equals(examListBean.getCode())) {
                    topicTypeAdapter.setNewInstance(examListBean.getData().getRows());
                    topicTypeAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无试题~"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            case 134:
                // When request 134 fails, practice still opens for the last clicked row at page 1
                // with the current pageSize.
                QuestionWrongOrSelectActivity.actionStart(getContext(), 2, 0, dataDTO.getId(), 0, 1, pageSize);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_pop_start})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pop_start:
                // Also covers the chooser opening with nothing picked, since showCheckView resets
                // the choice to -1.
                if (splitSelPos < 0) {
                    showLongToast("请选择您要练习的部分");
                } else {
                    if (dataDTO == null || pageSplitBean == null) {
                        return;
                    }
                    // showCheckView set this label from its tag, so the label tells practice (tag
                    // 1) from analysis (tag 3); both start at the chosen part's pageNo.
                    if (tvPopStart.getText().equals("开始做题")) {
                        QuestionWrongOrSelectActivity.actionStart(getContext(), 2, 0, dataDTO.getId(), 0, pageSplitBean.getPageNo(), pageSize);
                    } else {
                        QuestionWrongOrSelectActivity.actionStartAnalysis(getContext(), 2, 0, dataDTO.getId(), 0, 1, pageSplitBean.getPageNo(), pageSize);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back first closes the part chooser if it is showing; only when it is hidden does it finish
     * GatherNewActivity.
     */
    public void back() {
        if (numRl != null && numRl.getVisibility() == View.VISIBLE) {
            numRl.setVisibility(View.GONE);
        } else {
            ActivityUtils.getAppManager().finishActivity(GatherNewActivity.class);
        }
    }

    private void showCheckView(int tag, List<CurrentBean.DataDTO.PageListDTO> list) {
        // Clears the earlier choice so a part picked from a previous list cannot be used with the
        // new one.
        splitSelPos = -1;
        pageSplitBean = null;
        numAdapter.setSelect(-1);
        popTipsTv.setText("注：最后收藏的题目会排在最后面。");
        tvPopStart.setText(tag == 1 ? "开始做题" : "查看解析");
        numRl.setVisibility(View.VISIBLE);
        numAdapter.setNewInstance(list);
    }

    /**
     * 弹出提示窗口
     */
    private void showDelDialog(int position, String questionCategoryId) {
        delDialog = DialogUtils.showConfirmDialog(getActivity(), R.layout.dialog_confirm, "确认要清除当前类型下的题目吗？", "取消", "清除", new DialogUtils.ConfirmClick() {
            @Override
            public void cancel() {
            }

            @Override
            public void okClick() {
                // The row is removed locally before request 129 is sent, so the list changes even
                // before any reply.
                topicTypeAdapter.removeAt(position);
                mPresenter.getData(129, questionCategoryId, projectId, subjectId);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        DialogUtils.dismissDialog(delDialog);
        // Leaving the screen dismisses the dialog and closes the chooser, so neither is still open
        // on return.
        if (numRl != null && numRl.getVisibility() == View.VISIBLE) {
            numRl.setVisibility(View.GONE);
        }
    }

    /**
     * 获取数据
     */
    private void getNetData() {
        // refreshType is public; with no presenter yet this returns without a request.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getData(136, projectId, subjectId);
    }

    /**
     * Sets the subject filter from outside and reloads the list with the current project id.
     */
    public void refreshType(String subId) {
        subjectId = subId;
        getNetData();
    }
}
