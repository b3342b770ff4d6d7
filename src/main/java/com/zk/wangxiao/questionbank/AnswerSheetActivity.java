/*
 * Shows the answer sheet for a paper. It reads the paper data left in DataBaseHolder under
 * "sheetData" and lists its sections in a SheetOneAdapter that is given the current question id.
 * When a question is tapped, it returns RESULT_OK with that question's id under "sheetQuestionId"
 * and closes. No presenter or model is created, so onResponse and onError stay empty.
 */
package com.zk.wangxiao.questionbank;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.questionbank.adapter.SheetOneAdapter;
import com.zk.wangxiao.questionbank.bean.TopicInfoBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.questionbank.view.DataBaseHolder;

/**
 * 答题卡：按试卷分组显示全部题号（当前题高亮），点题号返回"sheetQuestionId"（questionId）给QuestionAnswerActivity定位。
 * 试卷数据由调用方放在DataBaseHolder的"sheetData"里。
 */
public class AnswerSheetActivity extends BaseActivity<NetPresenter, QBModel> {

    /**
     * @param state      作答状态（subState，解析时为1）
     * @param questionId 当前题的questionId
     */
    public static Intent actionStart(Context context, int state, String questionId) {
        // Returns the Intent instead of starting it, so the caller can launch it for a result and
        // read "sheetQuestionId" back.
        Intent intent = new Intent(context, AnswerSheetActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("questionId", questionId);
        return intent;
    }

    @Override
    protected NetPresenter initPresenter() {
        // No presenter or model is built, because the screen makes no requests and takes all its
        // data from DataBaseHolder.
        return null;
    }

    @Override
    protected QBModel initModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tt_title_tv)).setText("答题卡");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        TopicInfoBean.DataDTO data = (TopicInfoBean.DataDTO) DataBaseHolder.getInstance().getData("sheetData");
        // With no paper data or no sections there is nothing to list. The screen closes at once
        // without setting a result, so the caller sees RESULT_CANCELED.
        if (data == null || data.getExamPaperSectionList() == null) {
            finish();
            return;
        }
        String questionId = getIntent().getStringExtra("questionId");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A missing questionId extra becomes an empty string, so the adapter always receives a
        // non-null current id.
        SheetOneAdapter adapter = new SheetOneAdapter(this, questionId == null ? "" : questionId);
        rv.setAdapter(adapter);
        adapter.setNewInstance(data.getExamPaperSectionList());
        // pos is ignored. Only the tapped question's id goes back, so the caller must locate the
        // question by id.
        adapter.setOnSheetClickListener((pos, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("sheetQuestionId", id));
            finish();
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
