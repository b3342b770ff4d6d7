/*
 * Shows the score summary after a set of answers is submitted. It reads the submit result and the
 * answer sheet that other screens place in the DataBaseHolder singleton. It fills the counters,
 * the progress ring and a per-category stats list, then builds the answer sheet either as a
 * sectioned list or as a five-column grid. initData calls dealNum and then initSheetData, which
 * calls initSheetListener. That order matters because re_data must be non-null before dealNum, and
 * re_dataInfo must be set before isExamType. Each button either returns an Intent carrying
 * "resultType" 0 to 3 and finishes, or starts an analysis or retake screen directly.
 */
package com.zk.wangxiao.questionbank;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.CircleProgress;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.questionbank.adapter.ResultsPageAdapter;
import com.zk.wangxiao.questionbank.adapter.SheetOneAdapter;
import com.zk.wangxiao.questionbank.adapter.SheetTwoResultAdapter;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;
import com.zk.wangxiao.questionbank.bean.TopicInfoBean;
import com.zk.wangxiao.questionbank.bean.TopicSaveSuccessBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.questionbank.view.DataBaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Results page shown after a paper is submitted. The submit result comes from DataBaseHolder under
 * "paperSuccess" and the answer sheet from it under "sheetData". The user's choice goes
 * back to the caller through setResult, keyed by "resultType".
 */
