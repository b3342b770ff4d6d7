/*
 * Shows the answer sheet for wrong, favourite or error-prone questions, taking the paper stored in
 * DataBaseHolder under "sheetDataAC", and reports the user's choice back through setResult.
 * Questions from all sections are flattened into one list, so a tapped question id can be turned
 * into its overall index. Every result goes through back, which puts a dealType code and a
 * sheetQuestionId index in the Intent and then finishes.
 */
package com.zk.wangxiao.questionbank;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.questionbank.adapter.SheetOneAdapter;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;
import com.zk.wangxiao.questionbank.bean.TopicInfoBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.questionbank.view.DataBaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题/收藏/易错题的答题卡，数据取自DataBaseHolder的"sheetDataAC"。返回QuestionWrongOrSelectActivity：
 * 点题号 dealType 0 + "sheetQuestionId"（题目下标）；交卷 dealType 2（一题未做则1，直接退出）；下次继续 dealType 3。
 */
public class AnswerSheetWCActivity extends BaseActivity<NetPresenter, QBModel> {

    /**
     * Flat list of every section's questions in display order. Its indexes are what the caller
     * receives as sheetQuestionId.
     */
    private final List<QuestionListDTO> questions = new ArrayList<>();

    public static Intent actionStart(Context context) {
        return new Intent(context, AnswerSheetWCActivity.class);
    }

    @Override
    protected NetPresenter initPresenter() {
        return null;
    }

    @Override
    protected QBModel initModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_sheet_wc;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tt_title_tv)).setText("答题卡");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        TopicInfoBean.DataDTO data = (TopicInfoBean.DataDTO) DataBaseHolder.getInstance().getData("sheetDataAC");
        if (data == null || data.getExamPaperSectionList() == null) {
            finish();
            return;
        }
        // Example of the flattening: with sections of 3 and 2 questions, the first question of the
        // second section gets index 3.
        for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO dto : data.getExamPaperSectionList()) {
            questions.addAll(dto.getQuestionList());
        }
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // An empty current id is passed here, unlike AnswerSheetActivity, which passes the
        // caller's question id.
        SheetOneAdapter adapter = new SheetOneAdapter(this, "");
        rv.setAdapter(adapter);
        adapter.setNewInstance(data.getExamPaperSectionList());
        // Linear search for the tapped id. If no question matches, nothing is returned and the
        // screen stays open.
        adapter.setOnSheetClickListener((pos, id) -> {
            for (int i = 0; i < questions.size(); i++) {
                if (TextUtils.equals(questions.get(i).getQuestionId(), id)) {
                    back(0, i);
                    return;
                }
            }
        });
        findViewById(R.id.sheet_save_tv).setOnClickListener(v -> back(3, 0));
        // Returns dealType 2 as soon as one question has answerState "1". dealType 1 is returned
        // only after the whole list is checked and none has it.
        findViewById(R.id.sheet_submit_tv).setOnClickListener(v -> {
            for (QuestionListDTO dto : questions) {
                if ("1".equals(dto.getAnswerState())) {
                    back(2, 0);
                    return;
                }
            }
            back(1, 0);
        });
    }

    /**
     * index matters only for dealType 0; the save and submit paths pass 0.
     */
    private void back(int dealType, int index) {
        setResult(RESULT_OK, new Intent().putExtra("dealType", dealType).putExtra("sheetQuestionId", index));
        finish();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
