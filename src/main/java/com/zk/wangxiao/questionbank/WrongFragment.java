/*
 * Shows a list of wrong answers for the project id stored under "classify_id", filtered by
 * subjectId, and starts practice or analysis screens for a chosen row. Requests go out through
 * mPresenter.getData keyed by a number, and every reply comes back through onResponse, which
 * dispatches on that number. Tapping a row's button records the row in dataDTO and sends request
 * 134. Its reply either launches QuestionWrongOrSelectActivity directly or opens the numRl page
 * chooser, whose start button then launches with the picked page. The chooser state (splitSelPos,
 * pageSplitBean and the button label) is reset each time it opens and read back in onBindClick.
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
import com.zk.wangxiao.questionbank.adapter.TopicWrongAdapter;
import com.zk.wangxiao.questionbank.adapter.TopicWrongTagAdapter;
import com.zk.wangxiao.questionbank.bean.CurrentBean;
import com.zk.wangxiao.questionbank.bean.ExamListBean;
import com.zk.wangxiao.questionbank.bean.WrongTagBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.List;

public class WrongFragment extends BaseFragment<NetPresenter, QBModel> {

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

    private TopicWrongAdapter adapter;
    private TopicWrongTagAdapter tagAdapter;
    private SelectNumAdapter numAdapter;
    /**
     * Row whose button was tapped last. It is set before request 134, so the reply, onError and
     * the chooser button all launch for that row.
     */
    private ExamListBean.DataDTO.RowsDTO dataDTO;
    private Dialog delDialog;
    /**
     * Empty until initView reads it, and onResume skips reloading while it is empty.
     */
    private String projectId = "";
    /**
     * An empty string means no subject filter; it matches the empty id given to the entry the tag
     * reply prepends.
     */
    private String subjectId = "";
    /**
     * Page entry picked in the chooser; it stays null until a number is tapped after the chooser
     * opens.
     */
    private CurrentBean.DataDTO.PageListDTO pageSplitBean;
    /**
     * Index of the selected tag. It starts at 0, the entry that the tag reply inserts and selects.
     */
    private int screenSelPos = 0;
    /**
     * -1 means no page has been picked yet, so the start button shows a toast instead of
     * launching.
     */
    private int splitSelPos = -1;
    /**
     * Each successful 134 reply overwrites this, and every launch passes it on; 200 is used only
     * when a launch happens before any reply, for example from onError.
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
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment returns to the foreground, but only once
        // projectId is known.
        if (!TextUtils.isEmpty(projectId)) {
            getNetData();
        }
    }

    @Override
    protected void initView() {
        projectId = MMKVUtils.getInstance().getString("classify_id");

        topRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new TopicWrongTagAdapter(getContext());
        topRv.setAdapter(tagAdapter);
        // The tag strip starts hidden.
        topRv.setVisibility(View.GONE);

        // The page chooser lays out three page entries per row.
        numRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        numAdapter = new SelectNumAdapter(getContext());
        numRv.setAdapter(numAdapter);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TopicWrongAdapter(getContext());
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected void initListener() {
        numAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Tapping the already chosen page does nothing. A new pick only records the page; the
            // launch waits for tv_pop_start.
            if (splitSelPos == position) return;
            splitSelPos = position;
            numAdapter.setSelect(splitSelPos);
            pageSplitBean = (CurrentBean.DataDTO.PageListDTO) adapter1.getData().get(position);

        });
        tagAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Tapping the active tag again is ignored, so the list is not fetched twice.
            if (screenSelPos == position) return;
            screenSelPos = position;
            tagAdapter.setSelect(screenSelPos);
            subjectId = ((WrongTagBean.DataDTO) adapter1.getData().get(position)).getId();
            getNetData();
        });
        // Only these child ids reach the child click listener below.
        adapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_clear);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // When the login check returns true the tap is dropped, and dataDTO keeps its previous
            // row.
            if (IconJumpUtils.getInstance().checkLoginAndJump(getContext())) return;
            dataDTO = (ExamListBean.DataDTO.RowsDTO) adapter1.getData().get(position);
            // The three launch buttons all send request 134 for the same row and differ only in
            // the last argument, 0, 1 or 2, which the reply reads back as type; tv_clear asks for
            // confirmation first.
            switch (view.getId()) {
                case R.id.tv_one:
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
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] result) {
        switch (whichApi) {
            case 134:
                CurrentBean bean = (CurrentBean) result[0];
                int type = (int) result[1];
                if ("200".equals(bean.getCode())) {
                    pageSize = bean.getData().getPageSize();
                    if (type == 0) {
                        // With more than one page entry the user must pick one, so a list of 3
                        // opens the chooser; with 0 or 1 entries practice starts at page 1.
                        if (bean.getData().getPageList().size() > 1) {
                            showCheckView(1, bean.getData().getPageList());
                        } else {
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 1, 0, dataDTO.getId(), 0, 1, pageSize);
                        }
                    } else if (type == 1) {
                        // A positive pageNo launches with the answer-paper record id at that page
                        // and 1 as the second argument. A pageNo of 0 falls back to a fresh start
                        // at page 1 with the row id.
                        if (bean.getData().getPageNo() > 0) {
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 1, 1, dataDTO.getAnswerPaperRecordId(), 0, bean.getData().getPageNo(), pageSize);
                        } else {
                            QuestionWrongOrSelectActivity.actionStart(getContext(), 1, 0, dataDTO.getId(), 0, 1, pageSize);
                        }
                    } else if (type == 2) {
                        // Analysis shows the chooser above one page, like practice.
                        if (bean.getData().getPageList().size() > 1) {
                            // Mode 3 is not 1, so showCheckView labels the chooser button for
                            // analysis and not for practice.
                            showCheckView(3, bean.getData().getPageList());
                        } else {
                            QuestionWrongOrSelectActivity.actionStartAnalysis(getContext(), 1, 0, dataDTO.getId(), 0, 1, 1, pageSize);
                        }
                    }
                }
                break;
            case 135:
                ExamListBean bean1 = (ExamListBean) result[0];
                if ("200".equals(bean1.getCode())) {
                    // Replaces the whole list, and the empty view shows when the rows are empty.
                    adapter.setNewInstance(bean1.getData().getRows());
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(getContext(), R.drawable.empty_course, "暂无试题~"));
                }
                break;
            case 131:
                WrongTagBean bean2 = (WrongTagBean) result[0];
                if (bean2.getCode().equals("200")) {
                    List<WrongTagBean.DataDTO> list = bean2.getData();
                    WrongTagBean.DataDTO dto = new WrongTagBean.DataDTO();
                    dto.setName("全部");
                    dto.setId("");
                    // Inserts an entry with an empty id at index 0, so choosing it clears the
                    // subject filter. Because bean2.getData() is the same list, the adapter
                    // receives it with that entry, and selecting 0 matches screenSelPos.
                    list.add(0, dto);
                    tagAdapter.setNewInstance(bean2.getData());
                    tagAdapter.setSelect(0);
                } else {
                    showLongToast(bean2.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String error) {
        if (whichApi == 134) {
            // When request 134 fails, practice still opens at page 1 with the current pageSize.
            QuestionWrongOrSelectActivity.actionStart(getContext(), 1, 0, dataDTO.getId(), 0, 1, pageSize);
        }
    }

    //弹出选择页面
    private void showCheckView(int type, List<CurrentBean.DataDTO.PageListDTO> dataDTO) {
        // Clears any pick from an earlier opening, so the start button needs a fresh choice.
        splitSelPos = -1;
        pageSplitBean = null;
        numAdapter.setSelect(-1);
        popTipsTv.setText("注：最后做错的题目会排在最后面。");
        // onBindClick later reads this label back to decide between practice and analysis.
        tvPopStart.setText(type == 1 ? "开始做题" : "查看解析");
        numRl.setVisibility(View.VISIBLE);
        numAdapter.setNewInstance(dataDTO);
    }

    private void showDelDialog(int position, String examId) {
        delDialog = DialogUtils.showConfirmDialog(getActivity(), R.layout.dialog_confirm, "确认要清除当前类型下的题目吗？", "取消", "清除", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                // The row is removed locally at the position captured when the dialog opened,
                // before request 128 is sent and without waiting for its reply.
                adapter.removeAt(position);
                mPresenter.getData(128, examId, projectId, subjectId);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_collect;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen closes the chooser and any open delete dialog.
        if (numRl != null && numRl.getVisibility() == View.VISIBLE) {
            numRl.setVisibility(View.GONE);
        }
        DialogUtils.dismissDialog(delDialog);
    }

    private void getNetData() {
        // Skips calls made before the presenter exists.
        if (mPresenter == null) return;
        mPresenter.getData(135, projectId, subjectId);
    }

    public void refreshType(String id) {
        // Changes the subject filter from outside and reloads the list, but leaves the tag
        // selection unchanged.
        this.subjectId = id;
        getNetData();
    }

    @OnClick({R.id.tv_pop_start})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pop_start:
                if (splitSelPos < 0) {
                    showLongToast("请选择您要练习的部分");
                    break;
                }
                // Both the tapped row and the picked page must exist before anything launches.
                if (dataDTO == null || pageSplitBean == null) {
                    break;
                }
                if (tvPopStart.getText().equals("开始做题")) {
                    // Practice starts at the picked page number; analysis passes it as the extra
                    // page argument after 1.
                    QuestionWrongOrSelectActivity.actionStart(getContext(), 1, 0, dataDTO.getId(), 0, pageSplitBean.getPageNo(), pageSize);
                } else {
                    QuestionWrongOrSelectActivity.actionStartAnalysis(getContext(), 1, 0, dataDTO.getId(), 0, 1, pageSplitBean.getPageNo(), pageSize);
                }
                break;
        }
    }

    public void back() {
        // Back first closes an open chooser, and only when the chooser is hidden does it finish
        // GatherNewActivity.
        if (numRl != null && numRl.getVisibility() == View.VISIBLE) {
            numRl.setVisibility(View.GONE);
        } else {
            ActivityUtils.getAppManager().finishActivity(GatherNewActivity.class);
        }
    }
}
