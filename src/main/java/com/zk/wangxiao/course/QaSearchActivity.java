/*
 * Lets the user search course questions and answers by typing a query or tapping a saved search,
 * and lists what comes back. initView reads the launch extras and builds the result list and
 * history tags. initListener, which needs the adapter made in initView, wires result taps, the
 * clear icon and the keyboard search key. Both search paths call the presenter with api id 43, and
 * onResponse fills the list when that call answers with code 200. The history delete icon asks for
 * confirmation before clearing saved searches.
 */
package com.zk.wangxiao.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.adapter.CourseQaAdapter;
import com.zk.wangxiao.course.bean.QaListBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.List;

public class QaSearchActivity extends BaseActivity<NetPresenter, CourseModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_et_clear_iv)
    ImageView searchEtClearIv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.search_history_flow)
    TagFlowLayout searchHistoryFlow;
    @BindView(R.id.search_cancel_tv)
    TextView searchCancelTv;
    @BindView(R.id.history_ll)
    LinearLayout historyLl;
    /**
     * Created in initView. Both initListener and onResponse use it, so it must exist before either
     * runs.
     */
    private CourseQaAdapter adapter;
    /**
     * Never changed in this class, so every search asks for page 1 with up to 10 results.
     */
    private int pageNum = 1, pageSize = 10;
    private String re_id;
    /**
     * Kept so onPause can dismiss the confirm dialog; it stays null until the delete icon is first
     * tapped.
     */
    private Dialog dialog;
    /**
     * re_from, re_id and re_projectId come from the launch extras and are passed unchanged with
     * every search. re_from falls back to 0 when the extra is missing.
     */
    private int re_from = 0;
    private String re_projectId;

    /**
     * The keys written here must match the ones initView reads. from is stored as an int and read
     * back with a default of 0.
     */
    public static void actionStart(Context context, String re_id, int from, String projectId) {
        Intent intent = new Intent(context, QaSearchActivity.class);
        intent.putExtra("id", re_id);
        intent.putExtra("projectId", projectId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("答疑搜索");
        // Without an intent the three values keep their defaults: re_from 0 and both strings null.
        if (getIntent() != null) {
            re_from = getIntent().getIntExtra("from", 0);
            re_id = getIntent().getStringExtra("id");
            re_projectId = getIntent().getStringExtra("projectId");
        }
        searchRv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CourseQaAdapter(this, 3);
        searchRv.setAdapter(adapter);
        //添加分割线
        searchRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Gives every row 1 dp of space below it.
                outRect.bottom = SysUtils.dp2px(QaSearchActivity.this, 1);
            }
        });
        //搜索记录
        List<String> searchHistory = AppUtils.getInstance().getSearchHistory();
        // The list is read once. The tag click handler below indexes this same list by position,
        // so tag positions and list entries must stay in step.
        searchHistoryFlow.setAdapter(new TagAdapter<String>(searchHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(QaSearchActivity.this).inflate(
                        R.layout.flow_historty_tv, searchHistoryFlow, false);
                tv.setText(s);
                return tv;
            }
        });
        // A tag tap hides the history panel, puts the tag text in the box with the cursor at its
        // end, closes the keyboard and searches directly. Unlike the keyboard path, it does not
        // save the query again.
        searchHistoryFlow.setOnTagClickListener((view, position, parent) -> {
            historyLl.setVisibility(View.GONE);
            searchEt.setText(searchHistory.get(position));
            searchEt.setSelection(searchHistory.get(position).length());
            AppUtils.getInstance().closeInputMethod(this, view);
            mPresenter.getData(43, pageNum, pageSize, re_id, searchHistory.get(position), re_from, re_projectId);
            return false;
        });
    }

    @Override
    protected void initListener() {
        // Each row's item is cast to DataDTO1; its id and re_id are passed to
        // QaDetailsActivity.actionStart.
        adapter.setOnItemClickListener((adapter, view, position) -> QaDetailsActivity.actionStart(QaSearchActivity.this, ((QaListBean.DataDTO.DataDTO1) adapter.getData().get(position)).getId(), re_id));

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text, and the visibility checks
                // skip redundant calls. Tapping the icon sets empty text, which arrives here and
                // hides the icon again.
                if (s.length() > 0) {
                    if (searchEtClearIv.getVisibility() == View.GONE) {
                        searchEtClearIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (searchEtClearIv.getVisibility() == View.VISIBLE) {
                        searchEtClearIv.setVisibility(View.GONE);
                    }
                }
            }
        });
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search action is handled and consumed. Other actions return false
            // so their default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppUtils.getInstance().closeInputMethod(this, searchEt);
                // The query is trimmed, so a box of only spaces counts as empty: it is neither
                // saved nor searched, and a toast asks for input. The keyboard closes in both
                // cases.
                if (!TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    //保存到本地搜索记录
                    AppUtils.getInstance().saveSearchHistory(searchEt.getText().toString().trim());
                    mPresenter.getData(43, pageNum, pageSize, re_id, searchEt.getText().toString().trim(), re_from, re_projectId);
                    historyLl.setVisibility(View.GONE);
                } else {
                    showLongToast("请输入问题内容");
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 43:
                QaListBean bean = (QaListBean) t[0];
                // Any other code leaves the list as it was.
                if (bean.getCode().equals("200")) {
                    // Both branches replace the list. An empty result also sets the empty-state
                    // view, so the blank list shows a message instead.
                    if (bean.getData().getData().size() > 0) {
                        adapter.setNewInstance(bean.getData().getData());
                    } else {
                        adapter.setNewInstance(bean.getData().getData());
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty_qa, "暂无答疑~"));
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.search_et_clear_iv, R.id.del_iv, R.id.search_cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back and cancel both simply close the screen.
            case R.id.tt_back_iv:
            case R.id.search_cancel_tv:
                finish();
                break;
            case R.id.search_et_clear_iv:
                searchEt.setText("");
                break;
            case R.id.del_iv:
                // The dialog is stored so onPause can dismiss it. Confirming clears the saved
                // searches and hides the tag flow; cancelling does nothing.
                dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm,
                        "确定清空搜索记录", new DialogUtils.ConfirmClick() {
                            @Override
                            public void okClick() {
                                AppUtils.getInstance().clearHistory();
                                searchHistoryFlow.setVisibility(View.GONE);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the confirm dialog whenever the screen leaves the foreground, so it is not left
        // showing.
        DialogUtils.dismissDialog(dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_search;
    }

}