public class ResultsPageActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.circle_progress)
    CircleProgress circleProgress;
    @BindView(R.id.sum_tv)
    TextView sumTv;
    @BindView(R.id.right_num_tv)
    TextView rightNumTv;
    @BindView(R.id.wrong_num_tv)
    TextView wrongNumTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextViewZj tvTwo;
    @BindView(R.id.tv_three)
    TextViewZj tvThree;
    @BindView(R.id.tv_type_three)
    TextView tvTypeThree;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_sheet)
    RecyclerView rvSheet;
    @BindView(R.id.sheet_ll)
    LinearLayout sheetLl;


    /**
     * The submit result. When it is null, initData stops before binding anything and the tv_one
     * click does nothing.
     */
    private TopicSaveSuccessBean.DataDTO re_data;
    private int re_mode = -1;
    /**
     * A value of 1 together with re_pageType 8 makes this screen start the analysis itself instead
     * of returning a result, and also hides the answer sheet.
     */
    private int re_from = -1;
    private int re_pageType = 0;
    /**
     * Read only for score page types: 1 selects the self-scoring labels and 2 selects the
     * wrong-answer labels.
     */
    private int re_ping = 0;
    /**
     * When this is "0", the retake button is hidden for every page type except 0, 3 and 4.
     */
    private String re_allowmultianswer = "";
    private ResultsPageAdapter resultsPageAdapter;
    private SheetOneAdapter oneAdapter;
    private SheetTwoResultAdapter twoAdapter;
    private TopicInfoBean.DataDTO re_dataInfo;
    private int re_style = 1;
    private String re_questionId = "";
    /**
     * All questions from every section, flattened in order for the grid adapter. initSheetData
     * appends to this list.
     */
    private List<QuestionListDTO> questionListDTOS = new ArrayList<>();
    private List<QuestionListDTO> hasWork = new ArrayList<>();

    /**
     * Returns the Intent without starting it. The setResult calls in this class only reach a
     * caller that starts this screen for a result.
     */
    public static Intent actionStart(Context context, int state, int pageType, int ping, String allowmultianswer) {
        Intent intent = new Intent(context, ResultsPageActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("pageType", pageType);
        intent.putExtra("ping", ping);
        intent.putExtra("allowmultianswer", allowmultianswer);
        return intent;
    }

    /**
     * Starts the screen directly with startActivity, so no result is delivered back. It adds
     * "from", which combined with pageType 8 makes the buttons open the analysis screens
     * themselves.
     */
    public static void actionStartFromList(Context context, int state, int pageType, int ping, int from, String allowmultianswer) {
        Intent intent = new Intent(context, ResultsPageActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("pageType", pageType);
        intent.putExtra("ping", ping);
        intent.putExtra("from", from);
        intent.putExtra("allowmultianswer", allowmultianswer);
        context.startActivity(intent);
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
        StatusBarUtils.setPaddingSmart(this, titleRl);
        ttTitleTv.setText("成绩单");
    }

    @Override
    protected void initData() {
        re_data = (TopicSaveSuccessBean.DataDTO) DataBaseHolder.getInstance().getData("paperSuccess");
        if (getIntent() != null) {
            re_mode = getIntent().getIntExtra("state", -1);
            re_from = getIntent().getIntExtra("from", -1);
            re_pageType = getIntent().getIntExtra("pageType", 0);
            re_ping = getIntent().getIntExtra("ping", 0);
            re_allowmultianswer = getIntent().getStringExtra("allowmultianswer");
        }
        // If the holder is still empty, it is read once more after blocking the calling thread for
        // 200 ms.
        if (re_data == null) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            re_data = (TopicSaveSuccessBean.DataDTO) DataBaseHolder.getInstance().getData("paperSuccess");
        }
        // Without submit data nothing is bound, and the views keep their layout defaults.
        if (re_data == null) return;
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Stays 0 if any parse below fails, so the wrong count then shows 0.
        int mo = 0;
        // The wrong count is total minus correct minus typeQuestionNumbers entries 4 and 5, each
        // parsed from a String. For example, 20 total, 12 correct, and entries "3" and "1" give 4.
        // A bad number, a non-String entry or a list shorter than six leaves mo at 0, while sumTv
        // may already be set.
        try {
            //做题总量
            sumTv.setText(re_data.getQuestionNumber() + "");
            //做对题量
            rightNumTv.setText(re_data.getAnswerCorrectNumber() + "");
            //做错题量
            mo = Integer.parseInt(re_data.getQuestionNumber()) - Integer.parseInt(re_data.getAnswerCorrectNumber()) -
                    Integer.parseInt((String) re_data.getTypeQuestionNumbers().get(4)) - Integer.parseInt((String) re_data.getTypeQuestionNumbers().get(5));
        } catch (Exception e) {
            e.printStackTrace();
        }
        wrongNumTv.setText(mo + "");

        //考试内容
        if (re_pageType == 1 || re_pageType == 2 || (re_pageType >= 5 && re_pageType <= 8)) {
            //满分
            circleProgress.setMaxValue(Float.parseFloat(re_data.getTotalScore()));
            //当前分点
            circleProgress.setValue(Float.parseFloat(re_data.getAnswerScore()));
            // This block runs only for score page types 1, 2 and 5 to 8, where the ring shows
            // score out of total score. Any re_ping value other than 1 or 2 leaves the layout's
            // labels and tips unchanged.
            if (re_ping == 1) {
                tipsTv.setVisibility(View.VISIBLE);
                tvOne.setText("全部解析");
                tvTwo.setText("自主评分");
            } else if (re_ping == 2) {
                tipsTv.setVisibility(View.GONE);
                tvOne.setText("错题解析");
                tvTwo.setText("全部解析");
            }
        } else {
            // Count mode: the ring shows correct answers out of the question count, for example 12
            // of 20.
            circleProgress.setMaxValue(Float.parseFloat(re_data.getQuestionNumber()));
            circleProgress.setValue(Float.parseFloat(re_data.getAnswerCorrectNumber()));
            tipsTv.setVisibility(View.GONE);
            circleProgress.setHint("题");
            circleProgress.setUnit("答对");
            tvOne.setText("错题解析");
            tvTwo.setText("全部解析");
        }
        LogUtils.getInstance().d("saddddd-----" + re_pageType);
        // The retake button is hidden only when both conditions hold: a page type other than 0, 3
        // or 4, and allowmultianswer "0".
        if (re_pageType != 0 && re_pageType != 3 && re_pageType != 4 && re_allowmultianswer.equals("0")) {
            tvThree.setVisibility(View.GONE);

        }

        // Safe to call here because of the early return when re_data is null.
        dealNum();
        // With page type 8 opened from the list, the sheet is hidden and initSheetData is skipped.
        // re_dataInfo then stays null and no sheet click listener exists.
        if (re_pageType == 8 && re_from == 1) {
            sheetLl.setVisibility(View.GONE);
        } else {
            initSheetData();
        }
    }


    private void initSheetData() {
        // The answer sheet with its sections comes from the holder under "sheetData".
        re_dataInfo = (TopicInfoBean.DataDTO) DataBaseHolder.getInstance().getData("sheetData");
        // Neither start helper in this class puts "questionId", so this is null unless the caller
        // adds the extra itself.
        re_questionId = getIntent().getStringExtra("questionId");
        if (re_dataInfo == null) {
            // Repeats the same lookup immediately, with no delay in between.
            re_dataInfo = (TopicInfoBean.DataDTO) DataBaseHolder.getInstance().getData("sheetData");
        }
        // Each section's questions go into questionListDTOS, and those with answerState "1" are
        // also collected into hasWork.
        for (TopicInfoBean.DataDTO.ExamPaperSectionListDTO dto : re_dataInfo.getExamPaperSectionList()
        ) {
            questionListDTOS.addAll(dto.getQuestionList());
            for (QuestionListDTO dto1 : dto.getQuestionList()
            ) {
                if (!TextUtils.isEmpty(dto1.getAnswerState())) {
                    if (dto1.getAnswerState().equals("1")) {
                        hasWork.add(dto1);
                    }
                }
            }
        }
        // Exam paper types get a vertical list grouped by section, while all other types get a
        // five-column grid of every question.
        if (isExamType()) {
            rvSheet.setLayoutManager(new LinearLayoutManager(this));
            // A question id is passed to the adapter only for answer mode "1" with re_style 0.
            // re_style is set to 1 at declaration and is not reassigned in this class.
            if (re_dataInfo.getAnswerMode().equals("1") && re_style == 0) {
                oneAdapter = new SheetOneAdapter(this, re_questionId);
            } else {
                oneAdapter = new SheetOneAdapter(this, "");
            }
            rvSheet.setAdapter(oneAdapter);
            oneAdapter.setNewInstance(re_dataInfo.getExamPaperSectionList());
        } else {
            rvSheet.setLayoutManager(new GridLayoutManager(this, 5));
            twoAdapter = new SheetTwoResultAdapter(this, "");
            rvSheet.setAdapter(twoAdapter);
            twoAdapter.setNewInstance(questionListDTOS);
        }
        // Must run after the adapter is created, because the listener is attached to whichever
        // adapter the same isExamType check built.
        initSheetListener();
    }

    /**
     * Both sheet kinds return resultType 3 with the tapped question's id and then close this
     * screen.
     */
    private void initSheetListener() {
        if (isExamType()) {
            oneAdapter.setOnSheetClickListener((position, id) -> {
                Intent intent = new Intent();
                intent.putExtra("resultType", 3);
                intent.putExtra("sheetQuestionIdResult", id);
                setResult(RESULT_OK, intent);
                finish();
            });
        } else {
            twoAdapter.setOnItemClickListener((adapter, view, position) -> {
                QuestionListDTO dto = (QuestionListDTO) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("resultType", 3);
                intent.putExtra("sheetQuestionIdResult", dto.getQuestionId());
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    /**
     * Decided from the sheet's exam paper type, not from re_pageType. Type "7" is absent here,
     * although dealNum treats page type 7 as scored.
     */
    private boolean isExamType() {
        return re_dataInfo.getExamPaperType().equals("1")
                || re_dataInfo.getExamPaperType().equals("2")
                || re_dataInfo.getExamPaperType().equals("5")
                || re_dataInfo.getExamPaperType().equals("6")
                || re_dataInfo.getExamPaperType().equals("8");
    }

    /**
     * 按页面类型设置统计列表
     */
    private void dealNum() {
        new ArrayList<>();
        // Page types 1, 2 and 5 to 7 use adapter mode 1 with a score column header. Every other
        // type, including 8, uses mode 2 with a total-count header, unlike initData's score range
        // of 5 to 8.
        if (re_pageType == 1 || re_pageType == 2 || (re_pageType >= 5 && re_pageType <= 7)) {
            tvTypeThree.setText("得分量");
            resultsPageAdapter = new ResultsPageAdapter(this, 1);
        } else {
            tvTypeThree.setText("总题量");
            resultsPageAdapter = new ResultsPageAdapter(this, 2);
        }
        rv.setAdapter(resultsPageAdapter);
        resultsPageAdapter.setNewInstance(re_data.getAnswerRecordQCStatsList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_results_page;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    /**
     * Back also closes the answering screen through the app manager and sets no result.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.getAppManager().finishActivity(QuestionAnswerActivity.class);
        finish();
    }

    @OnClick({R.id.tt_back_iv, R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                // The title back button additionally closes TopicDetailsActivity.
                ActivityUtils.getAppManager().finishActivity(QuestionAnswerActivity.class);
                ActivityUtils.getAppManager().finishActivity(TopicDetailsActivity.class);
                finish();
                break;
            case R.id.tv_one:
                if (re_data == null) {
                    return;
                }
                Intent intent = new Intent();
                // The branch is chosen by the label text that initData assigned, so these strings
                // must match those labels exactly.
                if (tvOne.getText().equals("错题解析")) {
                    // The counts are compared as strings, so "20" and "20" count as all correct.
                    // The toast is shown and the screen stays open.
                    if (re_data.getAnswerCorrectNumber().equals(re_data.getQuestionNumber())) {
                        showLongToast("恭喜您，所有题目均已答对！");
                        return;
                    }
                    // From the list with page type 8, the error analysis opens directly. Otherwise
                    // resultType 1 and the result id are returned.
                    if (re_pageType == 8 && re_from == 1) {
                        QuestionAnswerActivity.actionStartAnalysisError(this, 0, re_data.getId(), 1, 2);
                    } else {
                        intent.putExtra("resultType", 1);
                        intent.putExtra("resultId", re_data.getId());
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                } else if (tvOne.getText().equals("全部解析")) {
                    //全部解析
                    if (re_pageType == 8 && re_from == 1) {
                        QuestionAnswerActivity.actionStartAnalysis(this, 1, re_data.getId(), 1, 1);
                    } else {
                        // resultType 0 asks the caller to show analysis for all questions.
                        intent.putExtra("resultType", 0);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
                break;
            case R.id.tv_three:
                // Retake closes the answering screen first. Page types 1 and 2 reopen the paper
                // details, and other types reopen answering for the same paper. This screen
                // finishes even when re_data is null.
                ActivityUtils.getAppManager().finishActivity(QuestionAnswerActivity.class);
                if (re_data != null) {
                    //重新作答
                    if (re_pageType == 1 || re_pageType == 2) {
                        TopicDetailsActivity.actionStart(this, re_data.getTitle(), re_data.getExamPaperId(), 0);
                    } else {
                        QuestionAnswerActivity.actionStart(this, 0, re_data.getExamPaperId(), 0);
                    }
                }
                finish();
                break;
            case R.id.tv_two:
                Intent intent1 = new Intent();
                if (tvTwo.getText().equals("自主评分")) {
                    // resultType 2 asks the caller for self-scoring.
                    intent1.putExtra("resultType", 2);
                } else if (tvTwo.getText().equals("全部解析")) {
                    //全部解析
                    if (re_pageType == 8 && re_from == 1) {
                        QuestionAnswerActivity.actionStartAnalysis(this, 1, re_data.getId(), 1, 1);
                    } else {
                        intent1.putExtra("resultType", 0);
                    }
                }
                // Runs in every branch, so when analysis was started directly the returned Intent
                // carries no resultType.
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }
}
